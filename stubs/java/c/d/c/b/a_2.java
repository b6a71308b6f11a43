// Stand-in for the component runtime's container (c.d.c.b.a_2), which is not available here.
package c.d.c.b;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds instances by the type they were registered for.
 */
public class a_2 {
    private final Map<Class<?>, Set<Object>> registered = new HashMap<>();

    /**
     * Registers instance for type; returns this container for chaining.
     */
    public <T> a_2 add(Class<T> type, T instance) {
        registered.computeIfAbsent(type, k -> new LinkedHashSet<>()).add(instance);
        return this;
    }

    /**
     * The instances registered for type, in registration order; empty when there are none.
     */
    @SuppressWarnings("unchecked")
    public <T> Set<T> c(Class<T> type) {
        Set<Object> set = registered.get(type);
        return set == null ? Collections.emptySet() : (Set<T>) Collections.unmodifiableSet(set);
    }
}

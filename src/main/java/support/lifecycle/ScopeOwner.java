package support.lifecycle;

/**
 * Marks an object with a lifetime that its view models are scoped to.
 */
public interface ScopeOwner {
}

// Stand-in for the services client's immediate future (com.services.client.api.internal.calls.ValueFuture),
// which is not available here.
package com.services.client.api.internal.calls;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * A future that the executor completes with the given value.
 */
public class ValueFuture<V> extends CompletableFuture<V> {
    public ValueFuture(V value, Executor executor) {
        executor.execute(() -> complete(value));
    }
}

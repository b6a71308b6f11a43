/*
 * Builds a ViewModelProviderImpl from an owner that is both scope owner and store owner, using the
 * owner's own store.
 */
package support.viewmodel.provider;

import support.lifecycle.ScopeOwner;
import support.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelProvider {
    public static <T extends ScopeOwner & ViewModelStoreOwner> ViewModelProvider of(T owner) {
        return new ViewModelProviderImpl(owner, owner.getViewModelStore());
    }
}

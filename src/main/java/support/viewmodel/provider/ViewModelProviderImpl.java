/*
 * Keeps only the ViewModelStore passed in; the owner argument is not stored, so lookups go through
 * the public store field.
 */
package support.viewmodel.provider;

import support.lifecycle.ScopeOwner;
import support.lifecycle.ViewModel;
import support.lifecycle.ViewModelStore;

/**
 * Keeps the store it was given, which ViewModelProvider.of takes from the owner.
 */
public class ViewModelProviderImpl extends ViewModelProvider {
    public final ViewModelStore store;

    public ViewModelProviderImpl(ScopeOwner owner, ViewModelStore store) {
        this.store = store;
    }

    /**
     * The view model that ViewModelFactory hands out.
     */
    public static class ProviderViewModel extends ViewModel {
    }
}

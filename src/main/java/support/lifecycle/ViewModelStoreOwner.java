/*
 * Gives callers the store in which this owner's view models are kept.
 */
package support.lifecycle;

/**
 * An object that owns a ViewModelStore.
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}

/*
 * Checks that ViewModelProvider.of builds a ViewModelProviderImpl over the owner's own store, and
 * that ViewModelFactory returns a distinct ProviderViewModel on every create.
 */
package support.viewmodel.provider;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import support.lifecycle.ScopeOwner;
import support.lifecycle.ViewModel;
import support.lifecycle.ViewModelStore;
import support.lifecycle.ViewModelStoreOwner;

public class ViewModelProviderTest {
    /**
     * Implements both owner interfaces; its final store gives the identity check one fixed object
     * to compare against.
     */
    static class Owner implements ScopeOwner, ViewModelStoreOwner {
        final ViewModelStore store = new ViewModelStore();

        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }
    }

    @Test
    public void ofUsesTheOwnersStore() {
        Owner owner = new Owner();
        assertSame(owner.store, ((ViewModelProviderImpl) ViewModelProvider.of(owner)).store);
    }

    @Test
    public void factoryCreatesANewModelEachCall() {
        ViewModelFactory factory = new ViewModelFactory();
        ViewModel first = factory.create(ViewModelProviderImpl.ProviderViewModel.class);
        assertTrue(first instanceof ViewModelProviderImpl.ProviderViewModel);
        // A second create must give a distinct object.
        assertNotSame(first, factory.create(ViewModelProviderImpl.ProviderViewModel.class));
    }
}

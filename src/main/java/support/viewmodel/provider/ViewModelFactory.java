/*
 * Creator that ignores the requested class and returns a new ProviderViewModel cast to T.
 */
package support.viewmodel.provider;

import support.lifecycle.ViewModel;
import support.lifecycle.ViewModelCreator;

public final class ViewModelFactory implements ViewModelCreator {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new ViewModelProviderImpl.ProviderViewModel();
    }
}

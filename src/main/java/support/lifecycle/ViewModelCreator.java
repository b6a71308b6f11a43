package support.lifecycle;

/**
 * Makes view models on request.
 */
public interface ViewModelCreator {
    <T extends ViewModel> T create(Class<T> cls);
}

package support.lifecycle;

/**
 * Base type of the objects that a ViewModelStore keeps for its owner.
 */
public abstract class ViewModel {
}

/*
 * Backed by a HashMap, so each key holds at most one view model, a later put replaces the earlier
 * one, and get returns null for an unknown key.
 */
package support.lifecycle;

import java.util.HashMap;

/**
 * Keeps view models by key.
 */
public class ViewModelStore {
    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    /**
     * Returns the view model that was kept under key before, or null.
     */
    public ViewModel put(String key, ViewModel viewModel) {
        return this.mMap.put(key, viewModel);
    }

    public ViewModel get(String key) {
        return this.mMap.get(key);
    }
}

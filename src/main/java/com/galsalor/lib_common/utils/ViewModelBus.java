package com.galsalor.lib_common.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands a screen's ViewModel (or one of its LiveData) to code that cannot reach the owner, under
 * an agreed key (e.g. the owner's mTag). A later put under the same key replaces the earlier one.
 */
public class ViewModelBus {

    private static final ViewModelBus INSTANCE = new ViewModelBus();

    private final Map<String, ViewModel> viewModels = new ConcurrentHashMap<>();
    private final Map<String, LiveData> observers = new ConcurrentHashMap<>();

    public static ViewModelBus getInstance() {
        return INSTANCE;
    }

    public void put(String key, ViewModel viewModel) {
        if (viewModel == null) {
            viewModels.remove(key);
        } else {
            viewModels.put(key, viewModel);
        }
    }

    /**
     * The ViewModel put under {@code key}, null when none.
     */
    public ViewModel get(String key) {
        return viewModels.get(key);
    }

    public void putObserver(String key, LiveData liveData) {
        if (liveData == null) {
            observers.remove(key);
        } else {
            observers.put(key, liveData);
        }
    }
}

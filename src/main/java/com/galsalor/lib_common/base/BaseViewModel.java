package com.galsalor.lib_common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * ViewModel of a news screen. Each request posts its outcome on result as a one-entry map:
 * "success" with the data, or "fail" (AppConstants.RESULT_SUCCESS / RESULT_FAIL).
 */
public class BaseViewModel<T> extends ViewModel {

    protected MutableLiveData<Map<String, T>> result = new MutableLiveData<>();

    public MutableLiveData<Map<String, T>> getResult() {
        return result;
    }
}

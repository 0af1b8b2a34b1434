package com.galsalor.lib_search.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the search screen and its pages: the keyword being searched. Setting it starts the
 * search on every result page.
 */
public class NewSearchActivityViewModel extends ViewModel {

    private final MutableLiveData<String> keyWord = new MutableLiveData<>();

    public MutableLiveData<String> getKeyWord() {
        return keyWord;
    }
}

/*
 * Hosts the search screen, with an input box on top and a content area. The content area starts
 * with SearchBeforeFragment and switches to mSearchAfterFragment on the first search. The keyword
 * lives in the activity-scoped NewSearchActivityViewModel. The search button, the keyboard search
 * action and any other writer of that keyword all reach one observer, which fills the box and
 * switches fragments. The isSearch flag limits the switch and keyboard hiding to the first search;
 * after that, a search only changes the keyword. onListener uses the view model and fragments
 * created in initData, so initData must run before it.
 */
package com.galsalor.lib_search.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_search.R;
import com.galsalor.lib_search.fragment.SearchAfterFragment;
import com.galsalor.lib_search.fragment.SearchBeforeFragment;
import com.galsalor.lib_search.view_model.NewSearchActivityViewModel;
import com.galsalor.res_search.databinding.ActivityNewSearchBinding;

/**
 * 新搜索界面
 */
public class NewSearchActivity extends MBaseActivity<ActivityNewSearchBinding> {

    NewSearchActivityViewModel newSearchActivityViewModel;
    private SearchBeforeFragment searchBeforeFragment;
    private SearchAfterFragment mSearchAfterFragment;
    /**
     * Goes from false to true on the first search and is never set back in this class, so the
     * results fragment is swapped in only once.
     */
    private boolean isSearch = false;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_search;
    }

    @Override
    protected void initData() {
        // Scoped to this activity, so any fragment asking the provider with this activity gets the
        // same keyword holder.
        newSearchActivityViewModel = new ViewModelProvider(NewSearchActivity.this).get(NewSearchActivityViewModel.class);
        mSearchAfterFragment = new SearchAfterFragment();
        searchBeforeFragment = new SearchBeforeFragment();
    }

    @Override
    protected void initView() {
        replaceFragment(searchBeforeFragment);
    }

    @Override
    protected void onListener() {
        newSearchActivityViewModel.getKeyWord().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Spaces are removed only for the emptiness test, and the keyword is written to
                // the box as received; a keyword of only spaces is ignored.
                if (TextUtils.isEmpty(s.replace(" ", ""))) {
                    return;
                }
                dataBinding.etInput.setText(s);
                if (!isSearch) {
                    isSearch = !isSearch;
                    replaceFragment(mSearchAfterFragment);
                    hideSoft();
                }
            }
        });

        dataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // All spaces are removed, not only the ends, so "new phone" is searched as
                    // "newphone".
                    String inputStr = dataBinding.etInput.getText()
                            .toString()
                            .replace(" ", "");
                    if (TextUtils.isEmpty(inputStr)) {
                        return false;
                    }
                    // While the activity is started, setValue delivers to the keyword observer at
                    // once. The observer writes the text back and sets isSearch, so the check
                    // below finds it set and skips a second swap.
                    newSearchActivityViewModel.getKeyWord().setValue(inputStr);
                    if (!isSearch) {
                        isSearch = !isSearch;
                        replaceFragment(mSearchAfterFragment);
                        hideSoft();
                    }
                }
                // Returning false in every case lets the input box also run its default handling
                // for the action.
                return false;
            }
        });

        dataBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The close icon shows exactly when the box holds text, so clearing the box
                // through ivClose hides the icon again via this callback.
                if (TextUtils.isEmpty(s)) {
                    dataBinding.ivClose.setVisibility(View.GONE);
                } else {
                    dataBinding.ivClose.setVisibility(View.VISIBLE);
                }
            }
        });

        dataBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler wraps its work between onClickEventEnter and onClickEventEnd.
                MethodInfo.onClickEventEnter(v, NewSearchActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        dataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NewSearchActivity.class);
                dataBinding.etInput.setText("");
                MethodInfo.onClickEventEnd();
            }
        });

        dataBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NewSearchActivity.class);
                String inputStr = dataBinding.etInput.getText()
                        .toString()
                        .replace(" ", "");
                if (TextUtils.isEmpty(inputStr)) {
                    // The early return makes its own onClickEventEnd call so the enter call is
                    // still matched by an end.
                    MethodInfo.onClickEventEnd();
                    return;
                }
                newSearchActivityViewModel.getKeyWord().setValue(inputStr);
                if (!isSearch) {
                    isSearch = !isSearch;
                    replaceFragment(mSearchAfterFragment);
                    hideSoft();
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void hideSoft() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the input box's window token, so the keyboard opened for that box is the one
        // hidden.
        inputMethodManager.hideSoftInputFromWindow(dataBinding.etInput.getWindowToken(), 0);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever fragment fl_content holds; commit schedules the change instead of
        // running it at once.
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }
}

/*
 * Fragment base that inflates a data-binding layout from the subclass's resource id. It then calls
 * the subclass hooks in a fixed order: data, then views, then listeners.
 */
package com.galsalor.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class MBaseFragment<T extends ViewDataBinding> extends Fragment {

    protected Context mContext;
    protected T dataBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because onAttach precedes onCreateView, so mContext is set before any hook
        // runs.
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);

        // The hooks run again whenever the view is recreated, so they must tolerate repeated
        // calls.
        initData();
        initView();
        onListener();

        return dataBinding.getRoot();
    }

    protected abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void onListener();
}

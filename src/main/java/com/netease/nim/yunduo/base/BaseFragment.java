/*
 * Provides the shared lifecycle for fragments. It inflates the layout a subclass names, binds
 * views with ButterKnife, and defers the subclass's initView until the first onResume of each view
 * lifetime. onAttach stores the host activity and onCreateView keeps the view and saved state.
 * onDestroyView runs the subclass teardown, unbinds and resets the flag, so a recreated view is
 * initialized again. A helper also sizes a placeholder to the status bar.
 */
package com.netease.nim.yunduo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.constants.CommonIntent;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.LogUtil;

/**
 * 描述         ：基类Fragment
 */


public abstract class BaseFragment extends Fragment {

    private View mRootView;
    private Bundle savedInstanceState;
    private boolean isInit;
    private View view;
    private Unbinder bind;
    public void initFirst() {
        LogUtil.e("tanksu", "--->调用界面初始化一次!!!");
    }

    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    private  Context mContext;
    /**
     * 描述：Fragment被依附的Activity
     */
    protected BaseActivity mActivity;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContext = getContext();
        // Saved so that initView, which runs later in onResume, still receives the state passed at
        // creation.
        this.savedInstanceState = savedInstanceState;
        view = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInit) {
            initView(view, savedInstanceState);
            // Flips false to true, so later resumes such as returning from another screen skip
            // initView until onDestroyView clears the flag.
            isInit = !isInit;
        }
    }

    /**
     * 状态栏高度大于默认高度时, 将控件高度设为状态栏高度并占位
     *
     * @param relativeLayout 占位控件
     */
    public void changeStatusBar(RelativeLayout relativeLayout) {
        // Acts only when the recorded status bar height exceeds the default and the view is
        // non-null; otherwise the placeholder keeps its layout height.
        if (App.statusBarHeight > CommonIntent.STATUS_BAR_DEFAULT_HEIGHT) {
            System.out.println("-------------------------------------:1");
            if (relativeLayout != null) {
                System.out.println("-------------------------------------:2");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(),App.statusBarHeight));
                relativeLayout.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs before unbind so it can still reach bound views, and resetting
        // isInit makes the next created view go through initView again.
        DetoryViewAndThing();
        bind.unbind();
        isInit = false;
        super.onDestroyView();
    }

    /**
     * 描述：获取布局id
     *
     * @return id
     */
    public abstract int getLayoutId();

    /**
     * 描述：初始化控件<br>
     */
    public abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 描述：销毁数据
     */
    public abstract void DetoryViewAndThing();
}

package com.galsalor.lib_common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.screen.NotchTools;
import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.Instrumented;

/**
 * Screen of the news modules, on the binding of its layout (T must be the binding generated for
 * getLayoutRes()). onCreate: mContext, getLayoutRes(), content and dataBinding, the full-screen
 * layout when isFullScreen() (the notch height goes to an activity that is an OnNotchCallBack),
 * then initData(), initView(), onListener(). Lifecycle steps are traced for the monitoring agent.
 */
@Instrumented
public abstract class MBaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    protected Context mContext;
    protected T dataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutRes = getLayoutRes();
        dataBinding = DataBindingUtil.setContentView(this, layoutRes);
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
        }
        if (isFullScreen()) {
            new NotchTools().fullScreenUseNotch(this, this instanceof OnNotchCallBack ? (OnNotchCallBack) this : null);
        }
        initData();
        initView();
        onListener();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    protected abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void onListener();

    /**
     * Whether the screen is laid out full screen, under the status bar and into the cut-out.
     */
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
}

/*
 * Shows the user agreement and privacy policy and waits for a choice. Agreeing saves the isFirst
 * preference, starts the push setup if the flag on App says it has not run yet, and closes this
 * screen. Disagreeing finishes every activity. Back does nothing, so one of the two buttons must
 * be used.
 */
package com.netease.nim.yunduo.ui.protocol_privacy;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * 首次启动的用户协议与隐私政策：同意后记下(isFirst)并开启推送，不同意退出应用
 */
public class ProtocolPrivacyActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_protocol_privacy;
    }

    @Override
    public void doBusiness(Context mContext) {
        findViewById(R.id.btn_privacy_agree).setOnClickListener(v -> {
            // Written before finish so that the stored choice is in place once this screen closes.
            SharedPreferencesUtil.put(this, "isFirst", true);
            // setPrivacy runs only while App.umengFalg is false.
            if (!App.umengFalg) {
                App.umengInitUtls.setPrivacy();
            }
            finish();
        });
        // Closes every open activity, not only this one.
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onBackPressed() {
        // 必须选择同意或不同意
    }

    @Override
    public void onDestroyView() {
    }
}

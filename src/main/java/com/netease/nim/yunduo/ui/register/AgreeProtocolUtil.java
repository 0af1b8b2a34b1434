/*
 * Guards sign-in and registration behind the agreement checkbox. The constructor finds cb_agree
 * and tv_agree in the activity's layout, sets the text size and makes the text toggle the box.
 * agree is then called before each action.
 */
package com.netease.nim.yunduo.ui.register;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;

/**
 * 用户协议和隐私政策的勾选框(页面布局中的 cb_agree、tv_agree)：未勾选时不能登录/注册
 */
public class AgreeProtocolUtil {

    private final Activity activity;
    private final CheckBox cbAgree;

    public AgreeProtocolUtil(Activity activity, int fontSize) {
        this.activity = activity;
        // Both views must be in the activity's layout before this runs. A missing tv_agree fails
        // on the next lines.
        this.cbAgree = activity.findViewById(R.id.cb_agree);
        TextView tvAgree = activity.findViewById(R.id.tv_agree);
        tvAgree.setTextSize(fontSize);
        tvAgree.setOnClickListener(v -> cbAgree.setChecked(!cbAgree.isChecked()));
    }

    /**
     * Returns true when checked. Otherwise it shows the agreement tip and returns false, so
     * callers should stop the action.
     */
    public boolean agree() {
        if (cbAgree.isChecked()) {
            return true;
        }
        ToastUtils.showShort(activity, activity.getString(R.string.agree_protocol_tip));
        return false;
    }
}

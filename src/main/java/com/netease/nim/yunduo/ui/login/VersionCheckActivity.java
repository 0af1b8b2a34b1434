/*
 * Runs the start screen. It fires the switch-config, version, visitor-login, fingerprint and
 * advert requests through VersionCheckPresenter and then waits for the presenter's callbacks.
 * Entry into MainActivity needs four conditions: the advert step has finished, the config request
 * has answered, no update dialog is open, and the app has not been entered yet. Whichever callback
 * completes the last condition calls enterApp, so the order in which the network answers does not
 * matter.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The launcher: loads the switch config and checks the version, signs a new device in as a visitor,
 * asks whether fingerprint login is on, and shows the start advert with its countdown and skip
 * button. Once the advert is done and the config has been asked for, it opens MainActivity.
 */
public class VersionCheckActivity extends BaseActivity implements VersionCheckContract.versionView {

    private VersionCheckPresenter presenter;
    private ImageView adImage;
    private TextView skip;
    /**
     * Set by onShowAdPictureDone; together with configDone and updateShown it decides whether
     * enterApp may go on.
     */
    private boolean adDone;
    private boolean configDone;
    private boolean updateShown;
    /**
     * Makes entry happen once, since the config, advert and dialog callbacks each call enterApp.
     */
    private boolean entered;

    @Override
    public int bindLayout() {
        return R.layout.activity_version_check;
    }

    @Override
    public void doBusiness(Context mContext) {
        adImage = findViewById(R.id.splash_ad);
        skip = findViewById(R.id.splash_skip);
        presenter = new VersionCheckPresenter(this);
        // onCreate must run before any request, because it creates the request object that every
        // later presenter call uses.
        presenter.onCreate();
        adImage.setOnClickListener(v -> presenter.clickAdvertisement(this));
        skip.setOnClickListener(v -> presenter.skipAdvertisement());
        presenter.getVersionController(this);
        presenter.getVersion(AppUtils.getAppVersionName());
        // Only a device with no stored customer uuid gets a visitor login; App.aMapLocation may be
        // null, and the presenter then sends empty coordinates.
        if (TextUtils.isEmpty(SPUtils.getInstance("sp_user").getString("sp_customerUuid"))) {
            presenter.visitorLogin(App.aMapLocation);
        }
        presenter.requestEnableFingerPrintLogin();
        presenter.requestAdvertisementPictureData();
    }

    @Override
    public void onDestroyView() {
        // presenter is only set in doBusiness; its onDestroy also removes any pending advert
        // countdown ticks.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void enterApp() {
        // Returns until the advert step and the config are both done and no update dialog is up;
        // entered turns any later duplicate callback into a no-op.
        if (!adDone || !configDone || updateShown || entered) {
            return;
        }
        entered = true;
        // the event service sets the app up (and signs a remembered user back in) on these events
        if ("1".equals(SharedPreferencesUtil.getPrefString(this, "loginState", "0"))) {
            EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_AUTOLOGIN));
        } else {
            EventBus.getDefault().post(new MessageEvent(false, CommonEvent.EVENT_SERVICE_INIT_APP));
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onLoginResult(boolean result) {
    }

    /** A newer version than this one is offered in a dialog; "later" goes on into the app. */
    @Override
    public void resultVersionData(Object data) {
        JSONObject version = (JSONObject) data;
        String newest = version.getString("versionNumber");
        // No dialog appears when the server sends no version or one that is not newer, so entry is
        // not held back.
        if (TextUtils.isEmpty(newest) || !isNewer(newest, AppUtils.getAppVersionName())) {
            return;
        }
        // Holds entry while the dialog is up; the dialog can't be cancelled, so only the "later"
        // button clears the flag and tries entry again.
        updateShown = true;
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.version_new_title, newest))
                .setMessage(version.getString("updateContent"))
                .setPositiveButton(R.string.version_later, (dialog, which) -> {
                    updateShown = false;
                    enterApp();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Compares dot-separated versions part by part: non-digits are dropped, leading zeros are
     * trimmed, a longer digit string wins, equal lengths compare as text, and a missing part
     * counts as empty, so numbers of any length are compared without parsing. For 2.10.0 against
     * 2.9.3 the first parts match, then "10" is longer than "9", so the result is true; for 1.2
     * against 1.2.0 the third parts are "" and "0" trimmed to "", so the result is false.
     */
    private static boolean isNewer(String newest, String current) {
        String[] a = newest.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String y = i < b.length ? b[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            if (x.length() != y.length()) {
                return x.length() > y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c > 0;
            }
        }
        return false;
    }

    @Override
    public void visitorLoginResult(String customerUuid) {
    }

    @Override
    public void controlDataSuccess() {
        configDone = true;
        enterApp();
    }

    @Override
    public void controlDataFail() {
        // A failed config request still counts as done, so it never blocks entry into the app.
        configDone = true;
        enterApp();
    }

    @Override
    public void resultFail(String message) {
        // Empty failure messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }

    @Override
    public void onHasEnableFingerPrintLogin(boolean hasAd) {
    }

    @Override
    public void onShowAdPicture(Drawable drawable) {
        adImage.setImageDrawable(drawable);
        // The skip button only becomes visible once an advert image is actually shown.
        skip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowAdPictureDone() {
        adDone = true;
        enterApp();
    }

    @Override
    public void onShowAdLeftTime(int leftTime) {
        // leftTime runs from AD_SECONDS down to 1 as the presenter's countdown ticks.
        skip.setText(getString(R.string.splash_skip, leftTime));
    }
}

/*
 * Declares the two sides of the account display settings screen. The presenter loads the list and
 * saves a map from key to value. The view receives the list, the answer to a save, or a failure
 * message with its code.
 */
package com.netease.nim.yunduo.ui.mine.showsetting;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingList;

import java.util.Map;

/** Pairs the account display settings screen with its presenter. */
public class ShowSettingContract {

    public interface presenter extends BaseInf.BasePresenter {
        void accountSettingRequest();

        void accountSettingSaveRequest(Map<String, Object> map);
    }

    public interface view extends BaseInf.BaseView {
        void accountSettingData(SettingList settingList);

        void accountSettingSave(String data);

        void requestFail(String msg, String code);
    }
}

package com.galsalor.lib_common.utils;

import android.text.TextUtils;

import com.galsalor.lib_common.constants.CommonConstants;
import com.galsalor.lib_common.constants.CommonSp;

/**
 * Checks on the signed-in user.
 */
public class SystemCheckUtils {

    /**
     * True for a visitor: no customer id stored in "sp_user", or a visitor id (containing
     * "tourists").
     */
    public static boolean checkUserIsTourists() {
        String customerUuid = SPUtils.getInstance(CommonSp.SP_NAME_USER).getString(CommonSp.SP_CUSTOMER_UUID);
        return TextUtils.isEmpty(customerUuid) || customerUuid.contains(CommonConstants.TOURISTS);
    }
}

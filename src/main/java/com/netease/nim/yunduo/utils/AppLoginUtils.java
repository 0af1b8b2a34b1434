package com.netease.nim.yunduo.utils;

import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Visitor (tourist) session checks. A visitor's customer uuid contains "tourists".
 */
public class AppLoginUtils {
    private AppLoginUtils() {
    }

    public static boolean isTourists() {
        return SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists");
    }

    /**
     * For a visitor, asks for the login prompt (EVENT_TO_LOGIN, handled by MainActivity) and returns
     * true, so the caller stops; false for a signed-in user.
     */
    public static boolean touristsToLogin() {
        if (isTourists()) {
            EventBus.getDefault().post(new MessageEventEntity(true, "", CommonEvent.EVENT_TO_LOGIN));
            return true;
        }
        return false;
    }

    /** Logs out through the app service (EVENT_APP_QUIT → EventBusService.quitApp). */
    public static void quitApp() {
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_APP_QUIT));
    }
}

/*
 * Runs on the Looper it is given and dispatches each message by its what code to the matching
 * AppStartUpService method, casting obj to the type that code carries. Activity events go to
 * handleLaunchRecord or finishEvent, method events and event records go to routeStartUpEvent, and
 * network responses go to matchNetworkInfo.
 */
package com.welvilio.agent.startup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.event.EventRecord;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.interact.NetworkResponse;

final class StartupMessageHandler extends Handler {

    private AppStartUpService startUpService;

    StartupMessageHandler(AppStartUpService appStartService, Looper looper) {
        super(looper);
        startUpService = appStartService;
    }

    @Override
    public void handleMessage(Message msg) {
        // For every known code a null obj is dropped; the casts rely on each sender setting obj to
        // the type its code expects, otherwise a ClassCastException is thrown on the handler's
        // thread.
        Object obj = msg.obj;
        switch (msg.what) {
            case AppStartUpService.MSG_START_EVENT:
                // 处理Activity事件
                if (obj != null) {
                    startUpService.handleLaunchRecord((ActivityEvent) obj);
                }
                break;
            case AppStartUpService.MSG_END_EVENT:
                // 处理完成事件
                if (obj != null) {
                    startUpService.finishEvent((ActivityEvent) obj);
                }
                break;
            case AppStartUpService.MSG_NETWORK_REQUEST:
                // 处理targetMethodHandler
                if (obj != null) {
                    startUpService.routeStartUpEvent((MethodEvent) obj);
                }
                break;
            case AppStartUpService.MSG_NETWORK_RESPONSE:
                if (obj != null) {
                    // Code 4 carries a NetworkResponse. It goes to matchNetworkInfo, which pairs it
                    // with its request.
                    startUpService.matchNetworkInfo((NetworkResponse) obj);
                }
                break;
            case AppStartUpService.MSG_APP_STATE:
                // 处理Interaction
                if (obj != null) {
                    startUpService.routeStartUpEvent((EventRecord) obj);
                }
                break;
            // Unknown codes are ignored.
            default:
                break;
        }
    }

}

/*
 * A broadcast receiver whose final onReceive only prints a fixed marker line and never reads the
 * intent, so subclasses cannot change it. The other five methods take Xiaomi push messages or
 * command results. Each prints its own marker to standard output without reading its argument.
 * None of them is called from onReceive, so receiving a broadcast prints only the onReceive
 * marker.
 */
package com.netease.nim.yunduo.nim.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushMessageReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		System.out.println("------------------------message:onReceive");
	}

	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		System.out.println("------------------------message:onReceivePassThroughMessage");
	}

	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		System.out.println("------------------------message:onNotificationMessageClicked");
	}

	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		System.out.println("------------------------message:onNotificationMessageArrived");
	}

	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		System.out.println("------------------------message:onReceiveRegisterResult");
	}

	public void onCommandResult(Context context, MiPushCommandMessage message) {
		System.out.println("------------------------message:onCommandResult");
	}

}

/*
 * Checks that the manifest routes the push broadcast action to MiPushMessageReceiver and that the
 * receiver runs on it. It first asks the package manager which receivers in this package resolve
 * the action. It then sends the broadcast with System.out captured and looks for the receiver's
 * printed marker.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.netease.nim.yunduo.nim.push.MiPushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The Xiaomi push receiver declared in the manifest gets the push broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class MiPushReceiverTest {

    @Test
    public void pushBroadcastReachesTheReceiver() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // setPackage limits resolving and delivery to this app's own receivers.
        Intent push = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName());
        boolean declared = false;
        for (android.content.pm.ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(push, 0)) {
            // declared becomes true once any resolved receiver is MiPushMessageReceiver, and |=
            // keeps it true for the rest of the loop.
            declared |= MiPushMessageReceiver.class.getName().equals(r.activityInfo.name);
        }
        assertTrue(declared);

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer so the receiver's printed text can be read.
        System.setOut(new PrintStream(printed));
        try {
            app.sendBroadcast(push);
            // Robolectric delivers the broadcast on the main looper, so the looper is idled before
            // the output is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so a failing send does not leave System.out redirected for later
            // tests.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("message:onReceive"));
    }
}

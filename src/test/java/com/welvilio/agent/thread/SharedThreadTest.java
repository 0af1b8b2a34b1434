/*
 * Checks that the default handler thread of HandlerThreadManager is named "BR-Default-Thread", is
 * alive and is the same instance on a second call. It then checks that a runnable posted to the
 * default handler runs on that thread.
 */
package com.welvilio.agent.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;

import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The agent's shared worker thread, started by the start-up service when the app starts, runs
 * what is posted to its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedThreadTest {

    @Test
    public void oneSharedThreadRunsThePostedWork() {
        HandlerThread thread = HandlerThreadManager.getInstance().getDefaultThread();
        assertEquals("BR-Default-Thread", thread.getName());
        assertTrue(thread.isAlive());
        assertSame(thread, HandlerThreadManager.getInstance().getDefaultThread());

        // An AtomicReference carries the thread name from the worker thread back to the test
        // thread.
        final AtomicReference<String> ranOn = new AtomicReference<String>();
        HandlerThreadManager.getInstance().getDefaultHandler().post(new Runnable() {
            @Override
            public void run() {
                ranOn.set(Thread.currentThread().getName());
            }
        });
        // The assertion below reads ranOn only after this call, so it relies on the posted
        // runnable having run by then.
        CoreManager.awaitWorkers();
        assertEquals("BR-Default-Thread", ranOn.get());
    }
}

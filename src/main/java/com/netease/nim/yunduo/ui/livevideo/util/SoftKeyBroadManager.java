/*
 * Registers itself as a global layout listener on the given root in its constructor. On every
 * layout pass it compares the root's height with the window's visible frame. A flag remembers the
 * current state, so listeners are called only when that state flips, once per opening and once per
 * closing. The height measured at the last opening is kept for later reads.
 */
package com.netease.nim.yunduo.ui.livevideo.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches a root view's layout to tell when the soft keyboard opens or closes: the keyboard is
 * taken as open while the visible part of the window is more than 200 px shorter than the root.
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Measured in raw pixels and not scaled for screen density.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Allows duplicates and nulls: notify skips nulls, a listener added twice is called twice, and
     * remove drops only one copy. Listeners must not add or remove listeners inside a callback,
     * because the for-each loop would then throw ConcurrentModificationException.
     */
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private int lastSoftKeyboardHeightInPx;
    private boolean isSoftKeyboardOpened;

    public SoftKeyBroadManager(View activityRootView) {
        this(activityRootView, false);
    }

    /**
     * Passing the keyboard's real state at creation keeps the first layout pass from reporting a
     * change that did not happen.
     */
    public SoftKeyBroadManager(View activityRootView, boolean isSoftKeyboardOpened) {
        this.activityRootView = activityRootView;
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // For example, a root 2000 px tall with a visible frame from 0 to 1200 gives 800, which is
        // over 200, so the keyboard is reported open at 800 px. A frame from 0 to 1940 gives 60
        // and changes nothing while the keyboard is closed.
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        if (!isSoftKeyboardOpened && heightDiff > KEYBOARD_MIN_HEIGHT) {
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < KEYBOARD_MIN_HEIGHT) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    /**
     * Sets the flag without notifying listeners, and the next layout pass compares against the new
     * value.
     */
    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    /** Height of the keyboard when it was last seen open, in px. */
    public int getLastSoftKeyboardHeightInPx() {
        return lastSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        // Stored before any listener runs, so a listener that reads getLastSoftKeyboardHeightInPx
        // sees the new height; closing does not reset it.
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}

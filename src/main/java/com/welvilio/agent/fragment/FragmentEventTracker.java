package com.welvilio.agent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welvilio.agent.event.Tracker;
import com.welvilio.agent.log.AgentLog;

/**
 * Turns the lifecycle of the fragments of every watched activity (the activity tracker watches
 * each FragmentActivity as it is created) into EventRecords for its listeners.
 */
public final class FragmentEventTracker extends Tracker<FragmentEventListener> {

    private static final FragmentEventTracker INSTANCE = new FragmentEventTracker();

    private final FragmentManager.FragmentLifecycleCallbacks callbacks = new Callbacks();

    private FragmentEventTracker() {
    }

    public static FragmentEventTracker getInstance() {
        return INSTANCE;
    }

    public void watch(FragmentActivity activity) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
    }

    /**
     * The fragment was shown or hidden; called by what shows and hides it, once the change is done.
     * The fragments whose views lie inside its view (its children, or fragments of any manager
     * placed in it) are shown or hidden with it, unless hidden there on their own; as with the
     * lifecycle callbacks, they are reported before it.
     */
    public void onHiddenChanged(Fragment fragment) {
        FragmentActivity host = fragment.getActivity();
        if (host != null && fragment.getView() != null) {
            emitInside(host.getSupportFragmentManager(), fragment.getView());
        }
        emitPair(fragment, EventRecord.ON_HIDDEN_CHANGED);
    }

    private void emitInside(FragmentManager fm, View outer) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) {
                continue;
            }
            View view = f.getView();
            if (view != outer && !f.isHidden() && shown(view, outer)) {
                emitPair(f, EventRecord.ON_HIDDEN_CHANGED);
            }
            emitInside(f.getChildFragmentManager(), outer);
        }
    }

    public void reset() {
        for (FragmentEventListener listener : listeners()) {
            listener.onReset();
        }
    }

    private void emit(Fragment fragment, String hook, int eventType) {
        emit(fragment, hook, eventType, false);
    }

    /** viewGone: the fragment's view is destroyed, so it is off screen whatever its view last showed. */
    private void emit(Fragment fragment, String hook, int eventType, boolean viewGone) {
        // a fragment in no container and no dialog (e.g. an image loader's lifecycle holder) is no part of a screen
        if (fragment.getId() == 0 && !(fragment instanceof DialogFragment)) {
            return;
        }
        FragmentActivity host = fragment.getActivity();
        EventRecord record = new EventRecord(host == null ? null : host.getClass().getName(),
                fragment.getClass().getName(), System.identityHashCode(fragment), hook, eventType,
                viewGone || fragment.isHidden() || !shown(fragment.getView(), null), fragment.getUserVisibleHint());
        for (FragmentEventListener listener : listeners()) {
            try {
                listener.onEventRecord(record);
            } catch (Throwable t) {
                AgentLog.getInstance().error("FragmentEventTracker listener error", t);
            }
        }
    }

    /**
     * Whether the view and each view holding it are visible (a fragment in a gone container is not on
     * screen), up to the root, or, given outer, up to outer, which must hold the view.
     */
    private static boolean shown(View view, View outer) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return outer == null;
    }

    private void emitPair(Fragment fragment, String hook) {
        emit(fragment, hook, 0);
        emit(fragment, hook, 1);
    }

    private final class Callbacks extends FragmentManager.FragmentLifecycleCallbacks {

        @Override
        public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            emitPair(f, EventRecord.ACTION_INIT);
            emit(f, EventRecord.ON_CREATE, 0);
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            emit(f, EventRecord.ON_CREATE, 1);
        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emitPair(f, EventRecord.ACTION_START);
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emitPair(f, EventRecord.ON_RESUME);
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emitPair(f, EventRecord.ON_PAUSE);
        }

        /**
         * A view destroyed without the fragment (e.g. detached by a new pager adapter) leaves the
         * screen: reported hidden as a hide's end, which the page report reads; the user track, whose
         * stay ended at the pause before, reads begins only.
         */
        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, EventRecord.ON_HIDDEN_CHANGED, 1, true);
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emitPair(f, EventRecord.ACTION_DESTROY);
        }
    }
}

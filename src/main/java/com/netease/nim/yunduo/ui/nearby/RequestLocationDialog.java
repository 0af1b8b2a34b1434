/*
 * Inflates a fixed layout whose two buttons only forward the tap to OnItemClickListener. Neither
 * button closes the dialog, so the listener has to dismiss it. With no listener set, both buttons
 * do nothing, and because the dialog can't be cancelled it stays open.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;

/**
 * Asks the user to let the app use the location (title and text from App.locationTitle and
 * App.locationContent). The answer goes to the listener; the dialog can't be cancelled otherwise.
 */
public class RequestLocationDialog extends DialogFragment {

    public interface OnItemClickListener {
        void locationConfirm();

        void locationCancel();
    }

    /**
     * Read only when a button is tapped, so it can be set before or after the dialog is shown.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks the back press and taps outside the dialog, so the two buttons are the only way
        // to answer.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here. The title and text are read from App when the view is
        // built, so later changes show only when the view is rebuilt.
        View view = inflater.inflate(R.layout.dialog_request_location, container, false);
        ((TextView) view.findViewById(R.id.tv_location_title)).setText(App.locationTitle);
        ((TextView) view.findViewById(R.id.tv_location_content)).setText(App.locationContent);
        view.findViewById(R.id.tv_location_confirm).setOnClickListener(v -> {
            // Checked on each tap, because the listener may be set after the view is built.
            if (onItemClickListener != null) {
                onItemClickListener.locationConfirm();
            }
        });
        view.findViewById(R.id.tv_location_cancel).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.locationCancel();
            }
        });
        return view;
    }
}

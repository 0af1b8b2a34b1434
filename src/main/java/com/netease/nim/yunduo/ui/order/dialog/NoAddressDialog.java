/*
 * Bottom sheet with two actions: closing it, or opening the address add/edit screen and closing at
 * once.
 */
package com.netease.nim.yunduo.ui.order.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.AddressAddEditActivity;

/** Tells that the customer has no delivery address yet and offers to add one. */
public class NoAddressDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, because the dialog is created after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyleBottom2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pins the window to the bottom at full width with the content's own height, and removes
        // the decor padding so the sheet reaches the screen edges.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_address, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_add_address).setOnClickListener(v -> {
            // Starts the screen without extras and does not wait for a result; the sheet closes
            // right after.
            startActivity(new Intent(getActivity(), AddressAddEditActivity.class));
            dismiss();
        });
        return view;
    }
}

// Stand-in for the live demo's ErrorDialogFragment: tells of a live error (argument errorMsg) and closes the screen on OK.
package com.tencent.qcloud.xiaozhibo.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String msg = args == null ? "" : args.getString("errorMsg", "");
        return new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Activity a = getActivity();
                        if (a != null) {
                            a.finish();
                        }
                    }
                })
                .create();
    }
}

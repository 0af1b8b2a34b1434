// Stand-in for the live demo's FinishDetailDialogFragment: the anchor's end-of-live summary (arguments time, heartCount, totalMemberCount); closing it closes the screen.
package com.tencent.qcloud.xiaozhibo.anchor;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FinishDetailDialogFragment extends DialogFragment {

    public static final String TAG_CLOSE = "finish_detail_close";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        box.addView(line("直播已结束"));
        box.addView(line("直播时长 " + args.getString("time", "00:00:00")));
        box.addView(line("获得点赞 " + args.getString("heartCount", "0")));
        box.addView(line("观看人数 " + args.getString("totalMemberCount", "0")));
        TextView close = line("返回");
        close.setTag(TAG_CLOSE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Activity a = getActivity();
                if (a != null) {
                    a.finish();
                }
            }
        });
        box.addView(close);
        dialog.setContentView(box);
        return dialog;
    }

    private TextView line(String text) {
        TextView t = new TextView(getActivity());
        t.setText(text);
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER);
        t.setPadding(24, 16, 24, 16);
        return t;
    }
}

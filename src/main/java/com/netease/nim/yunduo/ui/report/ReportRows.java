package com.netease.nim.yunduo.ui.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * The one-line rows the report screens list things in.
 */
public final class ReportRows {
    private ReportRows() {
    }

    /** Appends a row showing text; a null listener leaves it inert. */
    public static TextView add(LinearLayout parent, String text, View.OnClickListener listener) {
        TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_row, parent, false);
        row.setText(text);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        parent.addView(row);
        return row;
    }

    /** Shows the banner images side by side in parent, in place of what it showed. */
    public static void banner(LinearLayout parent, List<String> urls) {
        parent.removeAllViews();
        for (String url : urls) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new LinearLayout.LayoutParams(0, 240, 1));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtils.setImage(parent.getContext(), url, image);
            parent.addView(image);
        }
    }
}

package com.netease.nim.yunduo.ui.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.yunduo.R;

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
}

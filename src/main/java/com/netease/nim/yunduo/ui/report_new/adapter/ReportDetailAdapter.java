/*
 * Shows a list of strings in a RecyclerView, one item_health_row view per string, and sets the
 * text on bind. The strings live in an internal list that starts empty, and the row count is that
 * list's size.
 */
package com.netease.nim.yunduo.ui.report_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a report's details; the page gives it none yet.
 */
public class ReportDetailAdapter extends RecyclerView.Adapter<ReportDetailAdapter.LineHolder> {
    private final Context context;
    private final List<String> lines = new ArrayList<>();

    public ReportDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(context).inflate(R.layout.item_health_row, parent, false));
    }

    /**
     * The root view of the row layout must be a TextView, because the bound view is cast to one.
     */
    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        ((TextView) holder.itemView).setText(lines.get(position));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /**
     * Holds no views of its own. Binding reaches the text through itemView.
     */
    static class LineHolder extends RecyclerView.ViewHolder {
        LineHolder(View view) {
            super(view);
        }
    }
}

/*
 * Binds one grid cell. It receives the whole picture list plus its own position and loads just
 * that entry, with rounded corners, into iv_health_top.
 */
package com.netease.nim.yunduo.ui.report.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.view.BaseHolder;

import java.util.List;

/**
 * One cell of an article's picture grid: shows the picture at its own position of the list.
 */
public class ImagesHolder extends BaseHolder<List<String>> {
    private final ImageView image;
    private final Context context;

    public ImagesHolder(Context context, int resource, ViewGroup parent, int position) {
        super(context, resource, parent, position);
        this.context = context;
        image = itemView.findViewById(R.id.iv_health_top);
    }

    @Override
    public void refreshData(List<String> data, int position) {
        // A null list or an out-of-range position passes an empty string instead of throwing; for
        // example, position 2 in a two-item list.
        ImageUtils.setRoundCornerImage(context, data != null && position < data.size() ? data.get(position) : "", image);
    }
}

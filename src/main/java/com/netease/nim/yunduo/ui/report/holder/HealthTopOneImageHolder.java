/*
 * Holds one news row with a single thumbnail. refreshData stores the bean and fills in the title,
 * time, read count and first image. The click listener set in the constructor reads that stored
 * bean and healthSource to open an H5 page for the item's uuid.
 */
package com.netease.nim.yunduo.ui.report.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.utils.view.BaseHolder;

public class HealthTopOneImageHolder extends BaseHolder<ReportHealthTopBean> {

    private final TextView tvTitle;
    private final TextView tvTime;
    private final ImageView ivThumb;
    /**
     * Set by refreshData, so a click before the first bind has no bean to read.
     */
    private ReportHealthTopBean data;
    private Context mContext;
    private final TextView readCount;

    /**
     * Set by the caller. If it is never set, the URL carries the text "null" as healthsource.
     */
    public String healthSource;

    public HealthTopOneImageHolder(Context context, int resource, ViewGroup parent, int position) {
        super(context, resource, parent, position);
        mContext = context;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        ivThumb = itemView.findViewById(R.id.iv_img);
        readCount = itemView.findViewById(R.id.readCount);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, HealthTopOneImageHolder.class);
                String uuid = HealthTopOneImageHolder.this.data.getUuid();
                String healthsource = healthSource;
                GoToH5PageUtils.startWithReferer(HealthTopOneImageHolder.this.mContext, "https://api.example/prdapi/front/recommendNews/getByContentUuid/" + uuid + "?showType=top&healthsource=" + healthsource, "2");
                MethodInfo.onClickEventEnd();
            }
        });
    }


    @Override
    public void refreshData(ReportHealthTopBean data, int postion) {
        this.data = data;
        tvTime.setText(data.getNowTime());
        tvTitle.setText(data.getTitle());
        // Appending an empty string turns the count into text, so setText takes the CharSequence
        // overload.
        readCount.setText(data.getReadingNumber() + "");
        // An image list that is null or empty passes an empty URL, so the image call is still made
        // on every bind.
        if (data.getImage() != null && data.getImage().size() > 0) {
            ImageUtils.setRoundCornerImage(mContext, data.getImage().get(0), ivThumb);
        } else {
            ImageUtils.setRoundCornerImage(mContext, "", ivThumb);
        }

    }
}

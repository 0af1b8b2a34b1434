/*
 * Binds a report category cell: its name as text and its image through Glide with shared loading
 * options. The tap handler only shows a toast that the feature is not available and opens nothing.
 */
package com.netease.nim.yunduo.ui.report.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.List;

public class ReportHealthManagerHolder extends SuperRcvHolder<ReportCatesBean> {

    @BindView(R.id.report_type_pic)
    ImageView img;
    @BindView(R.id.report_type_name)
    TextView txtName;
    @BindView(R.id.report_type_layout)
    LinearLayout layout;


    /**
     * Built once per holder. The placeholder shows while loading, the error image after a failed
     * load and the fallback image when the model is null, and the result is center-cropped.
     */
    private final RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_home_loading)
            .error(R.mipmap.icon_logo)
            .fallback(R.mipmap.icon_logo)
            .centerCrop();

    public ReportHealthManagerHolder(View v) {
        super(v);
    }

    @Override
    public void assignDatasAndEvents(final Activity context, ReportCatesBean dataEntity, int postion, boolean isLast, boolean isImg, List lists, SuperRcvAdapter superRcvAdapter) {
        super.assignDatasAndEvents(context, dataEntity, postion, isLast, isImg, lists, superRcvAdapter);

        // The bean must be non-null, since both getters are called on it directly.
        final String name = dataEntity.getName();
        final String imgurl = dataEntity.getImgUrl();
        dataEntity.getId();

        // An empty name clears the text, and an empty URL shows the fallback image.
        txtName.setText(name);
        //加载网络图片
        Glide.with(context).load(TextUtils.isEmpty(imgurl) ? null : imgurl).apply(requestOptions).into(img);

        //条目点击事件
        layout.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on each bind, and its only effect is the toast between the
            // paired MethodInfo calls.
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ReportHealthManagerHolder.class);
                ToastUtils.showLong(context,"此功能未开放");
                MethodInfo.onClickEventEnd();
            }
        });


    }
}

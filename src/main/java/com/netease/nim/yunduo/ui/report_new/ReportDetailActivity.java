/*
 * Report detail screen with an image banner above a list. doBusiness sets the title, makes the
 * banner's height equal to the screen width, loads one default image through
 * ReportDetailImageLoader, and then attaches a ReportDetailAdapter to the list. The back button
 * finishes the activity.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report_new.adapter.ReportDetailAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseActivity {

    @BindView(R.id.banner_report)
    Banner banner;
    @BindView(R.id.rv_report_detail)
    RecyclerView recyclerView;
    @BindView(R.id.tv_head_center)
    TextView tvTitle;

    private ReportDetailAdapter adapter;

    @Override
    public void doBusiness(Context context) {
        tvTitle.setText("报告详情");
        setBannerHeight();
        setBannerData();
        initData();
        initRecyclerView();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_report_detail;
    }

    @Override
    public void onDestroyView() {

    }

    @OnClick({R.id.img_head_left})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.img_head_left:
                this.finish();
                break;
        }
    }

    private void setBannerHeight(){
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // For example, on a screen 1080 px wide the banner becomes 1080 px tall; with a full-width
        // banner this gives a square image area.
        layoutParams.height = ScreenUtils.getScreenWidth();
        banner.setLayoutParams(layoutParams);
    }

    private void setBannerData(){
        List<Integer> integers = new ArrayList<>();
        // The banner's only item is a drawable resource id, and the banner passes each item to the
        // image loader to display.
        integers.add(R.mipmap.ico_default_store_pic);

        banner.setImages(integers)
                .setImageLoader(new ReportDetailImageLoader())
                .start();
    }

    private void initData() {

    }

    private void initRecyclerView(){
        // The adapter is created here and receives no items on this screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportDetailAdapter(this);
        // Nested scrolling is off, so the list moves with the page's enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}

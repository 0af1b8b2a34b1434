/*
 * Shows a horizontal card banner with three placeholder items and a label with the selected page
 * number. All setup runs from initData, with the header set first; initView and onListener do
 * nothing.
 */
package com.galsalor.lib_action.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.ActionAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ScreenUtils;
import com.galsalor.lib_common.view.banner.BannerRecyclerView;
import com.galsalor.lib_common.view.banner.BannerScaleHelper;
import com.galsalor.res_action.databinding.ActionActivityBinding;

public class HomeActionActivity extends MBaseActivity<ActionActivityBinding> {
    private ActionAdapter mHomeActionAdapter;
    private BannerScaleHelper mBannerScaleHelper;

    private void initRecyclerView() {

        // reverseLayout false keeps the first item at the left.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dataBinding.bannerAction.setLayoutManager(linearLayoutManager);
        mHomeActionAdapter = new ActionAdapter(mContext);
        dataBinding.bannerAction.setAdapter(mHomeActionAdapter);

        // Only three items are added, while ActionAdapter reports Integer.MAX_VALUE as its count.
        for (int i = 0; i < 3; i++) {
            mHomeActionAdapter.add(new ItemBean());
        }

        dataBinding.bannerAction.setOnPageChangeListener(new BannerRecyclerView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Shows one more than the reported page position, so 0 shows 1.
                dataBinding.tvInfo.setText(String.valueOf(pos+1));
            }
        });

        mBannerScaleHelper = new BannerScaleHelper();
        mBannerScaleHelper.setFirstItemPos(1000);
        // Pixel width left on each side of the 267 dp card. On a 1080 px wide screen where dip2px
        // gives 801, this is (1080 - 801) / 2 = 139. The result goes through px2dip before
        // setShowLeftCardWidth.
        int showLeftCardWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 267.0f)) / 2;
        int showLeftCardWidth1 = DensityUtil.px2dip(mContext,showLeftCardWidth);
        mBannerScaleHelper.setShowLeftCardWidth(showLeftCardWidth1);
        mBannerScaleHelper.setScale(0.772f);
        mBannerScaleHelper.attachToRecyclerView(dataBinding.bannerAction);
    }

    private void initHeader() {
        dataBinding.include.tvTitle.setText(R.string.action_title);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.action_activity;
    }

    @Override
    protected void initData() {
        initHeader();
        initRecyclerView();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onListener() {
    }
}

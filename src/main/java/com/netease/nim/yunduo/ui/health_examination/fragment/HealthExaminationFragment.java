/*
 * Shows the examination tab, with two presenters sharing this fragment as their view. presenter
 * makes the first request on view creation. examPresenter is replaced whenever a sub-category is
 * tapped and loads that sub-category's products page by page. Tapping a sub-category clears the
 * product rows and asks for the first page; each later page is appended. The more button shows
 * only while a page comes back full, and both presenters are destroyed with the view.
 */
package com.netease.nim.yunduo.ui.health_examination.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.health_examination.ChildListBean;
import com.netease.nim.yunduo.ui.health_examination.HealthTestContract;
import com.netease.nim.yunduo.ui.health_examination.HealthTestPresenter;
import com.netease.nim.yunduo.ui.health_examination.HeathTestBean;
import com.netease.nim.yunduo.ui.report.ReportRows;

import java.util.List;

/**
 * The examination tab: banner, the categories with their sub-categories, and the products of the
 * sub-category picked, a page at a time ("加载更多" asks for the next).
 */
public class HealthExaminationFragment extends BaseFragment implements HealthTestContract.view, View.OnClickListener {

    /**
     * Products asked for per page, and the size a page must reach for the more button to show.
     */
    static final int PAGE_SHOW = 4;
    private HealthTestPresenter presenter;
    private HealthTestPresenter examPresenter;
    /**
     * The sub-category whose products are showing; the more button reuses it to ask for the next
     * page.
     */
    private String categoryUuid;
    private LinearLayout llBanner;
    private LinearLayout llRows;
    private LinearLayout llProducts;
    private View tvMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        llBanner = view.findViewById(R.id.ll_banner);
        llRows = view.findViewById(R.id.ll_health_rows);
        llProducts = view.findViewById(R.id.ll_health_products);
        tvMore = view.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);
        presenter = new HealthTestPresenter(this);
        presenter.onCreate();
        presenter.requestHealthTestProductList();
    }

    /** A new presenter per sub-category, so its pages start at the first. */
    private void choose(ChildListBean child) {
        // The previous sub-category's presenter is destroyed before it is replaced.
        if (examPresenter != null) {
            examPresenter.onDestroy();
        }
        categoryUuid = child.getUuid();
        // Clearing the rows and hiding the more button here keeps the old sub-category's products
        // from mixing with the new ones.
        llProducts.removeAllViews();
        tvMore.setVisibility(View.GONE);
        examPresenter = new HealthTestPresenter(this);
        examPresenter.onCreate();
        examPresenter.requestExaminationList(categoryUuid, PAGE_SHOW);
    }

    @Override
    public void onClick(View v) {
        // Ignored until a sub-category has been chosen, since examPresenter is null before that.
        if (v.getId() == R.id.tv_more && examPresenter != null) {
            examPresenter.requestExaminationList(categoryUuid, PAGE_SHOW);
        }
    }

    @Override
    public void resultBannerList(List<String> bannerList) {
        ReportRows.banner(llBanner, bannerList);
    }

    @Override
    public void resultTypeAndChildList(List<HeathTestBean> parentCategoryList) {
        llRows.removeAllViews();
        for (HeathTestBean category : parentCategoryList) {
            ReportRows.add(llRows, category.getName(), null);
            if (category.getChildList() != null) {
                for (final ChildListBean child : category.getChildList()) {
                    // Sub-categories are indented under their category and are the only clickable
                    // rows.
                    ReportRows.add(llRows, "    " + child.getCategoryName(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose(child);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void resultExaminationList(List<HeathTestBean> examinationList) {
        // Rows are appended, not replaced, so each page adds to the ones already shown.
        for (HeathTestBean product : examinationList) {
            ReportRows.add(llProducts, product.getName() + "  " + product.getPrice() + "  " + product.getAge(), null);
        }
        // For example, a page of 4 products shows the more button, while a page of 3 is taken as
        // the last and hides it.
        tvMore.setVisibility(examinationList.size() >= PAGE_SHOW ? View.VISIBLE : View.GONE);
    }

    @Override
    public void DetoryViewAndThing() {
        presenter.onDestroy();
        if (examPresenter != null) {
            examPresenter.onDestroy();
        }
    }
}

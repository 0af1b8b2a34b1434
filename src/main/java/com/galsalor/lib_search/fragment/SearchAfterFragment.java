/*
 * Shows search results as four swipeable pages under a horizontal tab strip, and keeps the strip's
 * highlighted tab and the ViewPager page in step in both directions. initData builds the tab
 * labels and the four SearchResultFragment pages, and initWorksTypes attaches the strip and pager
 * adapters. onListener then links tab clicks to page changes and page swipes to the highlight.
 * Only the first, combined page gets a "more" callback, which jumps to the matching single-kind
 * page.
 */
package com.galsalor.lib_search.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_search.R;
import com.galsalor.lib_search.adapter.TypeAdapter;
import com.galsalor.res_search.databinding.FragmentSearchAfterBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchAfterFragment extends MBaseFragment<FragmentSearchAfterBinding> {

    /**
     * Tab labels are index-aligned with fragments, so label i names page i. Both lists must keep
     * the same length and order.
     */
    private List<String> TypeList;
    private TypeAdapter mTypeAdapter;
    private CommonPagerAdapter mCommonPagerAdapter;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_after;
    }

    @Override
    protected void initData() {
        TypeList = new ArrayList<>();
        fragments = new ArrayList<>();
        TypeList.add("全部");
        TypeList.add("资讯");
        TypeList.add("图片");
        TypeList.add("视频");

        // Page types go 0, 1, 3, 2 in tab order. SearchResultFragment maps 3 to "tp" and 2 to
        // "sp", so the third tab, 图片, queries "tp" and the fourth, 视频, queries "sp".
        SearchResultFragment allFragment = SearchResultFragment.createSearchResultFragment(0);
        allFragment.setOnWacthMore(new SearchResultFragment.OnWacthMore() {
            @Override
            public void wachtMore(int type) {
                // 7, 8 and 9 are the "more" rows after the article, image and video sections
                if (type == AppConstants.SEARCH_INFORMATION_MORE) {
                    // The highlight moves before the pager does. The pager's onPageSelected then
                    // calls changeTab again with the same index, which only redraws the same row
                    // once more.
                    changeTab(1);
                    dataBinding.vpList.setCurrentItem(1);
                } else if (type == AppConstants.SEARCH_IAGME_MORE) {
                    changeTab(2);
                    dataBinding.vpList.setCurrentItem(2);
                } else if (type == AppConstants.SEARCH_VIDEO_MORE) {
                    changeTab(3);
                    dataBinding.vpList.setCurrentItem(3);
                }

            }
        });
        fragments.add(allFragment);

        SearchResultFragment zxFragment = SearchResultFragment.createSearchResultFragment(1);
        fragments.add(zxFragment);

        SearchResultFragment tpFragment = SearchResultFragment.createSearchResultFragment(3);
        fragments.add(tpFragment);

        SearchResultFragment spFragment = SearchResultFragment.createSearchResultFragment(2);
        fragments.add(spFragment);
    }

    @Override
    protected void initView() {
        initWorksTypes();
        onListener();
    }

    @Override
    protected void onListener() {
        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // A tab click moves the highlight and the page together. Without setCurrentItem
                // the strip would change while the old page stayed visible.
                changeTab(position);
                dataBinding.vpList.setCurrentItem(position);
            }
        });

        // Swipes reach changeTab only through onPageSelected; the scroll callbacks are left empty.
        dataBinding.vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Reads the old selected index before overwriting it, so both the old and the new row are
     * redrawn. For example, going from tab 0 to tab 2 refreshes rows 0 and 2 only.
     */
    private void changeTab(int position) {
        int lastPosition = mTypeAdapter.getSeletorPosition();
        mTypeAdapter.setSeletorPosition(position);
        mTypeAdapter.notifyItemChanged(lastPosition);
        mTypeAdapter.notifyItemChanged(position);
    }

    /**
     * Builds both adapters from TypeList and fragments, so initData must already have filled those
     * lists.
     */
    private void initWorksTypes() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        dataBinding.rvSearchResult.setLayoutManager(manager);
        mTypeAdapter = new TypeAdapter(mContext);
        dataBinding.rvSearchResult.setAdapter(mTypeAdapter);
        mTypeAdapter.setList(TypeList);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mCommonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        dataBinding.vpList.setAdapter(mCommonPagerAdapter);
    }

}

/*
 * Shows an author screen with three pages, Recommend, All and Follow, each an AuthorListFragment,
 * in a ViewPager. Two controls drive the pager: a MagicIndicator title bar and three clickable tab
 * rows. initView builds the header and the pages, initData gets the view model and reads the back
 * flag from the arguments, and onListener wires up the search box and the tab clicks. Page indices
 * 0, 1 and 2 must mean the same page in fragmentList, titleString, the row click handlers and
 * selectorTab's constants. createAuthorFragment is the factory that supplies the "author_back"
 * argument.
 */
package com.netease.nim.yunduo.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_author.activity.AuthorSearchResultActivity;
import com.galsalor.lib_author.fragment.AuthorListFragment;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ViewModelBus;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.databinding.FragmentAuthorJmgBinding;
import com.netease.nim.yunduo.home.view.WhiteLinePagerIndicator;
import com.netease.nim.yunduo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AuthorFragment extends MBaseFragment<FragmentAuthorJmgBinding> {
    /**
     * Key under which initData registers the view model with ViewModelBus.
     */
    public static final String mTag = "AuthorFragment";
    private static final String AUTHOR_RECOMMEND = "recommend";
    private static final String AUTHOR_ALL = "all";
    private static final String AUTHOR_FOLLOW = "follow";
    private List<Fragment> fragmentList;
    private CommonPagerAdapter pagerAdapter;
    private AuthorFragmentViewModel viewModel;
    /**
     * Whether the back controls are shown. initData sets it from the "author_back" argument; it
     * stays false when that argument is absent.
     */
    private boolean isBack = false;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_author_jmg;
    }

    @Override
    protected void initView() {
        // initHeader reads isBack, which only initData sets, so the back controls appear only if
        // initData has already run at this point.
        initHeader();
        // Highlights the Recommend row to match page 0, where the pager starts.
        selectorTab(AUTHOR_RECOMMEND);
        fragmentList = new ArrayList<>();
        // The order here (recommended, all, focusOn) fixes the page indices 0, 1 and 2 used by the
        // row clicks and the indicator titles.
        fragmentList.add(AuthorListFragment.createAuthorListFragment("recommended"));
        fragmentList.add(AuthorListFragment.createAuthorListFragment("all"));
        fragmentList.add(AuthorListFragment.createAuthorListFragment("focusOn"));
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // hosting activity.
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragmentList);
        dataBinding.vpAuthor.setAdapter(pagerAdapter);

    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(AuthorFragmentViewModel.class);
        // Registers the view model with ViewModelBus under the key "AuthorFragment".
        ViewModelBus.getInstance().put(mTag, viewModel);
        if (getArguments() != null) {
            // getBoolean returns false when the key is missing.
            isBack = getArguments().getBoolean("author_back");
        }
    }

    @Override
    protected void onListener() {
        //左侧作者搜索监听
        dataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Removes every plain space but no other whitespace, so " ab c " becomes
                    // "abc". An input made only of spaces still opens the result activity, with an
                    // empty keyWord.
                    String keyWord = dataBinding.etInput.getText().toString().replace(" ", "");
                    Intent intent = new Intent(getContext(), AuthorSearchResultActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    startActivity(intent);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs after the search activity starts.
                return false;
            }
        });
        dataBinding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every click handler in this class wraps its work between onClickEventEnter and
                // onClickEventEnd; new logic in a handler belongs between the two calls.
                MethodInfo.onClickEventEnter(view, AuthorFragment.class);
                // selectorTab is called only from initView and the three row handlers, so the row
                // highlight follows these clicks but not taps on the indicator titles.
                selectorTab(AUTHOR_ALL);
                dataBinding.vpAuthor.setCurrentItem(1);
                MethodInfo.onClickEventEnd();
            }
        });
        dataBinding.llRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, AuthorFragment.class);
                selectorTab(AUTHOR_RECOMMEND);
                dataBinding.vpAuthor.setCurrentItem(0);
                MethodInfo.onClickEventEnd();
            }
        });
        dataBinding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, AuthorFragment.class);
                selectorTab(AUTHOR_FOLLOW);
                dataBinding.vpAuthor.setCurrentItem(2);
                MethodInfo.onClickEventEnd();
            }
        });
        dataBinding.llHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AuthorFragment.class);
                // ActivityUtil1634264454467 passes this same key to ARouter together with
                // NewSearchActivity.
                ARouter.getInstance().jumpActivity("lib_search/new_search", null);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initHeader() {
        // Both back controls share one visibility, and their click listeners are attached only
        // when they are shown.
        dataBinding.btnBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        dataBinding.tvBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        if (isBack) {
            // Both back controls finish the hosting activity rather than removing only this
            // fragment.
            dataBinding.tvBack.setOnClickListener(view -> getActivity().finish());
            dataBinding.btnBack.setOnClickListener(view -> getActivity().finish());
        }
        dataBinding.tableLayout.setVisibility(View.GONE);

        ArrayList<String> titleString = new ArrayList<String>();
        // Each title is padded with two spaces on each side. The list order must match
        // fragmentList so that title i opens page i.
        titleString.add("  推荐  ");
        titleString.add("  全部  ");
        titleString.add("  关注  ");
        //指示器
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, the titles keep their own widths instead of sharing the bar's
        // width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleString == null ? 0 : titleString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleString.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.white_alpha));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, AuthorFragment.class);
                        // index is the title's position, so this stays correct only while
                        // titleString and fragmentList have the same order and length.
                        dataBinding.vpAuthor.setCurrentItem(index);
                        MethodInfo.onClickEventEnd();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WhiteLinePagerIndicator indicator = new WhiteLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtil.dip2px(context, 3));
                indicator.setLineWidth(DensityUtil.dip2px(context, 24));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 1.5f));
                return indicator;
            }

        });
        dataBinding.magicIndicator.setNavigator(commonNavigator);
        //将ViewPager和MagicIndicator绑定
        ViewPagerHelper.bind(dataBinding.magicIndicator, dataBinding.vpAuthor);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void selectorTab(String tab) {
        // Clears every row first, so at most one row is highlighted afterward; a tab string
        // matching no case leaves all rows cleared.
        initTab();
        switch (tab) {
            case AUTHOR_RECOMMEND:
                dataBinding.line1.setVisibility(View.VISIBLE);
                dataBinding.tvRecommend.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case AUTHOR_ALL:
                dataBinding.line2.setVisibility(View.VISIBLE);
                dataBinding.tvAll.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case AUTHOR_FOLLOW:
                dataBinding.line3.setVisibility(View.VISIBLE);
                dataBinding.tvFollow.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
        }
    }

    private void initTab() {
        // A row is reset only when its line is visible. selectorTab always sets the bold text and
        // the visible line together, so checking the line is enough.
        if (dataBinding.line1.getVisibility() == View.VISIBLE) {
            dataBinding.line1.setVisibility(View.GONE);
            dataBinding.tvRecommend.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        if (dataBinding.line2.getVisibility() == View.VISIBLE) {
            dataBinding.line2.setVisibility(View.GONE);
            dataBinding.tvAll.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        if (dataBinding.line3.getVisibility() == View.VISIBLE) {
            dataBinding.line3.setVisibility(View.GONE);
            dataBinding.tvFollow.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

    /**
     * putBoolean unboxes isBack, so passing null throws a NullPointerException.
     */
    public static AuthorFragment createAuthorFragment(Boolean isBack) {
        AuthorFragment authorFragment = new AuthorFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads, or isBack stays false.
        bundle.putBoolean("author_back", isBack);
        authorFragment.setArguments(bundle);
        return authorFragment;
    }

}

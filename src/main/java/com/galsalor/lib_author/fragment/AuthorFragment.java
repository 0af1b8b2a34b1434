/*
 * Builds the author screen, made of a search box, three tabs (recommended, all and followed) and a
 * pager with one AuthorListFragment per tab. initData creates the view model, stores it in
 * ViewModelBus under mTag so other classes can fetch it, and copies the launch arguments into it.
 * createAuthorFragment is the factory that fills those arguments, and it sets author_back to true.
 * Two tab strips exist. One is a row of labels with underline views, driven by selectorTab from
 * its own click handlers. The other is a MagicIndicator navigator bound to the pager. The
 * tableLayout view is hidden.
 */
package com.galsalor.lib_author.fragment;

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
import com.galsalor.lib_author.R;
import com.galsalor.lib_author.activity.AuthorSearchResultActivity;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ViewModelBus;
import com.galsalor.lib_common.view.WhiteLinePagerIndicator;
import com.galsalor.res_author.databinding.FragmentAuthorBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 类描述:达人页Fragment
 */
public class AuthorFragment extends MBaseFragment<FragmentAuthorBinding> {
    /**
     * Key for this screen's view model in ViewModelBus; any code that fetches it must use the same
     * string.
     */
    public static final String mTag = "AuthorFragment";
    private List<Fragment> fragmentList;
    private AuthorFragmentViewModel viewModel;
    private CommonPagerAdapter pagerAdapter;
    private ArrayList<String> titleString;
    /**
     * Controls the back button and back text; it stays false unless the arguments set author_back.
     */
    private boolean isBack = false;

    /**
     * These keys are used only by selectorTab. They are not the list types passed to
     * AuthorListFragment ("recommended", "all", "focusOn").
     */
    private static final String AUTHOR_RECOMMEND = "recommend";
    private static final String AUTHOR_ALL = "all";
    private static final String AUTHOR_FOLLOW = "follow";

    @Override
    protected void initView() {
        initHeader();
        // Highlights the first label at start, matching the pager's first page.
        selectorTab(AUTHOR_RECOMMEND);
        fragmentList = new ArrayList<>();
        // The order of these fragments fixes the pager positions: 0 is recommended, 1 is all and 2
        // is followed. The label click handlers and the three titles in initHeader depend on this
        // order.
        fragmentList.add(AuthorListFragment.createAuthorListFragment("recommended"));
        fragmentList.add(AuthorListFragment.createAuthorListFragment("all"));
        fragmentList.add(AuthorListFragment.createAuthorListFragment("focusOn"));
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragmentList);
        dataBinding.vpAuthor.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {
        // The view model is scoped to this fragment, so anything asking this same owner, such as
        // FollowDialog, gets the same instance.
        viewModel = new ViewModelProvider(this).get(AuthorFragmentViewModel.class);
        ViewModelBus.getInstance().put(mTag, viewModel);
        // With no arguments, isBack stays false and the view model's type and tag id are never
        // set.
        if (getArguments() != null) {
            isBack = getArguments().getBoolean("author_back");
            viewModel.setmIdoiType(getArguments().getString("author_type"));
            viewModel.setTagId(getArguments().getString("tagId"));
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_author;
    }

    @Override
    protected void onListener() {
        dataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only space characters are removed, so " a b " becomes "ab"; tabs remain, and
                    // an empty keyword is still sent.
                    String keyWord = dataBinding.etInput.getText().toString().replace(" ", "");
                    Intent intent = new Intent(getContext(), AuthorSearchResultActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    startActivity(intent);
                    // Both branches return false, so the keyboard's default action still runs
                    // after the search screen opens.
                    return false;
                }
                return false;
            }
        });
        dataBinding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, AuthorFragment.class);
                selectorTab(AUTHOR_ALL);
                // Only these label clicks call selectorTab. Page changes from swiping reach the
                // MagicIndicator through ViewPagerHelper but do not update these labels.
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
                // Opens the search screen by its full class name with no extras, so the string
                // must match that activity's name exactly.
                ARouter.getInstance().jumpActivity("com.galsalor.lib_search.activity.NewSearchActivity",null);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Sets up the back controls and the MagicIndicator title strip. isBack is filled from the
     * arguments in initData, so the back controls appear only if initData has already run when
     * initView calls this method.
     */
    private void initHeader() {
        dataBinding.btnBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        dataBinding.tvBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        if (isBack) {
            dataBinding.tvBack.setOnClickListener(view -> {
                getActivity().finish();
            });
            dataBinding.btnBack.setOnClickListener(view -> {
                getActivity().finish();
            });
        }
        dataBinding.tableLayout.setVisibility(View.GONE);
        titleString = new ArrayList<>();
        // There must be three titles, in the same order as the pager's fragments, because each
        // title's index is used as the page to select.
        titleString.add("  推荐  ");
        titleString.add("  全部  ");
        titleString.add("  关注  ");
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, each title keeps its own width and the strip can scroll, instead
        // of splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the list on each call, so the count follows whatever titleString holds
                // when the navigator asks for it.
                return titleString == null ? 0 : titleString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleString.get(index));
                simplePagerTitleView.setTextSize(14f);
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.white_alpha));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, AuthorFragment.class);
                        // Each title view keeps its own index, so tapping title n selects page n.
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
        // Links pager scrolls and page selections to the navigator so its indicator follows swipes
        // as well as taps.
        ViewPagerHelper.bind(dataBinding.magicIndicator, dataBinding.vpAuthor);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears every highlight through initTab, then underlines and bolds the label for type. An
     * unknown type leaves all three labels cleared.
     */
    private void selectorTab(String type) {
        initTab();
        switch (type) {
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

    /**
     * Only a tab whose underline is visible is reset. This relies on the underline and the bold
     * text always being set together, as selectorTab does.
     */
    private void initTab() {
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
     * Builds the fragment with its arguments before it is attached, since initData reads them
     * through getArguments. author_back is always true here, so fragments made this way ask for
     * the back controls.
     */
    public static AuthorFragment createAuthorFragment(String authorType, String tagId) {
        AuthorFragment authorFragment = new AuthorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("author_back", true);
        bundle.putString("author_type", authorType);
        bundle.putString("tagId", tagId);
        authorFragment.setArguments(bundle);
        return authorFragment;
    }

}

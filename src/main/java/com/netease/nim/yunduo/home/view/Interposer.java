/*
 * Supplies the app's concrete views, fragments, dialogs and tab navigators for the hooks declared
 * by BaseInterposer, covering the home live section, home tabs, product-detail promotion row,
 * option dialog and a row of function icons. Most builders inflate a layout, wire click listeners
 * that open other screens, and return the view for the caller to place. The live section fills
 * itself later, when a POST request returns. The promotion row is the one piece of shared state:
 * getProductDetailBenefit stores it in a field, and updatePromoteInfo later rewrites its text, so
 * it must be called first. Click handlers in anonymous classes wrap their work between
 * MethodInfo.onClickEventEnter and onClickEventEnd.
 */
package com.netease.nim.yunduo.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.galsalor.lib_author.activity.AuthorActivity;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.google.gson.Gson;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.nearby.LocationModel;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.bean.HomeLiveInfo;
import com.netease.nim.yunduo.dialog.ProductDetailBenefitDialog;
import com.netease.nim.yunduo.dialog.ProductSpecDialog;
import com.netease.nim.yunduo.factory.ClickResponse;
import com.netease.nim.yunduo.fragment.ShoppingCartFragment;
import com.netease.nim.yunduo.ui.home.multiMediaMvp.ExhibitionFragment;
import com.netease.nim.yunduo.ui.home.multiMediaMvp.HeadLineFragment;
import com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoLiveFragment;
import com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoFragment;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.home.widget.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.livevideo.LiveListActivity;
import com.netease.nim.yunduo.ui.nearby.NearbyStoreActivity;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.view.BaseInterposer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class Interposer extends BaseInterposer {

    /**
     * Holds the promotion row built by the latest getProductDetailBenefit call, so
     * updatePromoteInfo can find its text views; it stays null until that method has run.
     */
    private View roductDetailBenefitView;

    @Nullable
    @Override
    public View getHomeView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_promote_sale, null);

        TextView timeLimitTitle = (TextView) view.findViewById(R.id.time_limit_title);
        TextView fortuneTitle = (TextView) view.findViewById(R.id.fortune_title);
        TextView activityTitle = (TextView) view.findViewById(R.id.activity_title);
        TextView goodSaleTitle = (TextView) view.findViewById(R.id.goodsale_title);

        TextView limitRecommendPrice1 = (TextView) view.findViewById(R.id.limit_recommend_price1);
        TextView limitRealPrice1 = (TextView) view.findViewById(R.id.limit_real_price1);

        TextView limitRecommendPrice2 = (TextView) view.findViewById(R.id.limit_recommend_price2);
        TextView limitRealPrice2 = (TextView) view.findViewById(R.id.limit_real_price2);

        // setFlags replaces the paint's whole flag set, so the old prices get a strike-through and
        // anti-aliasing, and any other flags they had are dropped.
        limitRecommendPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        limitRecommendPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView limitPic1 = (ImageView) view.findViewById(R.id.limit_pic1);
        ImageView limitPic2 = (ImageView) view.findViewById(R.id.limit_pic2);
        ImageView fortuneImg = (ImageView) view.findViewById(R.id.fortune_img);
        ImageView activityImg = (ImageView) view.findViewById(R.id.activity_img);
        ImageView goodSaleImg = (ImageView) view.findViewById(R.id.goodsale_img);
        return null;
    }

    @Nullable
    @Override
    public View getLiveView(Context context) {
        // The view is returned at once with its layout defaults; the images below are filled in
        // only when the network callback runs.
        View liveView = LayoutInflater.from(context).inflate(R.layout.view_home_liveinfo, null);
        // The section title opens the live list screen, the same target used by each of the three
        // pictures.
        liveView.findViewById(R.id.live_title2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each anonymous click handler calls onClickEventEnter before its work and
                // onClickEventEnd after it, so the two calls stay paired around the navigation.
                MethodInfo.onClickEventEnter(view, Interposer.class);
                ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
                MethodInfo.onClickEventEnd();
            }
        });

        // Asks the live-navigation endpoint with size "2", matching the two product images read
        // from the reply below.
        BasePostRequest request = new BasePostRequest();
        HashMap<String,Object> requestMap = new HashMap<>();
        requestMap.put("size", "2");
        request.requestPost("https://shop.example/prdapi/index/v0/liveNavigate/app", requestMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Everything after the response is inside one try block, so any failure stops the
                // remaining image loads and click wiring and is only printed. Examples are
                // malformed JSON, a null bean, or a productImages list with fewer than two entries
                // (get(1) throws).
                try {
                            // All three tag badges show the same bundled image regardless of the
                            // response.
                            ImageView live_tag1_img = (ImageView) liveView.findViewById(R.id.live_tag1_img);
                            Glide.with(context).load(R.mipmap.live_tag_image).into(live_tag1_img);
                            ImageView live_tag2_img = (ImageView) liveView.findViewById(R.id.live_tag2_img);
                            Glide.with(context).load(R.mipmap.live_tag_image).into(live_tag2_img);
                            ImageView live_tag3_img = (ImageView) liveView.findViewById(R.id.live_tag3_img);
                            Glide.with(context).load(R.mipmap.live_tag_image).into(live_tag3_img);

                            ImageView live_pic1 = (ImageView) liveView.findViewById(R.id.live_pic1);
                            ImageView live_pic2 = (ImageView) liveView.findViewById(R.id.live_pic2);
                            ImageView live_pic3 = (ImageView) liveView.findViewById(R.id.live_pic3);

                            Gson gson = new Gson();
                            // The success payload string is parsed directly as a HomeLiveInfo
                            // object.
                            HomeLiveInfo bean = gson.fromJson(data, HomeLiveInfo.class);

                            // An empty or null live image URL falls back to a bundled placeholder;
                            // otherwise Glide loads the URL string.
                            Glide.with(context).load(TextUtils.isEmpty(bean.getLiveImage()) ? R.mipmap.img_live_entrance_1 : bean.getLiveImage())
                                    .into(live_pic1);

                            // Product images 0 and 1 go to the second and third pictures, each
                            // with its own bundled fallback when empty.
                            Glide.with(context).load(TextUtils.isEmpty(bean.getProductImages().get(0)) ? R.mipmap.img_live_entrance_2 : bean.getProductImages().get(0))
                                    .into(live_pic2);

                            Glide.with(context).load(TextUtils.isEmpty(bean.getProductImages().get(1)) ? R.mipmap.img_live_entrance_3 : bean.getProductImages().get(1))
                                    .into(live_pic3);

                            // The pictures get click listeners only after a successful parse, so
                            // with a failed or unparsable response they do nothing when tapped.
                            live_pic1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MethodInfo.onClickEventEnter(view, Interposer.class);
                                    ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
                                    MethodInfo.onClickEventEnd();
                                }
                            });
                            live_pic2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MethodInfo.onClickEventEnter(view, Interposer.class);
                                    ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
                                    MethodInfo.onClickEventEnd();
                                }
                            });
                            live_pic3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MethodInfo.onClickEventEnter(view, Interposer.class);
                                    ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
                                    MethodInfo.onClickEventEnd();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String failMsg, String code) {
                // A failed request is only logged, leaving the section with its inflated default
                // content.
                LogUtil.i(failMsg);
            }
        });
        // Callers receive the view before the request completes; the callback keeps references to
        // both liveView and context until it runs.
        return liveView;
    }

    @Nullable
    @Override
    public View getTabView(FragmentActivity context, List<String> titleString) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.view_home_tab, null);
        ViewPager headlines_viewpager = (ViewPager) tabView.findViewById(R.id.headlines_viewpager);
        MagicIndicator indicator = (MagicIndicator) tabView.findViewById(R.id.magic_indicator);
        indicator.setBackgroundColor(Color.WHITE);
        // The caller's list is cleared and refilled with four fixed titles, so after this call it
        // holds exactly these entries in this order.
        titleString.clear();
        titleString.add("头条");
        titleString.add("直播");
        titleString.add("视频");
        titleString.add("展会");
        // Fragments are added in the same order as the titles, so the title at index i pairs with
        // the fragment at index i.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HeadLineFragment.newInstance());
        fragmentList.add(VideoLiveFragment.createVideoListFragment());
        fragmentList.add(new VideoFragment());
        fragmentList.add(ExhibitionFragment.newInstance());
        headlines_viewpager.setAdapter(new ViewPagerAdapter(context.getSupportFragmentManager()));
        ViewPagerAdapter viewAdapter = new ViewPagerAdapter(context.getSupportFragmentManager());
        // indexOf finds each title's position; this works because the four titles are distinct, so
        // each gets its own fragment.
        for (String title : titleString) {
            viewAdapter.addItem(fragmentList.get(titleString.indexOf(title)), title);
        }
        // The adapter built above is the one that ends up installed, holding all four
        // title-fragment pairs.
        headlines_viewpager.setAdapter(viewAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the four titles evenly across the indicator's width rather than
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is read from the titles list, so with the four titles set above
                // the navigator shows four tabs.
                return titleString == null ? 0 : titleString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleString.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color._CD0714));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_999999));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, Interposer.class);
                        // Tapping a title jumps the pager to the page at that title's index.
                        headlines_viewpager.setCurrentItem(index);
                        MethodInfo.onClickEventEnd();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below. The line is 4dp
                // high, 50dp wide and has 2dp rounded corners, converted to pixels for the current
                // screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dip2px(context, 4));
                indicator.setLineWidth(DensityUtil.dip2px(context, 50));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 2));
                return indicator;
            }
        });
        // Binding the indicator to the pager keeps the highlighted title and underline in step
        // with page swipes.
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, headlines_viewpager);
        return tabView;
    }

    @Nullable
    @Override
    public View getProductDetailBenefit(Context context, String buyCount, ProductActivityBean bean, PromotionsBean promotion) {
        // The new row replaces any earlier one in the field, so later updatePromoteInfo calls
        // affect only the most recent row.
        roductDetailBenefitView = LayoutInflater.from(context).inflate(R.layout.view_productdetail_benefit, null);
        TextView benefit_label = roductDetailBenefitView.findViewById(R.id.benefit_label);
        TextView benefit_desc = roductDetailBenefitView.findViewById(R.id.benefit_desc);
        // Only the first promotion is shown: its type name as the label and its group title as the
        // description; with an empty list the layout's defaults remain.
        if (bean.promotions.size()>0) {
            benefit_label.setText(bean.promotions.get(0).typeName);
            benefit_desc.setText(bean.promotions.get(0).groupTitle);
        }
        //促销弹窗
        roductDetailBenefitView.setOnClickListener(v -> {
            // Tapping the row opens the promotion dialog with the whole activity bean and the buy
            // count passed as arguments.
            ProductDetailBenefitDialog dialog = new ProductDetailBenefitDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            bundle.putString("buyCount", buyCount);
            dialog.setArguments(bundle);
            // The context is cast to FragmentActivity to reach its fragment manager, so this row
            // must be built with an activity context of that type or the tap throws.
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ProductDetailBenefitDialog");
        });
        return roductDetailBenefitView;
    }

    @Nullable
    @Override
    public View getMineView(Context context, ClickResponse response) {
        return null;
    }

    @Override
    public Fragment getShoppingCartFragment() {
        // A new cart fragment is created on each call, so callers own the instance they receive.
        return new ShoppingCartFragment();
    }

    @Nullable
    @Override
    public View getLiveDelivery(Context context) {
        return null;
    }

    @Override
    public void updatePromoteInfo(ProductPromoteInfo promoteInfo) {
        // Reads the views from the stored row, so getProductDetailBenefit must have been called
        // before this or the field is null.
        TextView benefit_subdesc = roductDetailBenefitView.findViewById(R.id.benefit_subdesc);
        TextView benefit_desc = roductDetailBenefitView.findViewById(R.id.benefit_desc);
        // The description and subtitle are overwritten from the updated promotion, replacing the
        // text set when the row was built.
        benefit_desc.setText(promoteInfo.promotion.groupTitle);
        benefit_subdesc.setText(promoteInfo.promotion.groupSubTitle);
    }

    @Override
    public DialogFragment getProduceOptionDialog(Context context, ClickResponse response, String buyCount, ProductActivityBean bean, ProductBuyOption productBuyOption, String img, String price, String name) {
        // Builds the option dialog and its arguments but does not show it; the caller decides when
        // to display it.
        ProductSpecDialog dialog = new ProductSpecDialog();
        dialog.setClickResponse(response);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("productBuyOption", productBuyOption);
        bundle.putString("buyCount", buyCount);
        bundle.putString("img", img);
        bundle.putString("price", price);
        bundle.putString("name", name);
        // The bean and buy option are passed as Serializable arguments, while the buy count,
        // image, price and name are passed as plain strings.
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public CommonNavigator getCommonNavigator(FragmentActivity context, ArrayList<String> titleString, MagicIndicator magicIndicator, ViewPager vpList) {
        // Same navigator setup as in getTabView, but it uses the caller's titles, indicator and
        // pager instead of creating its own.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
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
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color._CD0714));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_999999));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, Interposer.class);
                        // Tapping a title moves the caller's pager to the matching page index.
                        vpList.setCurrentItem(index);
                        MethodInfo.onClickEventEnd();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dip2px(context, 4));
                indicator.setLineWidth(DensityUtil.dip2px(context, 50));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 2));
                return indicator;
            }
        });
        // The navigator is attached and bound here and also returned, so the caller can keep a
        // reference, for example to refresh its adapter.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpList);
        return commonNavigator;
    }

    @Override
    public Fragment getAuthorFragment(boolean isInvisible, String authorType, String tagId) {
        // Only authorType and tagId are forwarded to the fragment factory.
        return AuthorFragment.createAuthorFragment(authorType, tagId);
    }

    @Override
    public void dealFunctionView(Activity context,List<CallDoctor> functionList, LinearLayout parentLayout, LocationModel currentLocationModel) {
        // With a null list the layout is left untouched, including any views it already holds.
        if (functionList!=null){
            // Old icons are removed first, so repeated calls rebuild the row instead of appending
            // duplicates.
            parentLayout.removeAllViews();
            parentLayout.setPadding(ConvertUtils.dp2px(10),0,0,0);
            // With fewer than three items, 10dp vertical padding is added and the icons are
            // centered. For example, two items get this treatment, while three or more keep only
            // the 10dp left padding.
            if (functionList.size()<3){
                parentLayout.setPadding(ConvertUtils.dp2px(10),ConvertUtils.dp2px(10),0,ConvertUtils.dp2px(10));
                parentLayout.setGravity(Gravity.CENTER);
            }
            for (int i = 0; i < functionList.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
                imageView.setMaxHeight(ConvertUtils.dp2px(20));
                // Zero width with weight 1 makes each icon take an equal share of the row. For
                // example, with four items each gets a quarter of the width left after the 10dp
                // right margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                layoutParams.rightMargin = ConvertUtils.dp2px(10);
                // The loop index is copied into a final local so the "cleaner" lambda can read its
                // own item's return URL later.
                final int index = i;
                Glide.with(context).load(functionList.get(i).getImgUrl()).into(imageView);
                // The item's title string picks the click action; a title that matches none of the
                // cases leaves the icon without a click listener.
                switch (functionList.get(i).getTitle()) {
                    case "brander":
                        // The "brander" icon opens the author screen with no extras.
                        imageView.setOnClickListener(v -> ActivityUtils.startActivity(new Intent(context, AuthorActivity.class)));
                        break;
                    case "nearShop":
                        imageView.setOnClickListener(v->{
                            Intent intent = new Intent(context, NearbyStoreActivity.class);
                            // The "nearShop" icon passes the location model captured at call time,
                            // so a later location change is not reflected in this listener.
                            intent.putExtra("model",currentLocationModel);
                            ActivityUtils.startActivity(intent);
                        });
                        break;
                    case "cleaner":
                        imageView.setOnClickListener(v ->{
                            // The "cleaner" icon sets the app-wide kefuFlag before opening its
                            // return URL in the web page helper with "1" as the referer argument.
                            App.kefuFlag = true;
                            GoToH5PageUtils.startWithReferer(context, functionList.get(index).getReturnUrl(), "1");
                        });
                        break;
                }
                // Each icon is added with its weighted layout params in list order, so the row's
                // left-to-right order matches the list.
                parentLayout.addView(imageView, layoutParams);
            }
        }
    }
}

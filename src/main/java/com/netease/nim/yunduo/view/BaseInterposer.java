/*
 * Declares the factory methods a subclass supplies to build screen parts, with no state or code of
 * its own. These cover function entries, tab bars and their navigator, home, mine, live and
 * delivery views, shopping cart and author fragments, and the product-detail benefit view and
 * option dialog. Callers depend only on these signatures, so each subclass decides the actual
 * layouts and behavior.
 */
package com.netease.nim.yunduo.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.yunduo.author.bean.nearby.LocationModel;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.factory.ClickResponse;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public abstract class BaseInterposer {

    /**
     * Returns nothing; it works on the LinearLayout it is given rather than building a new view.
     */
    public abstract void dealFunctionView(Activity activity, List<CallDoctor> callDoctorList,
                                          LinearLayout llFunction,
                                          LocationModel locationModel);


    //  ********框架*******    //
    public abstract View getTabView(FragmentActivity activity, List<String> name);

    /**
     * Receives both the MagicIndicator and the ViewPager, so an implementation can link tab
     * selection to paging.
     */
    public abstract CommonNavigator getCommonNavigator(FragmentActivity activity, ArrayList<String> name,
                                                       MagicIndicator magicIndicator, ViewPager viewPager);

    //  ********主页*******    //
    public abstract View getHomeView(Context context);

    //  ********我*******    //
    public abstract View getMineView(Context context, ClickResponse response);

    //  ********直播*******    //
    public abstract View getLiveView(Context context);
    public abstract Fragment getShoppingCartFragment();
    public abstract Fragment getAuthorFragment(boolean followed,String authorType,String tagId);

    //  ********商品详情*******    //
    public abstract View getProductDetailBenefit(Context context, String buyCount, ProductActivityBean activityBean,
                                                 PromotionsBean promotion);

    /**
     * Has no view or context parameter, so any view it updates must already be held by the
     * implementation.
     */
    public abstract void updatePromoteInfo(ProductPromoteInfo promoteInfo);

    /**
     * Returns the dialog without showing it, leaving the call to show and the choice of
     * FragmentManager to the caller.
     */
    public abstract DialogFragment getProduceOptionDialog(Context context, ClickResponse response, String buyCount,
                                                          ProductActivityBean activityBean,
                                                          ProductBuyOption productBuyOption, String img, String price
            , String name);

    //  ********物流*******    //
    public abstract View getLiveDelivery(Context context);
}

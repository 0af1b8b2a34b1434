/*
 * A lazy singleton that hands out home, live, product-detail, cart and author UI pieces from an
 * interposer loaded by reflection. The constructor instantiates that class by name. If this fails,
 * the exception is only printed and interposer stays null. Every delegating method checks its
 * interposer first, so without one it returns null or does nothing, and callers must cope with a
 * missing view, fragment or dialog.
 */
package com.netease.nim.yunduo.factory;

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
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.view.BaseInterposer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 模块拆分工厂
 */
public class ModuleFactory {
    BaseInterposer interposer;
    BaseInterposer mineInterposer;
    /**
     * Created by the first getInstance call and reused for every later call.
     */
    public static ModuleFactory instance;

    public static ModuleFactory getInstance() {
        if (instance == null) {
            instance = new ModuleFactory();
        }
        return instance;
    }

    private ModuleFactory() {
        try {
            // The class is looked up by name at run time; a missing class or failed construction
            // leaves interposer null and only prints the stack trace.
            interposer= (BaseInterposer) Class.forName("com.netease.nim.yunduo.home.view.Interposer").newInstance();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Like the other getters here, returns null when the interposer could not be loaded.
     */
    public View getHomeView(Context context) {
        if (interposer != null) {
            return interposer.getHomeView(context);
        }
        return null;
    }

    /**
     * Reads mineInterposer rather than interposer, and returns null whenever that field is null.
     */
    public View getMineView(Context context,ClickResponse clickResponse) {
        if (mineInterposer != null) {
            return mineInterposer.getMineView(context,clickResponse);
        }
        return null;
    }

    /**
     * 首页-直播带货获取
     */
    public View getMallLive(Context context) {
        if (interposer != null) {
            return interposer.getLiveDelivery(context);
        }
        return null;

    }

    /**
     * 直播详情View
     */
    public View getLiveInfoView(Context context) {
        if (interposer != null) {
            return interposer.getLiveView(context);
        }
        return null;
    }



    //商品详情导航栏
    public View getTabView(FragmentActivity activity, List<String> list) {
        if (interposer != null) {
            return interposer.getTabView(activity, list);
        }
        return null;

    }

    public View getProductDetailBenefit(Context context,String buyCount, ProductActivityBean activity, PromotionsBean mItemProductPromotions) {
        if (interposer != null) {
            return interposer.getProductDetailBenefit(context,buyCount, activity, mItemProductPromotions);
        }
        return null;

    }

    public Fragment getShoppingCartFragment() {
        if (interposer != null) {
            return interposer.getShoppingCartFragment();
        }
        return null;
    }

    /**
     * Passes every argument unchanged to the interposer's option dialog; returns null when no
     * interposer is loaded.
     */
    public DialogFragment getProductDetailDialog(Context context, ClickResponse clickResponse, String buyCount, ProductActivityBean activityBean, ProductBuyOption productBuyOption, String img,String price,String name) {
        if (interposer != null) {
            return interposer.getProduceOptionDialog(context,clickResponse,buyCount,activityBean,productBuyOption,img,price,name);
        }
        return null;
    }

    /**
     * Does nothing when no interposer is loaded.
     */
    public void updatePromoteInfo(ProductPromoteInfo productPromote) {
        if (interposer != null) {
            interposer.updatePromoteInfo(productPromote);
        }

    }

    /**
     * Always true, whichever interposer was loaded.
     */
    public boolean isLiby() {
        return true;
    }

    /**
     * 直播带货功能隔离
     */
    public boolean dealFunctionView(Activity activity, List<CallDoctor> list, LinearLayout llInfoAnswer, LocationModel locationModel) {
        // The method returns true even when there is no interposer, so the result does not tell
        // callers whether the views were filled in.
        if (interposer != null) {
            interposer.dealFunctionView(activity,list,llInfoAnswer,locationModel);
        }
        return true;
    }

    /**
     * Builds the tab navigator for the given indicator and pager through the interposer; returns
     * null without one.
     */
    public CommonNavigator getCommonNavigator(FragmentActivity activity, ArrayList<String> mTitleList, MagicIndicator MagicIndicator, ViewPager viewPager) {
        if (interposer != null) {
            return interposer.getCommonNavigator(activity,mTitleList,MagicIndicator,viewPager);
        }
        return null;

    }

    public Fragment getAuthorFragment(boolean searchFocus,String authorType,String tagId){
        // Returns null when the interposer is not loaded.
        if (interposer != null) {
            return interposer.getAuthorFragment(searchFocus,authorType,tagId);
        }
        return null;
    }

}

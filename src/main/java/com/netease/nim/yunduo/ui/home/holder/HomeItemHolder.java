/*
 * Binds one home menu tile from a HomeMainBean, showing its name and an image loaded from its
 * path, and attaches a click listener whose destination depends on the adapter position and on
 * whether the bean's type is "service". The constructor looks up the three child views once, and
 * refreshData fills them on every bind. Each bind replaces the listener, so a click always acts on
 * the bean and position of the latest bind. Any exception thrown while binding, for example by an
 * item that is not a HomeMainBean, is caught and discarded, and the row is left as far as binding
 * got.
 */
package com.netease.nim.yunduo.ui.home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.capacity_detection.AddEquipmentActivity;
import com.netease.nim.yunduo.ui.health_examination.HealthMainActivity;
import com.netease.nim.yunduo.ui.health_shop.HealthShopActivity;
import com.netease.nim.yunduo.ui.home.HomeMainBean;
import com.netease.nim.yunduo.utils.GlideImageLoader;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.view.BaseHolder;

/**
 * Items arrive typed as Object, and refreshData casts each one to HomeMainBean.
 */
public class HomeItemHolder extends BaseHolder<Object> {

    /**
     * The constructor's context, kept for image loading and for building explicit intents in the
     * click listener.
     */
    private Context mContext;
    private TextView mTvContext;
    private ImageView mIv;
    private LinearLayout mlayout;

    /**
     * The views are read from itemView right after the super call and are reused by every
     * refreshData call, so the layout must contain tv_content, iv_img and ll_parent.
     */
    public HomeItemHolder(Context context, int resId, ViewGroup viewGroup, int viewType) {
        super(context, resId, viewGroup, viewType);

        this.mContext = context;
        mTvContext = itemView.findViewById(R.id.tv_content);
        mIv = itemView.findViewById(R.id.iv_img);
        mlayout =itemView.findViewById(R.id.ll_parent);
    }

    @Override
    public void refreshData(Object o, int position) {
        try{
            // A wrong item type throws ClassCastException here, before any view is touched, and
            // the empty catch below ends the bind.
            HomeMainBean healthShopItemBean = (HomeMainBean) o;
            mTvContext.setText(healthShopItemBean.getName());

            // A new loader is created on each bind and loads getPath() into mIv.
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            glideImageLoader.displayImage(mContext,healthShopItemBean.getPath(),mIv);

            // setOnClickListener replaces the previous listener, so a recycled holder does not
            // keep a destination from an older position.
            mlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, HomeItemHolder.class);
                    // This shared intent is used by the branches that call setClass. The service
                    // branches of positions 0 to 4 build their own intent1 instead.
                    Intent intent = new Intent();
                    // Positions 0 to 3 open AddEquipmentActivity for a service item and
                    // BrowserActivity with the bean's returnUrl otherwise. Position 4 is the same,
                    // except that the non-service case opens HealthShopActivity. Positions 5 to 9
                    // open HealthMainActivity for a service item, and only position 5 has a
                    // non-service branch. Positions 10 and above match no case, so the click does
                    // nothing.
                    switch (position){
                        case 0:
                            if (healthShopItemBean.getType().equals("service")){
                                Intent intent1 = new Intent(mContext,AddEquipmentActivity.class);
                                // The extra is one-based: position 0 sends 1 and position 3 sends
                                // 4.
                                intent1.putExtra("intent_report_position",position+1);
                                ActivityUtils.startActivity(intent1);
                            }else{
                                intent.setClass(mContext,BrowserActivity.class);
                                intent.putExtra("param_url",healthShopItemBean.getReturnUrl());
                                mContext.startActivity(intent);
                            }

                            break;
                        case 1:
                            if (healthShopItemBean.getType().equals("service")){
                                Intent intent1 = new Intent(mContext,AddEquipmentActivity.class);
                                intent1.putExtra("intent_report_position",position+1);
                                ActivityUtils.startActivity(intent1);
                            }else{
                                intent.setClass(mContext,BrowserActivity.class);
                                intent.putExtra("param_url",healthShopItemBean.getReturnUrl());
                                mContext.startActivity(intent);
                            }
                            break;
                        case 2:
                            if (healthShopItemBean.getType().equals("service")){
                                Intent intent1 = new Intent(mContext,AddEquipmentActivity.class);
                                intent1.putExtra("intent_report_position",position+1);
                                ActivityUtils.startActivity(intent1);
                            }else{
                                intent.setClass(mContext,BrowserActivity.class);
                                intent.putExtra("param_url",healthShopItemBean.getReturnUrl());
                                mContext.startActivity(intent);
                            }
                            break;
                        case 3:
                            if (healthShopItemBean.getType().equals("service")){
                                Intent intent1 = new Intent(mContext,AddEquipmentActivity.class);
                                intent1.putExtra("intent_report_position",position+1);
                                ActivityUtils.startActivity(intent1);
                            }else{
                                intent.setClass(mContext,BrowserActivity.class);
                                intent.putExtra("param_url",healthShopItemBean.getReturnUrl());
                                mContext.startActivity(intent);
                            }
                            break;
                        case 4:
                            if (healthShopItemBean.getType().equals("service")){
                                Intent intent1 = new Intent(mContext,AddEquipmentActivity.class);
                                // Position 4 sends 5 as the report position.
                                intent1.putExtra("intent_report_position",position+1);
                                ActivityUtils.startActivity(intent1);
                            }else{
                                // This branch passes no URL extra and opens the shop screen
                                // through ActivityUtils.
                                intent.setClass(mContext,HealthShopActivity.class);
                                ActivityUtils.startActivity(intent);
                            }
                            break;
                        case 5:
                            if (healthShopItemBean.getType().equals("service")){
                                // The extra is position minus 5: position 5 sends 0, and positions
                                // 6 to 9 send 1 to 4.
                                intent.setClass(mContext, HealthMainActivity.class);
                                intent.putExtra("position",0);
                                ActivityUtils.startActivity(intent);
                            }else{
                                intent.setClass(mContext,BrowserActivity.class);
                                intent.putExtra("param_url",healthShopItemBean.getReturnUrl());
                                mContext.startActivity(intent);
                            }
                            break;
                        case 6:
                            // Positions 6 to 9 have no else branch, so a click on a non-service
                            // item at these positions starts nothing.
                            if (healthShopItemBean.getType().equals("service")){
                                intent.setClass(mContext, HealthMainActivity.class);
                                intent.putExtra("position",1);
                                ActivityUtils.startActivity(intent);
                            }
                            break;
                        case 7:
                            if (healthShopItemBean.getType().equals("service")){
                                intent.setClass(mContext, HealthMainActivity.class);
                                intent.putExtra("position",2);
                                ActivityUtils.startActivity(intent);
                            }
                            break;
                        case 8:
                            if (healthShopItemBean.getType().equals("service")){
                                intent.setClass(mContext, HealthMainActivity.class);
                                intent.putExtra("position",3);
                                ActivityUtils.startActivity(intent);
                            }
                            break;
                        case 9:
                            if (healthShopItemBean.getType().equals("service")){
                                intent.setClass(mContext, HealthMainActivity.class);
                                intent.putExtra("position",4);
                                ActivityUtils.startActivity(intent);
                            }
                            break;

                    }
                    // This runs after every case, including when no case matches, and closes the
                    // enter call made at the start of onClick.
                    MethodInfo.onClickEventEnd();
                }
            });

        }catch (Exception e){

        }
    }
}

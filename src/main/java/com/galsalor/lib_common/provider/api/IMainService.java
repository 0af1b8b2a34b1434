/*
 * Declares one contract for a mix of app-wide services. These are a shared RecyclerView adapter,
 * nimInit setup on a BaseApp, MAC address and version strings, and the current Activity. They also
 * cover login, H5 pages with and without Referer, video and live playback, string switches by key,
 * fragments by type and generic screen starts with a Bundle.
 */
package com.galsalor.lib_common.provider.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.base.BaseApp;

import java.util.List;

public interface IMainService {

    /** 获取共有的Adapter对象
     * @param data
     * @param activity
     * @return
     */
    RecyclerView.Adapter getSuperRcvAdapter(List data, Activity activity);

    /**
     * 网易云信的初始化操作
     * @param baseApp
     */
    void nimInit(BaseApp baseApp);

    void registerHelper();

    String getMacAddress();

    Activity getCurrActivity();

    String getCurrVersion();

    String getOrderUrl(String url);

    void goUserLogin();

    void gotoH5(Context context, String title, String url);

    void startPlayVideo(Context context, String contentId);

    /**
     * Unlike the two-argument form, this overload also receives the url, title, cover, type, time
     * and category id.
     */
    void startPlayVideo(Context context, String contentId, String url, String title, String cover, String type, String time, String categoryId);

    void startLivePlayer(Context context, String contentId);

    void startLivePlayer(Context context, String contentId, String url, String title, String cover, String type, String categoryId, String beginTime);

    String getSwitch(String keyType);

    /**
     * Returns a Fragment picked by the type string, with the Bundle given as its input.
     */
    Fragment getFragment(String type,Bundle bundle);

    void startActivity(Class xxxActivity,Context context,Bundle bundle);

    /** 开启跟Referer有关的H5页面
     * @param context
     * @param title
     * @param url
     */
    void startWithReferer(Context context, String title, String url);

    /** 开启产品详情页
     * @param context
     * @param goodsId
     * @param goodsCode
     */
    void startProductDetailActivity(Context context, String goodsId, String goodsCode);
}

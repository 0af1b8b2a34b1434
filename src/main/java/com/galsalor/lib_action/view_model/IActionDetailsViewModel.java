package com.galsalor.lib_action.view_model;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * Contract for the action details screen. Each request method answers through its paired LiveData
 * with a "success" or "fail" map.
 */
public interface IActionDetailsViewModel {

    void setIntent(Intent intent);

    /**
     *  活动详情接口                活动uuid
     */
    void requestActionDetails();
    /**
     * Satisfied by the base view model class; requestActionDetails posts to it.
     */
    MutableLiveData getResult();

    /**
     * 获取活动相关文章            活动uuid，分页参数
     * @param pageNum               页码
     * @param pageSize              每页数量
     */
    void requestActionArticle(int pageNum, int pageSize);
    MutableLiveData getArtcleList();

    /**
     * 获取活动相关报道            活动uuid，分页参数
     * @param pageNum               页码
     * @param pageSize              每页数量
     */
    void requestActionReport(int pageNum, int pageSize);
    MutableLiveData getReportList();

    /**
     *                            活动uuid，分页参数
     * @param pageNum               页码
     * @param pageSize              每页数量
     */
    void requestActionReview(int pageNum, int pageSize);
    MutableLiveData getReviewList();

    /**
     * Only valid for tags already passed to putPageNum.
     */
    int getPageNum(String tag);
    void putPageNum (String tag, int num);

    String getTitle ();

    /**
     * The implementation shown never sets a value on this.
     */
    MutableLiveData<Map<String, Boolean>> getTotalResult();

    String getActivityId();

    void requestActionShared();
    MutableLiveData getSharedInfo();

    void requestActivityQR();
    MutableLiveData getActivityQR();

}

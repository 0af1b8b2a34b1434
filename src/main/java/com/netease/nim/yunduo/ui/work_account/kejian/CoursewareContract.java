/*
 * Pairs a view and a presenter interface for each of three courseware screens: the course list,
 * one course's details, and editing a course's video info. Each presenter method has a matching
 * view callback for its result, with resultFail for errors. Family-doctor and expert (ZhuanJia)
 * courses have separate presenter methods for detail, edit info and update, but they share the
 * same view callbacks. The edit screen's video cloud steps (user creation, upload init, video
 * lookup, snapshot lookup, preset) each have their own callback taking a WangYiResultBeanData.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import com.netease.nim.yunduo.author.bean.CourseAllListBean;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.author.bean.UpLoadCoursewareBean;
import com.netease.nim.yunduo.base.BaseInf;

/**
 * A doctor's courseware (family-doctor courses and expert courses): the list with deletion, one
 * course's details, and editing a course, with the video cloud calls behind its upload.
 */
public class CoursewareContract {

    public interface courseListView extends BaseInf.BaseView {
        void resultListData(CourseAllListBean bean);

        void resultFail(String msg);

        void resultDeleteListData(String ret);
    }

    public interface courseListPresenter extends BaseInf.BasePresenter {
        void getVideoCourseList(String serviceId, String doctorId, String userType);

        void deleteFamily(String serviceId);

        void deleteZhuanJia(String serviceId);
    }

    public interface courseDetailListView extends BaseInf.BaseView {
        void resultDetailData(CourseListBean bean);

        void resultFail(String msg);
    }

    public interface courseDetailListPresenter extends BaseInf.BasePresenter {
        void getDetailList(String serviceUuid);

        void getZhuanJiaDetailList(String serviceUuid);
    }

    public interface videoEditInfoView extends BaseInf.BaseView {
        void resultEditInfoData(CourseListBean bean);

        void resultFail(String msg);

        void resultCreateData(WangYiResultBeanData bean);

        void resultInitData(WangYiResultBeanData bean);

        void resultGetVideoData(WangYiResultBeanData bean);

        void resultGetVideoPicData(WangYiResultBeanData bean);

        void resultPresetData(WangYiResultBeanData bean);

        void resultUpdate(String ret);
    }

    public interface videoEditInfoPresenter extends BaseInf.BasePresenter {
        void getEditInfo(String serviceUuid);

        void getZhuanJiaEditInfo(String serviceUuid);

        void wangyiCreateuser();

        /**
         * presetId is an int here, while the preset reply carries presetId as a String in
         * WangYiResultBeanData.Ret, so that value must be converted before it is passed in.
         */
        void uploadInit(String originFileName, int presetId);

        void getVideoList(String vid);

        void getVideoPic(String vid);

        void updateVideo(UpLoadCoursewareBean serviceSet, String url, String doctorId);

        void updateZhuanJiaVideo(UpLoadCoursewareBean detailModel, String url, String doctorId);

        void preset(String presetName, String productId);
    }
}

/*
 * Defines the home multimedia presenter, made of request methods, and the view, made of result
 * callbacks. Headline, train and exhibition results each have their own callback. Video, news and
 * live results all share videoOrLiveData.
 */
package com.netease.nim.yunduo.ui.home.multiMediaMvp;

import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;

import java.util.List;

public class MultiMediaContract  {

    public interface multiMediaPresenter extends BaseInf.BasePresenter{

        void getHeadLineDataRequest(String showType,String terminal);
        void getForumDataRequest();
        void getTrainDataRequest();
        void getExhibitionDataRequest(String showType,String terminal);

        /**
         * 首页接口
         */
        void getVideoHomeData(); //视频列表
        void getNewsHomeData(); //新闻列表
        void getLiveHomeData();//直播列表
    }

    public interface multiMediaView extends BaseInf.BaseView{
        void headLineData(List<HeadLinesModel> list);
        void forumData();
        void trainData(List<TrainHomeBean> list);
        void exhibitionData(List<ReportHealthTopBean> list);
        /**
         * The value is typed as Object, so an implementation has to check its runtime type.
         */
        void videoOrLiveData(Object object);
    }
}

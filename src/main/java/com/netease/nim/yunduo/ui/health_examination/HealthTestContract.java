/*
 * Groups the health test screen's model, view and presenter interfaces: the presenter requests
 * data, the model parses the JSON reply into lists, and the view receives those lists.
 */
package com.netease.nim.yunduo.ui.health_examination;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.List;

public class HealthTestContract {
    public interface model extends BaseInf.BaseModel{
        void setHealthTestList(String result);//设置健康测试列表Json数据

        List<String> getBannerData();//获取轮播图数据
        List<HeathTestBean> getParentCategory();//获取父条目数据

        void setExaminationString(String result);//设置体检列表Json数据

        List<HeathTestBean> getExamination();//获取体检项目
    }
    public interface view extends BaseInf.BaseView{
        void resultBannerList(List<String> bannerList);
        void resultTypeAndChildList(List<HeathTestBean> parentCategoryList);

        void resultExaminationList(List<HeathTestBean> examinationList);
    }
    public interface presenter extends BaseInf.BasePresenter{
        void requestHealthTestProductList();

        /**
         * categoryUuid selects the category and pageShow the page size; the page number itself is
         * kept by the implementing presenter.
         */
        void requestExaminationList(String categoryUuid, int pageShow);
    }
}

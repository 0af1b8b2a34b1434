package com.netease.nim.yunduo.ui.mine;

import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.model.ChildOrder;
import com.netease.nim.yunduo.ui.mine.model.CollectBrowse;
import com.netease.nim.yunduo.ui.mine.model.Components;
import com.netease.nim.yunduo.ui.mine.model.LogisticsModel;
import com.netease.nim.yunduo.ui.mine.model.PersonInfo;

import java.util.List;
import java.util.Map;

/**
 * Pairs the Mine tab with its presenter: one request and one view callback per block of the tab.
 * The order badge counts reach the view as the raw data string.
 */
public class MineContract {

    public interface view extends BaseInf.BaseView {
        void requestFail(String msg, String code);

        void componentsResult(Components components);

        void personInfoResult(PersonInfo personInfo);

        void collectBrowseResult(CollectBrowse collectBrowse);

        void logisticsInfoResult(List<LogisticsModel> logisticsModels);

        void recommondProductsResult(List<SearchProductBean> products);

        void messageCountResult(String message);

        void refreshWalletResult(List<ChildOrder> childOrders);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestComponentsData(Map<String, Object> params);

        void requestPersonInfoData();

        void requestCollectBrowseData();

        void requestLogisticsInfoData();

        void requestRecommondProductsData();

        void requestMessageCountData(String showLevel);

        void requestRefreshWalletData();
    }
}

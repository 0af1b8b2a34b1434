/*
 * Declares the three interfaces of the product detail screen's model-view-presenter contract.
 * Model performs the server calls, and every one of its methods except getChannel returns void and
 * hands its result to the caller through a BasePostRequest.CallBackString argument. Presenter
 * mirrors many of those calls by name, taking only ids or parameter maps with no callback, so its
 * outcomes can only come back through the View's many ...Back and ...Data callbacks. Some View
 * callbacks receive parsed beans, while others receive raw Strings whose format the View must
 * interpret itself. Model and View both extend BaseInf.BaseView, and Presenter extends
 * BaseInf.BasePresenter.
 */
package com.netease.nim.yunduo.ui.product;

import com.netease.nim.yunduo.author.bean.product.BaseProductInfo;
import com.netease.nim.yunduo.author.bean.product.NewsDetailBean;
import com.netease.nim.yunduo.author.bean.product.ProdBannerBean;
import com.netease.nim.yunduo.author.bean.product.ProdClassifitionBean;
import com.netease.nim.yunduo.author.bean.product.ProdCommentBean;
import com.netease.nim.yunduo.author.bean.product.ProdCommentDetailBean;
import com.netease.nim.yunduo.author.bean.product.ProdPriceBean;
import com.netease.nim.yunduo.author.bean.product.ProdRecommendProductBean;
import com.netease.nim.yunduo.author.bean.product.ProdStoryPersonBean;
import com.netease.nim.yunduo.author.bean.product.ProdSummariesBean;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.author.bean.product.ShareInfoBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.entity.AnalysisShareBean;
import com.netease.nim.yunduo.ui.comment.bean.Comment;
import com.netease.nim.yunduo.ui.comment.bean.CommentList;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品详情
 */
public class ProductDetailContract {
    /**
     * Unlike Presenter and View, Model is package-private, so only code in
     * com.netease.nim.yunduo.ui.product can implement or refer to it. The channel set through
     * either setChannel overload is state the implementation keeps for getChannel. Paged lookups
     * differ in their arguments: getRecommendNews and getProductCommentDetail take size and page,
     * while getProductRecommend takes only size. The two add-to-cart calls also differ in how they
     * encode quick purchase, with requestAddOrBuy taking a boolean isQuick and requestAddCartOrBuy
     * taking it as a String along with accessory, promotion and group arguments.
     */
    interface Model extends BaseInf.BaseView {

        /**
         * 设置渠道
         */
        void setChannel(AnalysisShareBean analysisShareBean);

        /**
         * Overload that takes the channel type and id separately. getChannel only comes in a bean
         * form, so an implementation of this overload still has to keep a channel that getChannel
         * can return as an AnalysisShareBean.
         */
        void setChannel(String channelType, String channelId);


        /**
         * 获取渠道
         */
        AnalysisShareBean getChannel();

        /**
         * 添加浏览记录
         */
        void createVisitHistory(Map<String, String> map, BasePostRequest.CallBackString callBackString);

        /**
         * 更新浏览数据
         */
        void updVisitHistoryHeartbeat(Map<String, String> map, BasePostRequest.CallBackString callBackString);


        /**
         * 获取产品详情页数据
         *
         * @param productUuid    产品id
         * @param callBackString 数据返回回调
         */
        void getProductData(String productUuid, String doctorFlag, String backUrl, BasePostRequest.CallBackString callBackString);

        /**
         * 获取该产品的分享信息
         *
         * @param callBackString 数据返回回调
         */
        void getShareInfoData(String productUuid, String action, BasePostRequest.CallBackString callBackString);

        /**
         * 获取营销纪实介绍数据
         *
         * @param productUuid    产品id
         * @param callBackString 数据返回回调
         */
        void getRecommendNews(String productUuid, int size, int page, BasePostRequest.CallBackString callBackString);

        /**
         * 获取排行榜
         *
         * @param id             产品id
         * @param callBackString 数据返回回调
         */
        void getProductRank(String id, BasePostRequest.CallBackString callBackString);

        /**
         * 获取关键词
         *
         * @param productId      产品id
         * @param callBackString 数据返回回调
         */
        void getProductCommentTag(String productId, BasePostRequest.CallBackString callBackString);

        /**
         * 获取产品评论
         *
         * @param productUuid    产品id
         * @param classification 标签id
         * @param page           起始位置
         * @param callBackString 数据返回回调
         */
        void getProductCommentDetail(String productUuid, String classification, int size, int page, BasePostRequest.CallBackString callBackString);

        /**
         * 获取产品推荐
         *
         * @param productUuid    产品id
         * @param callBackString 数据返回回调
         */
        void getProductRecommend(String productUuid, int size, BasePostRequest.CallBackString callBackString);

        /**
         * 获取可用sku
         *
         * @param productUuid    产品id
         * @param callBackString 数据返回回调
         */
        void requestGetBugOptions(String productUuid, String customerUuid, BasePostRequest.CallBackString callBackString);

        /**
         * 获取基础的产品信息
         *
         * @param productId      产品id
         * @param callBackString 数据返回回调
         */
        void requestBaseProductInfo(String productId, BasePostRequest.CallBackString callBackString);

        /**
         * 加入购物车或立即购买
         *
         * @param isQuick        是否是立即购买
         * @param callBackString 数据返回回调
         */
        void requestAddOrBuy(String product, String division, boolean isQuick, BasePostRequest.CallBackString callBackString);

        /**
         * 加入购物车或立即购买V2
         */
        void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick, String buyCount, String type, ArrayList<RequestAccessory> accessories, ArrayList<RequestPromotions> promotions, String groupId, BasePostRequest.CallBackString callBackString);

        /**
         * 添加至收藏夹
         *
         * @param productUuid    商品ID
         * @param isCollection   操作类型
         * @param callBackString 数据返回回调
         */
        void requestAddToCollection(String productUuid, String isCollection, BasePostRequest.CallBackString callBackString);


        /**
         * 用户操作Clue数据
         *
         * @param callBackString 数据返回回调
         */
        void requestRollingMessage(String skuNo, BasePostRequest.CallBackString callBackString);

        /**
         * 创建留言
         */
        void requestPostPhoto(String productUuid, String productUrl, String shareType, BasePostRequest.CallBackString callBackString);

        /**
         * 请求位置
         *
         * @param callBackString 数据返回回调
         */
        void requestPosition(BasePostRequest.CallBackString callBackString);

        /**
         * 更新购物车数量
         *
         * @param callBackString 数据返回回调
         */
        void requestShopQuantity(BasePostRequest.CallBackString callBackString);

        /**
         * 获取产品预览图、视频、文字
         *
         * @param callBackString 数据返回回调
         */
        void requestProductPreviewImages(String productID, BasePostRequest.CallBackString callBackString);

        /**
         * 获取产品介绍
         *
         * @param callBackString 数据返回回调
         */
        void requestProductIntroduce(String productID, BasePostRequest.CallBackString callBackString);

        /**
         * 获取优惠券可领取判断.
         *
         * @param callBackString 数据返回回调
         */
        void requestgetPromotions(String productUuid, String customerUuid, String buyCount, BasePostRequest.CallBackString callBackString);

        /**
         * 查看是否收藏该商品.
         *
         * @param callBackString 数据返回回调
         */
        void requestProductIsCollect(String id, BasePostRequest.CallBackString callBackString);

        /**
         * 评论点赞
         *
         * @param callBackString 数据返回回调
         */
        void requestCommentUseful(String productUuid, String commentId, BasePostRequest.CallBackString callBackString);

        /**
         * 获取所有的未读消息数量
         *
         * @param callBackString 数据返回回调
         */
        void requestAllMessageCount(BasePostRequest.CallBackString callBackString);


        /**
         * 获取产品信息.
         *
         * @param params         参数
         * @param callBackString 数据返回回调
         */
        void requestProductCardInfo(Map<String, String> params, BasePostRequest.CallBackString callBackString);

        /**
         * 获取客服机器人信息
         *
         * @param params         参数
         * @param callBackString 数据返回回调
         */
        void requestKefuInfo(Map<String, String> params, BasePostRequest.CallBackString callBackString);

        /**
         * 获取拼团信息
         *
         * @param callBackString 数据返回回调
         */
        void requestProductPromoteInfo(String productUuid, String buyCount, String selProductUuids, String promotionId, String customerUuid, BasePostRequest.CallBackString callBackString);


        /**
         * 获取产品评论
         *
         * @param productUuid    产品id
         * @param callBackString 数据返回回调
         */
        void requestProductComment(String productUuid, String customerUuid, BasePostRequest.CallBackString callBackString);


        /**
         * 保存浏览过的产品id
         *
         * @param productId      产品id
         * @param callBackString 数据返回回调
         */
        void saveHistoryProduct(String productId, BasePostRequest.CallBackString callBackString);

    }

    /**
     * Presenter层
     */
    public interface Presenter extends BaseInf.BasePresenter {

        /**
         * 请求商品产品介绍.
         */
        void requestProductData(String productUuid, String doctorFlag, String backUrl);

        /**
         * 获取原来设置的渠道
         */
        AnalysisShareBean getChannel();

        /**
         * 设置渠道
         */
        void setChannel(AnalysisShareBean analysisShareBean);

        /**
         * 设置渠道
         */
        void setChannel(String channelType, String channelId);

        /**
         * 添加浏览记录
         */
        void createVisitHistory(String productUuid, String channelType, String channelId);

        /**
         * 更新浏览数据
         */
        void updVisitHistoryHeartbeat();

        /**
         * 获取可用sku
         *
         * @param productUuid 产品id
         */
        void requestGetBugOptions(String productUuid, String customerUuid);

        /**
         * 获取基础的产品信息
         */
        void requestBaseProductInfo(String productUuid);

        /**
         * 获取该产品的分享信息
         */
        void requestShareInfoData(String productUuid, String action);

        /**
         * 加入购物车
         *
         * @param productId 商品ID
         */
        void requestAddToCart(String productId);

        /**
         * 立即购买
         *
         * @param productId 商品ID
         */
        void requestBuyNow(String productId);

        /**
         * 加入购物车或立即购买
         *
         * @param type           操作类型
         * @param promotions     优惠券
         */
        void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick, String buyCount, String type, ArrayList<RequestAccessory> accessories, ArrayList<RequestPromotions> promotions, String groupId);

        /**
         * 添加至收藏夹
         *
         * @param productUuid 商品ID
         */
        void requestAddToCollection(String productUuid);

        /**
         * 获取(营销案例)介绍列表
         */
        void requestRecommendNewsData(String productId);

        /**
         * 获取(营销案例)介绍列表
         */
        void requestRecommendNewsDataMore(String productId);

        /**
         * 获取排行榜
         */
        void requestProductRankData(String productID);

        /**
         * 获取关键词
         */
        void requestProductCommentTag(String productID);

        /**
         * 获取产品评论
         */
        void requestProductComment(String productUuid, String customerUuid);

        /**
         * 全部评论
         */
        void requestAllCommentData(String productUuid, String tag);

        /**
         * 简单评论
         */
        void requestCommentBriefData(String ID);

        /**
         * 获取产品推荐
         */
        void requestProductRecommendData(String productID);

        /**
         * 请求位置
         */
        void requestPosition();

        /**
         * 分享活动
         */
        void requestShareByPhoto(String productUuid);

        /**
         * 获取产品预览图、视频、文字
         */
        void requestProductPreviewImages(String productUuid);

        /**
         * 获取家校通数据
         */
        void requestProdDomesticPurchaseData();

        /**
         * 获取产品介绍
         */
        void requestProductIntroduce(String productID);

        /**
         * 是否收藏
         */
        void requestProductIsCollect(String productID);

        /**
         * 商品评论
         */
        void requestCommentUseful(String productUuid, String commentId);

        /**
         * 获取最新产品信息
         */
        void requestProductCardInfo(Map<String, String> map);

        /**
         * 获取客服机器人信息
         *
         * @param params 参数
         */
        void requestKefuInfo(Map<String, String> params);

        /**
         * 获取拼团信息
         */
        void requestProductPromoteInfo(String productUuid, String buyCount, String selProductUuids, String promotionId, String customerUuid);


        /**
         * 获取优惠券可领取判断.
         */
        void requestgetPromotions(String productUuid, String customerUuid, String buyCount);

        /**
         * 保存浏览过的产品id
         */
        void saveHistoryProduct(String productId);
    }

    /**
     * View层
     */
    public interface View extends BaseInf.BaseView {
        /**
         * 回传请求错误
         */
        void onRequestFailed(String code, String msg);

        /**
         * 标识类型
         */
        void onState(String state, String stateInfo);

        /**
         * 获取产品sku
         */
        void getProductSku();

        /**
         * Delivers the product introduction as an unparsed String, and it shares its name stem
         * with requestProductIntroduce in Model and Presenter.
         */
        void productIntroduceData(String data);
        /**
         * 是否收藏
         */
        void productIsCollectData(boolean isCollect);

        /**
         * 标题栏数据
         */
        void onTitleBarDataBack(List<ProdSummariesBean> data);

        /**
         * 返回基础的产品信息
         */
        void baseProductInfoData(BaseProductInfo data);

        /**
         * 返回当前分享信息
         */
        void onShareInfoDataBack(ShareInfoBean data);

        /**
         * 返回轮播图片
         */
        void onBannerDataBack(List<ProdBannerBean> data);

        /**
         * 返回案例信息
         */
        void onProductDetailDataBack(String viewTag, String title, List<ProdStoryPersonBean> storyPersonBeans);

        /**
         * 情景商品案例信息
         */
        void onProductStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> storyPersonBeans);

        /**
         * 品牌Situation信息
         */
        void onBrandStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> storyPersonBeans);

        /**
         * 技术Situation信息
         */
        void onTechStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> storyPersonBeans);

        /**
         * 排行榜信息
         */
        void onProductRankDataBack(String tagDesc, String desc);

        /**
         * 全部评论信息
         */
        void onAllCommentDataBack(ProdCommentBean prodCommentBean, boolean hasMore);

        /**
         * 产品评论信息
         */
        void onProductCommentDataBack(CommentList commentList, List<Comment> data);

        /**
         * Brief评论信息
         */
        void onCommentBriefDataBack(List<ProdCommentDetailBean> prodCommentBeans);

        /**
         * 产品推荐信息
         */
        void onProductRecommendDataBack(String viewTag, String title, List<ProdRecommendProductBean.RecommendProductDetailBean> data);

        /**
         * 判断是否已收藏
         */
        void onIsCollectionDataBack(boolean state);

        /**
         * 添加到收藏夹
         */
        void onAddToCollectionResultBack(boolean requestFail, boolean isCollect, String message);

        /**
         * 立即购买
         */
        void onBuyNowResultBack(boolean isSuccess, String code, String msg);

        /**
         * 分享数据
         */
        void onSharePostDataBack(String data);

        /**
         * 加入购物车
         */
        void onAddToCartResultBack(boolean isSuccess, String code, String msg);

        /**
         * 购物车消息
         */
        void onCartGoodsCountDataBack(int count);

        /**
         * 滚动内容
         */
        void onRollingTitleDataBack(String rollAvatarUrl, String rollTitle, String rollMode);

        /**
         * 产品信息
         */
        void onProductInfoBack(String productName, String tag, String desc, String productNo);

        /**
         * 点赞
         */
        void onCommentUsefulResultBack(boolean state, String message);

        /**
         * 获取SKU,优惠券
         */
        void onPriceDataBack(ProdPriceBean prodPriceBean, PromotionsBean promotionsBean);

        /**
         * 拼团信息更新
         */
        void onPromteInfoUpdate(ProductPromoteInfo productPromoteInfo);

        /**
         * 位置数据返回
         */
        void minePosition(boolean hasPosition);

        /**
         * 卖家信息
         */
        void onAuthorInfoBack(BaseProductInfo data);

        /**
         * 推荐案例信息
         */
        void onRecommendNewsDataBack(List<NewsDetailBean> data, boolean hasMore);

        /**
         * 直播信息
         */
        void onLiveInfoDataBack(BaseProductInfo data);

        /**
         * Hands the View a single issueNo string, and no request method in this contract takes or
         * names an issueNo, so which response supplies it is decided by the Presenter
         * implementation.
         */
        void onIssueNo(String issueNo);

        /**
         * 评论标签信息
         */
        void onCommentTagDataBack(String commentCount, List<ProdClassifitionBean> classifications);

        /**
         * 未读消息数量
         */
        void onAllMessageDataBack(int count);

        /**
         * 客服信息
         */
        void onKefuInfoData(String data);

        /**
         * 商品不可用
         */
        void onProductUnavailable(String msg);

        /**
         * 购买数据
         */
        void onBuyDataBack(String data);

        /**
         * 产品预览图
         */
        void productPreviewImagesData(List<ProdBannerBean> prodBannerBeans, String videoUrl, String videoCover);

        /**
         * 获取可用sku
         */
        void productBuyOptions(ProductBuyOption productBuyOption);

        /**
         * 获取活动
         */
        void productActivities(ProductActivityBean productActivity);

        /**
         * 家校通数据
         */
        void onProdDomesticPurchaseDataBack(String data);

        /**
         * 产品信息
         */
        void productCardInfoData(String data);
    }
}

/*
 * Turns the product screen's requests into model calls, and the replies into view callbacks. Most
 * replies go through the inner Reply, which drops them once onDestroy has cleared the view, checks
 * the success code and passes the data to ok() or failed(). The JSON is read with the small static
 * helpers at the end, which return null rather than throw on missing or odd input. Several calls
 * depend on earlier ones: the heartbeat needs the id from createVisitHistory, add-to-cart and
 * buy-now use the division from the buy options, requestProdDomesticPurchaseData reads the
 * promotions kept by requestProductData, and the collect request sends the state last read. The
 * news and all-comments lists grow page by page in fields here, and on success the view gets a
 * copy of the whole list so far.
 */
package com.netease.nim.yunduo.ui.product;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.entity.AnalysisShareBean;
import com.netease.nim.yunduo.ui.comment.bean.CommentList;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the product details (and of the live room's product list): sends the model's
 * requests, reads the replies (code "200" is success) and hands the parts to the view.
 * <p>
 * It keeps what later requests need: the product's division (for adding to the cart), whether the
 * product is collected (the collect button toggles it), the paging of the news and of the
 * comment list, the promotions' text for the 家校通 sheet and the visit record's id.
 */
public class ProductDetailPresenter implements ProductDetailContract.Presenter {

    private static final String TAG = "ProductDetailPresenter";
    /**
     * Only this code counts as success for a bare Reply, the collection and cart results, the
     * comment-useful result and the two sheet requests; the services that answer "0" pass that
     * code to Reply instead.
     */
    private static final String CODE_SUCCEED = "200";
    /**
     * These are the page sizes sent to the model. COMMENT_PAGE_SIZE also decides whether more
     * comments exist: a page with fewer than 10 items ends the list.
     */
    static final int NEWS_PAGE_SIZE = 5;
    static final int COMMENT_PAGE_SIZE = 10;
    static final int RECOMMEND_SIZE = 6;
    static final int BRIEF_COMMENT_SIZE = 2;

    private ProductDetailContract.View view;
    private ProductDetailModel model;
    private final Gson gson = new Gson();

    /**
     * Starts empty and is replaced only by a non-null division from the buy options;
     * requestAddToCart and requestBuyNow send whatever it holds at that moment.
     */
    private String division = "";
    /**
     * Set by requestProductIsCollect and flipped on each successful collect request; it decides
     * whether the next collect request adds or removes.
     */
    private boolean collected;
    /**
     * Kept from the last product data so requestProdDomesticPurchaseData can answer later without
     * a request; null until that data arrives or when it had no promotions object.
     */
    private PromotionsBean promotions;
    /**
     * Stays null until createVisitHistory gets an id back; the heartbeat does nothing without it.
     */
    private String visitId;

    /**
     * The page the news list has reached; requestRecommendNewsData resets it to 1, and it is
     * stepped back when a later page fails.
     */
    private int newsPage = 1;
    /**
     * Every news item loaded since the last reset, in page order.
     */
    private final List<NewsDetailBean> news = new ArrayList<>();

    /**
     * The tag of the comment list now shown, "" for all. It is null before the first call, so that
     * call always starts at page 1.
     */
    private String commentTag;
    private int commentPage = 1;
    /**
     * True when the last comment page came back full, that is with at least COMMENT_PAGE_SIZE
     * items.
     */
    private boolean commentHasMore;
    private final List<ProdCommentDetailBean> comments = new ArrayList<>();

    public ProductDetailPresenter(ProductDetailContract.View view) {
        this.view = view;
        this.model = new ProductDetailModel();
    }

    @Override
    public void onCreate() {
        // The constructor already creates the model; this only creates it again if it has gone
        // missing.
        if (model == null) {
            model = new ProductDetailModel();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the view is what silences late replies: the callbacks below test view for null
        // before touching it.
        view = null;
    }

    // ------------------------------------------------------------------ channel and visits

    @Override
    public AnalysisShareBean getChannel() {
        return model.getChannel();
    }

    @Override
    public void setChannel(AnalysisShareBean analysisShareBean) {
        model.setChannel(analysisShareBean);
    }

    @Override
    public void setChannel(String channelType, String channelId) {
        model.setChannel(channelType, channelId);
    }

    @Override
    public void createVisitHistory(String productUuid, String channelType, String channelId) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("channelType", channelType);
        params.put("channelId", channelId);
        // A body that is empty or not an object sets visitId to null, so heartbeats are not sent.
        model.createVisitHistory(params, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                visitId = o == null ? null : string(o, "id");
            }
        });
    }

    @Override
    public void updVisitHistoryHeartbeat() {
        // Heartbeats are skipped until the visit record's reply has given an id.
        if (TextUtils.isEmpty(visitId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", visitId);
        // A bare Reply shows nothing; it only logs an answer that is not a success.
        model.updVisitHistoryHeartbeat(params, new Reply());
    }

    // ------------------------------------------------------------------ the product

    /**
     * The product's main data: name and number, service note, state, the tab titles, prices and
     * promotions, and the introduction and story modules. Then the cart count, the unread messages
     * and the rolling title are asked for.
     */
    @Override
    public void requestProductData(String productUuid, String doctorFlag, String backUrl) {
        model.getProductData(productUuid, doctorFlag, backUrl, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                // A success code with an empty or non-object body is handled like a missing
                // product.
                if (o == null) {
                    view.onProductUnavailable(msg);
                    return;
                }
                view.onState(string(o, "state"), string(o, "stateInfo"));
                view.onProductInfoBack(string(o, "productName"), string(o, "commentTag"), string(o, "serviceDesc"),
                        string(o, "productNo"));
                // A missing or non-array titleBar gives the view an empty list, never null.
                List<ProdSummariesBean> titles = list(o.get("titleBar"), ProdSummariesBean.class);
                view.onTitleBarDataBack(titles == null ? new ArrayList<>() : titles);
                // Stored before it is shown so requestProdDomesticPurchaseData can use it later.
                promotions = bean(o.get("promotions"), PromotionsBean.class);
                view.onPriceDataBack(bean(o.get("price"), ProdPriceBean.class), promotions);
                // Each module key goes to one view callback, chosen by the kind number; a missing
                // module sends nothing for that part.
                module(o, "detail", 0);
                module(o, "research", 1);
                module(o, "technology", 2);
                module(o, "brand", 3);
                // These three follow-up requests start only on this success path, after the
                // product has loaded; the rolling title is asked for with the productNo just read.
                requestShopQuantity();
                requestAllMessageCount();
                requestRollingMessage(string(o, "productNo"));
            }

            @Override
            void failed(String code, String msg) {
                // A failure reports the code and also marks the product unavailable, so the screen
                // ends in the same state as after an empty reply.
                view.onRequestFailed(code, msg);
                view.onProductUnavailable(msg);
            }
        });
    }

    /**
     * Sends one content module to the view: kind 0 is detail, 1 research, 2 technology, and any
     * other value brand. Nothing is sent when the key is absent, its value is not an object, or
     * its list is not an array; an empty array is still sent.
     */
    private void module(JsonObject o, String key, int kind) {
        JsonObject m = o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
        if (m == null) {
            return;
        }
        List<ProdStoryPersonBean> list = list(m.get("list"), ProdStoryPersonBean.class);
        if (list == null) {
            return;
        }
        String tag = string(m, "tag");
        String title = string(m, "title");
        switch (kind) {
            case 0:
                view.onProductDetailDataBack(tag, title, list);
                break;
            case 1:
                view.onProductStoryDataBack(tag, title, list);
                break;
            case 2:
                view.onTechStoryDataBack(tag, title, list);
                break;
            default:
                view.onBrandStoryDataBack(tag, title, list);
                break;
        }
    }

    /**
     * Count() accepts both an object with a count field and a bare number. This is called after
     * the product loads and again after each successful add to cart.
     */
    private void requestShopQuantity() {
        model.requestShopQuantity(new Reply() {
            @Override
            void ok(String data, String msg) {
                view.onCartGoodsCountDataBack(count(data));
            }
        });
    }

    private void requestAllMessageCount() {
        model.requestAllMessageCount(new Reply() {
            @Override
            void ok(String data, String msg) {
                view.onAllMessageDataBack(count(data));
            }
        });
    }

    private void requestRollingMessage(String skuNo) {
        model.requestRollingMessage(skuNo, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                // No rolling title is shown when the body is not an object.
                if (o != null) {
                    view.onRollingTitleDataBack(string(o, "avatar"), string(o, "title"), string(o, "mode"));
                }
            }
        });
    }

    @Override
    public void requestProductPreviewImages(String productUuid) {
        model.requestProductPreviewImages(productUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                if (o == null) {
                    return;
                }
                List<ProdBannerBean> images = list(o.get("images"), ProdBannerBean.class);
                // A missing images array still sends an empty list to the banner.
                if (images == null) {
                    images = new ArrayList<>();
                }
                view.onBannerDataBack(images);
                String videoUrl = string(o, "videoUrl");
                // An empty or missing videoUrl is passed as null, which marks a product with no
                // video; the cover is passed as read.
                view.productPreviewImagesData(images, TextUtils.isEmpty(videoUrl) ? null : videoUrl, string(o, "videoCover"));
            }
        });
    }

    /** The product's base data: live room or video, the periodical's issue, the author and how many bought it. */
    @Override
    public void requestBaseProductInfo(String productUuid) {
        model.requestBaseProductInfo(productUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                // GsonUtil maps the whole body; when that gives null, only getProductSku is
                // called.
                BaseProductInfo info = GsonUtil.changeGsonToBean(data, BaseProductInfo.class);
                if (info == null) {
                    view.getProductSku();
                    return;
                }
                view.baseProductInfoData(info);
                // The live, issue and author callbacks need the nested product data and are
                // skipped without it; the buy count is sent either way.
                if (info.getProductData() != null) {
                    view.onLiveInfoDataBack(info);
                    view.onIssueNo(info.getProductData().getIssueNo());
                    view.onAuthorInfoBack(info);
                }
                view.onBuyDataBack(info.getBuyCount());
                // getProductSku runs on every path here: no info, info, or a failed request. It
                // does not run once the view is gone.
                view.getProductSku();
            }

            @Override
            void failed(String code, String msg) {
                view.getProductSku();
            }
        });
    }

    @Override
    public void requestProductIntroduce(String productUuid) {
        model.requestProductIntroduce(productUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                // The body is handed over raw, not parsed.
                view.productIntroduceData(data);
            }
        });
    }

    @Override
    public void requestProductIsCollect(String productUuid) {
        model.requestProductIsCollect(productUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                // The state may come as an isCollection field or as the bare body. Only "1" or
                // "true" mean collected, so anything else, including a missing field, shows as not
                // collected.
                String state = o != null ? string(o, "isCollection") : data;
                collected = "1".equals(state) || "true".equals(state);
                view.productIsCollectData(collected);
                view.onIsCollectionDataBack(collected);
            }
        });
    }

    /** Collects the product, or takes it out of the collection when it is collected. */
    @Override
    public void requestAddToCollection(String productUuid) {
        // The state is captured before the call, so the reply flips the value the request was made
        // with, even if another reply changes collected first.
        final boolean wasCollected = collected;
        // "1" is sent while the product is collected and "0" while it is not. For example,
        // collected = true sends "1", and a "200" answer leaves collected false.
        model.requestAddToCollection(productUuid, wasCollected ? "1" : "0", new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (view == null) {
                    return;
                }
                if (CODE_SUCCEED.equals(code)) {
                    collected = !wasCollected;
                    // The first argument is false on success and true on failure; the second is
                    // the state to show, which stays the old one when the request did not go
                    // through.
                    view.onAddToCollectionResultBack(false, collected, msg);
                } else {
                    view.onAddToCollectionResultBack(true, wasCollected, msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view != null) {
                    view.onAddToCollectionResultBack(true, wasCollected, msg);
                }
            }
        });
    }

    @Override
    public void saveHistoryProduct(String productUuid) {
        // Nothing is shown for this request; Reply only logs a failure.
        model.saveHistoryProduct(productUuid, new Reply());
    }

    // ------------------------------------------------------------------ news, rank, recommendations

    @Override
    public void requestRecommendNewsData(String productUuid) {
        // The kept list is cleared so the first page replaces, rather than extends, what was
        // shown.
        newsPage = 1;
        news.clear();
        loadNews(productUuid);
    }

    @Override
    public void requestRecommendNewsDataMore(String productUuid) {
        // The page is advanced before the request; loadNews steps it back if that page fails.
        newsPage++;
        loadNews(productUuid);
    }

    private void loadNews(String productUuid) {
        // The page is captured so the reply knows which page it answers, even if newsPage moves
        // meanwhile.
        final int page = newsPage;
        model.getRecommendNews(productUuid, NEWS_PAGE_SIZE, page, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                List<NewsDetailBean> pageList = o == null ? null : list(o.get("list"), NewsDetailBean.class);
                // An empty first page shows nothing at all. An empty later page still resends the
                // list with the new hasMore, which is false when the field is absent.
                if (pageList == null || (pageList.isEmpty() && page == 1)) {
                    return;
                }
                news.addAll(pageList);
                view.onRecommendNewsDataBack(new ArrayList<>(news), o.has("hasMore") && o.get("hasMore").getAsBoolean());
            }

            @Override
            void failed(String code, String msg) {
                // Only later pages are undone. If page 2 fails, newsPage goes back to 1 and the
                // next more-request asks for page 2 again; a failed first page leaves it at 1.
                if (page > 1) {
                    newsPage--;
                }
            }
        });
    }

    @Override
    public void requestProductRankData(String productUuid) {
        model.getProductRank(productUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                if (o != null) {
                    view.onProductRankDataBack(string(o, "tagDesc"), string(o, "desc"));
                }
            }
        });
    }

    @Override
    public void requestProductRecommendData(String productUuid) {
        model.getProductRecommend(productUuid, RECOMMEND_SIZE, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                List<ProdRecommendProductBean.RecommendProductDetailBean> list = o == null ? null
                        : list(o.get("list"), ProdRecommendProductBean.RecommendProductDetailBean.class);
                // The recommendation block is sent only when the list has at least one product.
                if (list != null && !list.isEmpty()) {
                    view.onProductRecommendDataBack(string(o, "tag"), string(o, "title"), list);
                }
            }
        });
    }

    // ------------------------------------------------------------------ comments

    @Override
    public void requestProductCommentTag(String productUuid) {
        model.getProductCommentTag(productUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                if (o == null) {
                    return;
                }
                List<ProdClassifitionBean> tags = list(o.get("classifications"), ProdClassifitionBean.class);
                // total is passed as text whatever its JSON type, and missing classifications
                // become an empty list.
                view.onCommentTagDataBack(string(o, "total"), tags == null ? new ArrayList<>() : tags);
            }
        });
    }

    @Override
    public void requestCommentBriefData(String productUuid) {
        // Uses the same endpoint as the all-comments list, with no tag, BRIEF_COMMENT_SIZE items
        // and page 1; it leaves the paging fields untouched.
        model.getProductCommentDetail(productUuid, "", BRIEF_COMMENT_SIZE, 1, new Reply() {
            @Override
            void ok(String data, String msg) {
                ProdCommentBean bean = GsonUtil.changeGsonToBean(data, ProdCommentBean.class);
                if (bean != null && bean.getComment() != null) {
                    view.onCommentBriefDataBack(bean.getComment());
                }
            }
        });
    }

    /** The first comment with the total, for the comment block of the details. */
    @Override
    public void requestProductComment(String productUuid, String customerUuid) {
        model.requestProductComment(productUuid, customerUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                CommentList list = GsonUtil.changeGsonToBean(data, CommentList.class);
                if (list != null) {
                    view.onProductCommentDataBack(list, list.comments);
                }
            }
        });
    }

    /**
     * The all-comments list, filtered by a tag ("" = all). Asking again for the tag last shown
     * loads its next page (the list grows); asking for another tag, or for the same one once all
     * its pages are shown, starts again from page 1. The view gets the whole list so far.
     */
    @Override
    public void requestAllCommentData(String productUuid, String tag) {
        // A null tag is treated the same as "", meaning all comments.
        String wanted = tag == null ? "" : tag;
        // A trace with ten per page: the first call with "" starts at page 1, and ten items back
        // set commentHasMore to true. The same call again asks for page 2; four items back turn
        // hasMore false. The next call then starts at page 1 with an empty list.
        if (!wanted.equals(commentTag) || !commentHasMore) {
            commentTag = wanted;
            commentPage = 1;
            comments.clear();
        } else {
            commentPage++;
        }
        // Page and tag are captured for the reply, since a later call may change both before it
        // arrives.
        final int page = commentPage;
        final String pageTag = commentTag;
        model.getProductCommentDetail(productUuid, wanted, COMMENT_PAGE_SIZE, page, new Reply() {
            @Override
            void ok(String data, String msg) {
                // A reply for a tag that has since been replaced is dropped, so pages from two
                // filters never mix in comments.
                if (!pageTag.equals(commentTag)) {
                    return;
                }
                ProdCommentBean bean = GsonUtil.changeGsonToBean(data, ProdCommentBean.class);
                // A body that cannot be mapped counts as an empty page, which also ends the
                // paging.
                List<ProdCommentDetailBean> pageList = bean == null || bean.getComment() == null
                        ? new ArrayList<>() : bean.getComment();
                comments.addAll(pageList);
                commentHasMore = pageList.size() >= COMMENT_PAGE_SIZE;
                // The view gets a fresh bean holding a copy of every comment so far, not just this
                // page.
                ProdCommentBean all = new ProdCommentBean();
                all.setComment(new ArrayList<>(comments));
                view.onAllCommentDataBack(all, commentHasMore);
            }

            @Override
            void failed(String code, String msg) {
                // The page step is undone so the same call retries the failed page; the view gets
                // null together with the hasMore it already had.
                if (page > 1) {
                    commentPage--;
                }
                view.onAllCommentDataBack(null, commentHasMore);
            }
        });
    }

    @Override
    public void requestCommentUseful(String productUuid, String commentId) {
        model.requestCommentUseful(productUuid, commentId, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (view != null) {
                    // Only the code "200" counts as useful being accepted.
                    view.onCommentUsefulResultBack(CODE_SUCCEED.equals(code), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view != null) {
                    view.onCommentUsefulResultBack(false, msg);
                }
            }
        });
    }

    // ------------------------------------------------------------------ buying

    @Override
    public void requestGetBugOptions(String productUuid, String customerUuid) {
        model.requestGetBugOptions(productUuid, customerUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                ProductBuyOption option = GsonUtil.changeGsonToBean(data, ProductBuyOption.class);
                // A null option or division leaves the previous division in place; the option is
                // still sent to the view even when null.
                if (option != null && option.division != null) {
                    division = option.division;
                }
                view.productBuyOptions(option);
            }

            @Override
            void failed(String code, String msg) {
                view.onRequestFailed(code, msg);
            }
        });
    }

    @Override
    public void requestgetPromotions(String productUuid, String customerUuid, String buyCount) {
        model.requestgetPromotions(productUuid, customerUuid, buyCount, new Reply() {
            @Override
            void ok(String data, String msg) {
                // The bean is passed even when mapping the body gives null.
                view.productActivities(GsonUtil.changeGsonToBean(data, ProductActivityBean.class));
            }

            @Override
            void failed(String code, String msg) {
                view.onRequestFailed(code, msg);
            }
        });
    }

    @Override
    public void requestProductPromoteInfo(String productUuid, String buyCount, String selProductUuids, String promotionId,
                                          String customerUuid) {
        model.requestProductPromoteInfo(productUuid, buyCount, selProductUuids, promotionId, customerUuid, new Reply() {
            @Override
            void ok(String data, String msg) {
                ProductPromoteInfo info = GsonUtil.changeGsonToBean(data, ProductPromoteInfo.class);
                // Nothing is sent when the body has no promotion.
                if (info != null && info.promotion != null) {
                    view.onPromteInfoUpdate(info);
                }
            }
        });
    }

    /** For the options sheet: a promotion's titles for the chosen add-on items. */
    public void requestDialogProductPromoteInfo(String productUuid, String buyCount, String selIds, String promotionId,
                                                String customerUuid, final DialogCallback callback) {
        // A plain callback is used instead of Reply, so the answer goes to the given callback
        // rather than the view and is handled even after onDestroy. Any code other than "200" is
        // dropped without a log.
        model.requestProductPromoteInfo(productUuid, buyCount, selIds, promotionId, customerUuid, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                ProductPromoteInfo info = CODE_SUCCEED.equals(code) ? GsonUtil.changeGsonToBean(data, ProductPromoteInfo.class) : null;
                if (info != null && info.promotion != null && callback != null) {
                    callback.onPromteInfoUpdate(info);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                // A failure is only logged; the callback hears nothing.
                LogUtil.e(TAG, "promotion titles failed: " + code + " " + msg);
            }
        });
    }

    /** For the options sheet: the promotions for a new quantity. */
    public void requestDialoggetPromotions(String productUuid, String customerUuid, String buyCount, final DialogCallback callback) {
        model.requestgetPromotions(productUuid, customerUuid, buyCount, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                ProductActivityBean bean = CODE_SUCCEED.equals(code) ? GsonUtil.changeGsonToBean(data, ProductActivityBean.class) : null;
                // Passed on only when the bean has promotions and a callback was given.
                if (bean != null && bean.promotions != null && callback != null) {
                    callback.onPromteInfoUpdate2(bean);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "promotions failed: " + code + " " + msg);
            }
        });
    }

    @Override
    public void requestAddToCart(String productUuid) {
        // Both requests use the kept division, which is "" until the buy options have been read.
        // The same boolean goes to cartReply, so the result reaches the matching view callback.
        model.requestAddOrBuy(productUuid, division, false, cartReply(false));
    }

    @Override
    public void requestBuyNow(String productUuid) {
        model.requestAddOrBuy(productUuid, division, true, cartReply(true));
    }

    /** Adds to the cart or buys at once (isQuick "true") with the chosen accessories and promotions. */
    @Override
    public void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick, String buyCount,
                                    String type, ArrayList<RequestAccessory> accessories, ArrayList<RequestPromotions> promotions,
                                    String groupId) {
        // Here the division comes from the caller, not the kept field. Only an isQuick of exactly
        // "true" routes the result as buy-now; anything else goes as add-to-cart.
        model.requestAddCartOrBuy(customerUuid, product, division, isQuick, buyCount, type, accessories, promotions, groupId,
                cartReply("true".equals(isQuick)));
    }

    /**
     * This is the shared result handler for all three cart paths. A successful add to cart also
     * refreshes the cart count; a buy-now does not.
     */
    private BasePostRequest.CallBackString cartReply(final boolean buyNow) {
        return new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (view == null) {
                    return;
                }
                boolean ok = CODE_SUCCEED.equals(code);
                if (buyNow) {
                    view.onBuyNowResultBack(ok, code, msg);
                } else {
                    view.onAddToCartResultBack(ok, code, msg);
                    if (ok) {
                        requestShopQuantity();
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view == null) {
                    return;
                }
                if (buyNow) {
                    view.onBuyNowResultBack(false, code, msg);
                } else {
                    view.onAddToCartResultBack(false, code, msg);
                }
            }
        };
    }

    /** The 家校通 note comes with the product's promotions. */
    @Override
    public void requestProdDomesticPurchaseData() {
        // Reads only kept data, so nothing is shown if the product data has not arrived or had no
        // such note.
        if (view != null && promotions != null && promotions.getDomesticPurchase() != null) {
            view.onProdDomesticPurchaseDataBack(promotions.getDomesticPurchase().getContent());
        }
    }

    // ------------------------------------------------------------------ sharing, position, service

    @Override
    public void requestShareInfoData(String productUuid, String action) {
        model.getShareInfoData(productUuid, action, new Reply() {
            @Override
            void ok(String data, String msg) {
                ShareInfoBean bean = GsonUtil.changeGsonToBean(data, ShareInfoBean.class);
                if (bean != null) {
                    view.onShareInfoDataBack(bean);
                }
            }
        });
    }

    /** A poster: the share page of the product first, then the poster made of it. */
    @Override
    public void requestShareByPhoto(final String productUuid) {
        // The share page is asked for with action "2", and the poster request starts only once
        // that page's link is known.
        model.getShareInfoData(productUuid, "2", new Reply() {
            @Override
            void ok(String data, String msg) {
                ShareInfoBean bean = GsonUtil.changeGsonToBean(data, ShareInfoBean.class);
                if (bean == null) {
                    return;
                }
                // the share service (appinteface/appshare) answers "0" on success
                model.requestPostPhoto(productUuid, bean.getToUrl(), "productPosterShare", new Reply("0") {
                    @Override
                    void ok(String data, String msg) {
                        JsonObject o = object(data);
                        // A poster reply that is not an object still reaches the view, as an empty
                        // path.
                        view.onSharePostDataBack(o == null ? "" : string(o, "posterImgPath"));
                    }
                });
            }
        });
    }

    @Override
    public void requestPosition() {
        model.requestPosition(new Reply() {
            @Override
            void ok(String data, String msg) {
                JsonObject o = object(data);
                // Takes the same two shapes as the collect state: a hasPosition field or the bare
                // body, where "true" or "1" mean yes.
                String has = o != null ? string(o, "hasPosition") : data;
                view.minePosition("true".equals(has) || "1".equals(has));
            }
        });
    }

    @Override
    public void requestKefuInfo(Map<String, String> params) {
        // the customer-service session (yunxin/kefu, as the order screens read it) answers "0" on success
        model.requestKefuInfo(params, new Reply("0") {
            @Override
            void ok(String data, String msg) {
                // The raw body is handed to the view.
                view.onKefuInfoData(data);
            }
        });
    }

    @Override
    public void requestProductCardInfo(Map<String, String> params) {
        model.requestProductCardInfo(params, new Reply() {
            @Override
            void ok(String data, String msg) {
                view.productCardInfoData(data);
            }
        });
    }

    // ------------------------------------------------------------------ reply helpers

    /** A reply handed to ok() on its success code ("200" unless given) and to failed() otherwise, only while the view is there. */
    private class Reply implements BasePostRequest.CallBackString {
        /**
         * The code this reply counts as success, compared exactly; any other code goes to
         * failed().
         */
        private final String succeed;

        Reply() {
            this(CODE_SUCCEED);
        }

        Reply(String succeed) {
            this.succeed = succeed;
        }

        @Override
        public final void requestSuccess(String data, String msg, String code) {
            // Success answers are dropped entirely once the view is gone, before the code is even
            // looked at.
            if (view == null) {
                return;
            }
            if (succeed.equals(code)) {
                ok(data, msg);
            } else {
                LogUtil.e(TAG, "request answered " + code + ": " + msg);
                failed(code, msg);
            }
        }

        @Override
        public final void requestFail(String msg, String code) {
            // Failures are logged whether or not the view is there, but failed() runs only while
            // it is.
            LogUtil.e(TAG, "request failed " + code + ": " + msg);
            if (view != null) {
                failed(code, msg);
            }
        }

        /**
         * Both hooks do nothing by default, so each subclass overrides only the outcome it
         * handles.
         */
        void ok(String data, String msg) {
        }

        void failed(String code, String msg) {
        }
    }

    /**
     * Returns the body as a JSON object, or null for a null or empty body, for JSON that is an
     * array or a primitive, or for text that does not parse, since the parser's exception is a
     * RuntimeException.
     */
    private static JsonObject object(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(data);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A missing key or JSON null gives null. A number or boolean becomes text, so 5 gives "5", and
     * an object or array gives its JSON text.
     */
    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Reads a count from {"count": 3} or from a bare body such as "3". Parsing as a double and
     * casting truncates, so "2.0" or "2.9" gives 2; null or non-numeric text gives 0.
     */
    private static int count(String data) {
        JsonObject o = object(data);
        String value = o != null ? string(o, "count") : data;
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Maps only a JSON object; anything else, a missing value included, gives null.
     */
    private <T> T bean(JsonElement e, Class<T> cls) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        return gson.fromJson(e, cls);
    }

    private <T> List<T> list(JsonElement e, Class<T> cls) {
        if (e == null || !e.isJsonArray()) {
            return null;
        }
        // The parameterized type makes Gson build an instance of cls for each element, where a raw
        // List type would give generic maps.
        Type type = com.google.gson.reflect.TypeToken.getParameterized(List.class, cls).getType();
        return gson.fromJson((JsonArray) e, type);
    }
}

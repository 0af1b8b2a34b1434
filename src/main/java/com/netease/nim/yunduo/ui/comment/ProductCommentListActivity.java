/*
 * Shows a paginated, sortable list of reviews for the product whose UUID arrives in the
 * "productUuid" intent extra, backed by a SmartRefreshLayout for pull-to-refresh and load-more.
 * doBusiness wires the header buttons and list listeners and then issues the first request.
 * requestComment posts the shared pageNum, pageSize and sort fields and merges each returned page
 * into the comments list, which the CommentAdapter reads directly. The header's share button and a
 * grid of shortcuts open popups: share sends a product link to WeChat or WeChat Moments, or
 * requests a poster image, and the shortcuts open messages, the home tab, a customer-service chat,
 * a feedback page or the browsing history. Both share paths first fetch share info from the same
 * toProductShare endpoint.
 */
package com.netease.nim.yunduo.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jhzl.common.entity.ProductCard;
import com.jhzl.common.utils.MySpUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.FunctionItemBean;
import com.netease.nim.yunduo.author.bean.product.ShareInfoBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.cart.ShoppingCartActivity;
import com.netease.nim.yunduo.ui.comment.adapter.CommentAdapter;
import com.netease.nim.yunduo.ui.comment.bean.Comment;
import com.netease.nim.yunduo.ui.comment.bean.CommentList;
import com.netease.nim.yunduo.ui.message.MessageActivity;
import com.netease.nim.yunduo.ui.mine.history.HistoryActivity;
import com.netease.nim.yunduo.ui.mine.order.module.KefuInfo;
import com.netease.nim.yunduo.ui.product.MoreFunctionAdapter;
import com.netease.nim.yunduo.ui.product.SpaceItemDecoration;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.EventBusUtils;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;
import com.netease.nim.yunduo.widget.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging and sort state live in String fields because they go straight into request parameter
 * maps; every network callback reads and writes these fields on the same instance.
 */
public class ProductCommentListActivity extends BaseActivity {

    private final boolean IS_DEV = false;
    @BindView(R.id.img_head_left)
    ImageView img_head_left;
    @BindView(R.id.title_right_cart)
    ImageView title_right_cart;
    @BindView(R.id.title_right_more)
    ImageView title_right_more;
    @BindView(R.id.title_right_share)
    ImageView title_right_share;
    @BindView(R.id.comment_count)
    TextView comment_count;
    @BindView(R.id.comment_orderby)
    TextView comment_orderby;
    @BindView(R.id.comment_orderby_indicator)
    ImageView comment_orderby_indicator;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.parent_layout)
    ConstraintLayout parent_layout;

    /**
     * Read once in doBusiness; if the extra is absent it stays null and is still put into every
     * request map.
     */
    private String productUuid;
    private CommentAdapter adapter;
    private BasePostRequest basePostRequest;
    /**
     * Zero-based page index sent as text. It is reset to "0" on refresh or sort change and
     * advanced only after a page with comments arrives, so it always names the next page to fetch.
     */
    private String pageNum = "0";
    /**
     * Fixed page size of 20, sent with every comment request.
     */
    private String pageSize = "20";
    /**
     * Either "asc" or "desc". The header toggles it, and the indicator image follows it only once
     * a response arrives.
     */
    private String sort = "asc";
    /**
     * Shared by reference with the adapter, so changes here only appear after
     * notifyDataSetChanged. It is cleared only when page "0" returns comments.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * Holds the most recent share popup so the share callbacks can dismiss it; each
     * showShareDialog call replaces it.
     */
    private PopupWindow popupWindow; //分享框
    /**
     * Target platform, stored by requestShareData before its request so the asynchronous callback
     * shares to the platform that was tapped.
     */
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;

    @Override
    public void doBusiness(Context context) {
        // Transparent status bar with dark icons so the header shows through.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        productUuid = getIntent().getStringExtra("productUuid");
        // Attaches a badge to the "more" button; no count is set on it here.
        BadgeView badge = new BadgeView(mContext);
        badge.setTargetView(title_right_more);

        img_head_left.setOnClickListener(v -> finish());

        // Builds the six shortcut entries on every tap. Their string ids are matched by the switch
        // in initFunctionGoStraightWindow, so renaming an id here requires the same change there.
        title_right_more.setOnClickListener(view -> {
            List<FunctionItemBean> list = new ArrayList<>();
            list.add(new FunctionItemBean("message", getString(R.string.message), R.mipmap.icon_message_white, 0));
            list.add(new FunctionItemBean("home", getString(R.string.home), R.mipmap.icon_home_white, 0));
            list.add(new FunctionItemBean("kefu", getString(R.string.kefu), R.mipmap.icon_kefu_white, 0));
            list.add(new FunctionItemBean("feedback", getString(R.string.feedBack), R.mipmap.icon_feedback_white, 0));
            list.add(new FunctionItemBean("share", getString(R.string.share), R.mipmap.icon_share_wihte, 0));
            list.add(new FunctionItemBean("footPrint", getString(R.string.footPrint), R.mipmap.icon_foot_white, 0));

            initFunctionGoStraightWindow(parent_layout, list);
        });

        title_right_cart.setOnClickListener(view -> startActivity(ShoppingCartActivity.class));

        title_right_share.setOnClickListener(view -> showShareDialog());

        // A refresh restarts at page "0", so a successful response clears the list before adding
        // items.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = "0";
            requestComment();
        });

        // Flipping the order also restarts at page "0", so comments fetched in the old order are
        // replaced rather than mixed with the new order.
        comment_orderby.setOnClickListener(view -> {
            if ("asc".equals(sort)) {
                sort = "desc";
            } else {
                sort = "asc";
            }
            pageNum = "0";
            requestComment();
        });

        // Load-more keeps pageNum as it is, because pageNum already points to the next unfetched
        // page.
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            requestComment();
        });

        // The request helper and the adapter must exist before the first requestComment call,
        // because its callback uses both.
        basePostRequest = new BasePostRequest();
        adapter = new CommentAdapter(comments);
        comment_list.setLayoutManager(new LinearLayoutManager(ProductCommentListActivity.this));
        comment_list.setAdapter(adapter);

        // Initial load: page "0", ascending order.
        requestComment();
    }

    /**
     * Snapshots the current paging and sort fields into the POST parameters at call time; the
     * response callback then updates those same fields.
     */
    private void requestComment() {
        Map<String, String> map = new HashMap<>();
        map.put("productUuid", productUuid);
        // The customer UUID comes from the "sp_user" preference store.
        map.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("type", "PRODUCT");
        map.put("sort", sort);

        basePostRequest.requestString("https://shop.example/prdapi/evaluation/v0/evaluationsForProduct/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Both spinners are stopped whichever gesture started the request, so neither
                // stays stuck.
                smart_refresh.finishLoadMore();
                smart_refresh.finishRefresh();

                // The order indicator is synced to sort only here, after a successful response.
                if ("asc".equals(sort)) {
                    comment_orderby_indicator.setImageResource(R.mipmap.icon_comment_orderby1);
                } else {
                    comment_orderby_indicator.setImageResource(R.mipmap.icon_comment_orderby2);
                }

                // The total count in the header is updated even when the returned page is empty.
                CommentList comment = GsonUtil.changeGsonToBean(data, CommentList.class);
                comment_count.setText("商品评价（" + comment.total + "）");
                // A missing or empty page leaves the list and pageNum untouched, so load-more
                // keeps asking for the same page, and a refresh that returns nothing keeps the old
                // items.
                if (comment.comments != null && comment.comments.size() > 0) {
                    // Page "0" replaces the list instead of appending to it.
                    if ("0".equals(pageNum)) {
                        comments.clear();
                    }
                    // For example, page "0" returning 20 comments sets pageNum to "1", and the
                    // next load-more requests page "1".
                    pageNum = String.valueOf(Integer.parseInt(pageNum) + 1);
                    comments.addAll(comment.comments);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                smart_refresh.finishLoadMore();
                smart_refresh.finishRefresh();
                ToastUtils.showShort(ProductCommentListActivity.this, getString(R.string.errorMessage));
            }
        });
    }

    /**
     * Reuses the account share layout: the QQ-friend slot is hidden and the third slot
     * (ll_qqspace) is relabelled as poster generation.
     */
    private void showShareDialog() {
        RecyclerView contentView = comment_list;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.activity_account_share, null);
        popView.findViewById(R.id.ll_qqfriend).setVisibility(View.GONE);
        LinearLayout forward = (LinearLayout) popView.findViewById(R.id.ll_friend);
        LinearLayout forward1 = (LinearLayout) popView.findViewById(R.id.ll_friendcircle);
        LinearLayout forward2 = (LinearLayout) popView.findViewById(R.id.ll_qqspace);
        //生成海报
        ((ImageView) popView.findViewById(R.id.imgv_Qzone)).setImageResource(R.mipmap.hb_icon);
        ((TextView) popView.findViewById(R.id.tv_Qzone)).setText(getString(R.string.genetePoster));

        RelativeLayout rl_layout = popView.findViewById(R.id.rl_layout);
        rl_layout.setBackground(getDrawable(R.color.black_17));
        // The popup fills the screen, so taps outside the bottom panel still reach popView's touch
        // listener.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ProductCommentListActivity.class);
                // Shares to WeChat friends; the popup stays open until the share info has been
                // fetched and parsed.
                requestShareData(SHARE_MEDIA.WEIXIN);
                MethodInfo.onClickEventEnd();
            }
        });

        forward1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ProductCommentListActivity.class);
                requestShareData(SHARE_MEDIA.WEIXIN_CIRCLE);
                MethodInfo.onClickEventEnd();
            }
        });

        forward2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ProductCommentListActivity.class);
                // Starts the two-request poster flow instead of a link share.
                requestShareByPhoto(productUuid);
                MethodInfo.onClickEventEnd();
            }
        });

        popupWindow.setTouchable(true);
        // Anchored through the comment list at the bottom of the window.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // Dismiss when touching above the bottom share panel
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Height of the bottom panel. A release above it dismisses the popup: with
                // rl_layout at 2000 and the panel at 600, a release at y below 1400 closes it.
                // Returning true consumes every touch.
                float height = popView.findViewById(R.id.ll_bo).getHeight();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getY() < rl_layout.getHeight() - height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        // The explicit cancel button.
        popView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ProductCommentListActivity.class);
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Fetches share info with action "2" and passes its URL, title, content and image to
     * UmengShareUtils for the chosen platform. The popup is dismissed only after a successful
     * parse.
     */
    private void requestShareData(SHARE_MEDIA media) {
        shareMedia = media;
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("action", "2");
        basePostRequest.requestString("https://shop.example/prdapi/interface/front/productData/details/toProductShare", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Only code "200" proceeds. Any other code arriving in the success callback shows
                // nothing and leaves the popup open.
                if (TextUtils.equals("200", code)) {
                    ShareInfoBean shareInfoBean = GsonUtil.changeGsonToBean(result, ShareInfoBean.class);
                    if (shareInfoBean != null) {
                        UmengShareUtils.shareWeb(ProductCommentListActivity.this, shareInfoBean.getToUrl(), shareInfoBean.getTitleText(), shareInfoBean.getTitleCon(), shareInfoBean.getImgUrl(), R.mipmap.icon_logo, shareMedia);
                        if (null != popupWindow) {
                            popupWindow.dismiss();
                        }
                    } else {
                        ToastUtils.showShort(ProductCommentListActivity.this, getString(R.string.errorMessage));
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(ProductCommentListActivity.this, getString(R.string.errorMessage));
            }
        });
    }

    /**
     * Chains two requests: the share info supplies the product URL, and doAppShare with shareType
     * "productPosterShare" returns posterImgPath, which is handed to Poster2ShareActivity.
     */
    private void requestShareByPhoto(String productUuid) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("action", "2");
        // The parameter shadows the field; the only caller passes the field itself.
        basePostRequest.requestString("https://shop.example/prdapi/interface/front/productData/details/toProductShare", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (TextUtils.equals("200", code)) {
                    ShareInfoBean shareInfoBean = GsonUtil.changeGsonToBean(result, ShareInfoBean.class);
                    // A null parse ends the flow with a toast before the second request is made.
                    if (shareInfoBean == null) {
                        ToastUtils.showShort(ProductCommentListActivity.this, getString(R.string.errorMessage));
                        return;
                    }
                    Map<String, String> request = new HashMap<>();
                    request.put("productUuid", productUuid);
                    request.put("productUrl", shareInfoBean.getToUrl());
                    request.put("shareType", "productPosterShare");
                    basePostRequest.requestString("https://shop.example/prdapi/appinteface/appshare/doAppShare", request, new BasePostRequest.CallBackString() {
                        @Override
                        public void requestSuccess(String data, String msg, String code) {
                            try {
                                ProgressDialogHelper.dismissDialog();
                                JSONObject jsonObject = new JSONObject(data);
                                // getString throws JSONException when posterImgPath is absent or
                                // the data is not JSON. The catch then shows an error and leaves
                                // the popup open.
                                String posterImgPath = jsonObject.getString("posterImgPath");
                                if (null != popupWindow) {
                                    popupWindow.dismiss();
                                }
                                Intent intent = new Intent(ProductCommentListActivity.this.mContext, Poster2ShareActivity.class);
                                intent.putExtra("posterUrl", posterImgPath);
                                intent.putExtra("showTip", false);//普通商品分享不显示提示
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort(ProductCommentListActivity.this, getString(R.string.errorMessage));
                            }
                        }

                        @Override
                        public void requestFail(String msg, String code) {
                            LogUtil.e("info", "生成海报数据失败:" + code);
                            ProgressDialogHelper.dismissDialog();
                            // Shows the server's own message through the application context
                            // rather than the activity.
                            ToastUtils.showShort(AppGlobals.getsApplication(), msg);
                        }
                    });
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e("info", "生产海报数据失败:" + code + ",msg:" + msg);
                ToastUtils.showShort(ProductCommentListActivity.this, getString(R.string.errorMessage));
            }
        });
    }

    //更多顶部弹出窗
    private void initFunctionGoStraightWindow(View contentView, List<FunctionItemBean> functionItemBeanList) {
        // Shows a full-screen popup, pinned to the top, with a four-column grid of the given
        // items. Tapping an item dispatches on its id and then dismisses the popup.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_top_title_bottom_list2, null);
        RecyclerView rlv_lttbl_list = popView.findViewById(R.id.rlv_lttbl_list);
        rlv_lttbl_list.setLayoutManager(new GridLayoutManager(this, 4));

        // Declared final so the click and touch listeners below can dismiss it.
        final PopupWindow FunStraightPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        MoreFunctionAdapter bestChoicAdapter = new MoreFunctionAdapter(this, functionItemBeanList);
        bestChoicAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(int pos, Object data) {
                // An id with no matching case only dismisses the popup.
                switch (((FunctionItemBean) data).getId()) {
                    case "message":
                        startActivity(MessageActivity.class);
                        break;
                    case "home":
                        // Switches tabs through EventBusUtils; no activity is started here.
                        EventBusUtils.changeTabbar("home");
                        break;
                    // Customer service needs two successful requests in sequence:
                    // getToKefuPageInfo yields the chat session, then getProductInfo yields a
                    // ProductCard. The card is stored under "sp_customer_card" before the chat
                    // opens.
                    case "kefu":
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "product");
                        params.put("productUuid", getIntent().getStringExtra("productUuid"));

                        basePostRequest.requestString("https://shop.example/prdapi/yunxin/kefu/v0/getToKefuPageInfo/app", params, new BasePostRequest.CallBackString() {
                            @Override
                            public void requestSuccess(String data, String msg, String code) {
                                // Parsed before the second request but checked only after the card
                                // is stored, so a null kefuInfo still saves the card and then
                                // shows the error toast.
                                KefuInfo kefuInfo = JSON.parseObject(data, KefuInfo.class);
                                Map<String, String> postMap = new HashMap<>();
                                postMap.put("itemid", getIntent().getStringExtra("productUuid"));

                                basePostRequest.noEncodeRequestString("https://shop.example/prdapi/xiaoNengApi/getProductInfo", postMap,
                                        new BasePostRequest.CallBackString() {
                                            @Override
                                            public void requestSuccess(String data, String msg, String code) {
                                                // Null or empty data ends the flow silently.
                                                if (null != data && !data.isEmpty()) {
                                                    ProductCard productCard = com.alibaba.fastjson.JSONObject.parseObject(data, ProductCard.class);
                                                    if (productCard == null) {
                                                        ToastUtils.showShort(mContext, R.string.kefu_error);
                                                        return;
                                                    }
                                                    // Marks the card with source 1 before it is
                                                    // serialized into preferences.
                                                    productCard.setIsFrom(1);
                                                    MySpUtils.setPrefString(AppGlobals.getsApplication(), "sp_customer_card", JSON.toJSONString(productCard));
                                                    if (kefuInfo != null) {
                                                        NIMUtils.orderToChat(mContext, kefuInfo.getSessionId());
                                                    } else {
                                                        ToastUtils.showShort(mContext, R.string.kefu_error);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void requestFail(String msg, String code) {
                                                ToastUtils.showShort(mContext, R.string.kefu_error);
                                            }
                                        });
                            }

                            @Override
                            public void requestFail(String msg, String code) {
                                ToastUtils.showShort(mContext, R.string.kefu_error);
                            }
                        });
                        break;
                    case "feedback":
                        Intent intent = new Intent(mContext, BrowserActivity.class);
                        // The feedback page is opened in the in-app browser with referer=1
                        // appended.
                        intent.putExtra("param_url", "https://shop.example/prdapi/customerAdvice/goCustomerAdvice" + "?referer=1");
                        startActivity(intent);
                        break;
                    case "share":
                        showShareDialog();
                        break;
                    case "footPrint":
                        startActivity(new Intent(mContext, HistoryActivity.class));
                        break;
                }
                // Runs after every item, including "kefu", whose requests keep running after the
                // popup has closed.
                FunStraightPopupWindow.dismiss();
            }

            @Override
            public void onLongClick(int pos, Object data) {

            }
        });
        rlv_lttbl_list.setAdapter(bestChoicAdapter);
        rlv_lttbl_list.addItemDecoration(new SpaceItemDecoration(32, 32, 4));

        FunStraightPopupWindow.setTouchable(true);
        // Pinned to the top-left corner through parent_layout.
        FunStraightPopupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.LEFT, 0, 0);

        // Dismiss when touching below the function panel
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popView.findViewById(R.id.cl_lttbl_container).getY();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releases whose y in popView coordinates exceeds 800 dismiss the popup; all
                    // touches are consumed.
                    if (y > 800) {
                        FunStraightPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        // The close icon dismisses the popup directly.
        popView.findViewById(R.id.imgv_lttbl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ProductCommentListActivity.class);
                FunStraightPopupWindow.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_product_comment_list;
    }

    @Override
    public void onDestroyView() {

    }
}

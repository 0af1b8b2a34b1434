/*
 * Shows one product's detail page. On every resume the dynamic sections are cleared and the
 * presenter is asked for banner images, base info, prices, collection state, rankings,
 * recommendations and comments, and each ProductDetailContract.View callback below fills one part
 * of the layout. A nested scroll view holds the sections. Its scroll listener and the title
 * TabLayout stay in step by matching each section container's view tag against the tags of the tab
 * custom views. Buying, adding to cart, collecting and customer service first go through checkUser
 * and checkState, which read the customer id kept in "sp_user" and the sale state stored by
 * onState. A launch with FLAG 1 can lead to a location permission prompt, a device location, an
 * address upload and a full reload, and the all-comment list takes over the scroll view's place
 * until back restores it.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.jhzl.common.entity.ProductCard;
import com.jhzl.common.utils.MySpUtils;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.product.BaseProductInfo;
import com.netease.nim.yunduo.author.bean.product.FunctionItemBean;
import com.netease.nim.yunduo.author.bean.product.NewsDetailBean;
import com.netease.nim.yunduo.author.bean.product.ProdBannerBean;
import com.netease.nim.yunduo.author.bean.product.ProdClassifitionBean;
import com.netease.nim.yunduo.author.bean.product.ProdCommentBean;
import com.netease.nim.yunduo.author.bean.product.ProdCommentDetailBean;
import com.netease.nim.yunduo.author.bean.product.ProdCommissionPriceBean;
import com.netease.nim.yunduo.author.bean.product.ProdPriceBean;
import com.netease.nim.yunduo.author.bean.product.ProdRecommendProductBean;
import com.netease.nim.yunduo.author.bean.product.ProdStoryPersonBean;
import com.netease.nim.yunduo.author.bean.product.ProdSummariesBean;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.author.bean.product.ShareInfoBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.entity.AnalysisShareBean;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.cart.ShoppingCartActivity;
import com.netease.nim.yunduo.ui.comment.ProductCommentListActivity;
import com.netease.nim.yunduo.ui.comment.bean.Comment;
import com.netease.nim.yunduo.ui.comment.bean.CommentList;
import com.netease.nim.yunduo.ui.message.MessageActivity;
import com.netease.nim.yunduo.ui.mine.history.HistoryActivity;
import com.netease.nim.yunduo.ui.mine.order.module.KefuInfo;
import com.netease.nim.yunduo.ui.nearby.RequestLocationDialog;
import com.netease.nim.yunduo.ui.order.OrderConfirmActivity;
import com.netease.nim.yunduo.ui.order.dialog.PCDSelectDialog;
import com.netease.nim.yunduo.ui.product.bean.AccessoryPromotion;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.ClipboardUtils;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.EventBusUtils;
import com.netease.nim.yunduo.utils.LocationManager;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;
import com.netease.nim.yunduo.widget.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 产品详情
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View, RequestLocationDialog.OnItemClickListener {

    @Override
    public int bindLayout() {
        return R.layout.activity_product_detail;
    }

    /**
     * Intent extra keys read back in doBusiness. CHANNEL_TYPE and CHANNEL_ID are optional; when
     * absent the channel becomes "DEFAULT" with an empty id.
     */
    private static final String CHANNEL_TYPE = "channel_type";
    private static final String CHANNEL_ID = "channel_id";
    private static final String KEY_IMAGE_URL = "image_url";
    private static final String KEY_DETAIL_TYPE = "detail_type";
    /**
     * Carries a serializable AnalysisShareBean; when present its channel type and id replace the
     * plain channel extras.
     */
    public final static String SHARE_DATA = "share_data";
    /**
     * Ids of the entries in the "more functions" popup; initFunctionGoStraightWindow switches on
     * these strings, so each value has to stay distinct.
     */
    public static final String KEY_FEEDBACK = "feedback";
    public static final String KEY_FOOT_PRINT = "footPrint";
    public static final String KEY_HOME = "home";
    public static final String KEY_KEFU = "kefu";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_SHARE = "share";
    /**
     * Same text as the literal "uuid" key every starter writes and doBusiness reads.
     */
    public static final String KEY_UUID = "uuid";
    private final String TAG = "ProductDetailActivity->";

    /**
     * 跳转商品详情界面
     */
    public static void startProductDetailActivity(Context context, String productId) {
        // Every starter puts the product id under "uuid"; doBusiness copies it into productUuid,
        // which every presenter request in this class uses.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("uuid", productId);
        context.startActivity(intent);
    }

    /**
     * 带渠道信息跳转商品详情界面
     */
    public static void startChannelProductDetailActivity(Context context, String productId, String productType, String channelId) {
        // Channel type and id given here end up in presenter.setChannel and createVisitHistory
        // unless a SHARE_DATA extra overrides them.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("uuid", productId);
        intent.putExtra(CHANNEL_TYPE, productType);
        intent.putExtra(CHANNEL_ID, channelId);
        context.startActivity(intent);

    }

    /**
     * 直接跳转商品详情界面
     */
    public static void startProductDetailActivity(Context context, String productId, int flag) {
        // FLAG 1 makes doBusiness reset the clipboard and ask the presenter for the stored
        // position; starters without FLAG leave it at the default 0.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("uuid", productId);
        intent.putExtra("FLAG", flag);
        context.startActivity(intent);
    }

    /**
     * 直接跳转商品详情界面
     */
    public static void startProductDetailActivity(Context context, String productId, AnalysisShareBean shareBean, int flag) {
        // The share bean and FLAG are both passed, so this launch overrides the channel and can
        // also start the location flow.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("uuid", productId);
        intent.putExtra(SHARE_DATA, shareBean);
        intent.putExtra("FLAG", flag);
        context.startActivity(intent);
    }

    /**
     * 商品详情
     *
     * @param defaultImgUrl 默认需要显示的图片
     * @param uuid          商品id
     */
    public static void startProductDetailActivity(Context context, String defaultImgUrl, String uuid) {
        // The image URL is shown in defaultImage as a placeholder until the banner data has
        // arrived.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra(KEY_IMAGE_URL, defaultImgUrl);
        context.startActivity(intent);
    }

    /**
     * 商品详情(带详情类型)
     *
     * @param defaultImgUrl 默认需要显示的图片
     * @param uuid          商品id
     */
    public static void startProductDetailActivity(Context context, String defaultImgUrl, String uuid, String detailType) {
        // detailType "sw06" or "sw03" changes how onIssueNo and onAuthorInfoBack render;
        // onLiveInfoDataBack may later replace it with the server's value.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra(KEY_DETAIL_TYPE, detailType);
        intent.putExtra(KEY_IMAGE_URL, defaultImgUrl);
        context.startActivity(intent);
    }

    /**
     * Placeholder cover loaded from the KEY_IMAGE_URL extra; hidden right away when no URL is
     * given, otherwise hidden by the handler about one second after banner data arrives.
     */
    @BindView(R.id.default_image)
    ImageView defaultImage;

    /**
     * Also handed to the buy dialog as the product image.
     */
    private String defaultImgUrl;

    /**
     * 商品uuid
     */
    public String productUuid;
    /**
     * Created in location() and dismissed in the location or upload callbacks.
     */
    private KProgressHUD kProgressHUD;

    /**
     * 商品详情对话框
     */
    private DialogFragment productDetailDialog;

    //直播/视频入口
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    /**
     * rlLive and rlVideo are toggled by onLiveInfoDataBack from the live status; at most one of
     * them is visible.
     */
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;


    /**
     * One indicator image per banner entry, in page order; initDots rebuilds it so index i matches
     * ViewPager page i, which the page listener relies on when it restyles dots.
     */
    private List<ImageView> dots = new ArrayList<>();
    /**
     * Set by onKefuInfoData before the card request goes out; productCardInfoData reads it to open
     * the chat session and shows an error toast while it is null.
     */
    private KefuInfo kefuInfo;
    private String accountId = "";
    private String productImageUrl = "";
    /**
     * Updated by onProductInfoBack only when the server name is non-empty, and passed to the buy
     * dialog.
     */
    private String productName = "";

    /**
     * Latest buy options from the presenter; its accessory list decides whether buy and cart go
     * straight to the presenter or through the option dialog, and its division is sent with the
     * dialog's request.
     */
    private ProductBuyOption productBuyOption;
    /**
     * Stored only when promotions are non-empty, so non-null here means there is something for the
     * option dialog to offer.
     */
    private ProductActivityBean productActivityBean;
    /**
     * Player taken from the banner adapter; paused when the banner moves to page index 1 and in
     * onPause, released in onDestroyView.
     */
    private SuperPlayerView superPlayerView;

    /**
     * Last price data; the buy and cart clicks read the member or retail price from it for the
     * dialog.
     */
    private ProdPriceBean prodPriceBean;

    /**
     * 数量设置
     */
    public String buyCount = "1";

    /**
     * Holds the single promotion view built by ModuleFactory; emptied before a new one is added.
     */
    @BindView(R.id.benefit_container)
    LinearLayout benefit_container;

    @BindView(R.id.choosen_container)
    LinearLayout choosen_container;

    @BindView(R.id.redbanner_container)
    LinearLayout redbanner_container;

    /**
     * Shown by onBuyDataBack with the buy count when the count is not "0".
     */
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;

    /**
     * 是否已有定位信息
     */
    private Boolean havePosition = false;
    /**
     * One params object shared by every dot: 15 by 15 px with a 10 dp right margin.
     */
    private LinearLayout.LayoutParams mDotParams;

    /**
     * Comment tag filter sent with every all-comment request; an empty string means no filter.
     */
    private String selectedTagName;

    // 当前选中页
    private int currPageIndex;
    /**
     * Kept so a new banner answer can remove the previous listener before adding its own, so only
     * one listener indexes into the rebuilt dots list.
     */
    private ViewPager.OnPageChangeListener bannerPageChangeListener;

    /**
     * 显示消息红点
     */
    private int messageCount = 0;

    /**
     * Shown when onProductRankDataBack gets a non-empty tag description; its click opens the
     * ranking page in the browser.
     */
    @BindView(R.id.rl_prod_detail_rank_top)
    RelativeLayout rl_prod_detail_rank_top;

    /**
     * 延时隐藏默认图片
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 0 comes from the background thread in productPreviewImagesData. The Handler
            // was created while the activity was constructed on the main thread, so it runs there
            // and may touch the view.
            if (msg.what == 0) {
                defaultImage.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Anchor view the "more functions" popup is shown over.
     */
    @BindView(R.id.cl_prod_detail_container)
    ConstraintLayout cl_prod_detail_container;

    /**
     * 标题导航栏相关控件
     */
    @BindView(R.id.tl_prod_detail_nav_bar)
    TabLayout tl_prod_detail_nav_bar;
    /**
     * Avatar and text of the title bar's rolling line, filled by onRollingTitleDataBack and hidden
     * while the comment list is open.
     */
    @BindView(R.id.imgv_prod_detail_title_avatar)
    CircleImageView imgv_prod_detail_title_avatar;
    @BindView(R.id.tv_prod_detail_title_desc)
    TextView tv_prod_detail_title_desc;
    /**
     * Shown by onProductUnavailable instead of the scroll view; while visible, back closes the
     * page instead of restoring it.
     */
    @BindView(R.id.rl_prod_detail_unavailable_container)
    RelativeLayout rl_prod_detail_unavailable_container;

    /**
     * 轮播相关控件
     */
    @BindView(R.id.banner)
    ViewPager bannerViewPager;
    @BindView(R.id.container)
    LinearLayout dotsLayout;

    /**
     * 价格相关控件
     */
    @BindView(R.id.rlv_prod_detail_price_container)
    RelativeLayout rlv_prod_detail_price_container;
    /**
     * Shows the composed price SpannableString built in onPriceDataBack; uploadAddress2Server
     * reads its text to decide whether prices are still missing.
     */
    @BindView(R.id.tv_prod_detail_price1)
    TextView tv_prod_detail_price1;
    /**
     * Promotion content of the domestic purchase entry in the red price style; hidden when there
     * is none.
     */
    @BindView(R.id.tv_prod_detail_price3)
    TextView tv_prod_detail_price3;
    /**
     * Commission range text used in the white price style.
     */
    @BindView(R.id.tv_prod_detail_price4)
    TextView tv_prod_detail_price4;
    /**
     * Usable-voucher line, shown only when a maximum voucher amount exists.
     */
    @BindView(R.id.tv_prod_detail_price_desc)
    TextView tv_prod_detail_price_desc;
    @BindView(R.id.ll_prod_detail_commission_container)
    LinearLayout ll_prod_detail_commission_container;
    /**
     * setCommissionUI maps the commission name to this view, the minimum to commission2, the
     * separator to commission4 and the maximum to commission3.
     */
    @BindView(R.id.tv_prod_detail_commission)
    TextView tv_prod_detail_commission;
    @BindView(R.id.tv_prod_detail_commission2)
    TextView tv_prod_detail_commission2;
    @BindView(R.id.tv_prod_detail_commission3)
    TextView tv_prod_detail_commission3;
    @BindView(R.id.tv_prod_detail_commission4)
    TextView tv_prod_detail_commission4;

    /**
     * 商品信息控件
     */
    @BindView(R.id.tv_prod_detail_prod_title)
    TextView tv_prod_detail_prod_title;
    /**
     * Receives the HTML service description; clicking its container asks the presenter for the
     * domestic purchase text shown in a bottom sheet.
     */
    @BindView(R.id.tv_prod_detail_service_desc)
    TextView tv_prod_detail_service_desc;
    @BindView(R.id.rl_prod_detail_service_container)
    RelativeLayout rl_prod_detail_service_container;

    /**
     * 评论信息语控件
     */
    @BindView(R.id.rl_prod_detail_comment_container)
    RelativeLayout rl_prod_detail_comment_container;
    /**
     * Formatted with the comment count by onCommentTagDataBack.
     */
    @BindView(R.id.tv_prod_detail_evaluate_title)
    TextView tv_prod_detail_evaluate_title;
    /**
     * Read-only tag chips under the comment header; the clickable chips of the all-comment view
     * live in a separate container.
     */
    @BindView(R.id.afl_prod_detail_prod_title_container)
    AutoFlexableLayout afl_prod_detail_prod_title_container;
    /**
     * Opens ProductCommentListActivity for the current product.
     */
    @BindView(R.id.btn_go_product_comments)
    TextView btn_go_product_comments;

    /**
     * 商品简介相关控件
     */
    @BindView(R.id.ll_prod_detail_product_desc_container)
    LinearLayout ll_prod_detail_product_desc_container;

    /**
     * 设计故事相关控件
     */
    @BindView(R.id.ll_prod_detail_design_story_container)
    LinearLayout ll_prod_detail_design_story_container;

    /**
     * 技术故事相关控件
     */
    @BindView(R.id.ll_prod_detail_tech_story_container)
    LinearLayout ll_prod_detail_tech_story_container;
    /**
     * 品牌故事相关控件
     */
    @BindView(R.id.ll_prod_detail_brand_story_container)
    LinearLayout ll_prod_detail_brand_story_container;
    /**
     * 猜你喜欢控件
     */
    @BindView(R.id.ll_prod_detail_like_recommend_container)
    LinearLayout ll_prod_detail_like_recommend_container;
    /**
     * 资讯推荐控件
     */
    @BindView(R.id.ll_prod_detail_news_recommend_container)
    LinearLayout ll_prod_detail_news_recommend_container;
    /**
     * 资讯推荐适配器
     */
    private RecommendNewsAdapter recommendNewsAdapter;

    /**
     * 作者信息列表
     */
    @BindView(R.id.ll_prod_detail_author_layout)
    LinearLayout llProdDetailAuthorLayout;

    /**
     * 本期简介/图书简介
     */
    @BindView(R.id.tv_prod_detail_author_title)
    TextView tvProdDetailAuthorTitle;

    /**
     * 作者简介/图书简介
     */
    @BindView(R.id.tv_prod_detail_author_info)
    TextView tvProdDetailAuthorInfo;

    /**
     * 出版数据
     */
    @BindView(R.id.tv_prod_detail_date)
    TextView tvProdDetailData;

    /**
     * 出版企业
     */
    @BindView(R.id.tv_prod_detail_enterprise)
    TextView tvProdDetailEnterprise;

    /**
     * 购买按钮
     */
    @BindView(R.id.tv_prod_detail_put_into_cart)
    TextView tv_prod_detail_put_into_cart;
    /**
     * Disabled by onProductUnavailable together with the cart button.
     */
    @BindView(R.id.tv_prod_detail_buy_now)
    TextView tv_prod_detail_buy_now;
    /**
     * Text and colour switch between collected and not collected in setCollectionUI.
     */
    @BindView(R.id.tv_prod_detail_collection)
    TextView tv_prod_detail_collection;
    @BindView(R.id.imgv_prod_detail_collection)
    ImageView imgv_prod_detail_collection;
    /**
     * Rank description text; null-checked before use in onProductRankDataBack.
     */
    @BindView(R.id.tv_prod_detail_domestic)
    TextView tv_prod_detail_domestic;

    /**
     * 国内价格控件
     */
    @BindView(R.id.rlv_prod_detail_op_type_container)
    RelativeLayout rlv_prod_detail_op_type_container;
    /**
     * Gets a yellow background for price type 4 when no commission data exists.
     */
    @BindView(R.id.rl_prod_detail_commission_container)
    LinearLayout rl_prod_detail_commission_container;
    /**
     * 商品评论控件
     */
    @BindView(R.id.ll_prod_detail_all_comment_container)
    LinearLayout ll_prod_detail_all_comment_container;
    @BindView(R.id.afl_prod_detail_comment_category_container)
    AutoFlexableLayout afl_prod_detail_comment_category_container;
    /**
     * Load more is enabled only through onAllCommentDataBack's hasMore flag while the all-comment
     * view is open.
     */
    @BindView(R.id.srl_prod_detail_all_comment_container)
    SmartRefreshLayout srl_prod_detail_all_comment_container;
    /**
     * Its adapter and spacing decoration are created once, on the first non-null all-comment
     * answer.
     */
    @BindView(R.id.rlv_prod_detail_all_comment_list)
    RecyclerView rlv_prod_detail_all_comment_list;
    /**
     * Visible when the last all-comment answer reported no more pages.
     */
    @BindView(R.id.tv_prod_detail_no_more_hit)
    TextView tv_prod_detail_no_more_hit;
    /**
     * Rows of the brief comment list, rebuilt on each onCommentBriefDataBack.
     */
    @BindView(R.id.ll_prod_detail_evaluate_container)
    LinearLayout ll_prod_detail_evaluate_container;
    /**
     * Main scroll view; its visibility decides what back does and whether the rolling title is
     * applied.
     */
    @BindView(R.id.nsv_prod_detail_scroll_view)
    NestedScrollView nsv_prod_detail_scroll_view;

    @BindView(R.id.ll_prod_detail_big_container)
    LinearLayout ll_prod_detail_big_container;

    /**
     * Target of the unread-message badge.
     */
    @BindView(R.id.imgv_prod_detail_title_more)
    ImageView productMore;

    /**
     * 购物车相关控件
     */
    @BindView(R.id.ll_prod_detail_shopping_cart)
    LinearLayout ll_prod_detail_shopping_cart;
    /**
     * Target of the cart-count badge.
     */
    @BindView(R.id.shop_cart_container)
    LinearLayout shopCartContainer;
    //收藏相关按钮
    @BindView(R.id.ll_prod_detail_collection)
    LinearLayout ll_prod_detail_collection;

    /**
     * Platform chosen in the share popup; requestShareData stores it before the request, and
     * onShareInfoDataBack uses it when the answer arrives.
     */
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;

    /**
     * 商品详情
     */
    public ProductDetailContract.Presenter presenter;

    // 滚动时计算出的导航栏选中位置
    int newSelectPos = -1;
    /**
     * Last tab index the scroll listener applied; the -1 start lets the first computed position
     * take effect.
     */
    int oldSelectPos = -1;

    /**
     * Runs once to set up the page: registers for EventBus (unregistered in onDestroy), creates
     * the presenter, wires click and scroll listeners and reads the launch extras.
     * View.setOnScrollChangeListener exists from API 23, which the M requirement matches.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void doBusiness(Context context) {
        // Registration comes first so userEventBus can receive refresh events from the start.
        EventBus.getDefault().register(this);
        presenter = new ProductDetailPresenter(this);
        presenter.onCreate();

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(10, DensityUtil.dip2px(this, 9), 10, DensityUtil.dip2px(this, 3));

        // 商品评论前往评论列表
        btn_go_product_comments.setOnClickListener(view -> {
            // productUuid is read when the button is clicked, so it holds the value assigned
            // further down in this method.
            Intent intent = new Intent(this,
                    ProductCommentListActivity.class);
            intent.putExtra("productUuid", productUuid);
            startActivity(intent);
        });

        // The three floating items scroll to the top, to the floating menu's own y and to the
        // op-type section's y.
        float_good_layout.setOnClickListener(view -> nsv_prod_detail_scroll_view.smoothScrollTo(0, 0));
        float_comment_layout.setOnClickListener(view -> nsv_prod_detail_scroll_view.smoothScrollTo(0, (int) floating_menu_layout.getY()));
        float_detail_layout.setOnClickListener(view -> nsv_prod_detail_scroll_view.smoothScrollTo(0, (int) rlv_prod_detail_op_type_container.getY()));

        // 滚动监听
        nsv_prod_detail_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows with scroll distance: 0 at the top, 0.5 at 250 px, fully opaque at
                // 500 px.
                floating_menu_layout.setAlpha(scrollY / 500f);

                // The comment item is highlighted once the menu's bottom edge passes the comment
                // card's top, but only while that card is visible; otherwise the goods item is
                // highlighted.
                if (floating_menu_layout.getHeight() + scrollY >= comment_layout.getTop() && comment_layout.getVisibility() == View.VISIBLE) {
                    float_good_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_999999));
                    float_good_indicator.setVisibility(View.GONE);
                    float_comment_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_cd0714));
                    float_comment_indicator.setVisibility(View.VISIBLE);
                    float_detail_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_999999));
                    float_detail_indicator.setVisibility(View.GONE);
                } else {
                    float_good_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_cd0714));
                    float_good_indicator.setVisibility(View.VISIBLE);
                    float_comment_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_999999));
                    float_comment_indicator.setVisibility(View.GONE);
                    float_detail_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_999999));
                    float_detail_indicator.setVisibility(View.GONE);
                }

                // Tested after the comment rule so that, once the op-type section is reached, the
                // detail item wins even when the comment condition also holds.
                if (floating_menu_layout.getHeight() + scrollY >= rlv_prod_detail_op_type_container.getTop()) {
                    float_good_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_999999));
                    float_good_indicator.setVisibility(View.GONE);
                    float_comment_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_999999));
                    float_comment_indicator.setVisibility(View.GONE);
                    float_detail_text.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_cd0714));
                    float_detail_indicator.setVisibility(View.VISIBLE);
                }

                // selectY is the content offset just below the title tab bar. The chain is tested
                // in a fixed order and the first visible section whose top lies at or above
                // selectY wins; with a 120 px bar and scrollY 900, selectY is 1020, so a section
                // starting at 1000 is selected.
                int selectY = scrollY + tl_prod_detail_nav_bar.getHeight();
                if (View.GONE != ll_prod_detail_like_recommend_container.getVisibility()
                        && selectY >= ll_prod_detail_like_recommend_container.getTop()) {//猜你喜欢
                    // The like-recommend tab is looked up by the fixed name "recommended"; the
                    // other branches use the tag that their filling callback set on the container.
                    newSelectPos = getTabLayOutPosByName("recommended");
                } else if (View.GONE != ll_prod_detail_news_recommend_container.getVisibility()
                        && selectY >= ll_prod_detail_news_recommend_container.getTop()) {//资讯推荐
                    newSelectPos = getTabLayOutPosByName(ll_prod_detail_news_recommend_container.getTag().toString());
                } else if (View.GONE != ll_prod_detail_brand_story_container.getVisibility()
                        && selectY >= ll_prod_detail_brand_story_container.getTop()) {//品牌故事
                    newSelectPos = getTabLayOutPosByName(ll_prod_detail_brand_story_container.getTag().toString());
                } else if (View.GONE != ll_prod_detail_design_story_container.getVisibility()
                        && selectY >= ll_prod_detail_design_story_container.getTop()) {//设计故事
                    newSelectPos = getTabLayOutPosByName(ll_prod_detail_design_story_container.getTag().toString());
                } else if (View.GONE != ll_prod_detail_product_desc_container.getVisibility()
                        && selectY >= ll_prod_detail_product_desc_container.getTop()) {//产品简介
                    newSelectPos = getTabLayOutPosByName(ll_prod_detail_product_desc_container.getTag().toString());
                } else if (View.GONE != rl_prod_detail_comment_container.getVisibility()
                        && selectY >= rl_prod_detail_comment_container.getTop()) {//产品评论
                    newSelectPos = getTabLayOutPosByName(rl_prod_detail_comment_container.getTag().toString());
                } else {
                    // Above every section the first tab is used, which is the "product" entry
                    // onTitleBarDataBack inserts.
                    newSelectPos = 0;
                }

                // -1 from getTabLayOutPosByName means no tab matches, so nothing changes;
                // comparing with oldSelectPos restyles only when the position actually changes.
                if (newSelectPos >= 0 && newSelectPos != oldSelectPos) {
                    oldSelectPos = newSelectPos;
                    onTabSelectedOps(tl_prod_detail_nav_bar, newSelectPos, 13, 13, R.color.yellow_5,
                            R.color.black_4, false);
                    // setScrollPosition moves the indicator without selecting the tab, so no
                    // selection callback fires and scrollToPositionByTag is not triggered by
                    // scrolling itself.
                    tl_prod_detail_nav_bar.setScrollPosition(newSelectPos, 0, true);
                    // Because the TabLayout's selected tab is unchanged, a later tap on it arrives
                    // as onTabReselected, which scrolls only when the position differs from
                    // oldSelectedPosition; resetting it to -1 makes that tap scroll.
                    oldSelectedPosition = -1;
                }
            }
        });

        // All launch extras are read inside this block; nothing in it is retried if the intent is
        // missing.
        if (getIntent() != null) {
            // 保存商品uuid
            productUuid = getIntent().getStringExtra("uuid");
            // FLAG defaults to 0, so only launches that pass 1 run the clipboard and position
            // steps.
            int intExtra = getIntent().getIntExtra("FLAG", 0);
            if (intExtra == 1) {
                //清除粘贴板数据
                ClipboardUtils.clearClipboard();
                // The clipboard is cleared and overwritten with a fixed text and App.clipboardStr
                // emptied before the presenter is asked for the stored position, which it answers
                // through minePosition.
                ClipboardUtils.copyToClipboard(mContext, "copy");
                App.clipboardStr = "";
                presenter.requestPosition();
            }
            //设置默认图片
            defaultImgUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
            // Starting value only; onLiveInfoDataBack replaces it with the server's detail type.
            detailType = getIntent().getStringExtra(KEY_DETAIL_TYPE);
            // With no image URL the placeholder is hidden at once, since no banner callback is
            // needed to hide it.
            if (defaultImgUrl != null && !defaultImgUrl.isEmpty()) {
                ImageUtils.setNormalImage(context, defaultImgUrl, defaultImage);
            } else {
                defaultImage.setVisibility(View.GONE);
            }

            // Defaults used when the launch carries no channel extras.
            String channelType = "DEFAULT";
            String channelId = "";
            if (getIntent().hasExtra(CHANNEL_TYPE)) {
                channelType = getIntent().getStringExtra(CHANNEL_TYPE);
            }
            if (getIntent().hasExtra(CHANNEL_ID)) {
                channelId = getIntent().getStringExtra(CHANNEL_ID);
            }

            // The share bean is given to the presenter whole, and its type and id also replace the
            // values passed to the plain setChannel below.
            if (getIntent().hasExtra(SHARE_DATA)) {
                AnalysisShareBean shareData = (AnalysisShareBean) getIntent().getSerializableExtra(SHARE_DATA);
                channelType = shareData.getChannelType();
                channelId = shareData.getChannelId();
                presenter.setChannel(shareData);
            }

            // The channel is set before the visit record is created; presenter.getChannel later
            // feeds selectArea, onBuyNowResultBack and goNewspaper.
            presenter.setChannel(channelType, channelId);

            // 创建访问记录
            presenter.createVisitHistory(productUuid, channelType, channelId);
        }

        // 初始化图片解析库的缓存文件夹
        RichText.initCacheDir(this);

    }

    /**
     * Every resume reloads all sections, so returning to the page refreshes prices, collection
     * state and comments. The ActivityInfo calls bracket the base resume and the reload.
     */
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        requestAllData();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    private String detailType;
    private int oldSelectedPosition = -1;

    /**
     * Clears the containers that the callbacks append to, so the reload on each resume does not
     * stack duplicate sections, then sends one request per section; each result is rendered by its
     * own callback below.
     */
    private void requestAllData() {
        ll_prod_detail_product_desc_container.removeAllViews();
        ll_prod_detail_design_story_container.removeAllViews();
        ll_prod_detail_tech_story_container.removeAllViews();
        ll_prod_detail_brand_story_container.removeAllViews();
        ll_prod_detail_news_recommend_container.removeAllViews();
        // Dropping the adapter makes onRecommendNewsDataBack rebuild the news section instead of
        // updating an adapter whose view was just removed.
        recommendNewsAdapter = null;
        ll_prod_detail_like_recommend_container.removeAllViews();

        // 获取商品轮播图
        presenter.requestProductPreviewImages(productUuid);
        //基本信息
        presenter.requestBaseProductInfo(productUuid);
        //产品简介
        presenter.requestProductIntroduce(productUuid);
        // 是否收藏
        presenter.requestProductIsCollect(productUuid);
        // 保存跳转过的商品信息
        presenter.saveHistoryProduct(productUuid);
        // 获取商品价格信息
        presenter.requestProductData(productUuid, "", "");
        // 请求新闻推荐
        presenter.requestRecommendNewsData(productUuid);
        // 获取排名信息
        presenter.requestProductRankData(productUuid);
        // 请求商品推荐数据
        presenter.requestProductRecommendData(productUuid);
        // 获取评论标签
        presenter.requestProductCommentTag(productUuid);
        //请求评论头数据
        presenter.requestCommentBriefData(productUuid);

        //请求评论列表数据
        presenter.requestProductComment(productUuid, SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
    }


    /**
     * Hides the scroll view and the comment list and disables buy, cart, collection and share
     * before showing the unavailable panel. With that panel visible, both back paths finish the
     * activity.
     */
    @Override
    public void onProductUnavailable(String msg) {
        //宣布商品不可以售卖
        nsv_prod_detail_scroll_view.setVisibility(View.GONE);
        ll_prod_detail_all_comment_container.setVisibility(View.GONE);
        tv_prod_detail_put_into_cart.setEnabled(false);
        tv_prod_detail_buy_now.setEnabled(false);
        ll_prod_detail_collection.setClickable(false);
        imgv_prod_detail_title_share.setEnabled(false);

        rl_prod_detail_unavailable_container.setVisibility(View.VISIBLE);
        // The server message is shown as the toast text only when it is non-empty.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    /**
     * Inserts a "product" entry at index 0 of the given list (the caller's list is changed), so
     * tab 0 always means the top of the page. Each tab's custom view carries the entry name as its
     * tag, which scrollToPositionByTag and getTabLayOutPosByName match against.
     */
    @Override
    public void onTitleBarDataBack(List<ProdSummariesBean> titleList) {
        if (titleList != null) {
            tl_prod_detail_nav_bar.removeAllTabs();
            ProdSummariesBean summariesBean = new ProdSummariesBean();
            summariesBean.setLabel(getString(R.string.product));
            summariesBean.setName("product");
            titleList.add(0, summariesBean);
            tl_prod_detail_nav_bar.addOnTabSelectedListener(tabSelectedListener);
            for (int i = 0; i < titleList.size(); i++) {
                tl_prod_detail_nav_bar.addTab(tl_prod_detail_nav_bar.newTab().setCustomView(
                        createTitleBarTab(titleList.get(i).getLabel(), titleList.get(i).getName(), 12, R.color.yellow_5)));
            }
            // Styles tab 0 as selected right after the tabs are built.
            onTabSelectedOps(tl_prod_detail_nav_bar, 0, 12, 12, R.color.yellow_5,
                    R.color.black_4, false);
        }
    }

    /**
     * 根据标签名查找导航栏中对应的位置
     *
     * @param name 标签名
     * @return 位置，找不到时返回-1
     */
    private int getTabLayOutPosByName(String name) {
        // Matches with contains, so a section tag such as "brandStory" still finds a tab tagged
        // "brand"; the loop stops at the first hit, so an earlier tab whose tag is a substring of
        // the name wins. Empty names and no match both give -1.
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < tl_prod_detail_nav_bar.getTabCount(); i++) {
                View customView = tl_prod_detail_nav_bar.getTabAt(i).getCustomView();
                if (customView != null && customView.getTag() != null && name.contains(customView.getTag().toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Maps a tab tag to its section container; "product" jumps to the top without animation and
     * unknown tags do nothing.
     */
    private void scrollToPositionByTag(String tag) {
        if (TextUtils.equals("recommended", tag)) {// 猜你喜欢
            skipToSpecialPosition(ll_prod_detail_like_recommend_container);
        } else if (TextUtils.equals("detail", tag)) {// 商品简介
            skipToSpecialPosition(ll_prod_detail_product_desc_container);
        } else if (TextUtils.equals("comment", tag)) { // 商品评价
            skipToSpecialPosition(rl_prod_detail_comment_container);
        } else if (TextUtils.equals("research", tag)) { // 设计故事
            skipToSpecialPosition(ll_prod_detail_design_story_container);
        } else if (TextUtils.equals("technology", tag)) { // 技术故事
            skipToSpecialPosition(ll_prod_detail_tech_story_container);
        } else if (TextUtils.equals("brand", tag)) { // 品牌故事
            skipToSpecialPosition(ll_prod_detail_brand_story_container);
        } else if (TextUtils.equals("news", tag)) { // 资讯推荐
            skipToSpecialPosition(ll_prod_detail_news_recommend_container);
        } else if (TextUtils.equals("product", tag)) { // 商品
            nsv_prod_detail_scroll_view.scrollTo(0, 0);
        }
    }

    /**
     * 跳转到特殊的位置
     *
     * @param targetView 目标View
     */
    private void skipToSpecialPosition(View targetView) {
        // Posting runs the scroll after pending layout, so getTop reflects the section's current
        // position. Subtracting the tab bar height puts the section top just under the bar: top
        // 1500 with a 120 px bar scrolls to 1380.
        nsv_prod_detail_scroll_view.post(new Runnable() {
            @Override
            public void run() {
                int scrollY = targetView.getTop() - tl_prod_detail_nav_bar.getHeight();
                nsv_prod_detail_scroll_view.smoothScrollTo(0, scrollY);
            }
        });
    }

    /**
     * MAIN mode delivers the event on the main thread, so the presenter call is made from there
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEntity) {
        // Only EVENT_REFRESH_PAGE is handled, and only when both a product id and a customer id
        // exist; it refetches the buy options.
        if (messageEntity.getType() == CommonEvent.EVENT_REFRESH_PAGE && !TextUtils.isEmpty(productUuid)
                && !TextUtils.isEmpty(App.customerUuid)) {
            presenter.requestGetBugOptions(productUuid, App.customerUuid);
        }
    }

    /**
     * RichText.clear pairs with the bind(this) calls used for story text and the service sheet;
     * the unregister pairs with the register in doBusiness.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除缓存 - 必须项
        RichText.clear(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tab taps restyle the tabs and scroll to the section named by the tapped tab's tag.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            onTabSelectedOps(tl_prod_detail_nav_bar, tab.getPosition(), 12, 12, R.color.yellow_5,
                    R.color.black_4, false);
            String tagName = tab.getCustomView().getTag().toString();
            scrollToPositionByTag(tagName);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // A reselected tab scrolls only when it differs from the last reselected position; the
            // scroll listener resets that position to -1 so a tap after scrolling works again.
            if (oldSelectedPosition != tab.getPosition()) {
                onTabSelectedOps(tl_prod_detail_nav_bar, tab.getPosition(), 12, 12, R.color.yellow_5,
                        R.color.black_4, false);
                String tagName = tab.getCustomView().getTag().toString();
                scrollToPositionByTag(tagName);
            }
            oldSelectedPosition = tab.getPosition();
        }
    };

    /**
     * 商品轮播
     *
     * @param bannerList 轮播列表
     */
    @Override
    public void productPreviewImagesData(List<ProdBannerBean> bannerList, String videoUrl, String videoCover) {
        // Builds the banner from the image list and optional video, takes the adapter's player,
        // rebuilds the dots and replaces the page listener. A null list leaves the old banner and
        // the placeholder as they are.
        if (bannerList != null) {
            BannerAdapter bannerAdapter = new BannerAdapter(mContext);
            bannerAdapter.update(bannerList, videoUrl, videoCover);
            bannerViewPager.setAdapter(bannerAdapter);
            // Read after update so it is the player created for this data set.
            superPlayerView = bannerAdapter.getSuperPlayerView();
            // Dots are rebuilt before the new listener is added, so the listener always indexes
            // the current list.
            initDots(bannerList);
            // Without this removal every reload would add another listener indexing the same dots.
            if (bannerPageChangeListener != null) {
                bannerViewPager.removeOnPageChangeListener(bannerPageChangeListener);
            }
            bannerPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only a move to page index 1 pauses playback; other page changes leave the
                    // player alone.
                    if (position == 1) {//滑走后停止播放
                        if (superPlayerView != null) {
                            superPlayerView.onPause();
                        }
                    }
                    // With several images the previous dot, remembered in currPageIndex, is reset
                    // and the newly selected one highlighted; with one image that dot is made
                    // transparent.
                    if (bannerList.size() > 1) {
                        dots.get(currPageIndex).setImageResource(R.drawable.dot_circle_normal);
                        currPageIndex = position;
                        dots.get(currPageIndex).setImageResource(R.drawable.dot_circle_select);
                    } else {
                        dots.get(currPageIndex).setImageResource(R.drawable.dot_circle_tans);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            bannerViewPager.addOnPageChangeListener(bannerPageChangeListener);

            // 一秒后隐藏默认图片
            new Thread(() -> {
                // The background thread sleeps one second and then sends message 0; the handler
                // hides the placeholder on the main thread, so the cover stays visible about one
                // second after the banner is set.
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * 是否收藏数据
     *
     * @param isCollection 商品是否收藏
     */
    @Override
    public void productIsCollectData(boolean isCollection) {
        // Changes only the icon; the label is handled by setCollectionUI in the other collection
        // callbacks.
        if (isCollection) {
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite_select);
        } else {
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite);
        }
    }


    @Override
    public void productActivities(ProductActivityBean activityBean) {
        // Only a non-empty promotion list is stored and rendered. The view is built with the
        // current buyCount; a null view leaves whatever the container already shows.
        if (activityBean != null && activityBean.promotions != null && activityBean.promotions.size() > 0) {
            productActivityBean = activityBean;
            View view = ModuleFactory.getInstance().getProductDetailBenefit(this, buyCount, activityBean, null);
            if (view != null) {
                if (benefit_container != null && benefit_container.getChildCount() >= 1) {
                    benefit_container.removeAllViews();
                }
                benefit_container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void productBuyOptions(ProductBuyOption productBuyOption) {
        // Stored only; the buy, cart and option-dialog paths read it later.
        this.productBuyOption = productBuyOption;
    }

    @Override
    public void productCardInfoData(String cardInfoData) {
        // Last step of the customer service flow: the card JSON is parsed, marked isFrom 1 and
        // saved under "sp_customer_card" before the chat with kefuInfo's session is opened. Null
        // or empty input does nothing; a null parse result or missing kefuInfo shows the error
        // toast.
        if (cardInfoData != null && !cardInfoData.isEmpty()) {
            ProductCard productCard = JSONObject.parseObject(cardInfoData, ProductCard.class);
            if (productCard != null) {
                productCard.setIsFrom(1);
                MySpUtils.setPrefString(AppGlobals.getsApplication(), "sp_customer_card", JSON.toJSONString(productCard));
                if (kefuInfo != null) {
                    NIMUtils.orderToChat(mContext, kefuInfo.getSessionId());
                } else {
                    ToastUtils.showShort(mContext, R.string.kefu_error);
                }

            } else {
                ToastUtils.showShort(mContext, R.string.kefu_error);
            }
        }
    }

    @Override
    public void onKefuInfoData(String kefuData) {
        // kefuInfo is stored before the card request so productCardInfoData can use it; empty data
        // stops the flow here.
        if (kefuData != null && !kefuData.isEmpty()) {
            kefuInfo = JSON.parseObject(kefuData, KefuInfo.class);
            Map<String, String> params = new HashMap<>();

            // The product id comes from the same "uuid" extra that filled productUuid.
            params.put("itemid", getIntent().getStringExtra("uuid"));
            presenter.requestProductCardInfo(params);
        }

    }

    @Override
    public void onProductDetailDataBack(String viewTag, String title, List<ProdStoryPersonBean> storyPersonBeanList) {
        // Product description module, built without the collapse toggle.
        if (storyPersonBeanList != null) {
            setStoryModuleUi(ll_prod_detail_product_desc_container, viewTag, title, storyPersonBeanList, false);
        }
    }

    /**
     * Dot size is 15 px; the margin is 10 dp converted by density, for example 30 px at density 3.
     */
    private void initDots(List<ProdBannerBean> list) {
        // 创建位图资源
        mDotParams = new LinearLayout.LayoutParams(15, 15);
        mDotParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        // 如果有位图就删除
        if (dotsLayout.getChildCount() >= 1) {
            dotsLayout.removeAllViews();
            dots.clear();
        }

        // The first dot starts highlighted, matching the ViewPager's initial page 0.
        for (int i = 0; i < list.size(); i++) {
            ImageView mImageView = new ImageView(getApplicationContext());

            // 默认第一个位图为焦点状态
            if (i == 0) {
                mImageView.setImageResource(R.drawable.dot_circle_select);
            } else {
                mImageView.setImageResource(R.drawable.dot_circle_normal);
            }
            dotsLayout.addView(mImageView, mDotParams);
            // 保存位图以便切换选中状态
            dots.add(mImageView);

        }
    }


    /**
     * 商品价格数据
     */
    @Override
    public void onPriceDataBack(ProdPriceBean prodPriceBean, PromotionsBean promotionsBean) {
        // Keeps the price bean for the buy and cart clicks and resets the shared prefix and
        // spanStr fields that locate the enlarged amount. The promotion and buy-option requests go
        // out even when the bean is null.
        this.prodPriceBean = prodPriceBean;

        StringBuilder priceText2 = new StringBuilder();
        String cxText = "";

        prefix = "";
        spanStr = "";
        presenter.requestgetPromotions(productUuid, App.customerUuid, "1");

        presenter.requestGetBugOptions(productUuid, App.customerUuid);

        if (prodPriceBean != null) {

            // Types 1 to 4 use the red price block with promotion icons; any other type uses the
            // white block.
            int type = prodPriceBean.getType();
            LogUtil.i(TAG, "价格显示样式:" + type);

            if (1 == type || 2 == type || 3 == type || 4 == type) {
                rlv_prod_detail_price_container.setBackground(getDrawable(R.color.red_17));
                // Counts the domestic purchase and member prices found; it only gates the
                // strikethrough below.
                int result = 0;
                if (prodPriceBean.getDomesticPurchasePrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getDomesticPurchasePrice().getPrice())) {
                    prefix = prodPriceBean.getDomesticPurchasePrice().getName();
                    spanStr = prodPriceBean.getDomesticPurchasePrice().getPrice();
                    priceText2.append(prefix).append("\uffe5").append(spanStr);
                    result = 1;
                }
                if (prodPriceBean.getMemberPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getMemberPrice().getPrice())) {
                    if (priceText2.length() <= 0) {
                        prefix = prodPriceBean.getMemberPrice().getName();
                        spanStr = prodPriceBean.getMemberPrice().getPrice();
                        priceText2.append(prefix);
                    }
                    priceText2.append("\uffe5")
                            .append(prodPriceBean.getMemberPrice().getPrice());
                    result = result + 1;
                }
                if (prodPriceBean.getRetailPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())) {
                    if (priceText2.length() <= 0) {
                        prefix = prodPriceBean.getRetailPrice().getName();
                        spanStr = prodPriceBean.getRetailPrice().getPrice();
                        priceText2.append(prefix);
                    }
                    priceText2.append("\uffe5")
                            .append(prodPriceBean.getRetailPrice().getPrice());
                }

                // 封装价格 SpannableString
                SpannableString sp = new SpannableString(priceText2.toString());
                // 设置部分文字的大小
                int start = (prefix + "\uffe5").length();
                int length = spanStr.length();
                RelativeSizeSpan textSize1 = new RelativeSizeSpan(1.88f);
                sp.setSpan(textSize1, start, start + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // With two signs and at least one domestic or member price, everything after the
                // last sign, "120" in the example, is struck through.
                if (result > 0 && priceText2.indexOf("\uffe5") != priceText2.lastIndexOf("\uffe5")) {
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    sp.setSpan(strikethroughSpan, priceText2.lastIndexOf("\uffe5") + 1, priceText2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tv_prod_detail_price1.setText(sp);

                // Voucher text is the string resource followed by the maximum voucher amount.
                if (prodPriceBean.getMaxVchAmt() != null && !TextUtils.isEmpty(prodPriceBean.getMaxVchAmt().getPrice())) {
                    String prodMaxCxText = getString(R.string.useableCounpe);
                    String prodMaxPrice = prodPriceBean.getMaxVchAmt().getPrice();
                    tv_prod_detail_price_desc.setText(prodMaxCxText + prodMaxPrice);
                    tv_prod_detail_price_desc.setTextColor(getResources().getColor(R.color.yellow_8));
                    tv_prod_detail_price_desc.setVisibility(View.VISIBLE);
                } else {
                    tv_prod_detail_price_desc.setVisibility(View.GONE);
                }

                // Promotion name of the domestic purchase entry, used as the label next to the
                // icon.
                if (promotionsBean != null && promotionsBean.getDomesticPurchase() != null
                        && !TextUtils.isEmpty(promotionsBean.getDomesticPurchase().getName())) {
                    cxText = promotionsBean.getDomesticPurchase().getName();
                }
                // Types 1, 2 and 3 differ only in their icon; type 4 uses commission data or,
                // without it, a clock icon with a fixed time text.
                if (1 == type) {
                    setCuXiaoUI(prodPriceBean, R.mipmap.icon_user_white2, cxText);
                } else if (2 == type) {
                    setCuXiaoUI(prodPriceBean, R.mipmap.icon_money_white, cxText);
                } else if (3 == type) {
                    setCuXiaoUI(prodPriceBean, R.mipmap.icon_pen_white, cxText);
                } else if (4 == type) {
                    if (prodPriceBean.getCommission() != null) {
                        setCommissionUI(prodPriceBean.getCommission());
                    } else {
                        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_alert_clock_yellow);
                        // setCompoundDrawables draws a drawable only within the bounds already
                        // set, so the icon is given a 22 dp square first.
                        int iconSize = DensityUtil.dip2px(this, 22);
                        drawable1.setBounds(0, 0, iconSize, iconSize);
                        tv_prod_detail_commission.setCompoundDrawables(drawable1, null, null, null);
                        tv_prod_detail_commission2.setText("23:00:00");
                        int dp10 = DensityUtil.dip2px(this, 10);
                        int dp1 = DensityUtil.dip2px(this, 1);
                        tv_prod_detail_commission2.setBackground(getDrawable(R.mipmap.icon_yellow_bg));
                        // 10 dp horizontal and 1 dp vertical padding around the time text on its
                        // yellow background.
                        tv_prod_detail_commission2.setPadding(dp10, dp1, dp10, dp1);
                        tv_prod_detail_commission2.setVisibility(View.VISIBLE);
                        rl_prod_detail_commission_container.setBackground(getDrawable(R.mipmap.icon_yellow_rectgle_gb));
                    }
                    // For type 4 the promotion name replaces whatever label setCommissionUI wrote.
                    tv_prod_detail_commission.setText(cxText);
                }

                // The commission row is shown for all four types; the content line below appears
                // only when the promotion has content.
                ll_prod_detail_commission_container.setVisibility(View.VISIBLE);
                if (promotionsBean != null && promotionsBean.getDomesticPurchase() != null
                        && !TextUtils.isEmpty(promotionsBean.getDomesticPurchase().getContent())) {
                    tv_prod_detail_price3.setText(promotionsBean.getDomesticPurchase().getContent());
                    tv_prod_detail_price3.setVisibility(View.VISIBLE);
                } else {
                    tv_prod_detail_price3.setVisibility(View.GONE);
                }

            } else {
                // prefix is still empty here, so appending it adds nothing; each branch below sets
                // prefix to the currency sign once a price is found.
                rlv_prod_detail_price_container.setBackground(getDrawable(R.color.white));

                priceText2.append(prefix);

                if (prodPriceBean.getDomesticPurchasePrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getDomesticPurchasePrice().getPrice())) {
                    spanStr = prodPriceBean.getDomesticPurchasePrice().getPrice();
                    prefix = "\uffe5";
                    priceText2.append(prefix)
                            .append(spanStr);
                }

                if (prodPriceBean.getMemberPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getMemberPrice().getPrice())) {
                    if (priceText2.length() <= 0) {
                        spanStr = prodPriceBean.getMemberPrice().getPrice();
                    }
                    prefix = "\uffe5";
                    priceText2.append(prefix)
                            .append(prodPriceBean.getMemberPrice().getPrice());
                }

                if (prodPriceBean.getRetailPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())) {
                    if (priceText2.length() <= 0) {
                        spanStr = prodPriceBean.getRetailPrice().getPrice();
                    }
                    prefix = "\uffe5";
                    priceText2.append("\uffe5")
                            .append(prodPriceBean.getRetailPrice().getPrice());
                }

                // 封装价格 SpannableString
                RelativeSizeSpan textSize = new RelativeSizeSpan(1.88f);
                SpannableString sp = new SpannableString(priceText2.toString());
                // 设置部分文字的大小
                int start = prefix.length();
                // prefix is now the one-character sign, so the enlarged span runs from 1 to 1 plus
                // the amount length, "99" at 1..3 in the example. With no prices both strings stay
                // empty and the span is empty.
                int end = start + spanStr.length();
                ForegroundColorSpan normalColor = new ForegroundColorSpan(getResources().getColor(R.color.grey_33));
                sp.setSpan(textSize, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The base colour is yellow; text after the enlarged amount is painted grey by the
                // next span.
                tv_prod_detail_price1.setTextColor(getResources().getColor(R.color.yellow_8));
                sp.setSpan(normalColor, end, sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // A single price has its only sign at index 0, so only a second price is struck:
                // "120" in the example.
                if (sp.toString().contains("\uffe5") && sp.toString().lastIndexOf("\uffe5") != 0) {
                    sp.setSpan(strikethroughSpan, sp.toString().lastIndexOf("\uffe5") + 1, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_prod_detail_price1.setText(sp);

                // Pieces are joined only when non-empty: name "Earn", minimum "1", separator "-"
                // and maximum "3" give "Earn1-3".
                if (prodPriceBean.getCommission() != null) {
                    ProdCommissionPriceBean commission = prodPriceBean.getCommission();
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(commission.getName())) {
                        sb.append(commission.getName());
                    }
                    if (!TextUtils.isEmpty(commission.getCommissionMinIncomeAmt())) {
                        sb.append(commission.getCommissionMinIncomeAmt());
                    }
                    if (!TextUtils.isEmpty(commission.getSeparator())) {
                        sb.append(commission.getSeparator());
                    }
                    if (!TextUtils.isEmpty(commission.getCommissionMaxIncomeAmt())) {
                        sb.append(commission.getCommissionMaxIncomeAmt());
                    }
                    tv_prod_detail_price4.setText(sb.toString());
                    tv_prod_detail_price4.setVisibility(View.VISIBLE);
                }

                // Same voucher line as the red style, here on a white background.
                if (prodPriceBean.getMaxVchAmt() != null && !TextUtils.isEmpty(prodPriceBean.getMaxVchAmt().getPrice())) {
                    String prodMaxCxText = getString(R.string.useableCounpe);
                    String prodMaxPrice = prodPriceBean.getMaxVchAmt().getPrice();
                    tv_prod_detail_price_desc.setText(prodMaxCxText + prodMaxPrice);
                    tv_prod_detail_price_desc.setTextColor(getResources().getColor(R.color.yellow_8));
                    tv_prod_detail_price_desc.setVisibility(View.VISIBLE);
                    tv_prod_detail_price_desc.setBackground(getDrawable(R.color.white));
                } else {
                    tv_prod_detail_price_desc.setVisibility(View.GONE);
                }

            }

        }

    }


    private final String UNIT_MONEY = "\uffe5";

    /**
     * Scratch values shared by both branches of onPriceDataBack, reset at its start; prefix is the
     * text before the enlarged amount and spanStr the amount itself.
     */
    String prefix = "";
    String spanStr = "";
    private PCDSelectDialog pcdSelectDialog;

    /**
     * Any open area dialog is closed first; a new one opens only when the presenter has a channel,
     * using its store and store type. Reached through the area link that onState sets for state
     * "2".
     */
    private void selectArea() {
        if (pcdSelectDialog != null) {
            pcdSelectDialog.dismiss();
            pcdSelectDialog = null;
        }
        if (presenter.getChannel() != null) {
            pcdSelectDialog = new PCDSelectDialog(this,
                    productUuid, presenter.getChannel().getStore(), presenter.getChannel().getStoreType());
            pcdSelectDialog.show(getSupportFragmentManager(), "pcdSelectDialog");
        }
    }

    /**
     * 设置特殊展示价格UI
     *
     * @param data 数据
     * @param id   图片id
     * @param cx   文字描述
     */
    private void setCuXiaoUI(ProdPriceBean data, int id, String cx) {
        // Commission data wins over the icon and promotion text.
        if (data.getCommission() != null) {
            setCommissionUI(data.getCommission());
        } else {
            Drawable drawable1 = getResources().getDrawable(id);
            int iconSize = DensityUtil.dip2px(this, 22);
            drawable1.setBounds(0, 0, iconSize, iconSize);
            tv_prod_detail_commission.setCompoundDrawables(drawable1, null, null, null);
            tv_prod_detail_commission.setText(cx);
            tv_prod_detail_commission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each non-empty field is shown in its view; empty fields leave that view untouched rather
     * than hiding it.
     */
    private void setCommissionUI(ProdCommissionPriceBean prodCommissionPriceBean) {
        if (prodCommissionPriceBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(prodCommissionPriceBean.getName())) {
            tv_prod_detail_commission.setText(prodCommissionPriceBean.getName());
            tv_prod_detail_commission.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(prodCommissionPriceBean.getCommissionMinIncomeAmt())) {
            tv_prod_detail_commission2.setText(prodCommissionPriceBean.getCommissionMinIncomeAmt());
            tv_prod_detail_commission2.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(prodCommissionPriceBean.getSeparator())) {
            tv_prod_detail_commission4.setText(prodCommissionPriceBean.getSeparator());
            tv_prod_detail_commission4.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(prodCommissionPriceBean.getCommissionMaxIncomeAmt())) {
            tv_prod_detail_commission3.setText(prodCommissionPriceBean.getCommissionMaxIncomeAmt());
            tv_prod_detail_commission3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 商品基本信息
     *
     * @param productName 商品名称
     * @param desc        商品描述
     */
    @Override
    public void onProductInfoBack(String productName, String tag, String desc, String productNo) {
        // Title is the name followed by the product number in brackets, for example "Tea (A12)";
        // with no name only " (A12)" remains. The comment container gets the server tag so scroll
        // and tab sync can find it.
        StringBuffer title = new StringBuffer();
        if (!TextUtils.isEmpty(productName)) {
            this.productName = productName;
            title.append(productName);
        }
        if (!TextUtils.isEmpty(productNo)) {
            title.append(" (");
            title.append(productNo);
            title.append(")");
        }
        tv_prod_detail_prod_title.setText(title.toString());
        if (!TextUtils.isEmpty(desc)) {
            // Description is HTML; its container is shown only when there is text.
            tv_prod_detail_service_desc.setText(Html.fromHtml(desc));
            rl_prod_detail_service_container.setVisibility(View.VISIBLE);
        }
        rl_prod_detail_comment_container.setTag(tag);
    }

    /**
     * 商品排名
     *
     * @param tagDesc 标签名描述
     * @param desc    排名描述
     */
    @Override
    public void onProductRankDataBack(String tagDesc, String desc) {
        // Empty descriptions leave the rank row hidden.
        if (!TextUtils.isEmpty(tagDesc)) {
            if (tv_prod_detail_domestic != null) {
                tv_prod_detail_domestic.setText(tagDesc);
            }
            rl_prod_detail_rank_top.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 新闻推荐
     *
     */
    @Override
    public void onRecommendNewsDataBack(List<NewsDetailBean> news, boolean isMoreText) {
        // A fresh section view is inflated on each answer but attached only when no adapter exists
        // yet.
        View newsRecommendView = LayoutInflater.from(this).inflate(R.layout.layout_title_and_list, null);
        TextView titleTextView = newsRecommendView.findViewById(R.id.tv_ltto_title);
        titleTextView.setText(getString(R.string.newsRecommend));
        RecyclerView newsRecommendRlv = newsRecommendView.findViewById(R.id.rlv_ltal_list);
        TextView moreTextView = newsRecommendView.findViewById(R.id.tv_ltal_bottom_text);
        // The first answer after requestAllData builds the list, its click handling and the
        // optional "more" link, and tags the container "news" for tab sync. Later answers, such as
        // those from the "more" link, hand the new list to the existing adapter.
        if (recommendNewsAdapter == null) {
            if (isMoreText) {
                moreTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.requestRecommendNewsDataMore(productUuid);
                    }
                });
            }
            newsRecommendRlv.setLayoutManager(new LinearLayoutManager(this));
            recommendNewsAdapter = new RecommendNewsAdapter(this, news);
            recommendNewsAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(int pos, Object data) {
                    // Item data is a NewsDetailBean; its URL opens in BrowserActivity with the
                    // news detail title.
                    NewsDetailBean newsDetailBean = (NewsDetailBean) data;
                    BrowserActivity.open(newsDetailBean.getUrl(), "",
                            getResources().getString(R.string.newsDetail));
                }

                @Override
                public void onLongClick(int pos, Object data) {

                }
            });
            newsRecommendRlv.setAdapter(recommendNewsAdapter);
            ll_prod_detail_news_recommend_container.addView(newsRecommendView);
            ll_prod_detail_news_recommend_container.setTag("news");
            ll_prod_detail_news_recommend_container.setVisibility(View.VISIBLE);
        } else {
            recommendNewsAdapter.updateData(news);
        }

        if (isMoreText) {
            moreTextView.setVisibility(View.VISIBLE);
        } else {
            moreTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取国内采购数据
     *
     * @param desc 描述
     */
    @Override
    public void onProdDomesticPurchaseDataBack(String desc) {
        // 弹出底部说明框
        showBottomSheetDialog(desc);
    }

    /**
     * 商品推荐
     *
     * @param viewTag               viewTag
     * @param title                 标题
     * @param recommendProductBeans 数据
     */
    @Override
    public void onProductRecommendDataBack(String viewTag, String title, List<ProdRecommendProductBean.RecommendProductDetailBean> recommendProductBeans) {
        // Builds a two-column grid of recommended products; a null list adds no view but the
        // container tag is still set.
        if (recommendProductBeans != null) {
            View productRecommendView = LayoutInflater.from(this).inflate(R.layout.layout_title_and_list, null);
            RecyclerView productRecommendRlv = productRecommendView.findViewById(R.id.rlv_ltal_list);
            TextView titleTextView = productRecommendView.findViewById(R.id.tv_ltto_title);
            titleTextView.setText(TextUtils.isEmpty(title) ? getString(R.string.productRecommend) : title);
            productRecommendRlv.setLayoutManager(new GridLayoutManager(this, 2));
            SuperRcvAdapter superRcvAdapter = new SuperRcvAdapter<ProdRecommendProductBean.RecommendProductDetailBean>
                    (recommendProductBeans, this) {
                @Override
                public SuperRcvHolder generateCoustomViewHolder(int viewType) {
                    // Every row uses the NEW_GOOD_RECOMMEND holder over the image-and-text item
                    // layout.
                    return new ProductRecommendHolder(ProductDetailActivity.this,
                            ProductRecommendHolder.ITEM_TYPE.NEW_GOOD_RECOMMEND,
                            inflate(R.layout.item_img_desc_text));
                }
            };
            productRecommendRlv.setAdapter(superRcvAdapter);
            ll_prod_detail_like_recommend_container.addView(productRecommendView);
            ll_prod_detail_like_recommend_container.setVisibility(View.VISIBLE);
        }
        ll_prod_detail_like_recommend_container.setTag(viewTag);


    }

    /***
     * 设计故事
     * @param targetGroup 分类组名
     * @param title 标题
     * @param personBeans 数据
     */
    @Override
    public void onProductStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> personBeans) {
        // Design, tech and brand stories all use the module with the collapse toggle enabled.
        setStoryModuleUi(ll_prod_detail_design_story_container, targetGroup, title, personBeans, true);
    }

    /**
     * 技术故事
     *
     * @param targetGroup 分类组名
     * @param title       标题
     * @param personBeans 数据
     */
    @Override
    public void onTechStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> personBeans) {
        setStoryModuleUi(ll_prod_detail_tech_story_container, targetGroup, title, personBeans, true);
    }

    /**
     * 品牌故事
     *
     * @param targetGroup 分类组名
     * @param title       标题
     * @param personBeans 数据
     */
    @Override
    public void onBrandStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> personBeans) {
        setStoryModuleUi(ll_prod_detail_brand_story_container, targetGroup, title, personBeans, true);
    }

    /**
     * true restores wrap-content height; false fixes it at 580 dp, for example 1160 px at density
     * 2.
     */
    private void expandView(LinearLayout linearLayout, boolean isExpand) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!isExpand) {
            layoutParams.height = DensityUtil.dip2px(this, 580);
        }
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * 组建模板UI
     *
     * @param containerView 添加视图的容器
     * @param viewTag       容器标识
     * @param title         需要展示的标题
     * @param personBeans   展示的内容
     * @param isExpand      是否折叠或展开
     */
    private void setStoryModuleUi(LinearLayout containerView, String viewTag, String title,
                                  List<ProdStoryPersonBean> personBeans, boolean isExpand) {
        // Builds one story module (title, rows and optional collapse toggle), tags and shows the
        // container, then decides after layout whether the module starts collapsed.
        View storyLayout = LayoutInflater.from(this).inflate(R.layout.layout_story_module, null);
        TextView storyTitleTv = storyLayout.findViewById(R.id.tv_ltto_title);

        LinearLayout ll_lsm_module_picture_container = storyLayout.findViewById(R.id.ll_lsm_module_picture_container);
        ll_lsm_module_picture_container.removeAllViews();

        TextView tv_lsm_module_bottom_text = storyLayout.findViewById(R.id.tv_lsm_module_bottom_text);
        // The toggle's tag holds its state: "collapse" means the module is currently cut short, so
        // a click expands it to full height and relabels the toggle, while "expand" does the
        // reverse.
        if (isExpand) {
            tv_lsm_module_bottom_text.setTag("collapse");
            storyTitleTv.setText(title);
            tv_lsm_module_bottom_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View buttonView) {
                    boolean isShowButton = false;
                    if (TextUtils.equals("collapse", tv_lsm_module_bottom_text.getTag().toString())) {
                        isShowButton = true;
                        tv_lsm_module_bottom_text.setTag("expand");
                        tv_lsm_module_bottom_text.setText(getString(R.string.collapseMore));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_gray_arrow_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_lsm_module_bottom_text.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        tv_lsm_module_bottom_text.setTag("collapse");
                        tv_lsm_module_bottom_text.setText(getString(R.string.expandMore));
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_gray_arrow_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_lsm_module_bottom_text.setCompoundDrawables(null, null, drawable, null);
                    }
                    expandView(ll_lsm_module_picture_container, isShowButton);
                }
            });
        } else {
            tv_lsm_module_bottom_text.setVisibility(View.GONE);
            storyTitleTv.setText(title);
        }
        // Null entries are skipped; label and rich text are filled only when non-empty, so the
        // item layout's defaults show otherwise.
        if (personBeans != null) {
            for (int i = 0; i < personBeans.size(); i++) {
                ProdStoryPersonBean itemStoryBean = personBeans.get(i);
                if (itemStoryBean != null) {
                    View storyPersonView =
                            LayoutInflater.from(this).inflate(R.layout.layout_story_module_item,
                                    null);
                    if (!TextUtils.isEmpty(itemStoryBean.getLabel())) {
                        TextView lable1 = storyPersonView.findViewById(R.id.tv_lsm_module_text1);
                        lable1.setText(itemStoryBean.getLabel());
                    }

                    if (!TextUtils.isEmpty(itemStoryBean.getText())) {
                        TextView text2 = storyPersonView.findViewById(R.id.tv_lsm_module_text2);
                        RichText.from(itemStoryBean.getText())
                                .bind(this)   // 绑定 Context， Context 回收时会自动调用 cancel，或者调用 cancel 方法将 RichText 回收
                                .showBorder(false) // 是否显示图片边框
                                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                .into(text2);
                    }
                    ll_lsm_module_picture_container.addView(storyPersonView);
                }
            }
        }

        // The tag is set only for a non-empty viewTag, and the scroll listener reads these tags to
        // pick a tab.
        if (!TextUtils.isEmpty(viewTag)) {
            containerView.setTag(viewTag);
        }
        containerView.addView(storyLayout);
        containerView.setVisibility(View.VISIBLE);

        // Runs after layout, when the picture container's height is known. Expandable modules
        // taller than 580 dp (1740 px at density 3) show the toggle and are cut to 580 dp; shorter
        // ones hide it and keep full height.
        containerView.post(new Runnable() {
            @Override
            public void run() {
                int height = ll_lsm_module_picture_container.getHeight();
                int size = DensityUtil.dip2px(ProductDetailActivity.this, 580);
                boolean isShort = false;
                if (isExpand && height > size) {
                    tv_lsm_module_bottom_text.setVisibility(View.VISIBLE);
                } else {
                    tv_lsm_module_bottom_text.setVisibility(View.GONE);
                    isShort = true;
                }
                if (isExpand) {
                    expandView(ll_lsm_module_picture_container, isShort);
                }
            }
        });

    }

    /**
     * Created on first use and reused for every comment avatar.
     */
    private RequestManager glide;

    /**
     * 商品评论简述数据
     *
     * @param prodCommentDetailBeans 评论简述数据
     */
    @Override
    public void onCommentBriefDataBack(List<ProdCommentDetailBean> prodCommentDetailBeans) {
        // Rebuilt from scratch on each answer, one inflated row per bean with 16 dp top padding.
        ll_prod_detail_evaluate_container.removeAllViews();
        for (int i = 0; i < prodCommentDetailBeans.size(); i++) {
            ProdCommentDetailBean itemBean = prodCommentDetailBeans.get(i);
            // 动态添加
            View commentItemView = LayoutInflater.from(this).inflate(R.layout.layout_conment_item,
                    null);
            ImageView commentIconImgv = commentItemView.findViewById(R.id.imgv_lyci_picture);
            TextView nameTexv = commentItemView.findViewById(R.id.tv_lyci_text_1);
            TextView commentDateTexv = commentItemView.findViewById(R.id.tv_lyci_text_2);
            TextView commentContentTv = commentItemView.findViewById(R.id.tv_lyci_text_3);

            ConstraintLayout cl_prod_comment_brief_container = commentItemView.findViewById(R.id.cl_lyci_container);
            cl_prod_comment_brief_container.setPadding(0, DensityUtil.dip2px(this, 16), 0, 0);

            nameTexv.setText(itemBean.getCustomerName());
            commentDateTexv.setText(itemBean.getTime());
            commentContentTv.setText(itemBean.getTextContent());
            if (glide == null) {
                glide = Glide.with(this);
            }
            glide.load(itemBean.getPicture()).into(commentIconImgv);
            ll_prod_detail_evaluate_container.addView(commentItemView);
        }
    }

    //是否包含滚动标题，如果没有就隐藏对应的view
    private boolean hasRollingTitle;
    /**
     * Last non-empty rolling title; setTitleBack2Normal puts it back after the comment list
     * closes.
     */
    private String rollAllCommentStr;

    @Override
    public void onRollingTitleDataBack(String rollAvatarUrl, String rollTitle, String rollMode) {
        // Applied only while the scroll view is visible, so the all-comment title is not replaced.
        // rollMode "2" turns on marquee; an empty title hides both avatar and text.
        if (nsv_prod_detail_scroll_view.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(rollTitle)) {
                hasRollingTitle = false;
                imgv_prod_detail_title_avatar.setVisibility(View.GONE);
                tv_prod_detail_title_desc.setVisibility(View.GONE);
            } else {
                hasRollingTitle = true;
                this.rollAllCommentStr = rollTitle;
                setTitleContentAndStyle(rollTitle, TextUtils.equals("2", rollMode) ?
                        TextUtils.TruncateAt.MARQUEE : null);
                if (imgv_prod_detail_title_avatar != null) {
                    if (TextUtils.isEmpty(rollAvatarUrl)) {
                        imgv_prod_detail_title_avatar.setVisibility(View.GONE);
                    } else {
                        Glide.with(ProductDetailActivity.this).load(rollAvatarUrl).into(imgv_prod_detail_title_avatar);
                        imgv_prod_detail_title_avatar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onAllMessageDataBack(int allUnReadCount) {
        // A new badge is attached on each answer, and messageCount feeds the message entry of the
        // "more" popup.
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(productMore);
        badgeView.setBadgeCount(allUnReadCount);
        messageCount = allUnReadCount;
    }

    /**
     * Null becomes "". Single line and focusable-in-touch mode are set because marquee ellipsizing
     * only scrolls a single-line view that can take focus; the text becomes visible only when a
     * rolling title exists.
     */
    private void setTitleContentAndStyle(String rollTitle, TextUtils.TruncateAt ellipsizeStyle) {
        if (TextUtils.isEmpty(rollTitle)) {
            rollTitle = "";
        }
        tv_prod_detail_title_desc.setText(rollTitle);
        if (ellipsizeStyle != null) {
            tv_prod_detail_title_desc.setEllipsize(ellipsizeStyle);
        }
        tv_prod_detail_title_desc.setSingleLine();
        tv_prod_detail_title_desc.setFocusableInTouchMode(true);
        if (hasRollingTitle) {
            tv_prod_detail_title_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tag list from onCommentTagDataBack, reused to build the filter chips when the all-comment
     * view opens.
     */
    private List<ProdClassifitionBean> prodClassifitionBeans = new ArrayList<>();
    /**
     * Total count shown on the added "all" chip.
     */
    private String commentTagCount = "";
    /**
     * Row last clicked as useful; onCommentUsefulResultBack marks it when the request succeeds.
     */
    private int commentUsefulPos = -1;

    /**
     * 评论标签
     *
     * @param commentCount  评论数
     * @param commentStages 阶段集合
     */
    @Override
    public void onCommentTagDataBack(String commentCount, List<ProdClassifitionBean> commentStages) {
        // A count of "0" hides the comment section; otherwise the tags and count are kept for the
        // all-comment view and shown as chips without click handling.
        if (TextUtils.equals("0", commentCount)) {
            rl_prod_detail_comment_container.setVisibility(View.GONE);
        } else {
            prodClassifitionBeans = commentStages;
            commentTagCount = commentCount;
            tv_prod_detail_evaluate_title.setText(String.format(getString(R.string.productComment), commentCount));
            setClassifitionUi(afl_prod_detail_prod_title_container, commentStages, R.color.black_4,
                    R.drawable.shape_pink_bg_13dp_corner, null);
            rl_prod_detail_comment_container.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.imgv_prod_detail_title_share)
    ImageView imgv_prod_detail_title_share;
    @BindView(R.id.floating_menu_layout)
    LinearLayout floating_menu_layout;

    /**
     * Indicators, labels and items of the floating menu, restyled by the scroll listener.
     */
    @BindView(R.id.float_good_indicator)
    ImageView float_good_indicator;
    @BindView(R.id.float_comment_indicator)
    ImageView float_comment_indicator;
    @BindView(R.id.float_detail_indicator)
    ImageView float_detail_indicator;

    @BindView(R.id.float_good_layout)
    RelativeLayout float_good_layout;
    @BindView(R.id.float_comment_layout)
    RelativeLayout float_comment_layout;
    @BindView(R.id.float_detail_layout)
    RelativeLayout float_detail_layout;

    @BindView(R.id.float_comment_text)
    TextView float_comment_text;
    @BindView(R.id.float_good_text)
    TextView float_good_text;
    @BindView(R.id.float_detail_text)
    TextView float_detail_text;

    /**
     * Card showing the first comment of onProductCommentDataBack's list; its visibility also gates
     * the comment highlight in the scroll listener.
     */
    @BindView(R.id.comment_layout)
    ConstraintLayout comment_layout;
    @BindView(R.id.comment_size)
    TextView comment_size;
    @BindView(R.id.comment_user_head)
    ImageView comment_user_head;
    @BindView(R.id.comment_star)
    RatingBar comment_star;
    @BindView(R.id.comment_user_name)
    TextView comment_user_name;
    @BindView(R.id.et_content)
    TextView et_content;

    /**
     * 评论列表数据
     *
     * @param allData                 所有数据
     * @param prodCommentDetailBeans2 评论数据
     */
    @Override
    public void onProductCommentDataBack(CommentList allData, List<Comment> prodCommentDetailBeans2) {
        // Only the first comment is shown. Its score string becomes the star rating, so "4.5"
        // shows four and a half stars; an empty list hides both the card and the floating comment
        // item.
        if (prodCommentDetailBeans2 != null && prodCommentDetailBeans2.size() > 0) {
            float_comment_layout.setVisibility(View.VISIBLE);
            comment_layout.setVisibility(View.VISIBLE);
            Comment comment = prodCommentDetailBeans2.get(0);
            comment_size.setText("商品评价（" + allData.total + "）");
            ImageUtils.setCircleImage(this, comment.imageUrl, comment_user_head);
            comment_star.setRating(Float.parseFloat(comment.productScore));
            comment_user_name.setText(comment.nickName);
            et_content.setText(comment.content);
        } else {
            comment_layout.setVisibility(View.GONE);
            float_comment_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 所有的评论
     *
     * @param hasMore 是否有更多
     */
    @Override
    public void onAllCommentDataBack(ProdCommentBean prodCommentBean, boolean hasMore) {
        // A null answer still finishes the load-more animation and applies hasMore before
        // returning.
        if (prodCommentBean == null) {
            srl_prod_detail_all_comment_container.setEnableLoadMore(hasMore);
            srl_prod_detail_all_comment_container.finishLoadMore();
            return;
        }
        // The first answer creates the adapter, layout manager and spacing decoration; later
        // answers only replace the data.
        if (allCommentAdapter == null) {
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 10, 1);
            allCommentAdapter = new AllCommentAdapter(this, prodCommentBean.getComment());
            rlv_prod_detail_all_comment_list.setLayoutManager(new LinearLayoutManager(this));
            //设置一个fixed属性的分割线.
            rlv_prod_detail_all_comment_list.addItemDecoration(spaceItemDecoration);
            allCommentAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(int pos, Object data) {
                    ProdCommentDetailBean prodCommentDetailBean = (ProdCommentDetailBean) data;
                    commentUsefulPos = pos;
                    if (presenter != null) {
                        presenter.requestCommentUseful(productUuid, prodCommentDetailBean.getId());
                    }
                }

                @Override
                public void onLongClick(int pos, Object data) {

                }
            });
            rlv_prod_detail_all_comment_list.setAdapter(allCommentAdapter);
        } else {
            allCommentAdapter.setDatas(prodCommentBean.getComment());
            // Set when a chip is tapped, so the first answer for the new filter scrolls to the
            // top; cleared right away so paging does not jump.
            if (changedTag) {
                changedTag = false;
                rlv_prod_detail_all_comment_list.smoothScrollToPosition(0);
            }

        }
        // Load more stays on only while the server reports more pages.
        tv_prod_detail_no_more_hit.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        srl_prod_detail_all_comment_container.setEnableLoadMore(hasMore);
        srl_prod_detail_all_comment_container.finishLoadMore();
    }

    /**
     * 点赞评论是否有用数据
     *
     * @param isUseful true--有用; false--点赞失败
     * @param msg      code或者错误信息
     */
    @Override
    public void onCommentUsefulResultBack(boolean isUseful, String msg) {
        // Success marks the remembered row; failure shows the server message.
        if (isUseful) {
            allCommentAdapter.setCurrentClickPos(commentUsefulPos);
        } else {
            ToastUtils.showShort(this, msg);
        }
    }

    /**
     * 购物车中商品数量数据
     *
     * @param goodsCount 购物车中商品数量
     */
    @Override
    public void onCartGoodsCountDataBack(int goodsCount) {
        // A new badge is attached each time with the current cart count.
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(shopCartContainer);
        badgeView.setBadgeCount(goodsCount);
    }

    /**
     * Expects the container's children to be the TextViews from setClassifitionUi, in list order;
     * the one at position gets the selected background and colour.
     */
    private void selectCommentTag(AutoFlexableLayout parentLayout, int position, int selectBg, int normalBg, int selectColor, int normalColor) {
        if (parentLayout != null) {
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                TextView prodTagTv = (TextView) parentLayout.getChildAt(i);
                if (position == i) {
                    prodTagTv.setBackground(getDrawable(selectBg));
                    prodTagTv.setTextColor(getResources().getColor(selectColor));
                } else {
                    prodTagTv.setBackground(getDrawable(normalBg));
                    prodTagTv.setTextColor(getResources().getColor(normalColor));
                }
            }
        }
    }

    private AllCommentAdapter allCommentAdapter;

    /**
     * Each chip reads "name（total）", for example "Good（12）", with 30 dp by 10 dp padding. A click
     * listener is added only when one is given, and finalI fixes the index each chip reports.
     */
    private void setClassifitionUi(AutoFlexableLayout showTitleContainer, List<ProdClassifitionBean>
            classifitionBeans, int cColor, int cBg, ItemClickListener itemClickListener) {
        showTitleContainer.removeAllViews();
        for (int i = 0; i < classifitionBeans.size(); i++) {
            ProdClassifitionBean productClassifitionBean = classifitionBeans.get(i);
            TextView prodTagTv = new TextView(this);
            prodTagTv.setTextSize(14);
            prodTagTv.setText(new StringBuilder(productClassifitionBean.getName())
                    .append("（").append(productClassifitionBean.getTotal()).append("）"));
            prodTagTv.setTextColor(getResources().getColor(cColor));
            prodTagTv.setBackground(getDrawable(cBg));
            int dp30 = DensityUtil.dip2px(this, 30);
            int dp10 = DensityUtil.dip2px(this, 10);
            prodTagTv.setPadding(dp30, dp10, dp30, dp10);
            prodTagTv.setGravity(Gravity.CENTER);
            if (itemClickListener != null) {
                int finalI = i;
                prodTagTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onClick(finalI, productClassifitionBean);
                    }
                });
            }
            showTitleContainer.addView(prodTagTv);
        }
    }

    /**
     * Expects each tab's custom view to be the layout from createTitleBarTab: child 0 is the
     * label, child 1 the 25 by 2 dp indicator bar. The chosen tab gets sSize, the select colour
     * and a coloured bar; others get nSize, the normal colour and a transparent bar.
     */
    private void onTabSelectedOps(TabLayout tabLayout, int position, int sSize, int nSize,
                                  int selectColorRes, int normalColorRes, boolean isBoldSelect) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = DensityUtil.dip2px(this, 25);
        params.height = DensityUtil.dip2px(this, 2);
        params.topMargin = DensityUtil.dip2px(this, 5);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView indicatorTv = null;
            TextView itemTv = null;
            if (tabLayout.getTabAt(i).getCustomView() instanceof LinearLayout) {
                LinearLayout itemTab = (LinearLayout) tabLayout.getTabAt(i).getCustomView();
                itemTv = (TextView) itemTab.getChildAt(0);
                indicatorTv = (TextView) itemTab.getChildAt(1);
                indicatorTv.setLayoutParams(params);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorTv.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            }
            if (i == position) {
                itemTv.setTextSize(sSize);
                if (isBoldSelect) {
                    itemTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                itemTv.setTextColor(getResources().getColor(selectColorRes));
                if (indicatorTv != null) {
                    indicatorTv.setBackground(getResources().getDrawable(R.color.yellow_6));
                }
            } else {
                if (indicatorTv != null) {
                    indicatorTv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                itemTv.setTextColor(getResources().getColor(normalColorRes));
                if (isBoldSelect) {
                    itemTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                itemTv.setTextSize(nSize);
            }
        }
    }

    /**
     * 创建标题栏Tab样式
     *
     * @param content 内容
     */
    private LinearLayout createTitleBarTab(String content, String nickName, int textSize, int textColor) {
        // Create LinearLayout
        LinearLayout baseLinearLayout = new LinearLayout(this);
        baseLinearLayout.setVerticalGravity(Gravity.CENTER);
        baseLinearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        baseLinearLayout.setLayoutParams(params);

        //Create TextView
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(textColor));
        textView.setTextSize(textSize);
        textView.setText(content);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setSingleLine();
        //Add textView in LinearLayout
        baseLinearLayout.addView(textView);

        baseLinearLayout.setTag(nickName);

        //Another create TextView
        TextView mTextView = new TextView(this);
        mTextView.setWidth(DensityUtil.dip2px(this, 25));
        mTextView.setHeight(DensityUtil.dip2px(this, 2));
        mTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        //Add textView in LinearLayout
        baseLinearLayout.addView(mTextView);
        //Return the view at the end
        return baseLinearLayout;
    }

    /**
     * Starts the customer service flow; the answer comes back in onKefuInfoData, which then
     * requests the product card.
     */
    private void requestKefuData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "product");
        params.put("productUuid", getIntent().getStringExtra("uuid"));
        if (presenter != null) {
            presenter.requestKefuInfo(params);
        }
    }

    /**
     * Buy, cart, collection and customer service stop early when checkUser reports a guest, and
     * the buying ones also when checkState reports a blocked sale.
     */
    @OnClick({R.id.btn_prod_detail_back, R.id.fl_prod_detail_title_more_container, R.id.imgv_prod_detail_title_back,
            R.id.imgv_prod_detail_title_cart, R.id.tv_prod_detail_more_comment,
            R.id.rl_prod_detail_service_container, R.id.rl_prod_detail_rank_top,
            R.id.tv_prod_detail_put_into_cart, R.id.tv_prod_detail_buy_now,
            R.id.ll_prod_detail_collection, R.id.imgv_prod_detail_title_share,
            R.id.ll_prod_detail_shopping_cart, R.id.ll_prod_detail_kefu})
    void onViewClick(@NotNull View v) {
        switch (v.getId()) {
            case R.id.btn_prod_detail_back:
                finish();
                break;
            case R.id.imgv_prod_detail_title_back:
                // With the scroll view hidden and no unavailable panel the comment list is open,
                // so back restores the page instead of closing it; the hardware back key follows
                // the same rule in onKeyUp.
                if (null != nsv_prod_detail_scroll_view && nsv_prod_detail_scroll_view.getVisibility() != View.VISIBLE
                        && null != rl_prod_detail_unavailable_container && rl_prod_detail_unavailable_container.getVisibility() !=
                        View.VISIBLE) {
                    setTitleBack2Normal();
                } else {
                    finish();
                }
                break;
            case R.id.imgv_prod_detail_title_cart:
            case R.id.ll_prod_detail_shopping_cart:// 购物车
                startActivity(ShoppingCartActivity.class);
                break;
            case R.id.tv_prod_detail_more_comment:// 查看所有评论
                switch2ViewAllComment();
                break;
            case R.id.imgv_prod_detail_title_share:// 分享
                showShareDialog();
                break;
            case R.id.fl_prod_detail_title_more_container:// 其余功能
                List<FunctionItemBean> moreFunList = new ArrayList<>();
                moreFunList.add(new FunctionItemBean(KEY_MESSAGE, getString(R.string.message),
                        R.mipmap.icon_message_white, messageCount));
                moreFunList.add(new FunctionItemBean(KEY_HOME, getString(R.string.home),
                        R.mipmap.icon_home_white, 0));
                moreFunList.add(new FunctionItemBean(KEY_KEFU, getString(R.string.kefu),
                        R.mipmap.icon_kefu_white, 0));
                moreFunList.add(new FunctionItemBean(KEY_FEEDBACK, getString(R.string.feedBack),
                        R.mipmap.icon_feedback_white, 0));
                moreFunList.add(new FunctionItemBean(KEY_SHARE, getString(R.string.share),
                        R.mipmap.icon_share_wihte, 0));
                moreFunList.add(new FunctionItemBean(KEY_FOOT_PRINT, getString(R.string.footPrint),
                        R.mipmap.icon_foot_white, 0));
                initFunctionGoStraightWindow(cl_prod_detail_container, moreFunList);
                break;
            case R.id.rl_prod_detail_rank_top:// 排行榜
                // Opens the ranking page in the browser with the product id as the category and
                // sort 1.
                BrowserActivity.open("https://shop.example/prdapi/front/productList/toSearchProduct?categoryUuid=" + productUuid + "&sort=1");
                break;
            case R.id.rl_prod_detail_service_container:// 商品服务
                presenter.requestProdDomesticPurchaseData();
                break;
            case R.id.ll_prod_detail_collection:
                if (checkUser()) return;
                if (null != presenter) presenter.requestAddToCollection(productUuid);
                break;
            case R.id.tv_prod_detail_buy_now:
                if (checkUser()) return;
                if (checkState()) return;
                // Without promotions and without accessories the presenter buys directly;
                // otherwise an option dialog from ModuleFactory lets the user pick accessories and
                // promotions.
                if (productActivityBean == null && (null == productBuyOption || null == productBuyOption.accessory || productBuyOption.accessory.size() <= 0)) {
                    presenter.requestBuyNow(productUuid);
                    return;
                }
                // Dialog price prefers the member price, then the retail price, else stays empty.
                String price = "";
                if (prodPriceBean.getMemberPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getMemberPrice().getPrice())) {
                    price = prodPriceBean.getMemberPrice().getPrice();
                } else if (prodPriceBean.getRetailPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())) {
                    price = prodPriceBean.getRetailPrice().getPrice();
                }

                productDetailDialog = ModuleFactory.getInstance().getProductDetailDialog(this, (accessoryPromotion) -> {
                    if (accessoryPromotion instanceof AccessoryPromotion) {
                        // The dialog's result sends one request with "true" for buy now, the buy
                        // option's division or "" and the current buyCount; the dialog then closes
                        // and buyCount returns to "1".
                        presenter.requestAddCartOrBuy(SPUtils.getInstance("sp_user").getString("sp_customerUuid"), productUuid,
                                null == productBuyOption ? "" : productBuyOption.division, "true", buyCount, "DEFAULT",
                                ((AccessoryPromotion) accessoryPromotion).requestAccessory, ((AccessoryPromotion) accessoryPromotion).requestPromotions, "");
                        productDetailDialog.dismiss();
                        buyCount = "1";
                    }

                }, buyCount, productActivityBean, productBuyOption, defaultImgUrl, price, productName);
                if (productDetailDialog != null) {
                    productDetailDialog.show(getSupportFragmentManager(), "ProductDetailDialog");
                }
                break;
            case R.id.tv_prod_detail_put_into_cart:
                if (checkUser()) return;
                if (checkState()) return;
                if (productActivityBean == null && (null == productBuyOption || null == productBuyOption.accessory || productBuyOption.accessory.size() <= 0)) {
                    // Same direct path as buy now, but it adds to the cart.
                    presenter.requestAddToCart(productUuid);
                    return;
                }

                String price2 = "";
                if (prodPriceBean.getMemberPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getMemberPrice().getPrice())) {
                    price2 = prodPriceBean.getMemberPrice().getPrice();
                } else if (prodPriceBean.getRetailPrice() != null
                        && !TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())) {
                    price2 = prodPriceBean.getRetailPrice().getPrice();
                }
                productDetailDialog = ModuleFactory.getInstance().getProductDetailDialog(this, (accessoryPromotion) -> {
                    if (accessoryPromotion instanceof AccessoryPromotion) {
                        // Identical to the buy-now dialog except the flag "false" makes it an
                        // add-to-cart request.
                        presenter.requestAddCartOrBuy(SPUtils.getInstance("sp_user").getString("sp_customerUuid"), productUuid,
                                null == productBuyOption ? "" : productBuyOption.division, "false", buyCount, "DEFAULT",
                                ((AccessoryPromotion) accessoryPromotion).requestAccessory, ((AccessoryPromotion) accessoryPromotion).requestPromotions, "");
                        productDetailDialog.dismiss();
                        buyCount = "1";
                    }

                }, buyCount, productActivityBean, productBuyOption, defaultImgUrl, price2, productName);
                if (productDetailDialog != null) {
                    productDetailDialog.show(getSupportFragmentManager(), "ProductDetailDialog");
                }
                break;
            case R.id.ll_prod_detail_kefu:
                if (checkUser()) return;
                if (checkState()) return;
                requestKefuData();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转查看所有评论界面
     */
    private void switch2ViewAllComment() {
        // Swaps the scroll view for the comment list, turns off refresh and auto load more, and
        // leaves load more off until onAllCommentDataBack reports more pages. The load-more
        // listener pages with the current selectedTagName.
        tl_prod_detail_nav_bar.setVisibility(View.GONE);
        nsv_prod_detail_scroll_view.setVisibility(View.GONE);
        ll_prod_detail_all_comment_container.setVisibility(View.VISIBLE);
        srl_prod_detail_all_comment_container.setEnableAutoLoadMore(false);
        srl_prod_detail_all_comment_container.setEnableRefresh(false);
        srl_prod_detail_all_comment_container.setEnableLoadMore(false);
        srl_prod_detail_all_comment_container.setOnLoadMoreListener(loadMoreListener);
        tv_prod_detail_title_desc.setText(getString(R.string.productComment2));
        tv_prod_detail_title_desc.setEllipsize(TextUtils.TruncateAt.END);
        tv_prod_detail_title_desc.setSingleLine();
        imgv_prod_detail_title_avatar.setVisibility(View.GONE);
        List<ProdClassifitionBean> tempTagList = new ArrayList<>();
        String tag = getString(R.string.allText);
        // An "all" chip with the stored total is put first only when tags exist; without tags the
        // chip row stays empty.
        if (prodClassifitionBeans != null && prodClassifitionBeans.size() > 0) {
            ProdClassifitionBean prodClassifitionBean = new ProdClassifitionBean();
            prodClassifitionBean.setName(tag);
            prodClassifitionBean.setTotal(commentTagCount);
            tempTagList.add(0, prodClassifitionBean);
            tempTagList.addAll(prodClassifitionBeans);
        }
        afl_prod_detail_comment_category_container.requestFocus();
        afl_prod_detail_comment_category_container.setFocusableInTouchMode(true);
        setClassifitionUi(afl_prod_detail_comment_category_container, tempTagList, R.color.black_16, R.drawable.shape_yellow_bg_and_border2, new ItemClickListener() {
            @Override
            public void onClick(int pos, Object data) {
                ProdClassifitionBean prodClassifitionBean = (ProdClassifitionBean) data;
                selectedTagName = prodClassifitionBean.getName();
                // Tapping "all" sends an empty tag name, which means no filter; changedTag makes
                // the answer scroll to the top.
                if (TextUtils.equals(tag, selectedTagName)) {
                    selectedTagName = "";
                }
                if (null != presenter) presenter.requestAllCommentData(productUuid, selectedTagName);
                changedTag = true;
                selectCommentTag(afl_prod_detail_comment_category_container, pos, R.drawable.shape_yellow_bg_and_border, R.drawable.shape_yellow_bg_and_border2, R.color.white, R.color.black_16);
            }

            @Override
            public void onLongClick(int pos, Object data) {

            }

        });
        // Opening always starts unfiltered with the first chip styled as selected.
        selectedTagName = "";
        presenter.requestAllCommentData(productUuid, selectedTagName);
        selectCommentTag(afl_prod_detail_comment_category_container,
                0,
                R.drawable.shape_yellow_bg_and_border,
                R.drawable.shape_yellow_bg_and_border2,
                R.color.white,
                R.color.black_16);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Reacts only to the back key's ACTION_UP; the open comment list is closed and the event
        // consumed, otherwise the activity finishes.
        if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
            if (null != nsv_prod_detail_scroll_view && nsv_prod_detail_scroll_view.getVisibility() != View.VISIBLE
                    && null != rl_prod_detail_unavailable_container && rl_prod_detail_unavailable_container.getVisibility() !=
                    View.VISIBLE) {
                setTitleBack2Normal();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 恢复到初始状态
     */
    private void setTitleBack2Normal() {
        // Restores the scroll view and the stored rolling title with marquee; the avatar returns
        // only when a rolling title exists.
        ll_prod_detail_all_comment_container.setVisibility(View.GONE);
        if (hasRollingTitle) {
            imgv_prod_detail_title_avatar.setVisibility(View.VISIBLE);
        }
        nsv_prod_detail_scroll_view.setVisibility(View.VISIBLE);
        setTitleContentAndStyle(rollAllCommentStr, TextUtils.TruncateAt.MARQUEE);
    }


    private PopupWindow popupWindow;
    /**
     * Pages the all-comment list with whatever filter the chips last set.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (null != presenter) presenter.requestAllCommentData(productUuid, selectedTagName);
        }
    };

    /**
     * 添加到购物车
     *
     * @param isSuccess 是否成功
     * @param code      数据或者错误码
     * @param msg       数据或者错误信息
     */

    @Override
    public void onAddToCartResultBack(boolean isSuccess, String code, String msg) {
        if (isSuccess) {
            ToastUtils.showShort(this, "成功加入购物车");
        } else {
            // On failure code must be non-null. Code "800" has its own message; every other code
            // gets the generic text.
            if (code.equals("800")) {
                ToastUtils.showShort(this, "该商品在此区域不可售！");
            } else {
                ToastUtils.showShort(this, "立即购买出现异常，请联系管理员");
            }

        }

    }

    private boolean changedTag = false;

    /**
     * 立即购买结果
     *
     * @param isSuccess isSuccess 是否成功
     * @param code      数据或者错误码
     * @param msg       数据或者错误信息
     */
    @Override
    public void onBuyNowResultBack(boolean isSuccess, String code, String msg) {
        // On success the order confirm screen opens as a quick order for the saved customer; the
        // store is passed only when the channel's store type is "300". Failure code "800" gets its
        // own message.
        if (isSuccess) {
            String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
            String url = "https://h5.shop.example/order/check?isQuick=true&source=app&from=detail&key=" + System.currentTimeMillis() + "&customerUuid=" + customerUuid;
            System.out.println("----------------------------------");
            Intent intent = new Intent(mContext, OrderConfirmActivity.class);
            intent.putExtra("isQuick", "true");
            intent.putExtra("customerUuid", customerUuid);
            if (!TextUtils.isEmpty(presenter.getChannel().getStoreType()) && presenter.getChannel().getStoreType().equals("300")) {
                intent.putExtra("store", presenter.getChannel().getStore());
            }
            startActivity(intent);
        } else {
            if (code.equals("800")) {
                ToastUtils.showShort(this, "该商品在此区域不可售！");
            } else {
                ToastUtils.showShort(this, "立即购买出现异常，请联系管理员");
            }
        }
    }

    /**
     * 是否被收藏数据
     *
     * @param isCollection true--已收藏;false--未收藏
     */
    @Override
    public void onIsCollectionDataBack(boolean isCollection) {
        // Initial state from the server: label and icon update without a toast.
        setCollectionUI(isCollection, false);
        if (isCollection) {
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite_select);
        } else {
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite);
        }
    }

    /**
     * 添加到收藏结果
     *
     * @param requestFail      true--请求失败;false--请求成功
     * @param collectionResult true--已收藏;false--未收藏
     * @param message          异常信息
     */
    @Override
    public void onAddToCollectionResultBack(boolean requestFail, boolean collectionResult, String message) {
        // A failure with a message only shows it; a failure without a message still updates the UI
        // from collectionResult.
        if (requestFail && !TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
            return;
        }
        setCollectionUI(collectionResult, true);
        if (collectionResult) {
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite_select);
        } else {
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite);
        }
    }

    /**
     * @param isFavorite              收藏图标展示
     * @param isShowCollectionSuccess 是否展示收藏成功提示
     */
    private void setCollectionUI(boolean isFavorite, boolean isShowCollectionSuccess) {
        // The toast is shown only for the user's own toggle; label, colour and icon follow
        // isFavorite.
        if (isFavorite) {
            if (isShowCollectionSuccess) {
                ToastUtils.showShort(this, getString(R.string.collectionSucceed)); // 收藏成功
            }
            tv_prod_detail_collection.setText(getString(R.string.hadCollection)); // 已收藏
            tv_prod_detail_collection.setTextColor(getResources().getColor(R.color.yellow_9));
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite_select);
        } else {
            if (isShowCollectionSuccess) {
                ToastUtils.showShort(this, getString(R.string.uncollectionSucceed)); // 取消收藏
            }
            tv_prod_detail_collection.setText(getString(R.string.collection));// 收藏
            tv_prod_detail_collection.setTextColor(getResources().getColor(R.color.grey_18));
            imgv_prod_detail_collection.setImageResource(R.mipmap.product_favorite);
        }
    }

    /**
     * Shows a full-screen popup with a four-column grid of entries and dispatches taps by entry
     * id. Entries that return early after checkUser or checkState leave the popup open, since the
     * dismiss call is skipped.
     */
    private void initFunctionGoStraightWindow(View targetView, List<FunctionItemBean> itemBeans) {
        View popView;
        popView = LayoutInflater.from(mContext).inflate(R.layout.layout_top_title_bottom_list2, null);
        RecyclerView functionRlv = popView.findViewById(R.id.rlv_lttbl_list);
        functionRlv.setLayoutManager(new GridLayoutManager(this, 4));
        final PopupWindow FunStraightPopupWindow = new PopupWindow(popView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        MoreFunctionAdapter moreFunctionAdapter = new MoreFunctionAdapter(this, itemBeans);
        moreFunctionAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(int pos, Object data) {
                FunctionItemBean functionItemBean = (FunctionItemBean) data;
                switch (functionItemBean.getId()) {
                    case KEY_MESSAGE://消息
                        startActivity(MessageActivity.class);
                        break;
                    case KEY_HOME://首页
                        // Asks the home tab to show through EventBusUtils; this page itself stays
                        // open.
                        EventBusUtils.changeTabbar("home");
                        break;
                    case KEY_KEFU://客服
                        if (checkUser()) return;
                        if (checkState()) return;
                        requestKefuData();
                        break;
                    case KEY_FEEDBACK://意见反馈
                        Intent intent2 = new Intent(mContext, BrowserActivity.class);
                        intent2.putExtra("param_url", "https://shop.example/prdapi/customerAdvice/goCustomerAdvice" + "?referer=1");
                        startActivity(intent2);
                        break;
                    case KEY_SHARE://分享
                        showShareDialog();
                        break;
                    case KEY_FOOT_PRINT://浏览记录
                        if (checkUser()) return;
                        startActivity(new Intent(mContext, HistoryActivity.class));
                        break;
                    default:
                        break;
                }
                FunStraightPopupWindow.dismiss();
            }

            @Override
            public void onLongClick(int pos, Object data) {

            }
        });
        functionRlv.setAdapter(moreFunctionAdapter);
        functionRlv.addItemDecoration(new SpaceItemDecoration(32, 32, 4));
        FunStraightPopupWindow.setTouchable(true);
        // Anchored at the container's top-left corner with no offset.
        FunStraightPopupWindow.showAtLocation(targetView, Gravity.LEFT | Gravity.TOP, 0, 0);
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                View lttblContainer = popView.findViewById(R.id.cl_lttbl_container);
                float height = lttblContainer.getY();
                int y = (int) event.getY();
                // Lifting a finger more than 800 px below the popup's top closes it; every touch
                // is consumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > 800) {
                        FunStraightPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        popView.findViewById(R.id.imgv_lttbl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btnView) {
                FunStraightPopupWindow.dismiss();
            }
        });
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // Reuses the account share layout: the QQ friend item is hidden and the Qzone item becomes
        // the poster item with a new icon and label.
        View maskLayoutView = nsv_prod_detail_scroll_view;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.activity_account_share, null);
        popView.findViewById(R.id.ll_qqfriend).setVisibility(View.GONE);
        LinearLayout friendLl = popView.findViewById(R.id.ll_friend);
        LinearLayout friendCir = popView.findViewById(R.id.ll_friendcircle);
        LinearLayout qqSpace = popView.findViewById(R.id.ll_qqspace);
        ImageView qqSpaceImgv = popView.findViewById(R.id.imgv_Qzone);
        qqSpaceImgv.setImageResource(R.mipmap.hb_icon);
        TextView qqSpaceTv = popView.findViewById(R.id.tv_Qzone);
        qqSpaceTv.setText(getString(R.string.genetePoster));
        final RelativeLayout rl_layout = popView.findViewById(R.id.rl_layout);
        rl_layout.setBackground(getDrawable(R.color.black_17));
        popupWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        friendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                // Friend and friend-circle items differ only in the platform requestShareData
                // remembers.
                requestShareData(SHARE_MEDIA.WEIXIN);
            }
        });

        friendCir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                requestShareData(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qqSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                //申请海报
                presenter.requestShareByPhoto(productUuid);
            }
        });

        popupWindow.setTouchable(true);
        // Anchored to the scroll view at the bottom, covering the screen.
        popupWindow.showAtLocation(maskLayoutView, Gravity.BOTTOM, 0, 0);

        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                View listView = popView.findViewById(R.id.ll_bo);
                float height = listView.getHeight();
                float y = motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A tap above the bottom panel closes the popup: with a 2000 px layout and a
                    // 600 px panel, any ACTION_UP above y 1400 dismisses it.
                    if (y < (rl_layout.getHeight() - height)) popupWindow.dismiss();
                }
                return true;
            }
        });

        popView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onSharePostDataBack(String posterUrl) {
        // An empty poster URL leaves the share popup open and does nothing.
        if (!TextUtils.isEmpty(posterUrl)) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            Intent mIntent = new Intent(mContext, Poster2ShareActivity.class);
            mIntent.putExtra("posterUrl", posterUrl);
            mIntent.putExtra("showTip", false);
            startActivity(mIntent);
        }
    }

    @Override
    public void onPromteInfoUpdate(ProductPromoteInfo info) {
        // Hands the new promotion info to ModuleFactory, which also builds the benefit view and
        // the option dialog.
        ModuleFactory.getInstance().updatePromoteInfo(info);
    }

    /**
     * Publication code derived from the server label, passed on by goNewspaper.
     */
    private String publicationType;

    @Override
    public void onLiveInfoDataBack(BaseProductInfo baseProductInfo) {
        // detailType is replaced with the server value, so onIssueNo and onAuthorInfoBack follow
        // it from then on.
        if (baseProductInfo == null) return;
        detailType = baseProductInfo.getProductData().getDetailType();
        // Only issue-numbered products map their publication label; the seven known labels give
        // the codes "0" to "6" and any other label keeps the previous code.
        if (!TextUtils.isEmpty(baseProductInfo.getProductData().getIssueNo())) {//期刊系列页面
            String publicationType = baseProductInfo.getProductData().getPublicationType();
            if (publicationType.equals("日刊")) {
                this.publicationType = "0";
            } else if (publicationType.equals("周刊")) {
                this.publicationType = "1";
            } else if (publicationType.equals("月刊")) {
                this.publicationType = "2";
            } else if (publicationType.equals("季刊")) {
                this.publicationType = "3";
            } else if (publicationType.equals("半月刊")) {
                this.publicationType = "4";
            } else if (publicationType.equals("双月刊")) {
                this.publicationType = "5";
            } else if (publicationType.equals("半年刊")) {
                this.publicationType = "6";
            }
        }

        // Live status "7" shows the live entry with its icon, "8" shows the video entry, anything
        // else hides both; the click listeners below are set in every case.
        if (baseProductInfo.getLiveStatus() != null && baseProductInfo.getLiveStatus().equals("7")) {
            rlLive.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            ImageUtils.setImage(this, R.mipmap.icon_liveing, ((ImageView) findViewById(R.id.iv_live)));
        } else if (baseProductInfo.getLiveStatus() != null && baseProductInfo.getLiveStatus().equals("8")) {
            rlLive.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
        } else {
            rlLive.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
        }

        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转腾讯短视频播放
                // Opens the video player with the author, room, file and audience data of this
                // product.
                JGServiceFactory.getInstance().getService(IMainService.class).startPlayVideo(mContext, baseProductInfo.getAuthorId(), baseProductInfo.getLiveRoomId(), baseProductInfo.getLiveFileId(), baseProductInfo.getAudienceAmount(), "", "0", "0");
            }
        });

        rlLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转腾讯直播播放
                // Opens the live player with the room, live id, pull URL and current live status.
                JGServiceFactory.getInstance().getService(IMainService.class).startLivePlayer(mContext, baseProductInfo.getAuthorId(), baseProductInfo.getLiveRoomId(), baseProductInfo.getAudienceAmount(), baseProductInfo.getLiveId(), baseProductInfo.getRtmppullUrl(), "", baseProductInfo.getLiveStatus());
            }
        });
    }

    @Override
    public void onBuyDataBack(String buyNum) {
        // "0" and null leave the count view as it was.
        if (buyNum != null) {
            if (!buyNum.equals("0")) {
                tvBuyCount.setVisibility(View.VISIBLE);
                tvBuyCount.setText(buyNum);
            }
        }

    }

    @Override
    public void onIssueNo(String issueNo) {
        // For "sw06" the cart button turns into a disabled label with the issue number, so the
        // result depends on detailType at the time this arrives.
        if (detailType != null && detailType.equals("sw06")) {
            tv_prod_detail_put_into_cart.setText("第" + issueNo + "期");
            tv_prod_detail_put_into_cart.setEnabled(false);
        }
    }

    @Override
    public void onAuthorInfoBack(BaseProductInfo baseProductInfo) {
        // Only "sw06" and "sw03" show the author block; other types and a null type return before
        // anything is set.
        if (detailType == null) return;
        if (detailType.equals("sw06") || detailType.equals("sw03")) {
            llProdDetailAuthorLayout.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        String str = "";
        // "sw06" shows the current issue focus and any other allowed type the book introduction;
        // empty text hides both title and body while still setting the empty text.
        if (detailType.equals("sw06")) {
            str = "本期重点";
            tvProdDetailAuthorInfo.setText(Html.fromHtml(TextUtils.isEmpty(baseProductInfo.getProductData().getThisFocus()) ? "" : baseProductInfo.getProductData().getThisFocus()));
            if (TextUtils.isEmpty(baseProductInfo.getProductData().getThisFocus())) {
                tvProdDetailAuthorTitle.setVisibility(View.GONE);
                tvProdDetailAuthorInfo.setVisibility(View.GONE);
            }
        } else {
            str = "图书简介";
            tvProdDetailAuthorInfo.setText(Html.fromHtml(TextUtils.isEmpty(baseProductInfo.getProductData().getBookIntroduction()) ? "" : baseProductInfo.getProductData().getBookIntroduction()));
            if (TextUtils.isEmpty(baseProductInfo.getProductData().getBookIntroduction())) {
                tvProdDetailAuthorTitle.setVisibility(View.GONE);
                tvProdDetailAuthorInfo.setVisibility(View.GONE);
            }
        }

        // The whole section title is bold.
        SpannableString spannableTittle = new SpannableString(str);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spannableTittle.setSpan(span, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProdDetailAuthorTitle.setText(spannableTittle);


        //出版单位：
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("出版单位:").append(baseProductInfo.getProductData().getPress());
        SpannableString sp = new SpannableString(stringBuffer);
        StyleSpan span2 = new StyleSpan(Typeface.BOLD);
        // Only the five-character label at the start is bold, not the press name after it.
        sp.setSpan(span2, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProdDetailEnterprise.setText(sp);

        //出版日期
        StringBuffer stringBuffer2 = new StringBuffer();
        stringBuffer2.append("出版日期:");

        // Dates are parsed from the server pattern and rewritten in the display pattern; a parse
        // failure leaves just the label.
        if (!TextUtils.isEmpty(baseProductInfo.getProductData().getPublishedDate())) {
            SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = null;
            try {
                date = dff.parse(baseProductInfo.getProductData().getPublishedDate());
                SimpleDateFormat mat = new SimpleDateFormat("yyyy年MM月dd日");
                stringBuffer2.append(mat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        SpannableString sp2 = new SpannableString(stringBuffer2);
        StyleSpan span3 = new StyleSpan(Typeface.BOLD);
        // Bolds the date label the same way as the press label.
        sp2.setSpan(span3, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProdDetailData.setText(sp2);


    }

    @BindView(R.id.price_fl)
    FrameLayout priceFl;
    @BindView(R.id.no_price_ll)
    LinearLayout noPriceLl;
    @BindView(R.id.state_info_text)
    TextView stateInfoText;
    /**
     * Sale state from onState; "2" and "3" block buying in checkState, and stateInfo is the toast
     * text used then.
     */
    private String state = "1";
    private String stateInfo = "暂时无法购买该商品";

    @BindView(R.id.look_area_text)
    TextView lookAreaText;

    /**
     * "3" hides the price and area link and shows the message; "2" hides the price and lets the
     * area link open selectArea; any other non-empty state shows the price. An empty state is
     * stored but changes no view.
     */
    @Override
    public void onState(String state, String stateInfo) {
        this.state = state;
        this.stateInfo = stateInfo;
        if (!TextUtils.isEmpty(state)) {
            switch (state) {
                case "3":
                    priceFl.setVisibility(View.GONE);
                    lookAreaText.setVisibility(View.GONE);
                    stateInfoText.setText(stateInfo);
                    noPriceLl.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    Log.w("ftx", "prodPriceBean = null 区域限售");
                    priceFl.setVisibility(View.GONE);
                    noPriceLl.setVisibility(View.VISIBLE);
                    lookAreaText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectArea();
                        }
                    });
                    break;
                default:
                    priceFl.setVisibility(View.VISIBLE);
                    noPriceLl.setVisibility(View.GONE);

            }

        }
    }

    /**
     * The platform is stored first because the share answer arrives later through
     * onShareInfoDataBack.
     */
    private void requestShareData(SHARE_MEDIA share) {
        if (presenter != null) {
            shareMedia = share;
            presenter.requestShareInfoData(productUuid, "2");
        }
    }

    @Override
    public void onShareInfoDataBack(ShareInfoBean shareInfoBean) {
        // Shares the web page to the remembered platform and closes the popup; a null answer shows
        // the generic error.
        if (shareInfoBean != null) {
            UmengShareUtils.shareWeb(this, shareInfoBean.getToUrl(), shareInfoBean.getTitleText(),
                    shareInfoBean.getTitleCon(), shareInfoBean.getImgUrl(), R.mipmap.icon_logo, shareMedia);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else {
            ToastUtils.showShort(this, getString(R.string.errorMessage));
        }
    }

    /**
     * 弹出商品服务说明
     *
     * @param desc 富文本说明
     */
    private void showBottomSheetDialog(String desc) {
        // Bottom sheet with the rich-text service description and a close button; empty text
        // leaves the layout's default content.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View legalEntityContentView = LayoutInflater.from(this).
                inflate(R.layout.layout_product_service_desc, null);
        legalEntityContentView.findViewById(R.id.imgv_lpsd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                bottomSheetDialog.dismiss();
            }
        });
        TextView showTextTv = legalEntityContentView.findViewById(R.id.tv_lpsd_text1);
        if (!TextUtils.isEmpty(desc)) {
            RichText.from(desc)
                    .bind(this)   // 绑定 Context， Context 回收时会自动调用 cancel，或者调用 cancel 方法将 RichText 回收
                    .showBorder(false) // 是否显示图片边框
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(showTextTv);
        }
        bottomSheetDialog.setContentView(legalEntityContentView);
        bottomSheetDialog.show();
    }

    /**
     * Asks for promotion info with the current product and App.customerUuid for the given channel
     * and place.
     */
    public void refreshPromoteInfo(String channelType, String channelId, String placeUuid) {

        presenter.requestProductPromoteInfo(productUuid, channelType, channelId, placeUuid, App.customerUuid);

    }

    /**
     * Pauses and releases the banner player, then lets the presenter clean up.
     */
    @Override
    public void onDestroyView() {
        if (superPlayerView != null) {
            superPlayerView.onPause();
            superPlayerView.release();
        }
        presenter.onDestroy();
    }

    /**
     * Every fragment after the first one is removed in one transaction; with three fragments,
     * indexes 1 and 2 go. Playback pauses as well.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 1) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 1; i < fragments.size(); i++) {
                ft.remove(fragments.get(i));
            }
            ft.commit();
        }

        if (superPlayerView != null) {
            superPlayerView.onPause();
        }
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    public boolean checkUser() {
        // Guest sessions have "tourists" in their customer id. An EVENT_TO_LOGIN event is posted and
        // true is returned so that the caller stops.
        if (SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists")) {
            EventBus.getDefault().post(new MessageEventEntity(true, "", CommonEvent.EVENT_TO_LOGIN));
            return true;
        }
        return false;
    }

    /**
     * Blocked states show stateInfo and return true so the caller stops; other non-empty states
     * also restore the price panel. An empty state passes.
     */
    public boolean checkState() {
        if (!TextUtils.isEmpty(state)) {
            switch (state) {
                case "2":
                case "3":
                    ToastUtils.showShort(this, stateInfo);
                    return true;
                default:
                    priceFl.setVisibility(View.VISIBLE);
                    noPriceLl.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * A known position needs nothing; otherwise the device is located when permission is held, and
     * hasLocationPermission shows the request dialog when it is not.
     */
    @Override
    public void minePosition(boolean hasPosition) {
        havePosition = hasPosition;
        if (!hasPosition && hasLocationPermission()) {
            location();
        }
    }

    /**
     * Below API 23 permissions are granted at install, so only newer systems check and may show
     * the dialog.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            showReqDialog(false);
            return false;
        }
        return true;
    }

    private boolean jump2permissionEdit;

    /**
     * showMask is stored as jump2permissionEdit, which locationConfirm reads. The dialog is
     * created only while none exists, and the App title and content texts are filled with the app
     * name before it shows.
     */
    private void showReqDialog(boolean showMask) {
        this.jump2permissionEdit = showMask;
        if (this.locationDialog == null) {
            App.locationTitle = String.format(this.mContext.getString(R.string.location_title), this.mContext.getString(R.string.app_name));
            App.locationContent = String.format(this.mContext.getString(R.string.location_content), this.mContext.getString(R.string.app_name));
            this.locationDialog = new RequestLocationDialog();
            this.locationDialog.setOnItemClickListener(this);
            this.locationDialog.show(this.getSupportFragmentManager(), "location");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10000 is shared by the permission request and the settings screen; coming back from
        // settings rechecks and locates or asks again.
        if (requestCode == 10000) {
            if (this.hasLocationPermission()) {
                this.location();
            } else {
                this.showReqDialog(false);
            }
        }
        if (requestCode == 100) {
            Log.w("ftx", "100");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted locates the device. A denial after the system prompt (miPermission set) opens
        // the app settings, and any other result closes the page.
        if (requestCode == 10000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.location();
        } else if (this.miPermission) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            this.startActivityForResult(intent, 10000);
        } else {
            this.finish();
        }
    }

    /**
     * Shows a progress HUD and starts locating. Error code 0 counts as success and uploads the
     * address with the cached "userbean" customer; any failure dismisses the HUD, shows a toast
     * and closes the page.
     */
    private void location() {
        this.kProgressHUD = KProgressHUD.create(this.mContext);
        AlertViewUtils.loadingShow(this.kProgressHUD, "定位中...");
        LocationManager.getInstance().startLocation(new AMapLocationListener() {
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    ASimpleCacheUtils aSimpleCacheUtils = new ASimpleCacheUtils(ProductDetailActivity.this.getActivity());
                    CustomerInfoBean infoBean = (CustomerInfoBean) aSimpleCacheUtils.getObjectCache("userbean");
                    ProductDetailActivity.this.uploadAddress2Server(infoBean, aMapLocation);
                } else {
                    AlertViewUtils.loadingDismiss(ProductDetailActivity.this.kProgressHUD);
                    ToastUtil.showToast("定位失败,请检查定位是否开启");
                    ProductDetailActivity.this.finish();
                }

            }
        });
    }

    /**
     * Sends province, city, district, street and coordinates, plus name and id card when a cached
     * customer exists. On success the position is marked known and all data reloads only when the
     * price text is empty or still the no-data text; failure only dismisses the HUD.
     */
    public void uploadAddress2Server(CustomerInfoBean bean, AMapLocation location) {
        String mProvince = location.getProvince();
        String mCity = location.getCity();
        String mRegion = location.getDistrict();
        String mStreet = location.getStreet();
        Map<String, String> params = new HashMap();

        if (bean != null) {
            try {
                params.put("customerRealName", bean.getRealName());
                params.put("idCard", bean.getIdCard());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        params.put("locationProvince", mProvince);
        params.put("locationCity", mCity);
        params.put("locationRegion", mRegion);
        params.put("locationStreet", mStreet);
        // Coordinates are sent as decimal strings.
        params.put("longitude", "" + location.getLongitude());
        params.put("latitude", "" + location.getLatitude());
        (new BasePostRequest()).requestString("https://shop.example/prdapi/addressMatch/match", params, new BasePostRequest.CallBackString() {
            public void requestSuccess(String data, String msg, String code) {
                AlertViewUtils.loadingDismiss(ProductDetailActivity.this.kProgressHUD);
                ProductDetailActivity.this.havePosition = true;
                String noDataTv = ProductDetailActivity.this.getResources().getString(R.string.noData);
                if (TextUtils.isEmpty(ProductDetailActivity.this.tv_prod_detail_price1.getText().toString())
                        || ProductDetailActivity.this.tv_prod_detail_price1.getText().toString().equals(noDataTv)) {
                    ProductDetailActivity.this.requestAllData();
                }
            }

            public void requestFail(String msg, String code) {
                AlertViewUtils.loadingDismiss(ProductDetailActivity.this.kProgressHUD);
            }
        });
    }

    private RequestLocationDialog locationDialog;
    private boolean miPermission;

    /**
     * The first time, with no rationale needed, the system prompt is shown and miPermission set,
     * so a later denial routes to settings. Otherwise the app settings screen opens with the same
     * request code.
     */
    @Override
    public void locationConfirm() {
        if (!this.jump2permissionEdit && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_COARSE_LOCATION" }, 10000);
            if (this.locationDialog != null) {
                this.locationDialog.dismiss();
                this.locationDialog = null;
            }

            this.miPermission = true;
        } else {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            this.startActivityForResult(intent, 10000);
            if (this.locationDialog != null) {
                this.locationDialog.dismiss();
                this.locationDialog = null;
            }
        }

    }

    /**
     * Declining location closes the page.
     */
    @Override
    public void locationCancel() {
        ToastUtil.showToast("无法识别位置信息");
        this.finish();
    }


    /**
     * 购买报纸
     */
    private void goNewspaper() {
        // The channel's id and type are passed when a channel exists, plus store and store type
        // only when the store type is non-empty; without a channel only the product and
        // publication code go.
        if (null != presenter.getChannel()) {
            if (TextUtils.isEmpty(presenter.getChannel().getStoreType())) {
                JGServiceFactory.getInstance().getService(IBuyService.class).startOrderNewspaperActivity(this, productUuid, publicationType, presenter.getChannel().getChannelId(), presenter.getChannel().getChannelType(), "", "");
            } else {
                JGServiceFactory.getInstance().getService(IBuyService.class).startOrderNewspaperActivity(this, productUuid, publicationType, presenter.getChannel().getChannelId(), presenter.getChannel().getChannelType(), presenter.getChannel().getStore(), presenter.getChannel().getStoreType());
            }
        } else {
            JGServiceFactory.getInstance().getService(IBuyService.class).startOrderNewspaperActivity(this, productUuid, publicationType);
        }


    }

    /**
     * Required by the view contract; these callbacks do nothing on this page.
     */
    @Override
    public void baseProductInfoData(BaseProductInfo baseProductInfo) {

    }

    @Override
    public void getProductSku() {

    }

    @Override
    public void onBannerDataBack(List<ProdBannerBean> prodBannerList) {

    }

    @Override
    public void onRequestFailed(String errorCode, String errorInfo) {

    }

    @Override
    public void productIntroduceData(String introduce) {

    }
}

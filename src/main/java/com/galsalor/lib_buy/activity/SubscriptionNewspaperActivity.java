/*
 * Lets the user buy access to one electronic issue, either as a single purchase or as one of
 * several durations laid out in a horizontal list. The start method sends a detail type, an id and
 * the issue title; initData reads them, shows the title and asks the view model for prices. When
 * prices arrive, the first one fills the single-purchase box and the rest fill the adapter, whose
 * first row becomes the default choice. The row click handler, the single-purchase click and the
 * price observer all write the same totalPrice and durationType fields, which the subscribe bar
 * sends with the order request. A successful order opens the customer's order page in a browser
 * activity that is looked up by name.
 */
package com.galsalor.lib_buy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_buy.R;
import com.galsalor.lib_buy.adapter.PriceListAdapter;
import com.galsalor.lib_buy.bean.ElectroniceBean;
import com.galsalor.lib_buy.dialog.RenewDialog;
import com.galsalor.lib_buy.view_model.ISubscriptionNewspaperViewModel;
import com.galsalor.lib_buy.view_model.SubscriptionNewspaperActivityViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.mylibrary.databinding.ActivitySubscriptionNewspaperBinding;

import java.util.List;
import java.util.Map;

/**
 * 订阅
 */
public class SubscriptionNewspaperActivity extends MBaseActivity<ActivitySubscriptionNewspaperBinding> {

    /**
     * Interface type for the view model, which supplies both the price list and the order result
     * streams.
     */
    private ISubscriptionNewspaperViewModel iViewModel;
    private PriceListAdapter mAdapter;

    private String detailType;
    private String orderId;
    /**
     * Date type of the current choice; it is empty until a price is chosen, and the subscribe
     * click refuses to order while it is empty.
     */
    private String durationType;
    /**
     * New price string of the current choice, sent unchanged as the order amount.
     */
    private String totalPrice;
    private String orderTitle;

    /**
     * The publicationType argument is stored under the "orderId" key and columnTitle under
     * "orderTitle"; initData reads them back with those same keys.
     */
    public static void startSubcriptionNewsPaperActivity(Context mContext, String detailType,String publicationType,String columnTitle){
        Intent intent = new Intent(mContext,SubscriptionNewspaperActivity.class);
        intent.putExtra("detailType",detailType);
        intent.putExtra("orderId",publicationType);
        intent.putExtra("orderTitle",columnTitle);

        mContext.startActivity(intent);
    }



    @Override
    protected int getLayoutRes() {
        return R.layout.activity_subscription_newspaper;
    }

    @Override
    protected void initData() {
        iViewModel = new ViewModelProvider(this).get(SubscriptionNewspaperActivityViewModel.class);
        // With no intent, the three fields stay null, and the title below then shows the text null
        // where the issue title would go.
        if(getIntent() != null){
            detailType = getIntent().getStringExtra("detailType");
            orderId = getIntent().getStringExtra("orderId");
            orderTitle = getIntent().getStringExtra("orderTitle");
        }

        // orderTitle is placed between a fixed prefix and suffix, then limited like the other
        // screen's title to one line of at most 220 dp with an ellipsis.
        dataBinding.include.tvTitle.setText("经观电子报 "+"第"+orderTitle+"期");
        dataBinding.include.tvTitle.setSingleLine();
        dataBinding.include.tvTitle.setMaxWidth(DensityUtil.dip2px(mContext,220));
        dataBinding.include.tvTitle.setEllipsize(TextUtils.TruncateAt.END);

        // The request is sent here, while the observer is registered later in onListener; LiveData
        // hands its latest value to an observer once it is active, so a result that arrives first
        // is still delivered.
        iViewModel.requestSubscriptionPrice();
    }

    @Override
    protected void initView() {
        mAdapter = new PriceListAdapter(mContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal layout, so the duration options scroll sideways.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dataBinding.rvSubsciptionList.setLayoutManager(layoutManager);

        dataBinding.rvSubsciptionList.setAdapter(mAdapter);

        StringBuffer text = new StringBuffer();
        // The four pieces join into one string, and the span below covers indices 4 to 7, which
        // are exactly the characters of the second piece, so only that part is drawn in red_color.
        text.append("连续包月").append("自动续费").append("30元").append("，可随时取消");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_color));
        builder.setSpan(colorSpan,4,8,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod makes the TextView handle touches on spans within its text.
        dataBinding.tvDetails.setMovementMethod(LinkMovementMethod.getInstance());
        dataBinding.tvDetails.setText(builder);
        dataBinding.tvDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the renew dialog, passing 101, only on the press that starts inside the
                // right drawable, not on every move or release.
                if(touchRightDrawable(event) && event.getAction() == MotionEvent.ACTION_DOWN) {
                    RenewDialog.startDialog(SubscriptionNewspaperActivity.this,RenewDialog.class,101);
                }
               // Returning false leaves the event to the TextView, so its own touch handling still
               // runs.
               return false;
            }
        });
    }

    private boolean touchRightDrawable(MotionEvent event){
        // Index 2 of getCompoundDrawables is the right-hand drawable; without one, no touch counts
        // as a hit.
        Drawable drawable = dataBinding.tvDetails.getCompoundDrawables()[2];
        if(drawable == null){
            return false;
        }
        // The hit test checks x only: with a width of 600, right padding of 20 and a 40 px
        // drawable, touches with x above 540 count.
        return event.getX() > dataBinding.tvDetails.getWidth() - dataBinding.tvDetails.getPaddingRight() - drawable.getIntrinsicWidth();
    }

    @Override
    protected void onListener() {
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SubscriptionNewspaperActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                // Picking a duration row clears the single-purchase box's selected state, so only
                // one of the two choices looks active.
                mAdapter.setmCurrentPosition(position);
                dataBinding.tvSingleSubscription.setSelected(false);
                ItemBean itemBean = mAdapter.getItem(position);
                ElectroniceBean bean = (ElectroniceBean) itemBean.getObject();
                dataBinding.tvTotalPrice.setText("实付:¥"+bean.getNewPrice());
                totalPrice = bean.getNewPrice();
                durationType = bean.getDateType();
            }
        });

        dataBinding.tvSingleSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SubscriptionNewspaperActivity.class);
                // Reads the last price result directly instead of waiting for the observer; the
                // single purchase uses element 0 of the success list.
                List<ElectroniceBean> list = (List<ElectroniceBean>) ((Map)iViewModel.getResult().getValue()).get("success");
                if(list == null){
                    MethodInfo.onClickEventEnd();
                    return;
                }
                ElectroniceBean bean = list.get(0);
                dataBinding.tvPrice.setText(bean.getNewPrice());
                dataBinding.tvTotalPrice.setText("实付:¥"+bean.getNewPrice());
                totalPrice = bean.getNewPrice();
                durationType = bean.getDateType();
                dataBinding.tvSingleSubscription.setSelected(true);
                // -1 tells the adapter that no duration row is current now that the single
                // purchase is selected.
                mAdapter.setmCurrentPosition(-1);
                MethodInfo.onClickEventEnd();
            }
        });

        iViewModel.getResult().observe(this, new Observer<Map<String, List<ElectroniceBean>>>() {
            @Override
            public void onChanged(Map<String, List<ElectroniceBean>> listMap) {
                if(listMap.containsKey("success")) {
                    List<ElectroniceBean> list = listMap.get("success");
                    if(list == null){
                        return;
                    }

                    // Starts at 1 because element 0 is the single-issue price shown in tvPrice;
                    // only the later elements become duration rows.
                    for(int i=1;i<list.size();i++){
                        ItemBean bean = new ItemBean();
                        ElectroniceBean electroniceBean = list.get(i);
                        bean.setObject(electroniceBean);
                        mAdapter.add(bean);
                    }

                    ElectroniceBean electroniceBean = list.get(0);
                    dataBinding.tvPrice.setText(electroniceBean.getNewPrice());
                    dataBinding.tvSubsciptionType.setText(electroniceBean.getDateTypeName()+"解锁");
                    // Adapter row 0 is list element 1, so the default total and durationType come
                    // from the first duration option, not from the single-issue price shown above.
                    mAdapter.setmCurrentPosition(0);
                    ItemBean itemBean = mAdapter.getItem(0);
                    ElectroniceBean bean = (ElectroniceBean) itemBean.getObject();
                    dataBinding.tvTotalPrice.setText("实付:¥"+bean.getNewPrice());
                    totalPrice = bean.getNewPrice();
                    durationType = bean.getDateType();
                }
            }
        });

        dataBinding.llSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, SubscriptionNewspaperActivity.class);
                // Blocks ordering before any price has been chosen; durationType is set by the
                // observer, by a row tap or by the single-purchase tap.
                if(TextUtils.isEmpty(durationType)) {
                    ToastUtil.showToast("请选择订阅类型!");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Sends the chosen price and date type together with orderTitle; the result comes
                // back through getOrderSubscriptionResult.
                iViewModel.requestOrderSubscription(totalPrice,"1",orderTitle,durationType);
                //跳转 订单页面
                MethodInfo.onClickEventEnd();
            }
        });

        iViewModel.getOrderSubscriptionResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A map without a "success" key is treated as a server failure, and only a toast
                // is shown.
                Map map = (Map) o;
                if(map.containsKey("success")) {
                    SPUtils spUtils = SPUtils.getInstance("sp_user");
                    String customerUuid = spUtils.getString("sp_customerUuid");
                    String orderUrl = JGServiceFactory.getInstance().getService(IMainService.class).getOrderUrl(customerUuid);

                    try {
                        // The browser activity is looked up by name at runtime; if the class is
                        // absent, the stack trace is printed and nothing opens.
                        Class cl = Class.forName("com.netease.nim.yunduo.utils.html5.BrowserActivity");
                        Bundle bundle = new Bundle();
                        // Same referer rule as the other order screen: & when the URL already has
                        // a query, and ? when it does not.
                        if(orderUrl.contains("?")){
                            bundle.putString("param_url",orderUrl+"&referer=1");
                        }else{
                            bundle.putString("param_url",orderUrl+"?referer=1");
                        }
                        JGServiceFactory.getInstance().getService(IMainService.class).startActivity(cl,mContext,bundle);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtil.showToast("服务器异常!");
                }
            }
        });
    }
}

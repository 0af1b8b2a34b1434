/*
 * Shows a vertical list of purchase prices for one publication and turns a tap on the subscribe
 * bar into a purchase request and then an order web page. The static start methods put the product
 * id and optional channel and store values into the launching intent, and initData hands that
 * intent to the view model. Results come back through two LiveData streams observed in onListener.
 * The price list fills the adapter and preselects its first entry, and a successful buy opens the
 * customer's order URL through the main service. The chosen price is kept in the view model and
 * shared between the list click handler and the price-list observer.
 */
package com.galsalor.lib_buy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_buy.R;
import com.galsalor.lib_buy.adapter.OrderListAdapter;
import com.galsalor.lib_buy.bean.ProductPriceBean;
import com.galsalor.lib_buy.view_model.IOrderViewModel;
import com.galsalor.lib_buy.view_model.OrderNewspaperActivityViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.mylibrary.databinding.ActivityOrderNewspaperBinding;

import java.util.List;
import java.util.Map;

public class OrderNewspaperActivity extends MBaseActivity<ActivityOrderNewspaperBinding> {

    /**
     * Typed as the interface but created as OrderNewspaperActivityViewModel; it holds the
     * currently chosen ProductPriceBean and both result streams observed below.
     */
    private IOrderViewModel viewModel;
    private OrderListAdapter mAdapter;

    /**
     * Short form that sends only the publication type and product id, so the channelId,
     * channelType, store and storeType extras are absent from the intent.
     */
    public static void startOrderNewspaperActivity(Context mContext, String productId, String type){
        Intent intent = new Intent(mContext,OrderNewspaperActivity.class);
        intent.putExtra("publicationType",type);
        intent.putExtra("productId",productId);
        mContext.startActivity(intent);
    }

    /**
     * publicationId travels under the "productId" key, the same key the short form uses, so the
     * receiving side reads one key for both entry points.
     */
    public static void startOrderNewspaperActivity(Context mContext,String publicationId,String publicationType,String channelId,String channelType,String store,String storeType){
        Intent intent = new Intent(mContext,OrderNewspaperActivity.class);
        intent.putExtra("publicationType",publicationType);
        intent.putExtra("productId",publicationId);
        intent.putExtra("channelId",channelId);
        intent.putExtra("channelType",channelType);
        intent.putExtra("store",store);
        intent.putExtra("storeType",storeType);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_newspaper;
    }

    @Override
    protected void initData() {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(OrderNewspaperActivityViewModel.class);
        // The title is fixed text rather than taken from the intent; the next three calls keep it
        // to one line no wider than 220 dp, ending in an ellipsis when it is longer.
        dataBinding.include.tvTitle.setText("经济观察报");
        dataBinding.include.tvTitle.setSingleLine();
        dataBinding.include.tvTitle.setMaxWidth(DensityUtil.dip2px(mContext,220));
        dataBinding.include.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Passes the launch intent on, with the extras set by the start methods, for the view
        // model's own requests to use.
        viewModel.setIntent(getIntent());
    }

    @Override
    protected void initView() {
        mAdapter = new OrderListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.rvOrder.setLayoutManager(layoutManager);
        dataBinding.rvOrder.setAdapter(mAdapter);
        // Only starts the load; the list arrives later through getPriceListResult, which
        // onListener observes.
        viewModel.requestPriceList();
    }

    @Override
    protected void onListener() {
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MethodInfo enter and end calls bracket each click handler body, so finish
                // runs between them and the pair stays matched.
                MethodInfo.onClickEventEnter(v, OrderNewspaperActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        dataBinding.llSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OrderNewspaperActivity.class);
                // Starts the purchase for the bean stored by setProductPriceBean; the outcome
                // arrives through getResult below.
                viewModel.requestBuyNow();
                MethodInfo.onClickEventEnd();
            }
        });

        viewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // This is a raw Observer, so the value is cast; a map with a "success" key means
                // the purchase went through, and any other map is ignored without feedback.
                Map map = (Map) o;
                if(map.containsKey("success")) {
                    SPUtils spUtils = SPUtils.getInstance("sp_user");
                    // The order URL is built per customer from the uuid stored in the "sp_user"
                    // preferences file.
                    String customerUuid = spUtils.getString("sp_customerUuid");
                    String orderUrl = JGServiceFactory.getInstance().getService(IMainService.class).getOrderUrl(customerUuid);

                    StringBuffer url = new StringBuffer();
                    url.append(orderUrl);
                    // Adds the referer parameter with the right separator: a URL with no query
                    // gets ?referer=1, while one that already holds ?a=b gets &referer=1.
                    if(orderUrl.contains("?")){
                        url.append("&referer=1");
                    }else{
                        url.append("?referer=1");
                    }
                    JGServiceFactory.getInstance().getService(IMainService.class).gotoH5(mContext,url.toString(),"");
                }
            }
        });
        viewModel.getPriceListResult().observe(this, new Observer<Map<String, List<ProductPriceBean>>>() {
            @Override
            public void onChanged(Map<String, List<ProductPriceBean>> stringListMap) {
                if(stringListMap.containsKey("success")) {
                    List<ProductPriceBean> list = stringListMap.get("success");
                    // A null or empty list leaves the adapter and the total unchanged, which also
                    // keeps list.get(0) below from running on an empty list.
                    if(list == null || list.size() == 0){
                        return;
                    }

                    // Each price is wrapped in an ItemBean and appended after whatever the adapter
                    // already holds.
                    for(int i=0;i<list.size();i++){
                        ProductPriceBean bean = list.get(i);
                        ItemBean itemBean = new ItemBean();
                        itemBean.setObject(bean);
                        mAdapter.add(itemBean);
                    }

                    // The first price becomes the default selection, so buying works before any
                    // tap; a retail price of 168, for example, is shown as "实付:¥ 168".
                    viewModel.setProductPriceBean(list.get(0));
                    StringBuffer text = new StringBuffer();
                    text.append("实付:¥ ").append(viewModel.getProductPriceBean().getRetailPrice());
                    dataBinding.tvTotalPrice.setText(text.toString());
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                // Records the tapped position in the adapter, then replaces the view model's
                // selection with that row's bean and refreshes the total in the same format as the
                // observer above.
                mAdapter.setCurrentPosition(position);
                ItemBean itemBean = mAdapter.getItem(position);
                ProductPriceBean bean = (ProductPriceBean) itemBean.getObject();
                viewModel.setProductPriceBean(bean);
                StringBuffer text = new StringBuffer();
                text.append("实付:¥ ").append(viewModel.getProductPriceBean().getRetailPrice());
                dataBinding.tvTotalPrice.setText(text.toString());
            }
        });
    }
}

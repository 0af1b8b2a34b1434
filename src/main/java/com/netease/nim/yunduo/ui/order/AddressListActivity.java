/*
 * Shows the user's delivery addresses in a pull-to-refresh list and, when opened with the isSelect
 * extra, returns the tapped address as the activity result. requestAddressList fetches the list on
 * every resume and on each pull. Each reply replaces the data field, which the adapter, the
 * row-click handler and the swipe menu all index by position. Swiping a row shows two buttons:
 * menu position 0 opens AddressAddEditActivity with that address, and position 1 posts a removal
 * by uuid, then clears and refetches the list. basePostRequest is created at the end of
 * doBusiness, so no request may run before that.
 */
package com.netease.nim.yunduo.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.order.adapter.AddressListAdapter;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.img_head_left)
    ImageView img_head_left;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.btn_add_address)
    TextView btn_add_address;
    @BindView(R.id.address_list)
    SwipeRecyclerView address_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private BasePostRequest basePostRequest;
    private AddressListAdapter adapter;
    private List<AddressBean> data = new ArrayList<>();
    /**
     * True when the caller opened this screen to pick an address; only then does a row tap return
     * a result and finish.
     */
    private boolean isSelect;
    /**
     * uuid of the address the caller has already chosen; after each fetch, the bean with this uuid
     * is flagged isSelect and every other bean is cleared.
     */
    private String selId;

    @Override
    public void doBusiness(Context mContext) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
        // Both extras are optional: isSelect defaults to false, and selId is null when absent, in
        // which case no row is flagged.
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        selId = getIntent().getStringExtra("selId");

        img_head_left.setOnClickListener(view -> finish());

        address_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The top of the first attached child goes negative once the list has scrolled
                // past its start, e.g. -40 after a 40 px scroll; with no children it counts as 0.
                int topRowVerticalPosition =
                        recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();

                // The refresh layout takes part in nested scrolling only while the first row sits
                // at the top, so a pull is not picked up mid-list.
                if (topRowVerticalPosition < 0){//上滑
                    smart_refresh.setNestedScrollingEnabled(false);
                }else{
                    smart_refresh.setNestedScrollingEnabled(true);
                }
            }
        });

        //声明一个左滑菜单的创建者
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
            // Every row gets the same two right-side buttons, 43 dp wide and full row height;
            // their order fixes menuPosition below, 0 for edit and 1 for delete.
            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.yellow_13)
                    .setText("修改")
                    .setTextSize(10)
                    .setTextColor(0xffffffff)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(ConvertUtils.dp2px(43));
            //右边加入一个按键
            rightMenu.addMenuItem(swipeMenuItem);
            SwipeMenuItem swipeMenuItem2 = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.red_20)
                    .setText("删除")
                    .setTextSize(10)
                    .setTextColor(0xffffffff)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(ConvertUtils.dp2px(43));
            //右边加入一个按键
            rightMenu.addMenuItem(swipeMenuItem2);
        };

        //设置左滑菜单的创建者
        address_list.setSwipeMenuCreator(mSwipeMenuCreator);
        OnItemMenuClickListener mItemMenuClickListener = (menuBridge, adapterPostion) -> {
            // 先关闭菜单
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();
            // Only menuPosition picks the action; adapterPostion indexes the data field, which
            // holds the list from the latest fetch.
            switch (menuPosition){
                case 0:
                    Intent intent = new Intent(AddressListActivity.this, AddressAddEditActivity.class);
                    intent.putExtra("data",data.get(adapterPostion));
                    startActivity(intent);
                    break;
                case 1:
                    HashMap<String,Object> params = new HashMap<>();
                    // The server removes the address by its uuid; nothing changes locally until
                    // that request succeeds.
                    params.put("uuid", data.get(adapterPostion).uuid);
                    basePostRequest.requestPost("https://app.example/prdapi/user/center/v0/removeDeliveryAddress/app",params, new BasePostRequest.CallBackString() {
                        @Override
                        public void requestSuccess(String result, String msg, String code) {
                            // The list is emptied before the refetch, so the removed row
                            // disappears even before the new list arrives; a failed removal leaves
                            // the list as it was.
                            adapter.setNewData(new ArrayList<>());
                            requestAddressList();
                        }

                        @Override
                        public void requestFail(String msg, String code) {

                        }
                    });
                    break;
            }
        };
        //设置Item中的菜单按钮点击监听
        address_list.setOnItemMenuClickListener(mItemMenuClickListener);

        btn_add_address.setOnClickListener(view -> startActivity(new Intent(this,AddressAddEditActivity.class)));
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            requestAddressList();
        });

        // The adapter starts with the initial empty list; requestAddressList later hands it each
        // new list through setNewData.
        adapter = new AddressListAdapter(data);
        address_list.setLayoutManager(new LinearLayoutManager(this));
        address_list.setAdapter(adapter);

        // Outside select mode a row tap does nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isSelect){
                Intent intent = new Intent();
                intent.putExtra("data",data.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        basePostRequest = new BasePostRequest();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // Refetching on every return to this screen makes an address added or edited in
        // AddressAddEditActivity show up without a manual pull.
        requestAddressList();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * Posts the stored customer uuid with isAgent "0". On success it parses the reply into
     * AddressBean objects, flags the selId match and gives the list to the adapter. Both outcomes
     * stop the refresh animation.
     */
    private void requestAddressList(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        params.put("isAgent","0");
        basePostRequest.requestPost("https://app.example/prdapi/user/center/v0/getDeliveryAddressList/app",params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                smart_refresh.finishRefresh();
                // Replacing the list here also changes what the swipe-menu and row-click handlers
                // index into.
                AddressListActivity.this.data = GsonUtil.changeGsonToList(result,AddressBean.class);
                if (!TextUtils.isEmpty(selId)){
                    for (AddressBean bean : AddressListActivity.this.data){
                        bean.isSelect = false;
                        if (bean.uuid.equals(selId)){
                            bean.isSelect = true;
                        }
                    }
                }
                AddressListActivity.this.adapter.setNewData(AddressListActivity.this.data);
                // With no addresses, the caller gets RESULT_OK with an empty AddressBean, but the
                // screen stays open.
                if (AddressListActivity.this.data.size() == 0){
                    Intent intent = new Intent();
                    intent.putExtra("data",new AddressBean());
                    setResult(RESULT_OK,intent);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                smart_refresh.finishRefresh();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void onDestroyView() {

    }
}

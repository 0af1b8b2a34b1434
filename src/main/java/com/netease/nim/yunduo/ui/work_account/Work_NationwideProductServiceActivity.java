/*
 * A work-account screen for product and supply management that gives BaseActivity its layout id,
 * binds a profile header and twelve management rows, and dispatches all clicks through one
 * handler. The rows cover earnings, statement, order, goods, staff, merchandising, supplier,
 * inventory, and price and commodity audit entries. The nationwide service-admin screen binds
 * exactly the same ids and click list and differs only in its layout resource. doBusiness and
 * onDestroyView are empty, so nothing is loaded into the views or released here.
 */
package com.netease.nim.yunduo.ui.work_account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.utils.view.RoundImageView;

public class Work_NationwideProductServiceActivity extends BaseActivity {

    @BindView(R.id.tv_swich_else)
    TextView tvSwichElse;
    @BindView(R.id.iv_person_center)
    ImageView ivPersonCenter;
    @BindView(R.id.img_user_head)
    RoundImageView imgUserHead;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_swich_personage)
    TextView tvSwichPersonage;
    @BindView(R.id.rl_earnings)
    RelativeLayout rlEarnings;
    @BindView(R.id.rl_statement)
    RelativeLayout rlStatement;
    @BindView(R.id.rl_order_manager)
    RelativeLayout rlOrderManager;
    @BindView(R.id.rl_available_goods)
    RelativeLayout rlAvailableGoods;
    @BindView(R.id.rl_staff_manager)
    RelativeLayout rlStaffManager;
    @BindView(R.id.rl_goods_manager)
    RelativeLayout rlGoodsManager;
    @BindView(R.id.rl_merchandising)
    RelativeLayout rlMerchandising;
    @BindView(R.id.rl_supplier)
    RelativeLayout rlSupplier;
    @BindView(R.id.rl_supplier_audit)
    RelativeLayout rlSupplierAudit;
    @BindView(R.id.rl_inventory_manager)
    RelativeLayout rlInventoryManager;
    @BindView(R.id.rl_price_audit)
    RelativeLayout rlPriceAudit;
    @BindView(R.id.rl_commodity_audit)
    RelativeLayout rlCommodityAudit;


    @Override
    public int bindLayout() {
        return R.layout.activity_workaccount_nationwideservice;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onDestroyView() {

    }


    // Only the switch entry has an action so far; the other bound views are no-ops
    @OnClick({R.id.tv_swich_else, R.id.tv_swich_personage, R.id.img_user_head, R.id.iv_person_center,
            R.id.rl_earnings, R.id.rl_statement, R.id.rl_order_manager, R.id.rl_supplier,
            R.id.rl_available_goods, R.id.rl_merchandising, R.id.rl_commodity_audit, R.id.rl_price_audit,
            R.id.rl_supplier_audit, R.id.rl_goods_manager, R.id.rl_inventory_manager, R.id.rl_staff_manager})
    public void onViewClicked(View view) {
        // The sixteen clickable ids share this method; tv_post, tv_name and tv_company are bound
        // but not in the click list.
        switch (view.getId()) {
            case R.id.tv_swich_else:
                // Passes the switch target class to the inherited startActivity(Class) helper
                // without finishing this screen.
                startActivity(Work_SwitchoverElseActivity.class);
                break;
            // All remaining listed ids fall through to here and are ignored.
            default:
                break;
        }
    }
}

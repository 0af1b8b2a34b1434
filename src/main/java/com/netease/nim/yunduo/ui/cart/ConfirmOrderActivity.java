/*
 * Drives the order confirmation screen. doBusiness first calls initView, then sets the starting
 * hint text and hides the llNotice, rlType and llRise rows. It then attaches listeners that show
 * or hide those rows. The sex radio group switches the hint between a domestic-shipping text and a
 * direct overseas mail text, and shows llNotice only for the second choice. The invoice switch
 * shows rlType, and inside it the company option reveals llRise. Clicks go either to the address
 * list or to the payment method list.
 */
package com.netease.nim.yunduo.ui.cart;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ConfirmOrderListAdapter;
import com.netease.nim.yunduo.author.bean.ShopCartBean;
import com.netease.nim.yunduo.base.BaseAdapter;
import com.netease.nim.yunduo.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseListActivity {
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_insurance_card)
    TextView tvInsuranceCard;
    @BindView(R.id.tv_medicare_card)
    TextView tvMedicareCard;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_totalnum)
    TextView tvTotalnum;
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;
    @BindView(R.id.tv_settleaccounts)
    TextView tvSettleaccounts;
    private List<ShopCartBean> mList = new ArrayList<>();
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.male_rb)
    RadioButton maleRb;
    @BindView(R.id.famale_rb)
    RadioButton famaleRb;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.cb_notice)
    CheckBox cbNotice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_leavemessage)
    EditText etLeavemessage;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.cb_distribution)
    CheckBox cbDistribution;
    @BindView(R.id.sw_invoice)
    Switch swInvoice;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rl_invoice_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.et_rise)
    EditText etRise;
    @BindView(R.id.ll_rise)
    LinearLayout llRise;
    @Override
    public int bindLayout() {
        return R.layout.activity_shopcart_confirmorder;
    }

    @Override
    public void onDestroyView() {

    }

    /**
     * Supplies no rows and leaves mList untouched; unlike the other list screens here, it never
     * calls setmData.
     */
    @Override
    protected List getData() {
        return null;
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        return new ConfirmOrderListAdapter(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // initView runs before any bound view is touched below. The starting hint and the hidden
        // llNotice match what the male_rb branch of the sex listener sets, so the screen opens in
        // that state.
        initView();
        tvHint.setText("国内发货:澳洲悉尼海外仓库发货至中国仓库，再配送全国地区。同样品质，时效保证。");
        // All three optional rows start hidden, and only the listeners below make them visible
        // again.
        llRise.setVisibility(View.GONE);
        llNotice.setVisibility(View.GONE);
        rlType.setVisibility(View.GONE);
        cbNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Only the two listed ids change anything. Any other checkedId, such as -1 when the group
        // is cleared, leaves the hint and llNotice as they were.
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.male_rb:
                        //男
                        llNotice.setVisibility(View.GONE);
                        tvHint.setText("国内发货:澳洲悉尼海外仓库发货至中国仓库，再配送全国地区。同样品质，时效保证。");
                        break;
                    // Besides showing llNotice, this branch swaps the hint to the direct overseas
                    // mail text, which says logistics and duties are already included in the
                    // price.
                    case R.id.famale_rb:
                        //女
                        llNotice.setVisibility(View.VISIBLE);
                        tvHint.setText("海外直邮:从澳洲悉尼海外仓库发货至客户收货地址,物流及关税已经包含在商品费用中无需额外支付。");
                        break;
                }
            }
        });
        cbDistribution.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Only rlType is toggled here; llRise keeps whatever visibility rgType last gave it.
        swInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlType.setVisibility(View.VISIBLE);
                } else {
                    rlType.setVisibility(View.GONE);
                }
            }
        });
        // Person hides llRise and company shows it, so etRise can only be seen after choosing
        // company.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_person:
                        llRise.setVisibility(View.GONE);
                        break;
                    case R.id.rb_company:
                        llRise.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    /**
     * ll_address opens the address list and tv_settleaccounts opens the payment method list;
     * tv_notice is bound, but its case takes no action.
     */
    @OnClick({R.id.ll_address,  R.id.tv_notice,R.id.tv_settleaccounts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                startActivity(PlaceOfRelptActivity.class);
                break;
            case R.id.tv_notice:
                break;
            case R.id.tv_settleaccounts:
                startActivity(PayWayListActivity.class);
                break;
        }
    }
}

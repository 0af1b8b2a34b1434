/*
 * Shows one delivered item and lets the user confirm receipt of a chosen quantity. doBusiness sets
 * the title, creates the progress HUD, builds the presenter, wires the buttons and then asks the
 * presenter for the item details. The presenter answers through receivedDetailData, which fills
 * the views and sets the upper bound used by the plus button. Submitting sends the chosen quantity
 * and remark, and the presenter answers through receivedReceivedCommitData or requestFail, which
 * both dismiss the HUD shown at submit.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.example.customview.widget.TipViewUtils;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryDetail;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

public class DeliveryDetailActivity extends BaseActivity implements DeliveryContract.detailView {


    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_intro)
    TextView productIntro;
    @BindView(R.id.awr_qty)
    TextView awrQty;
    @BindView(R.id.reduce_btn)
    TextView reduceBtn;
    @BindView(R.id.product_quantity)
    TextView productQuantity;
    @BindView(R.id.plus_btn)
    TextView plusBtn;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    private DeliveryDetailPresenter presenter;
    private KProgressHUD kProgressHUD;

    /**
     * Upper bound for the quantity, parsed from the awrQty text of the loaded detail. It stays 0
     * until that detail arrives, so until then the plus button cannot raise the count.
     */
    private int quality = 0;

    @Override
    public void doBusiness(Context context) {
        title.setText("确认收货");
        // Created before any request so that commitData, the commit callback and requestFail all
        // have a HUD to show and dismiss.
        kProgressHUD = KProgressHUD.create(mContext);
        // This must run before loadData, because it builds the presenter, and the presenter's
        // onCreate creates the HTTP helper that the request calls use.
        initView();
        Event();
        loadData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_delivery_detail;
    }


    @Override
    public void onDestroyView() {

    }

    private void initView() {
        if (presenter == null) {
            presenter = new DeliveryDetailPresenter(this);
        }
        presenter.onCreate();
    }

    private void loadData() {
        Map<String, Object> parameters = new HashMap<>();
        // The order_id extra is sent as deliveryMain here, while commitData sends the same extra
        // as deliveryDetail.
        parameters.put("deliveryMain", getIntent().getStringExtra("order_id"));
        presenter.requestReceivedDetail(parameters);
    }

    private void commitData() {
        AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("deliveryDetail", getIntent().getStringExtra("order_id"));
        parameters.put("quantity", productQuantity.getText().toString());
        parameters.put("remark", description.getText().toString().trim());
        presenter.requestReceivedCommit(parameters);
    }

    private void Event() {

        reduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DeliveryDetailActivity.class);
                // Integer.parseInt throws if the quantity text is not a whole number. The lower
                // bound is 1: from 2 the text becomes 1, and from 1 the computed 0 is rejected, so
                // the text stays 1.
                int number = Integer.parseInt(productQuantity.getText().toString()) - 1;
                if (number >= 1) {
                    productQuantity.setText(number + "");
                }
                MethodInfo.onClickEventEnd();
            }
        });

        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DeliveryDetailActivity.class);
                // The count is capped by quality. With awrQty 3, pressing plus at 3 computes 4,
                // which is rejected, so the count never goes above the loaded quantity.
                int number = Integer.parseInt(productQuantity.getText().toString()) + 1;
                if (number <= quality) {
                    productQuantity.setText(number + "");
                }
                MethodInfo.onClickEventEnd();
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DeliveryDetailActivity.class);
                commitData();
                MethodInfo.onClickEventEnd();
            }
        });


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DeliveryDetailActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });


    }

    @Override
    public void receivedDetailData(String data) {
        // Null or empty data leaves the views unchanged, and quality keeps its current value.
        if (data != null && !data.isEmpty()) {
            DeliveryDetail detail = JSON.parseObject(data, DeliveryDetail.class);
            if (detail != null) {
                productName.setText(detail.getProductName());
                productIntro.setText(detail.getProductIntro());
                ImageUtils.setRoundCornerImage(mContext, detail.getProductImage(), productImage);
                awrQty.setText(detail.getAwrQty());
                // The chosen quantity starts at the full loaded amount, so a submit without
                // touching the buttons confirms the whole quantity.
                productQuantity.setText(detail.getAwrQty());
                // Only a non-empty value is parsed; otherwise quality keeps its previous value.
                if (detail.getAwrQty() != null && !detail.getAwrQty().isEmpty()) {
                    quality = Integer.parseInt(detail.getAwrQty());
                }
            }
        }
    }

    @Override
    public void receivedReceivedCommitData(String data) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        if (data != null && !data.isEmpty()) {
            JSONObject jsonObject = JSON.parseObject(data);
            // Success is decided by comparing the message field with a fixed text. Any other
            // message keeps the screen open, with the HUD already dismissed.
            if (jsonObject.getString("message").equals("请求成功")) {
                finish();
                // Raises the shared App.orderListReload flag after finish has been called.
                App.orderListReload = true;
            }
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        // This is shared by both requests, so it also dismisses the HUD from a pending commit. The
        // tip shows the message.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        TipViewUtils.showError(mContext, msg);
    }
}

/*
 * Shows one shipment's detail, identified by the deliveryMain intent extra. It requests the detail
 * once at start. When the reply arrives it fills in the carrier name, tracking code, order code,
 * address, carrier logo and a timeline list. The logo comes from a map built from two resource
 * arrays and looked up by the carrier code. The copy button copies the tracking code from the last
 * reply.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.LogisticsTimeLineAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsDetailData;
import com.netease.nim.yunduo.utils.ClipboardUtils;
import com.netease.nim.yunduo.utils.LocalResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class LogisticsDetailActivity extends BaseActivity implements CheckLogisticsContract.detailView {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.logistics_image)
    ImageView logisticsImage;
    @BindView(R.id.copy_btn)
    Button copyBtn;
    @BindView(R.id.logis_company_name)
    TextView logisCompanyName;
    @BindView(R.id.logis_code)
    TextView logisCode;
    @BindView(R.id.order_main_code)
    TextView orderMainCode;
    @BindView(R.id.time_line)
    RecyclerView timeLineRecyclerView;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.order_image)
    ImageView orderImage;

    /**
     * Built in doBusiness from the logis_company_image and logis_company_code arrays, and read by
     * carrier code when the detail arrives.
     */
    private Map<String, Drawable> logisticsMap;
    private LogisticsTimeLineAdapter timeLineAdapter;
    /**
     * Updated on each reply so the copy button copies the code currently shown; before any reply
     * it still holds its initial value.
     */
    private String logisCodeStr = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_logistics_detail;
    }

    private LogisticsDetailPresenter presenter;

    @Override
    public void doBusiness(Context context) {
        title.setText("物流详情");
        if (presenter == null) {
            presenter = new LogisticsDetailPresenter(this);
        }
        // onCreate creates the presenter's http client, so it must come before loadData sends the
        // request.
        presenter.onCreate();
        timeLineRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Built before the request goes out, so the logo lookup in logisticsDetailData finds the
        // map ready.
        logisticsMap = LocalResourceUtils.getImageMap(mContext, R.array.logis_company_image, R.array.logis_company_code);
        Event();
        loadData();
    }

    private void loadData(){
        Map<String, Object> map = new HashMap<>();
        // The one request parameter comes straight from the intent; the screen sends nothing else.
        map.put("deliveryMain", getIntent().getStringExtra("deliveryMain"));
        presenter.requestLogisticsDetail(map);
    }

    private void Event() {
        copyBtn.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, LogisticsDetailActivity.class);
            // Reads the field at click time rather than the text view, so the copied value is the
            // bare code without the surrounding format text.
            ClipboardUtils.copy(logisCodeStr);
            ToastUtils.showShort(mContext, R.string.copy_success);
            MethodInfo.onClickEventEnd();
        });
        backBtn.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, LogisticsDetailActivity.class);
            finish();
            MethodInfo.onClickEventEnd();
        });
    }

    @Override
    public void logisticsDetailData(LogisticsDetailData data) {
        if (data != null) {
            logisCompanyName.setText(data.getLogisCompanyName());

            logisCodeStr = data.getLogisCode();
            // Each of these format resources is filled with one value from the reply.
            logisCode.setText(String.format(getString(R.string.logis_code), logisCodeStr));

            orderMainCode.setText(String.format(getString(R.string.order_code), data.getOrderMainCode()));

            address.setText(String.format(getString(R.string.order_address), data.getAddress()));

            // A carrier code that is not in the map gives null from Map.get, and the image view
            // then shows no logo.
            logisticsImage.setImageDrawable(logisticsMap.get(data.getLogisCompanyCode()));

            // The timeline adapter is only set when there are entries; with a null or empty list
            // the recycler view keeps whatever adapter it had, which on first load is none.
            if (data.getInfo() != null && data.getInfo().size() > 0) {
                timeLineAdapter = new LogisticsTimeLineAdapter(mContext, data.getInfo());
                timeLineRecyclerView.setAdapter(timeLineAdapter);
                timeLineAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Failures are not shown; the fields keep their layout defaults and the tracking code is not
     * updated.
     */
    @Override
    public void requestFail(String msg, String code) {

    }

    @Override
    public void onDestroyView() {

    }
}

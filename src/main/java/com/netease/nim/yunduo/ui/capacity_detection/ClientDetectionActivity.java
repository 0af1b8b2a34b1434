/*
 * Shows the worker's clients as a letter-grouped list, lets one be selected and starts a capacity
 * detection for it. doBusiness wires the RecyclerView, adapter and listeners, then asks
 * ClientDetectionPresenter for a first search and searches again on each edit of the search box.
 * Results arrive in resultData or resultFail, and both go through loadData. loadData tags each
 * client with an initial letter, sorts the list and refreshes the adapter, or shows the empty
 * panel. The selection lives in checkUserUuidStr and the beans' checked flags; the add buttons
 * open AddDetectionClientActivity with request code 10, and a 501 result reruns the search with
 * the saved account.
 */
package com.netease.nim.yunduo.ui.capacity_detection;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.barrenechea.widget.recyclerview.decoration.DividerDecoration;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ContactsAdapter;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.capacity_detection.mvp.CapacityDetectionContract;
import com.netease.nim.yunduo.ui.capacity_detection.mvp.ClientDetectionPresenter;
import com.netease.nim.yunduo.utils.PinyinUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.wyh.slideAdapter.ItemBind;
import com.wyh.slideAdapter.ItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 包 名：com.netease.nim.yunduo.ui.capacity_detection
 * 功能描述： 为用户检测
 */
public class ClientDetectionActivity extends BaseActivity implements CapacityDetectionContract.clientDetectionView {

    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.btn_jiance)
    Button btnJiance;
    @BindView(R.id.content_search_edit)
    EditText contentSearchEdit;
    @BindView(R.id.content_search_pic)
    ImageView contentSearchPic;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.vs_load)
    LinearLayout vsLoad;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;
    @BindView(R.id.vs_nodata)
    LinearLayout vsNodata;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter. resultData and resultFail clear and refill it, and loadData
     * replaces it with a new list holding the same beans.
     */
    List<UserInfoBean> dataList = new ArrayList<>();
    private ContactsAdapter mAdapter;
    DividerItemDecoration itemListDecoration;
    private int position = -1;
    private String deviceIdStr = "";
    /**
     * Uuid of the chosen client; null or empty means nothing is chosen, and the detection button
     * then only shows a toast.
     */
    private String checkUserUuidStr;
    private ClientDetectionPresenter presenter;
    private String workDoctorId;

    @Override
    public int bindLayout() {
        return R.layout.activity_client_detection;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Position defaults to 1 when the caller sends none; it and the device id are only passed
        // on to the next screens.
        position = getIntent().getIntExtra("intent_report_position", 1);
        deviceIdStr = getIntent().getStringExtra("deviceid");
        checkUserUuidStr = getIntent().getStringExtra("checkUserUuid");
        workDoctorId = getIntent().getStringExtra("workDoctorId");
        imgHeadLeft.setVisibility(View.VISIBLE);
        tvHeadCenter.setText("为客户检测");
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText("添加");
        // 为mRecyclerView设置线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 给每一项都加上一个分隔线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.bgColor)
                .build();

        itemListDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Only this divider is attached here; the sticky header decoration is inserted later at
        // index 1, after it.
        recyclerView.addItemDecoration(divider);

        // 为mRecyclerView设置适配器
        mAdapter = new ContactsAdapter(this, dataList);
        recyclerView.setAdapter(mAdapter);
        // 为adapter设置单击监听器，使mAdapter可以响应RecyclerView的item点击事件
        mAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int pos) {


                // A position of -1 clears the selection. Otherwise every bean is unchecked first,
                // so at most one stays checked, and then the chosen row's uuid is stored.
                if (pos == -1) {
                    checkUserUuidStr = "";
                } else {
                    for (UserInfoBean bean : dataList) {
                        bean.setIschecked(false);
                    }
                    checkUserUuidStr = dataList.get(pos).getUuid();
                    dataList.get(pos).setIschecked(true);
                    // loadData retags, re-sorts and pushes the list to the adapter, which redraws
                    // the checkbox states.
                    loadData();
                }
            }

        });
        mAdapter.setOnCbItemClickListener(new ContactsAdapter.OnCbItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int pos) {


                // Same selection rule as the row click, but without loadData, so the list is not
                // pushed to the adapter again here.
                if (pos == -1) {
                    checkUserUuidStr = "";
                } else {
                    for (UserInfoBean bean : dataList) {
                        bean.setIschecked(false);
                    }
                    checkUserUuidStr = dataList.get(pos).getUuid();
                    dataList.get(pos).setIschecked(true);
                }
            }

        });
        // Shows the loading panel until the first search answer reaches resultData or resultFail.
        loadStart();
        StickyHeaderDecoration decor = new StickyHeaderDecoration(mAdapter);
        recyclerView.addItemDecoration(decor, 1);
        presenter = new ClientDetectionPresenter(this);
        presenter.onCreate();
        // The first search uses the search box's current text; every search call in this class
        // passes "1" and workDoctorId the same way.
        presenter.search(contentSearchEdit.getText().toString(), "1", workDoctorId);
        contentSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own search request with the full current text.
                if (presenter != null) {
                    presenter.search(contentSearchEdit.getText().toString(), "1", workDoctorId);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {

    }

    @OnClick({R.id.img_head_left, R.id.tv_head_right, R.id.btn_jiance, R.id.content_search_pic, R.id.vs_nodata, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            case R.id.tv_head_right:
                Intent intent3 = new Intent(this, AddDetectionClientActivity.class);
                intent3.putExtra("intent_report_position", position);
                intent3.putExtra("deviceid", deviceIdStr);
                intent3.putExtra("checkUserUuid", checkUserUuidStr);
                intent3.putExtra("isWorker", "1");
                intent3.putExtra("workDoctorId", workDoctorId);
                startActivityForResult(intent3, 10);
                break;
            case R.id.btn_jiance:
                // Detection needs a chosen client; checkUserUuidStr comes from the intent extra or
                // the list click listeners.
                if (StringUtil.isNotNull(checkUserUuidStr)) {
                    Intent intent = new Intent(this, CapacityDetectionActivity.class);
                    intent.putExtra("intent_report_position", position);
                    intent.putExtra("deviceid", deviceIdStr);
                    intent.putExtra("checkUserUuid", checkUserUuidStr);
                    intent.putExtra("isWorker", "1");
                    startActivityForResult(intent, 518);
                } else {
                    ToastUtils.showLong(this, "请选择要检测的客户");
                }

                break;
            case R.id.content_search_pic:
                if (presenter != null) {
                    presenter.search(contentSearchEdit.getText().toString(), "1", workDoctorId);
                }
                break;
            // The empty panel shown by loadFail acts as its link and opens the same add screen as
            // the header and plus buttons.
            case R.id.vs_nodata:
                Intent intent4 = new Intent(this, AddDetectionClientActivity.class);
                intent4.putExtra("intent_report_position", position);
                intent4.putExtra("deviceid", deviceIdStr);
                intent4.putExtra("checkUserUuid", checkUserUuidStr);
                intent4.putExtra("workDoctorId", workDoctorId);
                startActivityForResult(intent4, 10);
                break;
            case R.id.iv_add:
                Intent intent2 = new Intent(this, AddDetectionClientActivity.class);
                intent2.putExtra("intent_report_position", position);
                intent2.putExtra("deviceid", deviceIdStr);
                intent2.putExtra("checkUserUuid", checkUserUuidStr);
                intent2.putExtra("isWorker", "1");
                intent2.putExtra("workDoctorId", workDoctorId);
                startActivityForResult(intent2, 10);

                break;
            default:
        }
    }

    /**
     * selectPos and itemBind form their own single-selection scheme. Clicks store the row
     * position, and the next bind unchecks all beans, rechecks the one at selectPos and copies its
     * uuid into checkUserUuidStr.
     */
    private int selectPos = -1;
    ItemBind<UserInfoBean> itemBind = new ItemBind<UserInfoBean>() {
        @Override
        public void onBind(ItemView itemView, UserInfoBean itemData, int position) {
            for (UserInfoBean bean : dataList) {
                bean.setIschecked(false);
            }
            if (selectPos == position) {
                dataList.get(selectPos).setIschecked(true);
                checkUserUuidStr = dataList.get(selectPos).getUuid();
            }

            CheckBox cb_client = itemView.getView(R.id.cb_client);
            cb_client.setChecked(itemData.isIschecked());
            itemView.setText(R.id.tv_name, itemData.getRealName()).setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPos = position;

                }
            }).setOnClickListener(R.id.cb_client, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPos = position;
                }
            }).setText(R.id.tv_phone, itemData.getMobile());
        }
    };

    /**
     * 加载动效开始
     */
    public void loadStart() {
        vsLoad.setVisibility(View.VISIBLE);
        vsNodata.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 加载动效结束-获取到数据
     */
    public void loadFinish() {
        // Views are null-checked here and in loadFail but not in loadStart, because these run from
        // presenter callbacks while loadStart runs inside doBusiness.
        if (vsLoad != null) vsLoad.setVisibility(View.GONE);
        if (vsNodata != null) vsNodata.setVisibility(View.GONE);
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载动效结束-获取失败
     */
    public void loadFail() {
        if (vsLoad != null) vsLoad.setVisibility(View.GONE);
        if (vsNodata != null) vsNodata.setVisibility(View.VISIBLE);
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        // Html.fromHtml colours the "go add" part of the message; the whole vs_nodata panel is the
        // click target.
        if (tvNoData != null)
            tvNoData.setText(Html.fromHtml("未查询到数据，<font color=\'#15A0F8\'>去添加>></font>"));
    }

    private void loadData() {
        // dataList is never null here, so an empty result is the case that shows the failure
        // panel.
        if (dataList != null && dataList.size() > 0) {
            loadFinish();
            // filledData returns a new list, so dataList stops being the list the adapter was
            // built with; updateList then hands the sorted list over. The sort order comes from
            // UserInfoBean's own compareTo.
            dataList = filledData(dataList);
            // 对数据源进行排序
            Collections.sort(dataList);
            mAdapter.updateList(dataList);
        } else {
            loadFail();
        }
    }

    /*为数据设置首字母*/
    private List<UserInfoBean> filledData(List<UserInfoBean> date) {
        List<UserInfoBean> mSortList = new ArrayList<>();

        // Example: a name whose pinyin starts "li" gets letter "L", and empty pinyin or pinyin
        // starting with a digit or symbol gets "#". The beans themselves are reused, not copied.
        for (int i = 0; i < date.size(); i++) {
            UserInfoBean bean = date.get(i);
            String pinyin = PinyinUtils.getPingYin(bean.getRealName());
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setLetters(sortString.toUpperCase());
            } else {
                bean.setLetters("#");
            }

            mSortList.add(bean);
        }
        return mSortList;

    }

    @Override
    public void resultData(Object beans) {
        dataList.clear();
        // Unchecked cast: the presenter must deliver a List of UserInfoBean, or this throws.
        dataList.addAll((List<UserInfoBean>) beans);
        loadData();
    }

    @Override
    public void resultFail(String msg) {
        // A failed search empties the list, so loadData shows the "not found, go add" panel.
        dataList.clear();
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddDetectionClientActivity sets 501 after a successful save, with the saved ID or phone
        // as "account".
        if (resultCode == 501 && presenter != null) {
            ToastUtils.showLong(this, "绑定成功");
            // setText also fires the search box watcher, which sends a search of its own before
            // the explicit one below.
            contentSearchEdit.setText(data.getStringExtra("account"));
            presenter.search(contentSearchEdit.getText().toString(), "1", workDoctorId);
        }
    }
}

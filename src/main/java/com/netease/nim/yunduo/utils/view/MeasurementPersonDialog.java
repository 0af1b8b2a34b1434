/*
 * Dialog for choosing one FamilyBindInfo from a list with single selection, built from the
 * dialog_measure_person layout. The list constructor stores the caller's list, and after
 * ButterKnife.bind, initView attaches a FamilyBingListAdapter over that same list. Tapping a row
 * stores the item, moves the ischecked flag to it and redraws. Confirm passes the stored item to
 * the listener without dismissing, and cancel dismisses. loadFinish and loadFail switch between
 * the list and the no-data view, and both need onCreate to have run.
 */
package com.netease.nim.yunduo.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.FamilyBingListAdapter;
import com.netease.nim.yunduo.author.bean.BackListener;
import com.netease.nim.yunduo.author.bean.FamilyBindInfo;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeasurementPersonDialog extends Dialog {
    private TextView my_forgetpwd;
    private TextView mCancelButton;
    private Context mContext;
    private int index = 0;

    private String contentStr;
    private String cancel;
    private String confirm;
    private List<FamilyBindInfo> familyBindInfosAll = new ArrayList<>();
    private LinearLayout ll_username;
    private FamilyBingListAdapter mfamilyAdapter;


    private TextView mAffirmButton;
    private CheckBox cbShow;
    public Map<String, String> paramsMap;
    private NetworkRequest networkRequest;
    private FamilyBindInfo familyBindInfo;
    private BackListener selectedListener;
    /**
     * Annotated fields are package-visible because ButterKnife's generated binding assigns them
     * directly.
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.vs_nodata)
    LinearLayout vsNodata;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_cancel)
    Button btnEquipment;
    @BindView(R.id.btn_confirm)
    Button btnShop;
    DividerItemDecoration itemListDecoration;


    public MeasurementPersonDialog(Context mContext, String content) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
    }

    public MeasurementPersonDialog(Context mContext, String content, int i) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
        this.index = i;
    }

    public MeasurementPersonDialog(Context mContext, String content, String Cancel, String Confirm) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
        this.cancel = Cancel;
        this.confirm = Confirm;
    }

    /**
     * The caller's list is kept by reference, so the ischecked flags changed on tap also change
     * the caller's objects.
     */
    public MeasurementPersonDialog(Context mContext, List<FamilyBindInfo> familyBindInfosAll) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.familyBindInfosAll.clear();
        this.familyBindInfosAll = familyBindInfosAll;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.dialog_measure_person);
        ButterKnife.bind(this);
        // initView must come after bind, since recyclerView is filled in by the binding.
        initView();
    }

    public void setListener(BackListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * setRListener and setListener write the same field, so the last call wins.
     */
    public void setRListener(BackListener selectedListener) {
        this.selectedListener = selectedListener;
    }


    private void initView() {

        mfamilyAdapter = new FamilyBingListAdapter(mContext, familyBindInfosAll);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mfamilyAdapter);

        mfamilyAdapter.setOnItemClickListener(new FamilyBingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // The tapped item is kept for confirm, and it stays null until some row is tapped.
                familyBindInfo = (FamilyBindInfo) o;
                LogUtil.i("----" + String.valueOf(familyBindInfo));
                // Example: with three items and a tap at position 1, all three flags are cleared,
                // then item 1 is set, leaving exactly one checked.
                for (FamilyBindInfo familyBindInfo1 : familyBindInfosAll) {
                    familyBindInfo1.setIschecked(false);
                }
                familyBindInfosAll.get(position).setIschecked(true);
                // The adapter's public lists field is pointed at the same list again before the
                // redraw.
                mfamilyAdapter.lists = familyBindInfosAll;
                // Any exception from the redraw is caught and dropped, and the ischecked flags
                // have already been updated by then.
                try {
                    mfamilyAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        });
    }


    @OnClick({R.id.tv_add, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_add is registered for clicks but has no case, so tapping it does nothing here.
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The dialog stays open, and the listener receives null if no row was tapped.
                selectedListener.onItemSelected(familyBindInfo);
                break;
        }
    }


    /**
     * 显示数据
     */
    public void loadFinish() {
        // Hides the no-data view and shows the list, and it works only after onCreate has bound
        // both views.
        vsNodata.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 数据加载失败
     */
    public void loadFail() {
        // The reverse of loadFinish: shows the no-data view and hides the list.
        vsNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private boolean verify() {
        return true;
    }

}

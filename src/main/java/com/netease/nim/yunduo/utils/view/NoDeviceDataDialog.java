/*
 * Dialog with a message and a single confirm button, built from the dialog_nodeviceno layout. The
 * message comes from a constructor and is written into tv_content by initView once
 * ButterKnife.bind has filled the fields. Confirm sends an empty string to the listener and does
 * not dismiss, so closing is left to the listener.
 */
package com.netease.nim.yunduo.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.FamilyBingListAdapter;
import com.netease.nim.yunduo.author.bean.BackListener;

public class NoDeviceDataDialog extends Dialog {
    private TextView my_forgetpwd;
    private TextView mCancelButton;
    private Context mContext;
    private int index = 0;

    private String contentStr;
    private String cancel;
    private String confirm;

    private LinearLayout ll_username;
    private FamilyBingListAdapter mfamilyAdapter;


    private TextView mAffirmButton;
    private Button conButton;
    private Button cancelButton;
    private BackListener selectedListener;

    @BindView(R.id.tv_content)
    TextView tvData;
    @BindView(R.id.btn_confirm)
    Button btnShop;

    /**
     * Leaves contentStr null, and TextView shows null text as empty.
     */
    public NoDeviceDataDialog(Context mContext) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
    }

    public NoDeviceDataDialog(Context mContext, String content) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
    }

    public NoDeviceDataDialog(Context mContext, String content, int i) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
        this.index = i;
    }

    public NoDeviceDataDialog(Context mContext, String content, String Cancel, String Confirm) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
        this.cancel = Cancel;
        this.confirm = Confirm;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same NO_LIMITS flag used by the other dialogs, letting the window extend past screen
        // limits.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.dialog_nodeviceno);
        // bind must come before initView, because tvData is only assigned by the binding.
        ButterKnife.bind(this);
        initView();
    }

    public void setListener(BackListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Writes the same field as setListener, so the last call wins.
     */
    public void setRListener(BackListener selectedListener) {
        this.selectedListener = selectedListener;
    }


    private void initView() {
        tvData.setText(contentStr);
    }


    /**
     * Only btn_confirm is registered, so the switch below has one case.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Needs a listener set beforehand, and the dialog stays open after the call.
                selectedListener.onItemSelected("");
                break;
        }
    }


    private boolean verify() {
        return true;
    }

}

/*
 * Dialog with a close icon and a certify text, built from the dialog_certification layout. Each
 * constructor only stores its arguments in fields and applies the DialogStyle theme. onCreate lets
 * the window extend past screen limits, sets the layout and calls ButterKnife.bind, which fills
 * the annotated fields and sends clicks on both views to onViewClicked through
 * CertificationDialog_ViewBinding. Close dismisses the dialog, while certify reports an empty
 * string to the listener and leaves the dialog open.
 */
package com.netease.nim.yunduo.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.PriceListAdapter;
import com.netease.nim.yunduo.author.bean.BackListener;
import com.netease.nim.yunduo.author.bean.FamilyBindInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CertificationDialog extends Dialog {

    @BindView(R.id.health_report_text)
    TextView healthReportText;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.iv_cloase)
    ImageView ivCloase;

    private TextView my_forgetpwd;
    private Context mContext;
    private int index = 0;

    private String contentStr;
    private String cancel;
    private String confirm;
    private List<String> familyBindInfosAll = new ArrayList<>();

    private LinearLayout ll_username;
    private PriceListAdapter mfamilyAdapter;


    private TextView mAffirmButton;
    private TextView mCancelButton;
    private CheckBox cbShow;
    public Map<String, String> paramsMap;
    private NetworkRequest networkRequest;
    private FamilyBindInfo familyBindInfo;
    private BackListener selectedListener;


    /**
     * The four constructors differ only in which stored fields they fill.
     */
    public CertificationDialog(Context mContext, String content) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
    }

    public CertificationDialog(Context mContext, String content, int i) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
        this.index = i;
    }

    public CertificationDialog(Context mContext, String content, String Cancel, String Confirm) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.contentStr = content;
        this.cancel = Cancel;
        this.confirm = Confirm;
    }

    public CertificationDialog(Context mContext, List<String> familyBindInfosAll) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.familyBindInfosAll = familyBindInfosAll;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mask is NO_LIMITS (0x200), so this call sets NO_LIMITS and leaves other flags as they are.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.dialog_certification);
        // Binding must follow setContentView because the binding looks up views in the window's
        // decor view, and a required view that is missing there makes it throw.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must be set before the certify text is tapped, since that click calls the listener without a
     * null check.
     */
    public void setListener(BackListener selectedListener) {
        this.selectedListener = selectedListener;
    }


    private void initView() {


    }


    @OnClick({R.id.iv_cloase, R.id.tv_renzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cloase:
                dismiss();
                break;
            case R.id.tv_renzheng:
                // The dialog stays open here, so closing it after certification is up to the
                // listener.
                selectedListener.onItemSelected("");
                break;
        }
    }

    private boolean verify() {
        return true;
    }

}

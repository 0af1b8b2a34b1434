/*
 * Dialog listing DialogListBean items in a vertical RecyclerView with dividers, titled with the
 * given title or "请选择" by default. The constructors only store the context, list and title, and
 * onCreate builds the layout, the adapter and the click handlers. Tapping a row passes that bean
 * to the listener and dismisses the dialog. The bottom button starts hidden, and its click passes
 * null and dismisses. The listener is read only at click time, so it can be set at any point
 * before the first tap.
 */
package com.netease.nim.yunduo.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.DialogListAdapter;
import com.netease.nim.yunduo.author.bean.BackListener;
import com.netease.nim.yunduo.author.bean.DialogListBean;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.List;

public class ListDialog extends Dialog {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // The default title is used when StringUtil.isNotNull rejects mTitle, for example when the
        // two-argument constructor left it null.
        if (StringUtil.isNotNull(mTitle)){
            mTvTitle.setText(mTitle);
        }else {
            mTvTitle.setText("请选择");
        }

        my_recycleView = (RecyclerView) findViewById(R.id.my_recycleView);
        //创建布局管理为线性布局
        mLayoutManager = new LinearLayoutManager(mContext);

        //添加ItemDecoration
        mItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);

        //把布局管理和分割线添加到RecyclerView中
        my_recycleView.setLayoutManager(mLayoutManager);
        my_recycleView.addItemDecoration(mItemDecoration);
        // The adapter gets the same list that onItemClick indexes by position, so both must keep
        // the same order and size.
        final DialogListAdapter dialogListAdapter = new DialogListAdapter(mContext, dialogListBeanList);
        my_recycleView.setAdapter(dialogListAdapter);
        bankDialogButton = (TextView) findViewById(R.id.bank_dialog_button);
        // The button is hidden right after inflation, so its null-selection handler runs only if
        // the view is made visible again.
        bankDialogButton.setVisibility(View.GONE);
        bankDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ListDialog.class);
                selectedListener.onItemSelected(null);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        dialogListAdapter.setOnItemClickListener(new DialogListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Example: tapping the third row gives position 2, so dialogListBeanList.get(2) is
                // passed on before dismissing.
                selectedListener.onItemSelected(dialogListBeanList.get(position));
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }


    private Context mContext;
    private List<DialogListBean> dialogListBeanList;
    private BackListener selectedListener;
    private String mTitle;
    protected RecyclerView my_recycleView;
    private TextView bankDialogButton;
    protected View view_loading;
    protected View view_nodata;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    private TextView mTvTitle;

    public ListDialog(Context context, List<DialogListBean> dialogListBeanList) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.dialogListBeanList = dialogListBeanList;
    }

    public ListDialog(Context context, List<DialogListBean> dialogListBeanList,String title) {

        super(context, R.style.dialog_style);
        this.mContext = context;
        this.dialogListBeanList = dialogListBeanList;
        this.mTitle = title;
    }

    public void setListener(BackListener selectedListener) {
        this.selectedListener = selectedListener;
    }


    /**
     * bankDialogButton is assigned only in onCreate, so this works only once the dialog has been
     * created.
     */
    public void setCancleHide(){
        bankDialogButton.setVisibility(View.GONE);
    }



}

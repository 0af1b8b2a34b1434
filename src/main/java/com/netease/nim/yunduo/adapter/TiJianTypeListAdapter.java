package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseAdapter;

import java.util.List;

/**
 * Lists report categories, each row showing the bean's basic template text and reporting clicks
 * with bean and position.
 */
public class TiJianTypeListAdapter extends BaseAdapter {
    public List<ReportCatesBean> lists;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TiJianTypeListAdapter(Context context, List<ReportCatesBean> list) {
        super(context);
        this.mContext = context;
        this.lists = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化viewholder
        RecyclerView.ViewHolder holder = null;
        View v;
        // The parent is passed so the XML root's layout params apply. attachToRoot is false
        // because RecyclerView adds the view itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_list, parent, false);
        holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定控件
        try {
            ((MyViewHolder) holder).position = position;
            ((MyViewHolder) holder).mhbBean = lists.get(position);

            ((MyViewHolder) holder).mtv_relation.setText(((MyViewHolder) holder).mhbBean.getBasicTemp());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // lists must be non-null, because the count reads it directly.
        return lists.size();
    }

    /**
     * 创建viewholder
     */
    @Instrumented
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public int position;
        TextView mtv_name, mtv_address, mtv_relation,tv_delete,tv_edit;
        ReportCatesBean mhbBean;
        LinearLayout mll_parent;

        public MyViewHolder(View itemview) {
            super(itemview);
            mll_parent = (LinearLayout) itemview.findViewById(R.id.ll_parent);
            mtv_relation = (TextView) itemview.findViewById(R.id.iv_relation);
            mll_parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, TiJianTypeListAdapter.class);
            switch (v.getId()) {
                case R.id.ll_parent:
                    // The listener is called without a null check, so setOnItemClickListener must
                    // be set before any row can be clicked.
                    onItemClickListener.onItemClick(mll_parent, mhbBean, position);
                    break;
            }
            // Keep the end call after the switch so each enter call is matched.
            MethodInfo.onClickEventEnd();
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object bean, int position);
    }
}

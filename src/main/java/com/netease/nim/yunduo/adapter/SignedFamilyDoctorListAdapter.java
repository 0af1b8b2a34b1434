package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.FamilyDoctorForHomeBean;
import com.netease.nim.yunduo.author.bean.ShopCartBean;
import com.netease.nim.yunduo.base.BaseAdapter;

/**
 * Binds each entry of mItems as a FamilyDoctorForHomeBean row using item_signeddoctor_list.
 */
public class SignedFamilyDoctorListAdapter extends BaseAdapter {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SignedFamilyDoctorListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化viewholder
        RecyclerView.ViewHolder holder = null;
        View v;
        // The parent is passed so the XML root's layout params apply. attachToRoot is false
        // because RecyclerView adds the view itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signeddoctor_list,
                parent, false);
        holder = new MyViewHolder(v);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定控件
        try {
            ((MyViewHolder) holder).position = position;
            // A wrong entry type or an out-of-range position throws here and is caught below,
            // leaving the row as inflated.
            FamilyDoctorForHomeBean bean = (FamilyDoctorForHomeBean) mItems.get(position);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建viewholder
     */
    @Instrumented
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public int position;
        ImageView miv_img;
        TextView mtv_titile;
        TextView mtv_position,mtv_hospital,mtv_type,mtv_intro;
        LinearLayout mll_parent;
        CheckBox mCb;
        ShopCartBean mHbBean;

        public MyViewHolder(View itemview) {
            super(itemview);
            miv_img = itemview.findViewById(R.id.iv_img);
            mtv_titile = (TextView) itemview.findViewById(R.id.tv_name);
            mtv_position = (TextView) itemview.findViewById(R.id.tv_position);
            mtv_hospital = (TextView) itemview.findViewById(R.id.tv_hospital);
            mtv_type = (TextView) itemview.findViewById(R.id.tv_type);
            mtv_intro = (TextView) itemview.findViewById(R.id.tv_intro);

            mll_parent = (LinearLayout) itemview.findViewById(R.id.ll_parent);
            // Only the row container receives clicks.
            mll_parent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Enter and end bracket the handler for the instrumentation agent. Keep the end call
            // after every branch so each enter is matched.
            MethodInfo.onClickEventEnter(v, SignedFamilyDoctorListAdapter.class);
            switch (v.getId()) {
                case R.id.ll_parent:
                    break;
            }
            MethodInfo.onClickEventEnd();
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object bean);

        boolean onItemLongClick(View view, int position);
    }
}

/*
 * Backs the left category index: a RecyclerView list of category names in which one row is
 * highlighted. currentIndex holds the highlighted position. onBindViewHolder draws that row with
 * white text on a gradient background and every other row in black on a press selector. setData
 * and setCurrentPosition each replace state and call notifyDataSetChanged, so every row is rebound
 * and the highlight moves. A row click reports the position and bean to the ItemClickListener and
 * then makes that row current.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.product_category.beans.ProductCategoryNamesBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;

import java.util.List;

/**
 * RV适配器
 */
public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.FollowCategoryRvHolder> {
    private final String TAG = "CategoryRecyclerAdapter";
    private Context context;
    private List<ProductCategoryNamesBean> mList;
    private ItemClickListener itemClickListener;

    /**
     * The caller supplies the starting highlight; the data arrives later through setData.
     */
    CategoryRecyclerAdapter(Context context, int selectedPosition) {
        this.context = context;
        this.currentIndex = selectedPosition;
    }

    //接口回调
    public void setOnListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //当前位置
    private int currentIndex;

    @NonNull
    @Override
    public FollowCategoryRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false means the row's layout params are made
        // for the RecyclerView, which attaches the view itself.
        return new FollowCategoryRvHolder(LayoutInflater.from(context).inflate(R.layout.category_rv_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull FollowCategoryRvHolder holder, @SuppressLint("RecyclerView") final int position) {
        // mList must be non-null here. getItemCount returns 0 while it is null, so no row is bound
        // before setData.
        final ProductCategoryNamesBean name = mList.get(position);

        holder.follow_category_tv.setText(name.getCategoryName());
        if (currentIndex == position) {
            holder.follow_category_tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.follow_category_tv.setBackground(context.getResources().getDrawable(R.mipmap.icon_gradient_red_2_yellow));
        } else {
            holder.follow_category_tv.setTextColor(context.getResources().getColor(R.color.black_13));
            holder.follow_category_tv.setBackground(context.getResources().getDrawable(R.drawable.selector_white_normal_gray_pressed));
        }

        // A click listener is attached only if one was set before this bind; rows bound earlier
        // get it on the next rebind.
        if (itemClickListener != null) {
            holder.follow_category_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, CategoryRecyclerAdapter.class);
                    if (itemClickListener != null) {
                        // position is the value captured when the row was bound.
                        // setCurrentPosition then rebinds every row, so each row gets a current
                        // value.
                        itemClickListener.onClick(position, mList.get(position));
                    }
                    setCurrentPosition(position);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    /**
     * 设置当前位置
     *
     * @param index
     */
    public synchronized void setCurrentPosition(int index) {
        // Rebinding every row redraws both the old and the new highlighted row.
        this.currentIndex = index;
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param mList
     */
    public void setData(List<ProductCategoryNamesBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    class FollowCategoryRvHolder extends RecyclerView.ViewHolder {
        private TextView follow_category_tv;
        private LinearLayout follow_category_ll;

        FollowCategoryRvHolder(View itemView) {
            super(itemView);
            follow_category_ll = itemView.findViewById(R.id.follow_category_ll);
            follow_category_tv = itemView.findViewById(R.id.follow_category_tv);
        }
    }

    public List<ProductCategoryNamesBean> getList() {
        return mList;
    }


}

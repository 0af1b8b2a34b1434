/*
 * Renders price ranges as tag buttons where at most one range is selected. Each bind fills in
 * missing bounds with empty strings and shows min-max. The row is highlighted if its PriceBean is
 * in selectedTags. Tapping the selected range clears the selection and reports an empty PriceBean.
 * Tapping another range replaces the selection and reports that bean, in both cases through
 * itemClickListener with the row position. reset clears the selection.
 */
package com.netease.nim.yunduo.ui.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.PriceBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PriceConditionFilterAdapter extends RecyclerView.Adapter<PriceConditionFilterAdapter.ViewHolder> {

    Context context;
    /**
     * The price ranges shown, one per row, indexed directly by position.
     */
    List<PriceBean> goodCategoryTitleBeans;
    List<PriceBean> selectedTags;//已经选中的标签
    /**
     * Optional; each call site checks it for null.
     */
    ItemClickListener itemClickListener;
    int unselectedTextColor;//未选中的字体颜色
    int selectedTextColor;//选中的字体颜色
    Drawable selectedBg;//选中的背景
    Drawable unselectedBg;//未选中的背景


    public PriceConditionFilterAdapter(Context context, List<PriceBean> goodCategoryTitleBeans, ItemClickListener itemClickListener) {
        this.context = context;
        this.goodCategoryTitleBeans = goodCategoryTitleBeans;
        this.itemClickListener = itemClickListener;
        selectedTags = new ArrayList<>();
        unselectedTextColor = context.getResources().getColor(R.color.black_21);
        selectedTextColor = context.getResources().getColor(R.color.yellow_10);
        selectedBg = context.getResources().getDrawable(R.drawable.shape_yellow_bg_and_border3);
        unselectedBg = context.getResources().getDrawable(R.drawable.shape_gray_bg_and_border4);
    }

    //获取选中的标签
    public List<PriceBean> getSelectedTags() {
        // Returns the live selection list, which holds zero or one PriceBean after any tap.
        return selectedTags;
    }

    //重置
    public void reset() {
        // Only redraws when something was selected; with an empty selection, reset does nothing.
        if (selectedTags != null && selectedTags.size() > 0) {
            selectedTags.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public PriceConditionFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceConditionFilterAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gray_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceConditionFilterAdapter.ViewHolder holder, int position) {
        PriceBean data = goodCategoryTitleBeans.get(position);
        if (selectedTags.contains(data)) {
            holder.tv_igb_text.setTextColor(selectedTextColor);
            holder.ll_igb_container.setBackground(selectedBg.getConstantState().newDrawable());
        } else {
            holder.tv_igb_text.setTextColor(unselectedTextColor);
            holder.ll_igb_container.setBackground(unselectedBg.getConstantState().newDrawable());
        }
        // Missing bounds are written back into the bean itself, so later reads of getMinPrice and
        // getMaxPrice return "" rather than null.
        if (TextUtils.isEmpty(data.getMinPrice())) {
            data.setMinPrice("");
        }
        if (TextUtils.isEmpty(data.getMaxPrice())) {
            data.setMaxPrice("");
        }
        // Example: min "100" with max missing shows "100-". Min missing with max "50" shows "-50".
        holder.tv_igb_text.setText(data.getMinPrice() + "-" + data.getMaxPrice());
        holder.ll_igb_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,PriceConditionFilterAdapter.class);
                if (selectedTags.contains(data)) {
                    // Deselecting reports a fresh PriceBean as the "no range" value, together with
                    // the tapped position.
                    selectedTags.remove(data);
                    if (itemClickListener != null) {
                        // position is the value captured at bind time.
                        itemClickListener.onClick(position, new PriceBean());
                    }
                } else {
                    // Clearing before adding is what keeps the selection to a single range.
                    selectedTags.clear();
                    selectedTags.add(data);
                    if (itemClickListener != null) {
                        itemClickListener.onClick(position, data);
                    }
                }
                // Redraws every row, so the previously selected range also loses its highlight.
                notifyDataSetChanged();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null source list yields zero rows.
        return goodCategoryTitleBeans == null ? 0 : goodCategoryTitleBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_igb_text;
        LinearLayout ll_igb_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_igb_text = itemView.findViewById(R.id.tv_igb_text);
            ll_igb_container = itemView.findViewById(R.id.ll_igb_container);
        }
    }
}

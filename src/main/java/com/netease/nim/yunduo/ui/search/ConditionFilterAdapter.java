/*
 * Renders category tags as toggle buttons that allow any number to be selected at once.
 * selectedTags holds the chosen GoodCategoryTitleBean objects, and each bind colours a row by
 * whether its bean is in that list. A tap adds or removes the row's bean and redraws every row.
 * getSelectedTags exposes the list and reset empties it.
 */
package com.netease.nim.yunduo.ui.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.home.bean.GoodCategoryTitleBean;

import java.util.ArrayList;
import java.util.List;

public class ConditionFilterAdapter extends RecyclerView.Adapter<ConditionFilterAdapter.ViewHolder> {

    Context context;
    List<GoodCategoryTitleBean> goodCategoryTitleBeans;
    /**
     * contains and remove use GoodCategoryTitleBean.equals, so the beans selected are found by
     * that equality.
     */
    List<GoodCategoryTitleBean> selectedTags;//已经选中的标签
    int unselectedTextColor;//未选中的字体颜色
    int selectedTextColor;//选中的字体颜色
    Drawable selectedBg;//选中的背景
    Drawable unselectedBg;//未选中的背景

    public ConditionFilterAdapter(Context context, List<GoodCategoryTitleBean> goodCategoryTitleBeans) {
        this.context = context;
        this.goodCategoryTitleBeans = goodCategoryTitleBeans;
        selectedTags = new ArrayList<>();
        // Colours are resolved once here rather than on every bind.
        unselectedTextColor = context.getResources().getColor(R.color.black_21);
        selectedTextColor = context.getResources().getColor(R.color.yellow_10);
        // The drawables are loaded once; each row gets its own copy.
        selectedBg = context.getResources().getDrawable(R.drawable.shape_yellow_bg_and_border3);
        unselectedBg = context.getResources().getDrawable(R.drawable.shape_gray_bg_and_border4);
    }

    //获取选中的标签
    public List<GoodCategoryTitleBean> getSelectedTags() {
        // Returns the adapter's own list, not a copy, so the caller sees later taps and any change
        // the caller makes alters what is highlighted.
        return selectedTags;
    }

    //重置
    public void reset() {
        // selectedTags is set in the constructor, so this check always passes; the redraw happens
        // even when nothing was selected.
        if (selectedTags != null) {
            selectedTags.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gray_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // There is no title row, so position indexes the source list directly.
        GoodCategoryTitleBean data = goodCategoryTitleBeans.get(position);
        if (selectedTags.contains(data)) {
            holder.tv_igb_text.setTextColor(selectedTextColor);
            holder.ll_igb_container.setBackground(selectedBg.getConstantState().newDrawable());
        } else {
            holder.tv_igb_text.setTextColor(unselectedTextColor);
            holder.ll_igb_container.setBackground(unselectedBg.getConstantState().newDrawable());
        }
        holder.tv_igb_text.setText(data.getCategoryName());
        // A new listener is attached on every bind so that it captures this row's bean. Recycled
        // views therefore never toggle a stale item.
        holder.ll_igb_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,ConditionFilterAdapter.class);
                if (selectedTags.contains(data)) {
                    selectedTags.remove(data);
                } else {
                    selectedTags.add(data);
                }
                // The whole list is redrawn so that the tapped row picks up its new colour and
                // background.
                notifyDataSetChanged();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null source list yields zero rows instead of failing.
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

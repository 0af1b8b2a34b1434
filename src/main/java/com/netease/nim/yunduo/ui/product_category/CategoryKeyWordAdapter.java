/*
 * Turns a list of category condition beans into grid cells of centred text with top and right
 * divider lines. getView inflates or reuses a cell through the view holder and renders the
 * category name as HTML. It then uses columnNumber to find the cell's row and column, and sets the
 * divider visibility from them. A cell is clickable only when an ItemClickListener has been set
 * and the name is non-empty; a click reports the position and bean to that listener.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.product_category.beans.ProductCategorySelectConditionBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;

import java.util.List;

public class CategoryKeyWordAdapter extends BaseAdapter {

    private String TAG = "ProductRecommendAdapter";
    LayoutInflater layoutInflater;
    List<ProductCategorySelectConditionBean> datas;
    Context context;
    /**
     * Number of grid columns. getView divides positions by it, so it must be greater than zero.
     */
    private int columnNumber;//列数
    private ItemClickListener itemClickListener;


    public CategoryKeyWordAdapter(Context context, List<ProductCategorySelectConditionBean> datas, int columnNumber) {
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
        this.columnNumber = columnNumber;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks getView for no position when no data was
        // given.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ProductCategorySelectConditionBean getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductRecommendViewHolder holder = null;
        if (convertView == null) {
            holder = new ProductRecommendViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_top_text_top_right_devider, null);
            holder.tv_tttrd_centre_text = convertView.findViewById(R.id.tv_tttrd_centre_text);
            holder.view_tttrd_top_divider = convertView.findViewById(R.id.view_tttrd_top_divider);
            holder.view_tttrd_right_divider = convertView.findViewById(R.id.view_tttrd_right_divider);
            holder.rl_tttrd_container = convertView.findViewById(R.id.rl_tttrd_container);
            // Storing the holder as the view's tag lets a recycled convertView skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ProductRecommendViewHolder) convertView.getTag();
        }

        // Html.fromHtml parses the name as markup, so tags in it are rendered rather than shown as
        // text.
        holder.tv_tttrd_centre_text.setText(Html.fromHtml(getItem(position).getCategoryName()));

        // The last column has no right divider. With 3 columns, position 4 gives 4 % 3 = 1, which
        // is below 2, so the divider shows; position 5 gives 2, so it is hidden.
        if (position % columnNumber < columnNumber - 1) {
            holder.view_tttrd_right_divider.setVisibility(View.VISIBLE);
        } else {
            holder.view_tttrd_right_divider.setVisibility(View.GONE);
        }

        // The first row gets no top divider. With 3 columns, position 2 is in row 0 and hides it,
        // while position 4 is in row 1 and shows it.
        int rowNum = this.getCount() / columnNumber;
        int currentRow = position / columnNumber;
        if (currentRow == 0 || currentRow > rowNum) {
            holder.view_tttrd_top_divider.setVisibility(View.GONE);
        } else {
            holder.view_tttrd_top_divider.setVisibility(View.VISIBLE);
        }

        //点击事件
        if (itemClickListener != null && !TextUtils.isEmpty(getItem(position).getCategoryName())) {
            holder.tv_tttrd_centre_text.setEnabled(true);
            holder.rl_tttrd_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The MethodInfo calls wrap the listener call in enter and end events tagged
                    // with this adapter class.
                    MethodInfo.onClickEventEnter(view, CategoryKeyWordAdapter.class);
                    if (itemClickListener != null) {
                        itemClickListener.onClick(position, getItem(position));
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            holder.tv_tttrd_centre_text.setEnabled(false);
        }

        return convertView;
    }

    class ProductRecommendViewHolder {
        TextView tv_tttrd_centre_text;
        View view_tttrd_top_divider;
        View view_tttrd_right_divider;
        RelativeLayout rl_tttrd_container;
    }


}

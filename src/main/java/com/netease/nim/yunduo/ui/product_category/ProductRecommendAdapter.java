/*
 * Turns category condition beans into cells of an image above an optional caption, with the
 * caption's handling chosen by uiType. getView inflates or reuses a cell through the view holder,
 * sets the image height, and loads the bean's image URL with Glide. When a listener is set, it
 * wires a click on the picture container that reports the position and bean to the
 * ItemClickListener.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.product_category.beans.ProductCategorySelectConditionBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.DensityUtil;

import java.util.List;

public class ProductRecommendAdapter extends BaseAdapter {

    private String TAG = "ProductRecommendAdapter";
    private LayoutInflater layoutInflater;
    private List<ProductCategorySelectConditionBean> datas;
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * One params instance, match-parent in both directions, shared by every caption this adapter
     * lays out.
     */
    private LinearLayout.LayoutParams layoutParams;
    @BindView(R.id.tv_bottom_text)
    TextView tv_bottom_text;
    /**
     * Chooses the caption layout: "1" shows the caption and "3" hides it, compared ignoring case.
     */
    private String uiType;

    public ProductRecommendAdapter(Context context, List<ProductCategorySelectConditionBean> datas, String uiType) {
        this.context = context;
        this.datas = datas;
        this.uiType = uiType;
        layoutInflater = LayoutInflater.from(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductRecommendViewHolder holder = null;
        if (convertView == null) {
            holder = new ProductRecommendViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_top_imgv_bottom_text, null);
            holder.imgv_top_pic = convertView.findViewById(R.id.imgv_top_pic);
            holder.tv_bottom_text = convertView.findViewById(R.id.tv_bottom_text);
            holder.ll_top_pic_container = convertView.findViewById(R.id.ll_top_pic_container);
            // The holder tag lets a recycled convertView skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ProductRecommendViewHolder) convertView.getTag();
        }

        //图片高：65dp
        holder.imgv_top_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 65)));

        // For uiType "1" the caption shows the category name with a 5dp top margin, which
        // DensityUtil converts to pixels. A value other than "1" or "3" leaves the caption's
        // visibility as it was.
        if ("1".equalsIgnoreCase(uiType)) {
            holder.tv_bottom_text.setVisibility(View.VISIBLE);
            holder.tv_bottom_text.setText(getItem(position).getCategoryName());
            int space = DensityUtil.dip2px(context, 5);
            layoutParams.setMargins(0, space, 0, 0);
            holder.tv_bottom_text.setLayoutParams(layoutParams);
        } else if ("3".equalsIgnoreCase(uiType)) {
            holder.tv_bottom_text.setVisibility(View.GONE);
        }

        // Glide targets the image view on every bind, which replaces the request made for a
        // recycled cell's previous bean.
        Glide.with(context).load(getItem(position).getImgUrl()).into(holder.imgv_top_pic);

        // The container gets a listener only if one was set before this bind.
        if (itemClickListener != null) {
            holder.ll_top_pic_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, ProductRecommendAdapter.class);
                    if (itemClickListener != null) {
                        itemClickListener.onClick(position, getItem(position));
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
        return convertView;
    }

    class ProductRecommendViewHolder {
        ImageView imgv_top_pic;
        TextView tv_bottom_text;
        LinearLayout ll_top_pic_container;
    }


}

/*
 * Turns a list of plain strings into cells of an image above a caption, each caption being the
 * string at that position. getView inflates or reuses a cell through the view holder and sets the
 * image to 65dp tall. It loads a fixed remote picture with Glide, then sets the image view GONE,
 * so the visible cell is the caption alone.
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

import com.bumptech.glide.Glide;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.DensityUtil;

import java.util.List;

public class CategoryPictureWordAdapter extends BaseAdapter {

    private String TAG = "ProductRecommendAdapter";
    @BindView(R.id.imgv_top_pic)
    ImageView imgv_top_pic;
    @BindView(R.id.tv_bottom_text)
    TextView tv_bottom_text;
    LayoutInflater layoutInflater;
    Context context;
    List<String> datas;


    public CategoryPictureWordAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        // The return type is Object, so getView casts the item back to String for the caption.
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
            // Tagging the holder lets recycled views skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ProductRecommendViewHolder) convertView.getTag();
        }

        // DensityUtil converts the 65dp height to pixels, and the height is set again on every
        // bind, recycled views included.
        holder.imgv_top_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 65)));

        holder.tv_bottom_text.setText((String)getItem(position));

        Glide.with(context).load("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3226051812,1834095025&fm=15&gp=0.jpg").into(holder.imgv_top_pic);

        holder.imgv_top_pic.setVisibility(View.GONE);//隐藏


        return convertView;
    }

    class ProductRecommendViewHolder {
        ImageView imgv_top_pic;
        TextView tv_bottom_text;

    }

}

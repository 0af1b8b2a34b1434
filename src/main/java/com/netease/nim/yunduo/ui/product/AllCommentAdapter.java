/*
 * Binds product reviews to a RecyclerView, one row per ProdCommentDetailBean, showing reviewer
 * name, SKU line, text, up to three pictures and a like count. Likes are tracked locally: a thumb
 * click is only reported to ItemClickListener, and recording it goes through setCurrentClickPos,
 * after which the next bind turns the thumb red and adds one to the count a single time.
 * currentClickPos and currentClickPosList carry that state between the call and the bind, and
 * setDatas empties the list because its positions index the old data.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.ProdCommentDetailBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllCommentAdapter extends RecyclerView.Adapter<AllCommentAdapter.AllCommentViewHolder> {

    private Context context;
    private List<ProdCommentDetailBean> datas;
    private RequestManager glide;

    /**
     * Position whose like count still owes its one-time increment; set by setCurrentClickPos and
     * reset to -1 by the bind that applies it.
     */
    private int currentClickPos;
    /**
     * Positions liked in this session; a position here always shows a red thumb and its clicks are
     * no longer reported.
     */
    private List<Integer> currentClickPosList;

    /**
     * Server like state meaning not liked; any other getGoodState value, including null, is drawn
     * as liked.
     */
    private final String UN_ZAN = "0";
    private ItemClickListener itemClickListener;

    /**
     * Prefix read once from R.string.colorClassify and placed before each row's SKU text.
     */
    private String COLOR_CLASSIFY;

    public AllCommentAdapter(Context context, List<ProdCommentDetailBean> datas) {
        this.context = context;
        this.datas = datas;
        glide = Glide.with(this.context);
        currentClickPosList = new ArrayList<>();
        COLOR_CLASSIFY = this.context.getResources().getString(R.string.colorClassify);
    }

    /**
     * Replaces the list and rebinds every row; recorded likes are cleared because their positions
     * referred to the previous list.
     */
    public void setDatas(List<ProdCommentDetailBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        currentClickPosList.clear();
    }

    /**
     * A position is recorded only once, so calling again for an already liked row cannot queue a
     * second increment; the rebind runs either way.
     */
    public void setCurrentClickPos(int currentClickPos) {
        if (!currentClickPosList.contains(currentClickPos)) {
            this.currentClickPos = currentClickPos;
            currentClickPosList.add(currentClickPos);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public AllCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AllCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_whit_picture, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllCommentViewHolder viewHolder, int i) {
        // A null entry skips all binding, leaving the recycled view showing whatever it held
        // before.
        final ProdCommentDetailBean data = datas.get(i);
        if (null != data) {
            String name = data.getCustomerName();
            name = TextUtils.isEmpty(name) ? "" : name;
            viewHolder.tv_icwp_text1.setText(name);

            String colorClassify = data.getProductSku();
            colorClassify = TextUtils.isEmpty(colorClassify) ? "" : colorClassify;
            viewHolder.tv_icwp_text2.setText(COLOR_CLASSIFY + colorClassify);

            String evaluation = data.getTextContent();
            evaluation = TextUtils.isEmpty(evaluation) ? "" : evaluation;
            viewHolder.tv_icwp_text3.setText(evaluation);

            // The array starts as three nulls. With "a.jpg,b.jpg" split yields two entries; with
            // "a.jpg" only slot 0 is filled; with "a,b,c,d" four entries come back and the loop
            // below uses only the first three.
            String[] picArray = new String[3];
            if (!TextUtils.isEmpty(data.getPicture())) {
                if (data.getPicture().contains(",")) {
                    picArray = data.getPicture().split(",");
                } else {
                    picArray[0] = data.getPicture();
                }
            }
            if (picArray.length > 0) {
                viewHolder.ll_icwp_picture_container.setVisibility(View.VISIBLE);
            }
            // Every one of the three views gets a new Glide request, a null one for empty slots,
            // so images left from a recycled row are replaced.
            for (int j = 0; j < 3; j++) {
                String pic = j < picArray.length ? picArray[j] : null;
                if (j == 0) {
                    glide.load(pic).into(viewHolder.imgv_icwp_picture2);
                } else if (1 == j) {
                    glide.load(pic).into(viewHolder.imgv_icwp_picture3);
                } else if (2 == j) {
                    glide.load(pic).into(viewHolder.imgv_icwp_picture4);
                }
            }
            // Example: setCurrentClickPos(3) on a row with 5 likes stores 3 in both fields; the
            // bind of row 3 raises the count to 6 and sets currentClickPos to -1, so later binds
            // keep 6 and the red thumb without counting again.
            if(currentClickPosList.contains(i)) {
                if (currentClickPos == i) {
                    int number = data.getGoodNumber();
                    number++;
                    data.setGoodNumber(number);
                    currentClickPos = -1;
                }
                viewHolder.imgv_icwp_useful.setBackground(context.getResources().getDrawable(R.mipmap.icon_thumb_red));
            }else if (TextUtils.equals(UN_ZAN, data.getGoodState())) {
                viewHolder.imgv_icwp_useful.setBackground(context.getResources().getDrawable(R.mipmap.icon_thumb_gray));
            } else {
                viewHolder.imgv_icwp_useful.setBackground(context.getResources().getDrawable(R.mipmap.icon_thumb_red));
            }

            // Shown after the possible increment above, so the freshly liked row already displays
            // the new count.
            viewHolder.tv_icwp_text4.setText(String.valueOf(data.getGoodNumber()));

            viewHolder.imgv_icwp_useful.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, AllCommentAdapter.class);
                    // The holder's current position is read at click time instead of the bound i,
                    // which can be stale once rows move; clicks on rows liked locally or already
                    // liked on the server are ignored.
                    if (!currentClickPosList.contains(viewHolder.getAdapterPosition())
                            && TextUtils.equals(UN_ZAN, data.getGoodState())
                            && null != itemClickListener) {
                        itemClickListener.onClick(viewHolder.getAdapterPosition(), data);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can exist before any data arrives.
        return null == datas ? 0 : datas.size();
    }


    /**
     * Looks up each row view once per inflation so binds can reuse the references without
     * searching the layout again.
     */
    public static class AllCommentViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_icwp_text1;
        private TextView tv_icwp_text2;
        private TextView tv_icwp_text3;
        private TextView tv_icwp_text4;

        private ImageView imgv_icwp_useful;
        private LinearLayout ll_icwp_picture_container;

        private ImageView imgv_icwp_picture2;
        private ImageView imgv_icwp_picture3;
        private ImageView imgv_icwp_picture4;

        public AllCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_icwp_text1 = itemView.findViewById(R.id.tv_icwp_text1);
            tv_icwp_text2 = itemView.findViewById(R.id.tv_icwp_text2);
            tv_icwp_text3 = itemView.findViewById(R.id.tv_icwp_text3);
            tv_icwp_text4 = itemView.findViewById(R.id.tv_icwp_text4);

            imgv_icwp_useful = itemView.findViewById(R.id.imgv_icwp_useful);
            ll_icwp_picture_container = itemView.findViewById(R.id.ll_icwp_picture_container);

            imgv_icwp_picture2 = itemView.findViewById(R.id.imgv_icwp_picture2);
            imgv_icwp_picture3 = itemView.findViewById(R.id.imgv_icwp_picture3);
            imgv_icwp_picture4 = itemView.findViewById(R.id.imgv_icwp_picture4);
        }
    }

}

/*
 * Lays out a grid of carousel images, each an ImagesBean carried inside an ItemBean, so that a row
 * of `rows` images fills the screen width minus 15dp of padding on each side and the gaps between
 * images. Each holder first loads the image as a bitmap only to learn its aspect ratio, then sizes
 * the ImageView to the column width and a matching height. ImageUtils loads the rounded-corner
 * copy that is actually shown, in a separate call. The gap is 8dp for 2 columns, 3dp for 3, and
 * 4dp for 4 or 5; any other count keeps the holder's previous margin, which starts at 0.
 */
package com.galsalor.lib_news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.res_news.databinding.ItemIndex2Binding;

public class EsgIndexAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Column count, used both to split the width and to find the last image in a row.
     */
    private int rows;

    public EsgIndexAdapter(Context context, int rows) {
        super(context);
        this.rows = rows;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean object, int position) {
        ((IndexViewHoler) holder).initView(object, position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), com.galsalor.lib_news.R.layout.item_index2, viewGroup, false);
        return new IndexViewHoler(binding);
    }


    class IndexViewHoler extends BaseRecyclerViewHolder {
        ItemIndex2Binding mBinding;
        int margin = 0;
        /**
         * Holds this holder's pending size request, so a recycled holder can cancel it before
         * starting the next one.
         */
        SimpleTarget<Bitmap> sizeTarget;
        public IndexViewHoler(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemIndex2Binding) binding;
        }

        private void initView(ItemBean bean, int position) {
            EsgCaraouselResult.ImagesBean imagesBean = (EsgCaraouselResult.ImagesBean) bean.getObject();
            switch (rows) {
                case 2:
                    margin = DensityUtil.dip2px(mContext, 8);
                    break;
                case 3:
                    margin = DensityUtil.dip2px(mContext, 3);
                    break;
                case 4:
                case 5:
                    margin = DensityUtil.dip2px(mContext, 4);
                    break;
            }

            // Example: a 1080px screen at density 3 with rows 3 gives a margin of 9px, so each
            // column is (1080 - 90 - 18) / 3 = 324px.
            final float width = (ScreenUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 15 * 2) - margin * (rows - 1)) / rows;
            // Clearing the old target first stops a late bitmap for the previous item from
            // resizing this recycled view.
            Glide.with(mContext).clear(sizeTarget);
            sizeTarget = Glide.with(mContext).asBitmap()
                    .load(imagesBean.getRemotePaths())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // The ratio is width over height, so the column width is divided by it
                            // to get the height. A 600x400 bitmap gives 1.5, and a 324px column
                            // becomes 216px tall.
                            float scale = (float) resource.getWidth() / resource.getHeight();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.ivCover.getLayoutParams();
                            layoutParams.width = (int) width;
                            layoutParams.height = (int) (width / scale);
                            // Only the last image in each row drops its right gap. With rows 3,
                            // positions 2, 5 and 8 get no margin and all others get margin on the
                            // right. Setting both cases also resets margins left over on a
                            // recycled view.
                            if(position % rows != rows - 1) {
                                layoutParams.setMargins(0, 0, margin, 0);
                            } else {
                                layoutParams.setMargins(0, 0, 0, 0);
                            }

                            mBinding.ivCover.setLayoutParams(layoutParams);
                        }
                    });
            // The sizing bitmap is never displayed; this call loads the image the user sees.
            ImageUtils.setRoundCornerImage(mContext, imagesBean.getRemotePaths(), mBinding.ivCover);
        }
    }
}

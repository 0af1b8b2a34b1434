/*
 * Shows a grid of IndexBean entries whose icons share the screen width across `rows` columns and
 * open a destination screen when tapped. Each holder loads the icon once as a bitmap to read its
 * aspect ratio and resize the ImageView. It then loads the icon again through ImageUtils for
 * display and sets a click listener that routes on the entry's title. Routing uses three
 * mechanisms: service interfaces obtained from JGServiceFactory, ARouter jumps by class name with
 * a bundle holding the title, and a direct Intent.
 */
package com.galsalor.lib_news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_news.activity.NewsChannelListActivity;
import com.galsalor.lib_news.bean.IndexBean;
import com.galsalor.res_news.databinding.ItemIndex2Binding;

public class IndexAdapter extends BaseRecyclerAdapter<IndexBean> {


    /**
     * Column count; every bind recomputes the margins and widths from it.
     */
    private int rows;

    public IndexAdapter(Context context, int rows) {
        super(context);
        this.rows = rows;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, IndexBean object, int position) {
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

        /**
         * Gap in pixels to the right of each icon that is not last in its row: 8dp, 10dp or 4dp
         * for rows 2, 3, or 4 and 5. Any other count keeps the holder's last value.
         */
        int margin = 0;
        SimpleTarget<Bitmap> sizeTarget;
        public IndexViewHoler(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemIndex2Binding) binding;
        }

        private void initView(final IndexBean indexBean, final int position) {

            switch (rows) {
                case 2:
                    margin = DensityUtil.dip2px(mContext, 8);
                    break;
                case 3:
                    margin = DensityUtil.dip2px(mContext, 10);
                    break;
                case 4:
                case 5:
                    margin = DensityUtil.dip2px(mContext, 4);
                    break;
            }

            // Cancelling the previous request keeps a late bitmap for an earlier item from
            // resizing this recycled view.
            Glide.with(mContext).clear(sizeTarget);
            sizeTarget = Glide.with(mContext).asBitmap()
                    .load(indexBean.getIcon())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            if(resource == null) {
                                return;
                            }
                            // The width is computed when the bitmap arrives, using rows and margin
                            // as they are at that moment. For example, a 1080px screen at density
                            // 3 with rows 2 gives (1080 - 90 - 24) / 2 = 483px per column.
                            float width = (ScreenUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 15 * 2) - margin * (rows -1)) / rows;

                            FrameLayout.LayoutParams lin = (FrameLayout.LayoutParams) mBinding.ivCover.getLayoutParams();
                            // Here the ratio is height over width, so it is multiplied by the
                            // width. A 200x100 icon gives 0.5, and a 483px column becomes 241px
                            // tall after the int cast truncates 241.5.
                            float scale = (float) resource.getHeight() / (float)resource.getWidth();
                            lin.height = (int)(scale * width);
                            lin.width = (int)width;
                            // The last column in each row gets no right margin. Setting both cases
                            // explicitly clears margins left on a recycled view.
                            if(position %  rows  != rows - 1) {
                                lin.setMargins(0, 0, margin, 0);
                            } else {
                                lin.setMargins(0, 0, 0, 0);
                            }
                            mBinding.ivCover.setLayoutParams(lin);
                        }
                    });

            ImageUtils.setRoundCornerImage(mContext, indexBean.getIcon(), mBinding.ivCover);
            mBinding.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole click body sits between onClickEventEnter and onClickEventEnd, so
                    // new routes belong inside that pair.
                    MethodInfo.onClickEventEnter(view, IndexAdapter.class);
                    Bundle bundle = new Bundle();
                    // The title is the only value in the bundle, and only the ARouter jumps use
                    // the bundle.
                    bundle.putString("title", indexBean.getTitle());
                    // Routing matches exact title text. Two different titles each lead to the
                    // activity list and to the author list, and any unmatched title opens
                    // BuildIngActivity. A null title would throw here, because a switch on a
                    // String calls hashCode.
                    switch (indexBean.getTitle()) {
                        case "活动":
                        case "活动直播":
                            //活动
                            JGServiceFactory.getInstance().getService(IActionService.class).startActionListActivity(mContext);
                            break;
                        case "作者":
                        case "作者专栏":
                            //作者
                            JGServiceFactory.getInstance().getService(IAuthorService.class).startAuthorListActivity(mContext,"1","101");
                            break;
                        case "深度报道":
                            //深度报道
                            ARouter.getInstance().jumpActivity("com.galsalor.lib_depth_report.activity.DepthReportActivity", bundle);
                            break;
                        case "本期人物":
                            //本期人物
                            ARouter.getInstance().jumpActivity("com.galsalor.lib_character.activity.CharacterActivity", bundle);
                            break;
                        case "好书好评":
                            //好书好评
                            Intent intent = new Intent(mContext, NewsChannelListActivity.class);
                            intent.putExtra("channel_key", "4c338867fc73493cb4bbb9280d015526");
                            intent.putExtra("title", "好书好评");
                            mContext.startActivity(intent);
                            break;
                        default:
                            //其他
                            ARouter.getInstance().jumpActivity("com.galsalor.lib_common.base.BuildIngActivity", bundle);
                            break;
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }
}

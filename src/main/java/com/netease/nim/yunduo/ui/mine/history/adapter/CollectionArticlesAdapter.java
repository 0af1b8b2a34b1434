/*
 * Builds the article-collection list, wrapping each type-0 row in a LeftSlideView so that a swipe
 * reveals a menu view beside the row content, and leaving other view types to the base adapter's
 * holders. onCreateViewHolder assembles the slide container and, through its status listener,
 * records the row whose menu most recently opened in mLeftSlideView. The hosting screen passes
 * touch points to restoreItemView, which closes that open row when the touch lands outside it.
 * Menu and content clicks on a bound row go to the OnItemTouchListener with the row position, and
 * a menu click also carries the article UUID.
 */
package com.netease.nim.yunduo.ui.mine.history.adapter;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;
import com.netease.nim.yunduo.ui.mine.history.bean.ArticlesBean;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.view.recycler.left_slide.LeftSlideView;

import org.jetbrains.annotations.NotNull;

/**
 * @comment 文章收藏列表adapter
 */
public class CollectionArticlesAdapter extends BaseRecyclerAdapter<ItemBean> {
    
    /**
     * Handed to every LeftSlideView created here through setRecyclerView.
     */
    private RecyclerView mRecyclerView;

    private OnItemTouchListener onItemTouchListener;
    /**
     * Set only when a row's status listener reports isShow as true, and null until then, which
     * makes restoreItemView do nothing.
     */
    private LeftSlideView mLeftSlideView;

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    public CollectionArticlesAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // Type 0 rows get the swipe holder built in onCreateViewHolder, type -1 is cast to
        // EmptyViewHolder, and any other type binds nothing here.
        if (getItemViewType(position) == 0) {
            CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
            viewHolder.initView(itemBean, position);
        } else if (getItemViewType(position) == -1) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            viewHolder.initView(itemBean, position);
        }
    }

    /**
     * 当手指点击区域不是删除区域时，删除开启的删除区域
     */
    public void restoreItemView(Point point) {
        if (mLeftSlideView != null) {
            // The point is compared against the row's window coordinates, so the caller must give
            // it in that same space. Example: a row at (0,300) with width 1080 and height 270
            // covers y from 300 to 570. A point at (200,650) lies below it, so the row closes,
            // while (200,400) is inside and leaves it open. Edges count as inside because the
            // tests use strict comparisons.
            int[] l = new int[2];
            mLeftSlideView.getLocationInWindow(l);

            int x = l[0];
            int y = l[1];

            int w = mLeftSlideView.getWidth();
            int h = mLeftSlideView.getHeight();

            if (point.x < x || point.y < y || point.x > x + w || point.y > y + h) {
                mLeftSlideView.resetDelStatus();//清理
            }
        }
    }

    @NotNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                //初始化adapter必传参数recyclerView
                final LeftSlideView leftSlideView = new LeftSlideView(mContext);
                // The row height is fixed at 90dp converted to pixels, with full parent width.
                leftSlideView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 90)));
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.mine_item_collection, null);
                View menuView = LayoutInflater.from(mContext).inflate(R.layout.layout_menu, null);

                //把内容和菜单布局全部放到自定义控件中
                leftSlideView.addContentView(contentView);
                leftSlideView.addMenuView(menuView);
                leftSlideView.setRecyclerView(mRecyclerView);

                leftSlideView.setStatusChangeLister(new LeftSlideView.OnDelViewStatusChangeLister() {
                    @Override
                    public void onStatusChange(boolean isShow) {
                        // Only an opening is recorded, so a close event leaves the stored
                        // reference in place.
                        if (isShow) {
                            mLeftSlideView = leftSlideView;//记录，以便之后判断手指触碰是否要复原
                        }
                    }
                });

                return new CollectionViewHolder(leftSlideView);

            default:
                // Every non-zero type, including the -1 empty row, comes from the base adapter.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item's own item_type, so the list data decides between
        // swipe rows (0) and the empty row (-1).
        return getItem(position).getItem_type();
    }

    public class CollectionViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ArticlesBean articlesBean = null;

        public CollectionViewHolder(View itemView) {
            super(itemView);
        }

        public void initView(ItemBean itemBean, int position) {
            // Only an ArticlesBean payload replaces articlesBean, and binding stops early while
            // the field is still null.
            if (itemBean.getObject() instanceof ArticlesBean) {
                articlesBean = (ArticlesBean) itemBean.getObject();
            }
            if (articlesBean == null) return;

            // The thumbnail URL takes priority, and the full image is used only when the thumbnail
            // is null or empty.
            if (!TextUtils.isEmpty(articlesBean.getThumbnailUrl())) {
                ImageUtils.setRoundCornerImage(mContext, articlesBean.getThumbnailUrl(), ivCover);
            } else {
                ImageUtils.setRoundCornerImage(mContext, articlesBean.getImage(), ivCover);
            }

            tvTitle.setText(articlesBean.getTitle());
            tvDate.setText(articlesBean.getDate());

            final LeftSlideView lsv = (LeftSlideView) itemView;
            final View menuView = lsv.findViewWithTag("menuView");
            final View contentView = lsv.findViewWithTag("contentView");

            // The listeners are re-attached on every bind and read onItemTouchListener at click
            // time, so a listener set after binding still gets clicks; when none is set, clicks
            // are ignored.
            menuView.setOnClickListener((view) -> {
                if (onItemTouchListener == null) return;
                onItemTouchListener.OnMenuClick(position, articlesBean.getArticleUuid());
            });

            contentView.setOnClickListener((view) -> {
                if (onItemTouchListener == null) return;
                onItemTouchListener.OnItemClick(position);
            });
        }

    }

    public interface OnItemTouchListener {
        void OnMenuClick(int position, String articleUuid);

        void OnItemClick(int position);
    }
}

/*
 * RecyclerView adapter for a list of live streams held as ItemBean rows. Each row's own item_type
 * picks the layout: 0 is a live card, -1 an empty placeholder with a tip, -2 a no-data row.
 * getItemViewType reads that type, onCreateViewHolder inflates the matching layout and holder, and
 * onInitView casts the holder back by the same type and fills it. The live card reads a
 * VideoLiveInfoBean from the row and styles its badge, watch count and status text by live type,
 * then sets avatar, name, title and cover.
 */
package com.netease.nim.yunduo.ui.livevideo.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

public class LiveVideoAdapter extends BaseRecyclerAdapter<ItemBean> {

    public LiveVideoAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types other than 0, -1 and -2 match no case, so null is what gets returned for them.
        BaseRecyclerViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_video_live, parent, false);
                viewHolder = new LiveViewHolder(view);
                break;
            case -1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false);
                viewHolder = new EmptyViewHolder(view);
                break;
            case -2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
                viewHolder = new BaseRecyclerAdapter.BaseRecyclerViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder myholder, ItemBean data, int position) {
        // Each cast is valid only because the holder was created in onCreateViewHolder for the
        // same type; type -2 rows get no data and show their layout as inflated.
        if (getItemViewType(position) == 0) {
            ((LiveViewHolder) myholder).initView(data, position);

        } else if (getItemViewType(position) == -1) {
            ((EmptyViewHolder) myholder).initView(data, position);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data, so a row's layout and binding change whenever its
        // ItemBean's item_type does.
        return getItem(position).getItem_type();
    }


    class EmptyViewHolder extends BaseRecyclerViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public void initView(ItemBean data, int position) {
            // Ignores the data and shows a fixed "no live streams yet" tip.
            tvTips.setText("暂无直播！");
        }

    }

    /**
     * Live card; its fields are filled and cleared by LiveVideoAdapter$LiveViewHolder_ViewBinding.
     */
    class LiveViewHolder extends BaseRecyclerViewHolder {
        public LiveViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.iv_liveing)
        ImageView ivLiveing;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_liveing)
        LinearLayout llLiveing;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        private void initView(ItemBean data, int position) {
            // Rows whose object is not a VideoLiveInfoBean, including null, bind nothing, so a
            // recycled holder keeps whatever the previous row showed.
            if (!(data.getObject() instanceof VideoLiveInfoBean)) {
                return;
            }
            VideoLiveInfoBean liveInfoBean = (VideoLiveInfoBean) data.getObject();
            if (liveInfoBean.getLiveType() == 0) {//（直播状态 0：直播，-1：回放 1：预约）
                // Made visible again because a holder last used for a reservation row had the
                // count hidden.
                tvWatchCount.setVisibility(View.VISIBLE);
                llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_d6000f_8));
                StringBuffer count = new StringBuffer();
                // An empty audience amount is formatted as "0"; for example an empty value gives
                // the "0" form followed by the "people watching" suffix.
                count.append(RelativeNumberFormatTool.relativeNumberFormat(TextUtils.isEmpty(liveInfoBean.getAudienceAmount()) ? "0" : liveInfoBean.getAudienceAmount(), "PY")).append("人观看");
                tvWatchCount.setText(count.toString());
                ImageUtils.setImage(mContext, R.mipmap.icon_liveing, ivLiveing);
                tvStatus.setText("直播中");
            } else if (liveInfoBean.getLiveType() == -1) {

                llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_ed874f_8));
                tvWatchCount.setVisibility(View.VISIBLE);
                StringBuffer count = new StringBuffer();
                count.append(RelativeNumberFormatTool.relativeNumberFormat(Long.valueOf(liveInfoBean.getPlayAmount()), "PY")).append("人观看");
                tvWatchCount.setText(count.toString());
                ImageUtils.setImage(mContext, R.mipmap.icon_live_playback, ivLiveing);
                tvStatus.setText("回放");

            } else if (liveInfoBean.getLiveType() == 1) {
                llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_008489_8));
                tvWatchCount.setVisibility(View.GONE);
                ImageUtils.setImage(mContext, R.mipmap.icon_live_order, ivLiveing);
                // Any live type other than 0, -1 or 1 leaves badge background, icon and status
                // from the row this holder showed before.
                tvStatus.setText("预约");
            }
            // These four lines run for every live type; empty name or title are set to "" so text
            // from a recycled row is overwritten.
            ImageUtils.setHeadImage(mContext, liveInfoBean.getImageUrl(), ivHeader);
            tvName.setText(TextUtils.isEmpty(liveInfoBean.getNickName()) ? "" : liveInfoBean.getNickName());
            tvVideoTitle.setText(TextUtils.isEmpty(liveInfoBean.getTitle()) ? "" : liveInfoBean.getTitle());

            ImageUtils.setRoundCorner8Image(mContext, liveInfoBean.getCoverUrl(), ivCover);
        }

    }

}

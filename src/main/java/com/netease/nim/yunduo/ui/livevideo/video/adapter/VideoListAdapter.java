/*
 * RecyclerView adapter for a video feed, built like the live list: each ItemBean row's item_type
 * picks a video card (0), an empty tip (-1) or a no-data row (-2), and onInitView casts the holder
 * back by that type. A video card fills author avatar and name, title, follow button, like,
 * comment and share counts, play count with duration, and cover from a VideoInfoBean. Taps on
 * like, comment, share and follow are passed to an optional OnViewClickListener as an AppConstants
 * action code plus the bound position. formatTime turns a count of seconds into a clock string.
 */
package com.netease.nim.yunduo.ui.livevideo.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;

import java.util.Locale;

public class VideoListAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Null until setOnViewClickListener is called; it is checked at bind time, so only cards bound
     * after it is set get click handlers.
     */
    protected OnViewClickListener mOnViewClickListener;

    public VideoListAdapter(Context mContext) {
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
                view = LayoutInflater.from(mContext).inflate(R.layout.item_video_type, parent, false);
                viewHolder = new VideoViewHolder(view);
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
        // Each cast relies on onCreateViewHolder having built the holder class for the same type;
        // type -2 rows are not filled.
        if (getItemViewType(position) == 0) {
            ((VideoViewHolder) myholder).initView(data, position);

        } else if (getItemViewType(position) == -1) {
            ((EmptyViewHolder) myholder).initView(data, position);

        }
    }

    @Override
    public int getItemViewType(int position) {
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
            // Ignores the data and shows a fixed "no related videos" tip.
            tvTips.setText("暂无相关视频！");
        }

    }

    class VideoViewHolder extends BaseRecyclerViewHolder {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_watch_and_time)
        TextView tvWatchAndTime;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_author_follow)
        TextView tvAuthorFollow;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_share)
        TextView tvShare;

        public void initView(ItemBean data, int position) {
            // Rows whose object is not a VideoInfoBean, including null, bind nothing and keep the
            // recycled holder's old content.
            if (!(data.getObject() instanceof VideoInfoBean)) {
                return;
            }
            VideoInfoBean videoInfoBean = (VideoInfoBean) data.getObject();
            ImageUtils.setHeadImage(mContext, videoInfoBean.getHeadPortrait(), ivHeader);
            tvName.setText(TextUtils.isEmpty(videoInfoBean.getNickName()) ? "" : videoInfoBean.getNickName());
            // getTitleName wins when non-empty; otherwise getTitle is shown as is, without its own
            // empty check.
            tvVideoTitle.setText(TextUtils.isEmpty(videoInfoBean.getTitleName()) ? videoInfoBean.getTitle() : videoInfoBean.getTitleName());
            // Only 0 counts as not followed and shows the red "follow" style; every other value
            // shows the grey "followed" style.
            if (videoInfoBean.getIsFocusOn() == 0) {
                tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_d6000f_1);
                tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.red_color));
                tvAuthorFollow.setText("关注");
            } else {
                tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.color_author_item_fans_count));
                tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_dbdbdb_1);
                tvAuthorFollow.setText("已关注");
            }

            // The like button is selected only when the praise state is exactly 1.
            tvLike.setSelected(videoInfoBean.getPraiseState() == 1);
            // Each count is boxed with Double.valueOf and passed with the "PY" option to
            // RelativeNumberFormatTool for display.
            tvLike.setText(RelativeNumberFormatTool.relativeNumberFormat(Double.valueOf(videoInfoBean.getPraiseAmount()), "PY"));
            tvComment.setText(RelativeNumberFormatTool.relativeNumberFormat(Double.valueOf(videoInfoBean.getCommentsAmount()), "PY"));
            tvShare.setText(RelativeNumberFormatTool.relativeNumberFormat(Double.valueOf(videoInfoBean.getForwardingAmount()), "PY"));

            StringBuffer count = new StringBuffer();
            // Builds "<formatted plays> 次播放  <duration>"; the duration string is shown as
            // received, and an empty one leaves just the play part with its trailing spaces.
            count.append(RelativeNumberFormatTool.relativeNumberFormat(Double.valueOf(videoInfoBean.getPlayAmount()), "PY")).append(" 次播放  ").append(TextUtils.isEmpty(videoInfoBean.getDuration()) ? "" : videoInfoBean.getDuration());
            tvWatchAndTime.setText(count.toString());
            ImageUtils.setRoundCornerImage(mContext, videoInfoBean.getCoverUrl(), ivCover);

            // Each lambda captures the position given to this bind, so a click reports that index
            // even if rows shift later without a rebind.
            if (mOnViewClickListener != null) {
                tvLike.setOnClickListener(view -> {
                    // VIDEO_PRAISE, VIDEO_COMMENT, VIDEO_SHARE and VIDEO_ATTENTION are the four
                    // click codes a listener receives from this adapter.
                    mOnViewClickListener.onViewClick(AppConstants.VIDEO_PRAISE, position);
                });
                tvComment.setOnClickListener(view -> {
                    mOnViewClickListener.onViewClick(AppConstants.VIDEO_COMMENT, position);

                });
                tvShare.setOnClickListener(view -> {
                    mOnViewClickListener.onViewClick(AppConstants.VIDEO_SHARE, position);

                });

                tvAuthorFollow.setOnClickListener(view -> {
                    mOnViewClickListener.onViewClick(AppConstants.VIDEO_ATTENTION, position);
                });

            }
        }

    }

    /**
     * length is in seconds; values of an hour or more give HH:MM:SS, shorter ones MM:SS, each part
     * zero-padded to two digits.
     */
    public String formatTime(int length) {
        String time = "";
        if (length >= 60 * 60) {
            // Example: 3725 gives 3725/3600 = 1 hour, 125/60 = 2 minutes, 3725%60 = 5 seconds, so
            // "01:02:05"; hours above 99 print with more digits.
            time = String.format(Locale.CHINA, "%02d:%02d:%02d", length / 3600, (length % 3600) / 60, (length % 60));

        } else {
            // Example: 125 gives 125/60 = 2 minutes and 5 seconds, so "02:05".
            time = String.format(Locale.CHINA, "%02d:%02d", (length % 3600) / 60, (length % 60));

        }
        return time;

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    /**
     * Callback for card taps; clickType is one of the AppConstants codes used in
     * VideoViewHolder.initView and position is the adapter position at bind time.
     */
    public interface OnViewClickListener {

        void onViewClick(int clickType, int position);
    }
}

/*
 * Supplies the banner library with one card per live room. Each card is inflated to fill its
 * banner page, then bound with the title, a status label taken from the room's live type, a cover
 * with rounded corners, and a scale set by whether the room is flagged as the current item. The
 * scale is set on every bind, so a recycled card never keeps the size of the room it showed
 * before.
 */
package com.netease.nim.yunduo.ui.livevideo.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.utils.ImageUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.youth.banner2.adapter.BannerAdapter;

import java.util.List;

/**
 * Cards of the live banner: cover, status and title of each recommended room. The card of the
 * room flagged currentItem is shown full size, the others slightly smaller.
 */
public class LiveBannerVideoAdapter extends BannerAdapter<VideoLiveInfoBean, LiveBannerVideoAdapter.BannerHolder> {

    private final Context context;

    public LiveBannerVideoAdapter(Context context, List<VideoLiveInfoBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_banner, parent, false);
        // The inflated root is forced to MATCH_PARENT in both directions, so each card fills its
        // banner page whatever size the layout root declares.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(view);
    }

    @Override
    public void onBindView(BannerHolder holder, VideoLiveInfoBean data, int position, int size) {
        holder.title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        // Live type 1 maps to the reservation label and -1 to the replay label; any other value, 0
        // included, shows the live-now label.
        holder.status.setText(data.getLiveType() == 1 ? "预约" : data.getLiveType() == -1 ? "回放" : "直播中");
        ImageUtils.setRoundCorner8Image(context, data.getCoverUrl(), holder.cover);
        // Cards that are not current shrink to 90% on both axes around their default centre pivot;
        // for example, a 300 px wide card draws 270 px wide.
        float scale = data.isCurrentItem() ? 1f : 0.9f;
        holder.itemView.setScaleX(scale);
        holder.itemView.setScaleY(scale);
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView status;
        final TextView title;

        BannerHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.live_banner_cover);
            status = itemView.findViewById(R.id.live_banner_status);
            title = itemView.findViewById(R.id.live_banner_title);
        }
    }
}

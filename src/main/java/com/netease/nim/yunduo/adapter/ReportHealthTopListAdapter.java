/*
 * Binds ReportHealthTopBean rows. Empty texts are replaced with blanks, one of two picture lists
 * is chosen, up to one or three picture slots are filled, and a tap opens the item's detail page
 * through GoToH5PageUtils. showMulti is read at bind time, while healthSource is read at click
 * time.
 */
package com.netease.nim.yunduo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the health headlines and exhibitions: title, picture(s), readings and date. With
 * setShowMulti(true) a row shows up to three pictures, otherwise its first one. A tap opens the
 * item's page, for the kind of list named by healthSource (19 headlines, 20 exhibitions).
 */
public class ReportHealthTopListAdapter extends RecyclerView.Adapter<ReportHealthTopListAdapter.Holder> {

    /**
     * The detail page gets the item's uuid and healthSource appended as query parameters.
     */
    static final String DETAIL_URL = "https://health.example/prdapi/front/recommendNews/healthTopMessageDetail";

    private final Activity activity;
    private final List<ReportHealthTopBean> list;
    /**
     * This field is public and read inside each click, so a change applies to the next tap without
     * a rebind. Its value is appended as showType without encoding.
     */
    public String healthSource = "";
    /**
     * Read only in onBindViewHolder. setShowMulti does not redraw, so call it before the rows are
     * bound or notify the adapter afterwards.
     */
    private boolean showMulti;

    public ReportHealthTopListAdapter(Activity activity, List<ReportHealthTopBean> list) {
        this.activity = activity;
        // Null becomes a private empty list, so getItemCount returns 0. A non-null list is kept by
        // reference, so later changes made by the caller show up after a notify.
        this.list = list == null ? new ArrayList<ReportHealthTopBean>() : list;
    }

    public void setShowMulti(boolean showMulti) {
        this.showMulti = showMulti;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_health_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ReportHealthTopBean bean = list.get(position);
        holder.title.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // The "阅读" suffix is added only when a reading count exists, so an empty count shows
        // nothing rather than the bare suffix.
        holder.reading.setText(TextUtils.isEmpty(bean.getReadingNumber()) ? "" : bean.getReadingNumber() + "阅读");
        holder.time.setText(TextUtils.isEmpty(bean.getNowTime()) ? "" : bean.getNowTime());
        // Prefers getImage and falls back to getImgUrls only when getImage is null or empty. The
        // fallback itself can be null.
        List<String> images = bean.getImage() != null && !bean.getImage().isEmpty() ? bean.getImage() : bean.getImgUrls();
        // Example: five URLs give min(3,5)=3 with showMulti true and min(1,5)=1 with it false. An
        // empty or null list gives 0.
        int shown = images == null ? 0 : showMulti ? Math.min(3, images.size()) : Math.min(1, images.size());
        // Each of the three slots is either filled and made visible or set to GONE, so a recycled
        // holder never keeps pictures from its previous item.
        for (int i = 0; i < holder.images.length; i++) {
            if (i < shown) {
                holder.images[i].setVisibility(View.VISIBLE);
                ImageUtils.setRoundCornerImage(activity, images.get(i), holder.images[i]);
            } else {
                holder.images[i].setVisibility(View.GONE);
            }
        }
        // Hides the whole picture row when no picture is shown, so the row takes no space.
        holder.imageRow.setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: uuid "a1" with healthSource "19" gives DETAIL_URL?uuid=a1&showType=19.
                // Both values are joined into the URL as they are.
                GoToH5PageUtils.startWithReferer(activity, DETAIL_URL + "?uuid=" + bean.getUuid() + "&showType=" + healthSource, "1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView reading;
        final TextView time;
        final LinearLayout imageRow;
        final ImageView[] images;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.health_top_title);
            reading = itemView.findViewById(R.id.health_top_reading);
            time = itemView.findViewById(R.id.health_top_time);
            imageRow = itemView.findViewById(R.id.health_top_images);
            // The array order matches the slot index used in onBindViewHolder, so images[0] always
            // shows the first picture.
            images = new ImageView[]{itemView.findViewById(R.id.health_top_img1),
                    itemView.findViewById(R.id.health_top_img2), itemView.findViewById(R.id.health_top_img3)};
        }
    }
}

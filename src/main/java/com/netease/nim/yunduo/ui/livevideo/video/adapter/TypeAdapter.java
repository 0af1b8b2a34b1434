/*
 * Renders a row of text tabs. The tab at seletorPosition is red and bold with its underline shown,
 * and the other tabs are dark with no underline. On each bind, every tab also gets the text size
 * in mTextSize and an equal share of the screen width less marginLeft. The setters only store
 * values, which reach the screen on the next bind.
 */
package com.netease.nim.yunduo.ui.livevideo.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;

/**
 * A tab strip: the tabs share the screen width less marginLeft; the selected one is red, bold and
 * underlined. setSeletorPosition only records the choice; the caller refreshes the rows.
 */
public class TypeAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Index of the selected tab; it starts at 0, so the first tab is selected until this is set.
     */
    private int seletorPosition = 0;
    /**
     * Passed to TextView.setTextSize, which reads it as scaled pixels.
     */
    private float mTextSize = 14;
    private int marginLeft = 0;

    public TypeAdapter(Context context) {
        super(context);
    }

    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getSeletorPosition() {
        return seletorPosition;
    }

    public void setSeletorPosition(int seletorPosition) {
        this.seletorPosition = seletorPosition;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_tab, parent, false));
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, String s, int position) {
        ((TypeViewHolder) holder).initView(s, position);
    }

    class TypeViewHolder extends BaseRecyclerViewHolder {
        private final TextView title;
        private final View line;

        TypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_type_title);
            line = itemView.findViewById(R.id.type_line);
        }

        void initView(String s, int position) {
            boolean selected = position == seletorPosition;
            title.setText(s);
            title.setTextSize(mTextSize);
            title.setTextColor(mContext.getResources().getColor(selected ? R.color.red_color : R.color.black_33));
            title.getPaint().setFakeBoldText(selected);
            line.setVisibility(selected ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The width is set only when the params come from a RecyclerView and there is at least
            // one item, which also keeps the division from being by zero. Example: a 1080 px
            // screen, marginLeft 40 and 4 tabs give (1080 - 40) / 4 = 260 px per tab; integer
            // division drops any remainder.
            if (params instanceof RecyclerView.LayoutParams && getItemCount() > 0) {
                params.width = (mContext.getResources().getDisplayMetrics().widthPixels - marginLeft) / getItemCount();
                itemView.setLayoutParams(params);
            }
        }
    }
}

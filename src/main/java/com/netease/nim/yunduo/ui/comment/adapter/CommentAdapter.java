/*
 * Shows each Comment as a row with a round avatar, nickname, text and a star rating parsed from
 * the comment's productScore string. It keeps the caller's list by reference, so the rows follow
 * whatever that list holds at the next notify.
 */
package com.netease.nim.yunduo.ui.comment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.comment.bean.Comment;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * The reviews of a product: avatar, nickname, score stars and text. It shows the list it was given,
 * so the screen adds pages to that list and notifies.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    /**
     * Shared with the caller, and never changed here.
     */
    private final List<Comment> comments;

    public CommentAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Comment comment = comments.get(position);
        // Loads imageUrl into the avatar as a circle.
        ImageUtils.setCircleImage(holder.itemView.getContext(), comment.imageUrl, holder.head);
        holder.name.setText(comment.nickName);
        holder.content.setText(comment.content);
        // "4.5" gives 4.5 stars, while a null, empty or non-numeric score such as "four" gives 0,
        // so a bad score never stops the row from binding.
        float score = 0f;
        if (!TextUtils.isEmpty(comment.productScore)) {
            try {
                score = Float.parseFloat(comment.productScore);
            } catch (NumberFormatException e) {
                score = 0f;
            }
        }
        holder.score.setRating(score);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return comments == null ? 0 : comments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final RatingBar score;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.imgv_comment_head);
            name = itemView.findViewById(R.id.tv_comment_name);
            score = itemView.findViewById(R.id.rb_comment_score);
            content = itemView.findViewById(R.id.tv_comment_content);
        }
    }
}

/*
 * Renders a topic's detail page as a mixed list in which each ItemBean carries an integer item
 * type that picks a layout and view holder. getItemViewType reads that type from the item at the
 * position. onCreateViewHolder inflates the data-binding layout for that type. onInitView then
 * casts the recycled holder back to the matching class and passes the context, item and position
 * to its init method. Types 1 to 5 map to image, title, text, title again and focus-article rows,
 * so the two type checks below must stay in step.
 */
package com.galsalor.lib_topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_topic.R;
import com.galsalor.lib_topic.adapter.viewholder.TopicTypeFocusViewHolder;
import com.galsalor.lib_topic.adapter.viewholder.TopicTypeImageViewHolder;
import com.galsalor.lib_topic.adapter.viewholder.TopicTypeTitleViewHolder;
import com.galsalor.lib_topic.adapter.viewholder.TopicTypeTxtViewHolder;
import com.galsalor.res_topic.databinding.ItemTopicTypeFocusBinding;
import com.galsalor.res_topic.databinding.ItemTopicTypeImageBinding;
import com.galsalor.res_topic.databinding.ItemTopicTypeTitleBinding;
import com.galsalor.res_topic.databinding.ItemTopicTypeTxtBinding;

import org.jetbrains.annotations.NotNull;

public class TopicDetailsAdapter extends BaseRecyclerAdapter<ItemBean> {

    public TopicDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean data, int position) {
        // The cast relies on onCreateViewHolder having built a holder of the same class for the
        // same type, so a type added to one method but not the other throws ClassCastException
        // here.
        if (getItemViewType(position) == 1) {//图片
            ((TopicTypeImageViewHolder) holder).init(mContext, data, position);
        } else if ((getItemViewType(position) == 2 || getItemViewType(position) == 4)) {//标题
            ((TopicTypeTitleViewHolder) holder).init(mContext, data, position);
        } else if (getItemViewType(position) == 3) {//文本
            ((TopicTypeTxtViewHolder) holder).init(mContext, data, position);
        } else if (getItemViewType(position) == 5) {//焦点文章
            ((TopicTypeFocusViewHolder) holder).init(mContext, data, position);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int viewType) {
        BaseRecyclerViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Types 2 and 4 fall through to the same title layout and holder, so both render
        // identically. Any type outside 1 to 5 yields no holder.
        switch (viewType) {
            case 1://图片
                ItemTopicTypeImageBinding imageBinding = DataBindingUtil.inflate(inflater, R.layout.item_topic_type_image, viewGroup, false);
                viewHolder = new TopicTypeImageViewHolder(imageBinding);
                break;
            case 2://标题
            case 4:
                ItemTopicTypeTitleBinding titleBinding = DataBindingUtil.inflate(inflater, R.layout.item_topic_type_title, viewGroup, false);
                viewHolder = new TopicTypeTitleViewHolder(titleBinding);
                break;
            case 3://文本
                ItemTopicTypeTxtBinding txtBinding = DataBindingUtil.inflate(inflater, R.layout.item_topic_type_txt, viewGroup, false);
                viewHolder = new TopicTypeTxtViewHolder(txtBinding);
                break;
            case 5://焦点文章
                ItemTopicTypeFocusBinding focusBinding = DataBindingUtil.inflate(inflater, R.layout.item_topic_type_focus, viewGroup, false);
                viewHolder = new TopicTypeFocusViewHolder(focusBinding);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so item_type must be set on every ItemBean before
        // the list is bound. Both onCreateViewHolder and onInitView depend on this value.
        return getItem(position).getItem_type();
    }

}

/*
 * Builds a mixed list in which each ItemBean's item_type picks one of seven row kinds, numbered 1
 * to 7. getItemViewType reads that type. onCreateViewHolder maps it to a layout and a holder
 * class, and onInitView repeats the same mapping to cast the holder and call its init with the
 * context, item and position. The two switches must agree, or a holder is cast to the wrong class
 * or a row is never initialised. The fragment given to the constructor is handed on only to the
 * table holder.
 */
package com.galsalor.lib_news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.view_holder.ArticleViewHolder;
import com.galsalor.lib_news.adapter.view_holder.esg.EsgCoverViewHolder;
import com.galsalor.lib_news.adapter.view_holder.esg.EsgIndexViewHolder;
import com.galsalor.lib_news.adapter.view_holder.esg.EsgMenuViewHolder;
import com.galsalor.lib_news.adapter.view_holder.esg.EsgSDGsViewHolder;
import com.galsalor.lib_news.adapter.view_holder.esg.EsgTableViewHolder;
import com.galsalor.lib_news.adapter.view_holder.esg.EsgWebViewHolder;
import com.galsalor.res_news.databinding.ItemEsgCoverBinding;
import com.galsalor.res_news.databinding.ItemEsgIndexBinding;
import com.galsalor.res_news.databinding.ItemEsgSdgsBinding;
import com.galsalor.res_news.databinding.ItemEsgTableBinding;
import com.galsalor.res_news.databinding.ItemEsgWebBinding;
import com.galsalor.res_news.databinding.ItemNewsInformationBinding;

public class EsgAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Used only when building the type 3 table holder.
     */
    private MBaseFragment fragment;
    public EsgAdapter(Context context, MBaseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean object, int position) {
        // Each branch calls getItemViewType again, which reads the same item, so the chain lands
        // on the type that onCreateViewHolder used for this holder. A type outside 1 to 7 matches
        // no branch and init is not called.
        if(getItemViewType(position) == 3) {
            ((EsgTableViewHolder) holder).init(mContext, object, position);
        }else if(getItemViewType(position) == 4) {
            ((EsgWebViewHolder) holder).init(mContext, object, position);
        }else if(getItemViewType(position) == 5) {
            ((EsgSDGsViewHolder) holder).init(mContext, object, position);
        }else if(getItemViewType(position) == 2) {
            ((EsgIndexViewHolder)holder).init(mContext, object, position);
        }else if(getItemViewType(position) == 6) {
            ((EsgMenuViewHolder)holder).init(mContext, object, position);
        }else if(getItemViewType(position) == 1) {
            ((EsgCoverViewHolder)holder).init(mContext, object, position);
        }else if (getItemViewType(position) == 7) {
            ((ArticleViewHolder)holder).init(mContext, object, position);
        }
    }


    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BaseRecyclerViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case 7:
                ItemNewsInformationBinding articleBinding = DataBindingUtil.inflate(inflater, R.layout.item_news_information, parent, false);
                holder = new ArticleViewHolder(articleBinding);
                break;
            case 6:
                // Type 6 reuses the item_esg_index layout of type 2 but binds it through
                // EsgMenuViewHolder, so the two row kinds fill the same views in different ways.
                ItemEsgIndexBinding menuBinding = DataBindingUtil.inflate(inflater, R.layout.item_esg_index, parent, false);
                holder = new EsgMenuViewHolder(menuBinding);
                break;
            case 5:
                ItemEsgSdgsBinding sdgsBinding = DataBindingUtil.inflate(inflater, R.layout.item_esg_sdgs, parent, false);
                holder = new EsgSDGsViewHolder(sdgsBinding);
                break;
            case 4:
                ItemEsgWebBinding webBinding = DataBindingUtil.inflate(inflater, R.layout.item_esg_web, parent, false);
                holder = new EsgWebViewHolder(webBinding);
                break;
            case 3:
                ItemEsgTableBinding tableBinding = DataBindingUtil.inflate(inflater, R.layout.item_esg_table, parent, false);
                // This is the only holder that receives the fragment, as a second constructor
                // argument.
                holder = new EsgTableViewHolder(tableBinding, fragment);
                break;
            case 2:
                ItemEsgIndexBinding indexBinding = DataBindingUtil.inflate(inflater, R.layout.item_esg_index, parent, false);
                holder = new EsgIndexViewHolder(indexBinding);
                break;
            case 1:
                ItemEsgCoverBinding coverBinding = DataBindingUtil.inflate(inflater, R.layout.item_esg_cover, parent, false);
                holder = new EsgCoverViewHolder(coverBinding);
                break;
            default:
                break;
        }

        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the bean, so each item must carry one of the values handled
        // above. For example, an item with item_type 3 gets an EsgTableViewHolder built with the
        // fragment.
        return getItem(position).getItem_type();
    }
}

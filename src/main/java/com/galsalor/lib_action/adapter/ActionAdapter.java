/*
 * Supplies cards for the home action banner; each card inflates item_list_action and loads one
 * fixed image into its cover view. The adapter reports Integer.MAX_VALUE items whatever it holds,
 * and binding ignores both the item and the position.
 */
package com.galsalor.lib_action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_action.R;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.res_action.databinding.ItemListActionBinding;

public class ActionAdapter extends BaseRecyclerAdapter<ItemBean> {

    public ActionAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * The cast holds because onCreateViewHolder only creates ActionViewHolder.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        ((ActionViewHolder)holder).initView(itemBean, position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemListActionBinding itemListActionBinding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.item_list_action,viewGroup,false);
        return new ActionViewHolder(itemListActionBinding);
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not reflect the items added, so RecyclerView treats the list
        // as endless.
        return Integer.MAX_VALUE;
    }


    class ActionViewHolder extends BaseRecyclerViewHolder {

        /**
         * Kept as the concrete binding type so ivCover can be reached; the constructor's cast
         * expects an ItemListActionBinding.
         */
        ItemListActionBinding mBinding;

        public ActionViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemListActionBinding)binding;
        }

        private void initView(ItemBean itemBean,final int position){
            // Loads the same image, with rounded corners, into ivCover for every card through
            // ImageUtils.
            ImageUtils.setRoundCornerImage(mContext,"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww" +
                    ".jshddq.net%2FUploadFiles%2Fimg_0_3127312785_1064468917_26.jpg&refer=http%3A%2F%2Fwww.jshddq" +
                    ".net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1622118862&t=8dc8d58254a30307543b7139899675" +
                    "62",mBinding.ivCover);
        }
    }
}

/*
 * Adapter for the recommendations list on the character details screen. Two item types are used,
 * and they must match what CharacterDetailsActivity sets: 8 for the title row and 9 for each
 * recommendation. getItemViewType reads the type from each ItemBean. onCreateViewHolder inflates
 * the matching layout, and onInitView casts the holder back and binds it. Any other type falls
 * through to the base class's holder and gets no binding here.
 */
package com.galsalor.lib_character.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_character.R;
import com.galsalor.lib_character.bean.DetailsRecommendedBean;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.ImageUtils;
import com.liyj.res_character.databinding.ItemCharacterDetailsRecommendedBinding;
import com.liyj.res_character.databinding.ItemCharacterDetailsTitleBinding;

public class CharacterDetailsAdapter extends BaseRecyclerAdapter<ItemBean> {

    public CharacterDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * 数据填充（子类重写）
     *
     * @param holder   当前holder
     * @param bean     这是当前的数据
     * @param position 当前位置
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
        // The cast below is only valid because onCreateViewHolder builds a DetailsTitleViewHolder
        // for type 8. The two switches must stay in step.
        if (getItemViewType(position) == 8) {
            DetailsTitleViewHolder holder1 = (DetailsTitleViewHolder) holder;
            holder1.initView(position);
        } else if (getItemViewType(position) == 9) {
            DetailsRecommendedViewHolder holder1 = (DetailsRecommendedViewHolder) holder;
            holder1.initView(bean);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder myViewHolder;
        LayoutInflater from = LayoutInflater.from(mContext);
        // These cases must use the same type numbers as the activity's rows and onInitView, or a
        // row gets the base holder and the casts in onInitView fail.
        switch (viewType) {
            case 8:
                ViewDataBinding datalayout = DataBindingUtil.inflate(from, R.layout.item_character_details_title, parent, false);
                myViewHolder = new DetailsTitleViewHolder(datalayout);
                break;
            case 9:
                ViewDataBinding contenlayout = DataBindingUtil.inflate(from, R.layout.item_character_details_recommended, parent, false);
                myViewHolder = new DetailsRecommendedViewHolder(contenlayout);
                break;

            default:
                myViewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return myViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // As in CharacterAdapter, the item's own type decides the layout, so rows are typed when
        // they are added.
        return getItem(position).getItem_type();
    }


    class DetailsTitleViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        ItemCharacterDetailsTitleBinding mBinding;

        public DetailsTitleViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemCharacterDetailsTitleBinding) dataBinding;
        }

        private void initView(int postion) {
            // The position is not used. Every title row shows the same fixed heading.
            mBinding.tvName.setText("相关推荐");
        }
    }

    class DetailsRecommendedViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        // 当前item布局
        private ItemCharacterDetailsRecommendedBinding mBinding;

        public DetailsRecommendedViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemCharacterDetailsRecommendedBinding) dataBinding;
        }

        private void initView(ItemBean item) {
            DetailsRecommendedBean bean = null;
            // When the object is not a DetailsRecommendedBean, nothing is set, and the views keep
            // what they showed before.
            if (item.getObject() instanceof DetailsRecommendedBean) {
                bean = (DetailsRecommendedBean) item.getObject();
                mBinding.tvRecommendedTitle.setText(bean.getTitle());
                ImageUtils.setRoundCornerImage(mContext,bean.getImage(),mBinding.ivHeader);
            }
        }
    }
}

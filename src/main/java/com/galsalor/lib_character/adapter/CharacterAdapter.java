/*
 * Binds the character list for CharacterActivity. Each ItemBean's item_type doubles as its
 * RecyclerView view type. onCreateViewHolder picks a layout for each type, and onInitView passes
 * the row to the matching holder. The header holder sizes its image from the screen width and
 * places the back button using statusBarHeight, which the activity sets through setBarHeight.
 * Title rows use a plain holder with a fixed layout and are given no data.
 */
package com.galsalor.lib_character.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_character.R;
import com.galsalor.lib_character.bean.CharacterBean;
import com.galsalor.lib_character.utils.ImageUtil;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ScreenUtils;
import com.liyj.res_character.databinding.ItemCharacterBinding;
import com.liyj.res_character.databinding.ItemCharacterHeaderBinding;

public class CharacterAdapter extends BaseRecyclerAdapter<ItemBean> {


    /**
     * Read only when a header is bound, so a new value affects only headers bound after it is set.
     */
    private int statusBarHeight;

    /**
     * Kept so the header's back button can finish the hosting screen.
     */
    private Activity activity;

    public CharacterAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 设置标题栏高度
     *
     * @param height
     */
    public void setBarHeight(int height) {
        statusBarHeight = height;
    }

    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, ItemBean bean, final int position) {

        // Title rows match no branch here, since their layout needs no data.
        if (getItemViewType(position) == AppConstants.HOME_CHARACTER_HEADER) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.initView(bean, position);
        } else if (getItemViewType(position) == AppConstants.HOME_CHARACTER_CONTENT) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.initView(bean, position);
        } else if (getItemViewType(position) == AppConstants.EMPTY_TYPE) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.initView(bean, position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.BaseRecyclerViewHolder myViewHolder;
        LayoutInflater from = LayoutInflater.from(mContext);
        // Any type not listed, including EMPTY_TYPE, is left to the base class to create.
        switch (viewType) {
            case AppConstants.HOME_CHARACTER_HEADER:
                //头部
                ViewDataBinding layout = DataBindingUtil.inflate(from, R.layout.item_character_header, parent, false);
                myViewHolder = new HeaderViewHolder(layout);
                break;
            case AppConstants.HOME_CHARACTER_CONTENT:
                ViewDataBinding contenlayout = DataBindingUtil.inflate(from, R.layout.item_character, parent, false);
                myViewHolder = new ContentViewHolder(contenlayout);
                break;
            case AppConstants.HOME_CHARACTER_TITLE:
                ViewDataBinding title = DataBindingUtil.inflate(from, R.layout.item_character_title, parent, false);
                myViewHolder = new BaseRecyclerAdapter.BaseRecyclerViewHolder(title);
                break;
            default:
                myViewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return myViewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is read straight from the item, so the type set when a row is added
        // decides its layout and holder.
        return getItem(position).getItem_type();
    }


    /**
     * 内容View
     */
    class ContentViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{
        // 当前item布局
        private ItemCharacterBinding mBinding;

        public ContentViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemCharacterBinding) dataBinding;
        }

        void initView(ItemBean home, int position) {
            // The instanceof check also covers a null object. Such a row is left unbound.
            CharacterBean bean = null;
            if (home.getObject() instanceof CharacterBean) {
                bean = (CharacterBean) home.getObject();
            }
            if (bean == null) {
                return;
            }
            ImageUtils.setHeadImage(mContext, bean.getImage(), mBinding.ivHeader);
            mBinding.tvIntroduction.setText(bean.getArticleAbstract());
        }
    }


    /**
     * 头部View
     */
    class HeaderViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        // 当前item布局
        private ItemCharacterHeaderBinding mBinding;

        public HeaderViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemCharacterHeaderBinding) dataBinding;
        }

        void initView(ItemBean home, int position) {

            /**
             * 头部图片高度为屏幕宽度除以0.7
             */

            ViewGroup.LayoutParams linearParams = mBinding.ivHeader.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth(mContext);
            // Integer truncation applies. For example, a width of 1080px gives 1080 / 0.7 =
            // 1542.86, which becomes 1542px, taller than it is wide.
            linearParams.height = (int) (screenWidth / 0.7f);
            mBinding.ivHeader.setLayoutParams(linearParams);
            FrameLayout.LayoutParams linearParams1 = (FrameLayout.LayoutParams) mBinding.btnBack.getLayoutParams();
            // The left margin is a fixed 15dp. The top margin is the notch or status bar height
            // from setBarHeight, or 0 if that has not been called.
            linearParams1.setMargins(DensityUtil.dip2px(mContext, 15), statusBarHeight, 0, 0);
            mBinding.btnBack.setLayoutParams(linearParams1);

            CharacterBean bean = null;
            if (home.getObject() instanceof CharacterBean) {
                bean = (CharacterBean) home.getObject();
            }
            // The placeholder header has no bean until the first result arrives, yet the image
            // loader is still called, with an empty string.
            if (bean == null) {
                ImageUtil.setCharacterImage(mContext, "", mBinding.ivHeader);
            } else {
                ImageUtil.setCharacterImage(mContext, String.valueOf(bean.getImage()), mBinding.ivHeader);
            }

            // A new listener is set on every bind, replacing the one left by an earlier bind of
            // this holder.
            mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, CharacterAdapter.class);
                    activity.finish();
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

}

/*
 * Shows a row of string tabs in which the selected tab is drawn red and bold with its line
 * visible, and gives every tab an equal share of the screen width. The selected index, text size
 * and left margin are plain fields read at bind time, so a setter takes effect only on rows bound
 * afterwards.
 */
package com.galsalor.lib_common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.R;
import com.galsalor.lib_common.databinding.ItemTitleTypeBinding;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ScreenUtils;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

public class TitleTypeAdapter extends BaseRecyclerAdapter<String> {

    private boolean isScroll=false;

    private int  seletorPosition=0;

    private float mTextSize=14;

    /**
     * Field initializers run after the superclass constructor, so mContext is already set when
     * 25dp is converted to pixels.
     */
    private int marginLeft=DensityUtil.dip2px(mContext,25);


    /**
     * Passed to TextView.setTextSize(float), which reads the value as sp.
     */
    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }



    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    /**
     * Only stores the index; the highlight moves once the rows are rebound.
     */
    public void setSeletorPosition(int seletorPosition) {
        this.seletorPosition = seletorPosition;
    }

    public int getSeletorPosition() {
        return seletorPosition;
    }

    public TitleTypeAdapter(Context context) {
        super(context);
    }

    /**
     * The cast holds because onCreateViewHolder here only builds WorksTypeViewHolder.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, String s, int position) {
        ((WorksTypeViewHolder)holder).initView(s,position);
    }



    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ItemTitleTypeBinding itemTitleTypeBinding=DataBindingUtil.inflate(inflater, R.layout.item_title_type, parent, false);
        return new WorksTypeViewHolder(itemTitleTypeBinding);
    }

    class WorksTypeViewHolder extends BaseRecyclerViewHolder{

        ItemTitleTypeBinding mBinding;

        public WorksTypeViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding);
            mBinding=(ItemTitleTypeBinding)dataBinding;
        }

        public void initView(String s,int position){



            // With a single item nothing is highlighted, even at the selected position. Unselected
            // tabs use a fixed dark color for app type 3 and the resource color otherwise.
            if(seletorPosition==position && getItemCount()!=1){
            mBinding.tvWorksTitle.setTextColor(mContext.getResources().getColor(R.color.red_color));
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.tvWorksTitle.getPaint().setFakeBoldText(true);//加粗
            }else {
                if(AppJoint.service(AppValueService.class).getAppType()==3){
                    mBinding.tvWorksTitle.setTextColor(Color.parseColor("#262626"));
                }else {
                    mBinding.tvWorksTitle.setTextColor(mContext.getResources().getColor(R.color.mine_real_name_color));
                }
                mBinding.line.setVisibility(View.GONE);
                mBinding.tvWorksTitle.getPaint().setFakeBoldText(false);//不加粗
            }

            mBinding.tvWorksTitle.setTextSize(mTextSize);
            mBinding.tvWorksTitle.setText(s);
            // While isScroll is true, the row keeps the width from its layout.
            if(isScroll){
                return;
            }

            ViewGroup.LayoutParams params=mBinding.getRoot().getLayoutParams();
            if(params instanceof RecyclerView.LayoutParams){
               RecyclerView.LayoutParams cParams=(RecyclerView.LayoutParams)params;
               // Each tab gets the screen width minus marginLeft, divided with integer division: a
               // 1080px screen, a 75px margin and 4 tabs give (1080 - 75) / 4 = 251px.
               int width=(ScreenUtils.getScreenWidth(mContext)-marginLeft)/getItemCount();
               cParams.width=width;
               mBinding.getRoot().setLayoutParams(cParams);
            }
        }
    }
}

/*
 * Binds AuthorBean rows into item_author cards and turns a tap on the follow button into a login
 * redirect, the follow dialog, or an immediate follow request. The constructor gets one
 * AuthorFragmentViewModel from the fragment's parent, or from the activity when there is no
 * parent, and gives FollowDialog that same owner. Each bind restyles every view from the bean,
 * because holders are reused across rows.
 */
package com.galsalor.lib_author.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.dialog.FollowDialog;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.res_author.databinding.ItemAuthorBinding;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

public class AuthorListAdapter extends BaseRecyclerAdapter<AuthorBean> {

    /**
     * Scoped to the same ViewModelStoreOwner that FollowDialog receives, so both resolve to that
     * owner's view-model store.
     */
    private AuthorFragmentViewModel viewModel;

    /**
     * The fragment must already be attached, because getContext and getActivity are read here.
     */
    public AuthorListAdapter(MBaseFragment mBaseFragment) {
        super(mBaseFragment.getContext());
        followDialog = new FollowDialog(mBaseFragment.getContext());
        if (mBaseFragment.getParentFragment() != null) {
            viewModel = new ViewModelProvider(mBaseFragment.getParentFragment()).get(AuthorFragmentViewModel.class);
            followDialog.setViewModelStoreOwner(mBaseFragment.getParentFragment());
        } else {
            followDialog.setViewModelStoreOwner(mBaseFragment.getActivity());
            viewModel = new ViewModelProvider(mBaseFragment.getActivity()).get(AuthorFragmentViewModel.class);
        }
        fragment = mBaseFragment;
    }

    private MBaseFragment fragment;

    /**
     * One dialog is created per adapter and reused for every row; each tap sets its AuthorBean
     * before showing it.
     */
    FollowDialog followDialog;

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, AuthorBean itemBean, int position) {
        ((AuthorViewHolder) holder).initView(itemBean, position);
    }

    class AuthorViewHolder extends BaseRecyclerViewHolder {
        private ItemAuthorBinding binding;

        public AuthorViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemAuthorBinding) binding;
        }

        @SuppressLint("SetTextI18n")
        public void initView(final AuthorBean itemBean, final int position) {
            ImageUtils.setImage(mContext, R.mipmap.icon_liveing, binding.ivLiveing);
            ImageUtils.setHeadImage(mContext, itemBean.getImageUrl(), binding.headImage);
            binding.tvReadName.setText(itemBean.getNAME());
            // The fan count is joined to a fixed suffix, which is why SetTextI18n is suppressed
            // above.
            binding.tvFans.setText(itemBean.getFansAmount() + "粉丝");
            binding.tvNarrate.setText(itemBean.getIntroduce());
            // App type 3 gets a different introduction background; both branches set one, so a
            // recycled view never keeps the other.
            if (AppJoint.service(AppValueService.class).getAppType() == 3) {
                binding.tvNarrate.setBackgroundResource(R.drawable.bg_corners_f8f8f8_6);
            } else {
                binding.tvNarrate.setBackgroundResource(R.drawable.bg_corners_f7f7f7_4);
            }
            // Only 0 gets the red unfollowed style; any other value, not just 1, renders as
            // followed.
            if (itemBean.getIsFocusOn() == 0) {
                binding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_d6000f_1);
                binding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.red_color));
                binding.tvAuthorFollow.setText("关注");
            } else {
                binding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.color_author_item_fans_count));
                binding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_dbdbdb_1);
                binding.tvAuthorFollow.setText("已关注");
            }
            if (itemBean.getIsLive() == 1) {
                binding.llLiveing.setVisibility(View.VISIBLE);
            } else {
                binding.llLiveing.setVisibility(View.GONE);
            }

            binding.tvAuthorFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user whose stored customer UUID contains "tourists" is sent to login, and
                    // the click does nothing else.
                    if (SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists")) {
                        JGServiceFactory.getInstance().getService(IMainService.class).goUserLogin();
                        return;
                    }
                    // An already-followed author is not toggled here; the dialog receives the bean
                    // and takes over from this point.
                    if (itemBean.getIsFocusOn() == 1) {
                        followDialog.setAuthorBean(itemBean);
                        followDialog.show();
                        return;
                    }//关注
                    // This line is reached only when the value is not 1, so the ternary always
                    // yields 1 (for example, 0 becomes 1). The bean changes before the request, so
                    // the row shows as followed without waiting for a response.
                    itemBean.setIsFocusOn(itemBean.getIsFocusOn() == 1 ? 0 : 1);
                    // Rebinding the position captured at bind time redraws the button from the
                    // updated bean.
                    notifyItemChanged(position);
                    viewModel.requestFollow(itemBean.getId(), itemBean.getAuthorId(), itemBean.getIsFocusOn());
                }
            });

        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; there is a single
        // layout, so the view type is ignored.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_author, viewGroup, false);
        return new AuthorViewHolder(binding);
    }

}

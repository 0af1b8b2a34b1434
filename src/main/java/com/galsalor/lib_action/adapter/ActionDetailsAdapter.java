/*
 * Lays out the sections of an action details page as one list of mixed rows, choosing each row's
 * layout and view holder from the item_type of its ItemBean. onCreateViewHolder inflates a layout
 * for the view type and wraps it in the matching holder. onInitView casts the holder back and
 * calls its init with the context, item and position. The two methods must group the view types
 * the same way, because a mismatch makes the cast in onInitView throw ClassCastException. Several
 * types share one layout; for example, 11 to 18 all use the title row.
 */
package com.galsalor.lib_action.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.viewholder.DeatilsArticleAndReportViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsGuestViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsImageViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsIntroductionViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsIpcViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsMeetingViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsMoreViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsOrganizeViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsQrViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsReviewViewHolder;
import com.galsalor.lib_action.adapter.viewholder.DetailsTitleViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.adapter.view_holder.DetailsVideoViewHolder;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.res_action.databinding.ItemActionDeatilsGuestBinding;
import com.galsalor.res_action.databinding.ItemActionDeatilsTitleBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsArticleBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsImageBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsIntroductionBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsIpcBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsMeetingBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsMoreBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganizeBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsQrBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsReviewBinding;

import org.jetbrains.annotations.NotNull;

public class ActionDetailsAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Kept with its MBaseActivity type because the meeting holder for type 4 receives it; the
     * other holders get mContext from the base class.
     */
    private MBaseActivity activity;

    public ActionDetailsAdapter(MBaseActivity context) {
        super(context);
        // The same object serves as the base adapter's context and as the activity given to
        // meeting rows.
        this.activity = context;
    }

    /**
     * getItemViewType is read again for each test, and each call goes through getItem. A type late
     * in the chain makes many calls: type 20 makes 23 getItemViewType calls before it binds. The
     * grouping here mirrors the switch in onCreateViewHolder.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // A type that matches no branch leaves the row unbound without error. To add a type, add
        // it both here and in onCreateViewHolder.
        if(getItemViewType(position)==0){
            ((DetailsImageViewHolder) holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==1){
            ((DetailsVideoViewHolder) holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==2||getItemViewType(position)==23){
            ((DetailsIntroductionViewHolder) holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==3){
            ((DetailsGuestViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==4){
            ((DetailsMeetingViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==15||
                getItemViewType(position)==11||
                getItemViewType(position)==12||
                getItemViewType(position)==13||
                getItemViewType(position)==14||
                getItemViewType(position)==16||
                getItemViewType(position)==18||
                getItemViewType(position)==17){

            ((DetailsTitleViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==6||getItemViewType(position)==7){
            ((DeatilsArticleAndReportViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==19){
            ((DetailsReviewViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==10){
            ((DetailsOrganizeViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==21){
            ((DetailsIpcViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==22){
            ((DetailsQrViewHolder)holder).init(mContext,itemBean,position);

        }else if(getItemViewType(position)==8||
                getItemViewType(position)==9||
                getItemViewType(position)==20){
            ((DetailsMoreViewHolder)holder).init(mContext,itemBean,position);

        }

    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseViewHolder = null;
        // Inflated from mContext with attachToRoot false, so RecyclerView adds each row to parent
        // itself.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The case labels are the item_type values an ItemBean may carry for this page, and each
        // case inflates its own binding class.
        switch (viewType){
            case 0:
                ItemActionDetailsImageBinding imageItemNewsDetailsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_action_details_image, parent, false);
                baseViewHolder = new DetailsImageViewHolder(imageItemNewsDetailsBinding);
                break;

            // Video rows use a layout and holder from the common module rather than from
            // res_action.
            case 1:
                ItemDetailsVideoBinding videoItemNewsDetailsBinding = DataBindingUtil.inflate(layoutInflater,R.layout.item_details_video,parent,false);
                baseViewHolder = new DetailsVideoViewHolder(videoItemNewsDetailsBinding);
                break;

            // Types 2 and 23 share the introduction layout and holder.
            case 2:
            case 23:
                ItemActionDetailsIntroductionBinding itemActionDetailsIntroductionBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_introduction,parent,false);
                baseViewHolder = new DetailsIntroductionViewHolder(itemActionDetailsIntroductionBinding);

                break;
            case 3:
                ItemActionDeatilsGuestBinding itemActionDeatilsGuestBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_deatils_guest,parent,false);
                baseViewHolder = new DetailsGuestViewHolder(itemActionDeatilsGuestBinding);
                break;

            // Only this holder receives the activity as well as the binding.
            case 4:
                ItemActionDetailsMeetingBinding itemActionDetailsMeetingBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_meeting,parent,false);
                baseViewHolder = new DetailsMeetingViewHolder(activity,itemActionDetailsMeetingBinding);
                break;

            // Eight types, 11 to 18, share the title layout, so they differ only in the item
            // passed to DetailsTitleViewHolder.init.
            case 15:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 18:
            case 17:
                ItemActionDeatilsTitleBinding itemActionDeatilsTitleBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_deatils_title,parent,false);
                baseViewHolder = new DetailsTitleViewHolder(itemActionDeatilsTitleBinding);
                break;

            // Types 6 and 7 share one article layout and DeatilsArticleAndReportViewHolder.
            case 6:
            case 7:
                ItemActionDetailsArticleBinding itemActionDetailsArticleBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_article,parent,false);
                baseViewHolder = new DeatilsArticleAndReportViewHolder(itemActionDetailsArticleBinding);
                break;

            // Types 8, 9 and 20 share the more row.
            case 8:
            case 9:
            case 20:
                ItemActionDetailsMoreBinding itemActionDetailsMoreBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_more,parent,false);
                baseViewHolder = new DetailsMoreViewHolder(itemActionDetailsMoreBinding);
                break;
            // Single-type rows follow: 10 organize, 19 review, 21 ipc and 22 qr, each with its own
            // layout.
            case 10:
                ItemActionDetailsOrganizeBinding itemActionDetailsOrganizeBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_organize,parent,false);
                baseViewHolder = new DetailsOrganizeViewHolder(itemActionDetailsOrganizeBinding);
                break;

            case 19:
                ItemActionDetailsReviewBinding itemActionDetailsReviewBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_review,parent,false);
                baseViewHolder = new DetailsReviewViewHolder(itemActionDetailsReviewBinding);
                break;

            case 21:
                ItemActionDetailsIpcBinding itemActionDetailsIpcBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_ipc,parent,false);
                baseViewHolder = new DetailsIpcViewHolder(itemActionDetailsIpcBinding);
                break;

            case 22:
                ItemActionDetailsQrBinding itemActionDetailsQrBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_qr,parent,false);
                baseViewHolder = new DetailsQrViewHolder(itemActionDetailsQrBinding);
                break;

        }
        return baseViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
         // A row's type is the item_type stored in its ItemBean, so the data decides which layout
         // each position gets.
         return getItem(position).getItem_type();

    }

}

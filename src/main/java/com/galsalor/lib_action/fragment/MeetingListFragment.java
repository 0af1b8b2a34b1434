/*
 * Shows a vertical list inside the activity details page and hands its root view, with its
 * position, to a DetailsMeetingViewHolder.OnViewHeightListener so the host can work with that
 * view. The factory stores the arguments, and initData reads the position back from them. The
 * listener must be set before initData runs, or no report is made. The adapter is given two empty
 * ItemBean rows.
 */
package com.galsalor.lib_action.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.ActionDetailsMeetingAdapter;
import com.galsalor.lib_action.adapter.viewholder.DetailsMeetingViewHolder;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.res_action.databinding.FragmentActionDetailsListMeetingBinding;

public class MeetingListFragment extends MBaseFragment<FragmentActionDetailsListMeetingBinding> {

    private int position;
    private DetailsMeetingViewHolder.OnViewHeightListener onViewHeightListener;

    /**
     * Stores the position under the key "postion", spelled this way. initData reads the same key,
     * so both spellings must change together.
     */
    public static MeetingListFragment  buildMeetingListFragment(String action, String key, int postion){
        MeetingListFragment  fragment = new  MeetingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("action", action);
        bundle.putInt("postion", postion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        ActionDetailsMeetingAdapter adapter = new ActionDetailsMeetingAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvMeeting.setLayoutManager(manager);
        dataBinding.rvMeeting.setAdapter(adapter);
        // Two empty ItemBean objects are added, so the adapter holds exactly two rows and nothing
        // else fills it here.
        adapter.add(new ItemBean());
        adapter.add(new ItemBean());
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void initData() {
        // Without arguments, position keeps its default of 0 and the listener is told position 0.
        if (getArguments() != null){
            position = getArguments().getInt("postion");
        }
        // The listener is read only once, at initData. If setOnViewHeightListener is called later,
        // the view and position are never reported.
        if (onViewHeightListener != null){
            onViewHeightListener.setObjectForPosition(dataBinding.getRoot(), position);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setOnViewHeightListener(DetailsMeetingViewHolder.OnViewHeightListener onViewHeightListener) {
        this.onViewHeightListener = onViewHeightListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_action_details_list_meeting;
    }
}

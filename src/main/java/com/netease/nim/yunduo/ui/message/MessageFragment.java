/*
 * Message center grid. It builds four-column tiles from MessageInfo.getMessageList, which takes a
 * map from type key to unread count. It asks MessagePresenter for counts and rebuilds the tiles
 * when counts come back through messageCountData or arrive in an EventBus event. The tile at
 * position 3 opens the customer-service list, and every other tile opens MessageDetailActivity
 * with its type and title. The isImmerse argument adds a notch-safe top margin to the header, and
 * isShowBackBtn, which must be set before the view is created, shows a back button.
 */
package com.netease.nim.yunduo.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.screen.NotchTools;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.EventBusUtils;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements MessageContract.view {
    @BindView(R.id.rlv_message_title_container)
    RecyclerView rlv_message_title_container;

    @BindView(R.id.tv_head_center)
    TextView txtTitle;
    @BindView(R.id.lin_head_bar)
    LinearLayout linHeadBar;
    @BindView(R.id.img_head_left)
    ImageView backBtn;

    private GridLayoutManager gridLayoutManager;
    private boolean isImmerse;

    private List<MessageBean> messageList = new ArrayList<>();
    private List<MessageBean> messageBeanList;
    private MessageAdapter messageAdapter;

    private Context mContext;
    private MessagePresenter messagePresenter;

    private final String TAG = "MessageFragment";
    DividerItemDecoration itemListDecoration;
    /**
     * This is read in initView, so it has to be assigned before the fragment's view is created, as
     * MessageActivity does.
     */
    public boolean isShowBackBtn = false;

    /**
     * isImmerse travels in the arguments bundle, so it survives the fragment being recreated.
     */
    public static MessageFragment buildMessageFragment(boolean isImmerse) {
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isImmerse", isImmerse);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mContext = getContext();
        txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.defaultFontPath));
        // The asset font replaces the bold default typeface set just before it.
        txtTitle.setTypeface(fontFace);
        txtTitle.setText(getActivity().getResources().getString(R.string.messageCentre));
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        if (getArguments() != null) {
            // If there are no arguments or the key is missing, immersive mode is the default;
            // MessageActivity passes false.
            isImmerse = getArguments().getBoolean("isImmerse", true);
        } else {
            isImmerse = true;
        }
        rlv_message_title_container.setLayoutManager(gridLayoutManager);
        if (isShowBackBtn) {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener((view1) -> {
                // Closing is sent through EventBusUtils.messageClose instead of finishing the
                // activity directly, so the host activity decides what to do.
                EventBusUtils.messageClose();
            });
        }

        // EventBus registration happens here and is undone in DetoryViewAndThing.
        EventBus.getDefault().register(this);//订阅
        init();
        // An existing presenter is reused, but onCreate and a count request run on every initView.
        if (null == messagePresenter) {
            messagePresenter = new MessagePresenter(this);
        }
        messagePresenter.onCreate();
        messagePresenter.requestMessageCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    public void onResume() {
        super.onResume();
        String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
        // On resume, counts are refreshed only for a non-empty customer uuid that does not contain
        // "tourists"; initView requests counts without this check.
        if (customerUuid != null && !customerUuid.isEmpty() && !customerUuid.contains("tourists")) {
            messagePresenter.requestMessageCount();
        }

        if (isImmerse) {
            NotchTools.getInstance().checkNotch();
            int NotchHeight = NotchTools.getInstance().getNotchScreenSupport().getNotchHeight(getActivity().getWindow());
            // When no notch height is reported, the header is pushed down by 25dp instead.
            if (NotchHeight == 0)
                NotchHeight = DensityUtil.dip2px(mContext, 25);
            //给View设置安全区域边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linHeadBar.getLayoutParams();
            layoutParams.topMargin = NotchHeight;
            linHeadBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.e(TAG, "onHiddenChanged:" + hidden);
    }

    @Override
    public void DetoryViewAndThing() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resultFail(String msg) {

    }

    private void init() {
        Map<String, Integer> validateMap = new HashMap<>();
        // The initial counts are 0 for keys 1, 2, 5 and 6, plus the local IM unread number for key
        // 3, so tiles render before server counts arrive.
        validateMap.put("1", 0);
        validateMap.put("2", 0);
        validateMap.put("5", 0);
        validateMap.put("6", 0);
        validateMap.put("3", App.nimUnReadNumber);

        messageBeanList = new ArrayList<>();
        messageBeanList.addAll(MessageInfo.getMessageList(mContext, validateMap));
        messageAdapter = new MessageAdapter(mContext, messageBeanList);
        rlv_message_title_container.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();
        messageAdapter.setOnItemClickListener(position -> {
            // This branch relies on MessageInfo.getMessageList putting the customer-service tile
            // at index 3.
            if (position == 3) {
                //客服消息
                Intent intent = new Intent(mContext, CustomerServiceListActivity.class);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                // MessageDetailActivity reads this back with getIntExtra and reads the title from
                // the extras.
                intent.putExtra("messageType", messageBeanList.get(position).getType());
                intent.putExtra("title", messageBeanList.get(position).getTitle());
                ActivityUtils.startActivity(intent);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            case CommonEvent.EVENT_REFRESHMESSAGE_SUCCESS:
                if (messageEvent.getObject() != null) {
                    // The event object must be a Map<String,Integer>. Unlike messageCountData,
                    // this path keeps whatever value for key "3" the event carries.
                    Map<String, Integer> messageCountMap = (Map<String, Integer>) messageEvent.getObject();
                    messageBeanList.clear();
                    messageBeanList.addAll(MessageInfo.getMessageList(mContext, messageCountMap));
                    messageAdapter.notifyDataSetChanged();
                }
                break;
            // Both refresh and tab events just ask the presenter for new counts; the answer comes
            // back through messageCountData.
            case CommonEvent.EVENT_REFRESHMESSAGE_NUMBER_SUCCESS:
                messagePresenter.requestMessageCount();
                break;
            case CommonEvent.EVENT_TAB_MESSAGE:
                messagePresenter.requestMessageCount();
                break;
            default:
                break;

        }

    }


    public void refreshMessage(Map<String, Integer> validateMap) {
        System.out.println("---------------------item:" + validateMap);
    }

    @Override
    public void messageCountData(Map<String, Integer> messageCountMap) {
        if (messageCountMap != null) {
            // The server's value for key "3" is replaced with the local IM unread number, changing
            // the map the caller passed in.
            messageCountMap.put("3", App.nimUnReadNumber);
            messageBeanList.clear();
            messageBeanList.addAll(MessageInfo.getMessageList(mContext, messageCountMap));
            messageAdapter.notifyDataSetChanged();
        }
    }

}

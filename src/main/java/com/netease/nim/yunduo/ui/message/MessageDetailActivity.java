/*
 * Shows a paged list of messages for one message type and fetches each page through
 * MessageListPresenter. Pull-to-refresh reloads page 1, load-more asks for the next page, a header
 * action marks all messages read, and tapping a message opens its web notice page. pageNo and
 * isLoadMore decide whether a result replaces or extends allMessageList, which MessageItemAdapter
 * shares by reference. resultFail rolls the page counter back. Read-state changes post
 * EVENT_REFRESHMESSAGE_NUMBER_SUCCESS so the message center recounts its badges.
 */
package com.netease.nim.yunduo.ui.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.message.MessaeDetailsBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageDetailActivity extends BaseActivity implements MessageListContract.view {

    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;

    /**
     * pageNo starts at 1, and pageShow is the page size sent with every request.
     */
    private int pageNo = 1;
    private int pageShow = 10;
    /**
     * The adapter holds this same list, so changes here appear after notifyDataSetChanged.
     */
    private List<MessaeDetailsBean> allMessageList;
    private MessageItemAdapter adapter = null;
    /**
     * resultMessageList checks this flag: true appends the next page, false replaces the whole
     * list.
     */
    private boolean isLoadMore = false;
    private DividerItemDecoration itemListDecoration;
    private Context mContext;
    private String messageType;
    private MessageListPresenter mPresenter;
    /**
     * appModule and messageId are overwritten on every item tap from the tapped message and used
     * to build its target URL.
     */
    private String appModule = "";
    private String messageId = "";

    @Override
    public void doBusiness(Context context) {
        mContext = this;
        allMessageList = new ArrayList<>();
        Intent intent = getIntent();
        // The int extra becomes a string type key; a missing extra yields "0".
        messageType = intent.getIntExtra("messageType", 0) + "";
        initView();
        mPresenter = new MessageListPresenter(this);
        mPresenter.onCreate();
        if (null != mPresenter) {
            mPresenter.requestMessageData(messageType, pageNo, pageShow);
        }
        event();
        EventBus.getDefault().register(this);//订阅
    }

    private void initView() {
        imgHeadLeft.setVisibility(View.VISIBLE);
        // This line needs the launching intent to carry extras with a "title", which
        // MessageFragment supplies.
        tvHeadCenter.setText(getIntent().getExtras().getString("title"));
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText(getResources().getString(R.string.markAllReaded));
        tvHeadRight.setTextSize(14);
        // A one-column grid works as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
    }

    private void event() {

        imgHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MessageDetailActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });


        tvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MessageDetailActivity.class);
                //发通知告诉首页消息页 将所有的未读消息都设置成已读
                EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_REFRESHMESSAGE_NUMBER_SUCCESS));
                if (null != mPresenter) {
                    mPresenter.readAllMessage(messageType);
                }
                MethodInfo.onClickEventEnd();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded this requests page 2; if that fails,
                // resultFail sets pageNo back to 1.
                isLoadMore = true;
                pageNo = pageNo + 1;
                mPresenter.requestMessageData(messageType, pageNo, pageShow);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and clears the flag, so the result replaces the
                // list.
                isLoadMore = false;
                pageNo = 1;
                mPresenter.requestMessageData(messageType, pageNo, pageShow);
            }
        });

    }

    @Override
    public void resultMessageList(List<MessaeDetailsBean> messaeDetailsBeanList) {
        // On refresh the old rows are cleared even if the new page turns out empty, which then
        // shows the no-data layout.
        if (!isLoadMore) {
            allMessageList.clear();
        }
        // An empty page adds nothing, and the adapter is created lazily on the first non-empty
        // result.
        if (messaeDetailsBeanList.size() > 0) {
            allMessageList.addAll(messaeDetailsBeanList);
            if (adapter == null) {
                adapter = new MessageItemAdapter(mContext, allMessageList);
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }

        // The list and the no-data view are toggled on the list's total size, not on the size of
        // the latest page.
        if (allMessageList.size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
        } else {
            nodataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
        // Both finish calls run because either a refresh or a load-more may be in progress.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();

        // Until some page has produced items there is no adapter and nothing to click.
        if (null == adapter) {
            return;
        }

        //点击消息跳转到H5页面
        adapter.setOnItemClickListener(position -> {
            MessaeDetailsBean messageItem = allMessageList.get(position);
            messageId = messageItem.getUuid();
            appModule = messageItem.getAppModule();
            //标记消息已读
            String readState = messageItem.getReadState();
            // readState "0" means unread, which the adapter shows as a dot. The item is marked "1"
            // locally right away and the server is told afterwards.
            if (readState.equals("0")) {
                //把未读变成已读
                messageItem.setReadState("1");
                adapter.notifyDataSetChanged();
                if (null != mPresenter) {
                    mPresenter.readMessage(messageItem.getMessageType(), messageItem.getUuid());
                }
            }

            // App.isFromMessage is set for every tap before any navigation happens.
            App.isFromMessage = true;
            // Ids starting with goodsBroadcast open with referer=30 and the fromPush flag, then
            // return early and skip the final notify.
            if (messageId != null && !messageId.isEmpty() && messageId.startsWith("goodsBroadcast")) {
                GoToH5PageUtils.startWithFlag(mContext, "https://app.example/prdapi/appNotice/callBack/" + messageId + "?referer=30", "fromPush");
                return;
            }
            // A module that is missing by StringUtil.isNull or is "mine" uses referer "1".
            if (StringUtil.isNull(appModule) || appModule.equals("mine")) {
                GoToH5PageUtils.startWithReferer(mContext, "https://app.example/prdapi/appNotice/callBack/" + messageId, "1");
            } else if (appModule.equals("report")) {
                Intent intent = new Intent();
                intent.setClass(mContext, BrowserActivity.class);
                intent.putExtra("param_url", "https://app.example/prdapi/appNotice/callBack/" + messageId + "?referer=14");
                startActivity(intent);
            } else if (appModule.equals("index")) {
                // The index module uses referer "30" and returns without the final notify.
                GoToH5PageUtils.startWithReferer(mContext, "https://app.example/prdapi/appNotice/callBack/" + messageId, "30");
                return;
            }
            // This is reached after the mine/missing branch, the report branch, or any other
            // module; any other module only marks the message read and redraws, with no
            // navigation.
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }

        });

    }

    @Override
    public void resultReadMessage(Object o) {

    }

    @Override
    public void resultReadAllMessage(Object o) {
        //发通知告诉首页消息页 刷新夏面消息数量
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_REFRESHMESSAGE_NUMBER_SUCCESS));
        //调接口刷新 通知的列表
        if (null != mPresenter) {
            // After mark-all-read the list reloads from page 1 and replaces its contents, so the
            // read states from the server show up.
            isLoadMore = false;
            pageNo = 1;
            mPresenter.requestMessageData(messageType, pageNo, pageShow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            // Only page-close finishes this screen; message-close is not handled here.
            case CommonEvent.EVENT_PAGE_CLOSE:
                finish();
                break;

        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message_detail_new;
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void resultFail(String message) {
        // A failed load-more gives back the page it claimed. For example, if pageNo 3 fails it
        // becomes 2, so the next load-more asks for 3 again. A failed refresh at page 1 leaves
        // pageNo unchanged.
        if (isLoadMore && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

}

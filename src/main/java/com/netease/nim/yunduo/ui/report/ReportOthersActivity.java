/*
 * Lists the members bound under one relation along with the pending binding requests, reloading
 * them from ReportPresenter each time the screen resumes and after a request is handled. The
 * member list always ends with an empty bean that the adapter draws as the add-account row, and
 * showMembers is where the adapter is filled. Requests from others are added as rows with accept
 * and refuse buttons; the caller's own pending requests are shown without them. Unbinding removes
 * the member from the list at once, without waiting for the server.
 */
package com.netease.nim.yunduo.ui.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report.holder.AddAccountHolder;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;
import com.netease.nim.yunduo.ui.report.reportSelfNew.ReportSelfNewActivity;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The members bound under one relation (extras parentMenuName, pos, showtype): each opens that
 * member's reports and can be renamed or unbound; below them the "add" row. Above, the requests
 * of people who want to bind the caller (accept or refuse) and the caller's own requests waiting.
 */
public class ReportOthersActivity extends BaseActivity implements ReportContract.view_other, View.OnClickListener {

    /**
     * Relation name, used as the title and handed to the add row.
     */
    private String menuName;
    /**
     * Passed on unchanged to each member's report screen.
     */
    private String showType;
    /**
     * Relation index sent with each list request and passed on as posItem.
     */
    private int pos;
    private ReportPresenter presenter;
    private LinearLayout llMaster;
    private LinearLayout llSub;
    private SuperRcvAdapter<ReportCatesBean> adapter;
    /**
     * Bound members only; the add row is appended in showMembers and never kept here.
     */
    private final List<ReportCatesBean> members = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_report_others;
    }

    @Override
    public void doBusiness(Context mContext) {
        menuName = getIntent().getStringExtra("parentMenuName");
        showType = getIntent().getStringExtra("showtype");
        // The pos extra wins; without it intent_report_position is read, and 0 is used when
        // neither is set.
        pos = getIntent().getIntExtra("pos", getIntent().getIntExtra("intent_report_position", 0));
        findViewById(R.id.img_head_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText(menuName);
        llMaster = findViewById(R.id.ll_master_requests);
        llSub = findViewById(R.id.ll_sub_requests);
        RecyclerView rv = findViewById(R.id.rv_members);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and its first rows arrive with the list requested in onResume.
        adapter = new SuperRcvAdapter<ReportCatesBean>(new ArrayList(), this) {
            @Override
            public SuperRcvHolder generateCoustomViewHolder(int viewType) {
                if (viewType == 1) {
                    return new AddAccountHolder(inflate(R.layout.item_report_add_account), menuName == null ? "" : menuName);
                }
                return new MemberHolder(inflate(R.layout.item_report_member));
            }

            @Override
            public int getItemViewType(int position) {
                // The last row is the add row because showMembers appends it after the members:
                // with three members, positions 0 to 2 are members and 3 is the add row.
                return position == getItemCount() - 1 ? 1 : 0;
            }
        };
        rv.setAdapter(adapter);
        presenter = new ReportPresenter((ReportContract.view_other) this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list on return from the add-account or report screens.
        presenter.requestBindList(pos);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_head_left) {
            finish();
        }
    }

    private static String shownName(ReportCatesBean person) {
        // A nickname, when set, wins over the real name wherever a member or requester is shown.
        return StringUtil.isNotNull(person.getNickName()) ? person.getNickName() : person.getRealName();
    }

    @Override
    public void resultBindList(List<ReportCatesBean> customerInfos, List<ReportCatesBean> masterCustomerInfos, List<ReportCatesBean> subCustomerInfos) {
        // Each load replaces the members and both request lists, so nothing from an earlier load
        // remains; a null list leaves its part empty.
        members.clear();
        if (customerInfos != null) {
            members.addAll(customerInfos);
        }
        showMembers();
        llMaster.removeAllViews();
        if (masterCustomerInfos != null) {
            for (ReportCatesBean request : masterCustomerInfos) {
                addRequest(llMaster, request, true);
            }
        }
        llSub.removeAllViews();
        if (subCustomerInfos != null) {
            for (ReportCatesBean request : subCustomerInfos) {
                addRequest(llSub, request, false);
            }
        }
    }

    private void addRequest(LinearLayout parent, final ReportCatesBean request, boolean canHandle) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_report_request, parent, false);
        ((TextView) row.findViewById(R.id.tv_request_name)).setText(canHandle
                ? shownName(request) + " 申请绑定您" : "等待 " + shownName(request) + " 同意");
        View accept = row.findViewById(R.id.tv_request_accept);
        View refuse = row.findViewById(R.id.tv_request_refuse);
        if (canHandle) {
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "1" accepts and "0" refuses, both identified by the requester's master user
                    // and message uuid; the answer reloads the lists through resultHandRequest.
                    presenter.requestHandleBindApply("1", request.getMasterUser(), request.getMessUuid());
                }
            });
            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.requestHandleBindApply("0", request.getMasterUser(), request.getMessUuid());
                }
            });
        } else {
            // The caller cannot answer its own requests, so both buttons are hidden.
            accept.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
        }
        parent.addView(row);
    }

    @Override
    public void reportFail() {
        // A failed load still shows the add row so a member can be added; the request rows keep
        // what they showed.
        members.clear();
        showMembers();
    }

    /** The members, then the "add" row. */
    private void showMembers() {
        // A copy is built so the add row never enters members; for example, two members give three
        // rows.
        List<ReportCatesBean> rows = new ArrayList<>(members);
        rows.add(new ReportCatesBean());
        adapter.clear();
        adapter.addAll(rows);
    }

    @Override
    public void resultHandRequest() {
        presenter.requestBindList(pos);
    }

    private void rename(final ReportCatesBean member) {
        final EditText input = new EditText(this);
        // Prefilled with the name shown, either the nickname or the real name.
        input.setText(shownName(member));
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter receives the input field itself and reads the new name
                        // from it.
                        presenter.requestEditBindNickName(member.getUuid(), input);
                    }
                }).show();
    }

    /** A bound member: opens the member's reports. */
    class MemberHolder extends SuperRcvHolder<ReportCatesBean> {
        MemberHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void assignDatasAndEvents(Activity activity, final ReportCatesBean member) {
            ((TextView) itemView.findViewById(R.id.tv_member_name)).setText(shownName(member));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member's uuid, the display type, the name shown and the relation index
                    // go to the report screen.
                    Intent intent = new Intent(ReportOthersActivity.this, ReportSelfNewActivity.class);
                    intent.putExtra("uuid", member.getUuid());
                    intent.putExtra("showtype", showType);
                    intent.putExtra("name", shownName(member));
                    intent.putExtra("posItem", pos);
                    startActivity(intent);
                }
            });
            itemView.findViewById(R.id.tv_member_rename).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rename(member);
                }
            });
            itemView.findViewById(R.id.tv_member_unbind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed and the list redrawn right after the request is sent,
                    // before any answer from the server.
                    presenter.requestUnbind(member.getUuid());
                    members.remove(member);
                    showMembers();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter shared by all rows and dialogs.
        presenter.onDestroy();
    }
}

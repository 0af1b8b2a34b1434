/*
 * Binds a row that offers to add an account for the name given to the constructor, and opens
 * AddAccountActivity when the row is tapped. On each bind, every "我" and "的" is removed from the
 * name. For example, "我的家人" becomes "家人", which is shown as "添加家人账号" and passed to the activity as
 * parentMenuName.
 */
package com.netease.nim.yunduo.ui.report.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.AddAccountActivity;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.List;

public class AddAccountHolder extends SuperRcvHolder<ReportCatesBean> {

    @BindView(R.id.other_add_layout)
    LinearLayout layout;
    @BindView(R.id.other_add_txt)
    TextView txtName;

    private String name;
    public AddAccountHolder(View v , String names) {
        super(v);
        this.name = names;
    }

    @Override
    public void assignDatasAndEvents(final Activity context, ReportCatesBean dataEntity, int postion, boolean isLast, boolean isImg, List lists, SuperRcvAdapter superRcvAdapter) {
        super.assignDatasAndEvents(context, dataEntity, postion, isLast, isImg, lists, superRcvAdapter);

        // Writes the stripped value back into the field, so stripping again on a later bind
        // changes nothing.
        name = name.replace("我", "").replace("的", "").trim();
        txtName.setText("添加" + name + "账号");

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MethodInfo enter and end calls bracket the click handling and must stay
                // paired.
                MethodInfo.onClickEventEnter(v, AddAccountHolder.class);
                Intent intent = new Intent(context, AddAccountActivity.class);
                intent.putExtra("parentMenuName", name);
                ActivityUtils.startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });
    }
}

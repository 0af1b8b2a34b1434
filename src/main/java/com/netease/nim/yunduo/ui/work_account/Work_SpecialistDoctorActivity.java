/*
 * A work-account screen that gives BaseActivity its layout id, binds a profile header and a set of
 * service rows, and handles every click in one method. The header holds the avatar, post, name,
 * company and two switch labels; the rows cover earnings, statement, users, nurse, assistant,
 * drug, live, courseware, orders, bookings, service settings and goods. Its ids and handler match
 * the feature and maternity screens, and only the layout resource differs. doBusiness and
 * onDestroyView are empty, so nothing is loaded into the views or cleaned up here.
 */
package com.netease.nim.yunduo.ui.work_account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.utils.view.RoundImageView;

public class Work_SpecialistDoctorActivity extends BaseActivity {

    /**
     * All nineteen bindings are required by ButterKnife, so the specialist layout must define each
     * id or binding fails at runtime.
     */
    @BindView(R.id.tv_swich_else)
    TextView tvSwichElse;
    @BindView(R.id.iv_person_center)
    ImageView ivPersonCenter;
    @BindView(R.id.img_user_head)
    RoundImageView imgUserHead;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_swich_personage)
    TextView tvSwichPersonage;
    @BindView(R.id.rl_earnings)
    RelativeLayout rlEarnings;
    @BindView(R.id.rl_meuser)
    RelativeLayout rlMeuser;
    @BindView(R.id.rl_statement)
    RelativeLayout rlStatement;
    @BindView(R.id.rl_nurse)
    RelativeLayout rlNurse;
    @BindView(R.id.rl_me_assistant)
    RelativeLayout rlMeAssistant;
    @BindView(R.id.rl_drug)
    RelativeLayout rlDrug;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.rl_courseware)
    RelativeLayout rlCourseware;
    @BindView(R.id.rl_user_order)
    RelativeLayout rlUserOrder;
    @BindView(R.id.rl_mebook)
    RelativeLayout rlMebook;
    @BindView(R.id.rl_serviceset)
    RelativeLayout rlServiceset;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;

    @Override
    public int bindLayout() {
        return R.layout.activity_workaccount_specialist;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onDestroyView() {

    }

    // Only the switch entry has an action so far; the other bound views are no-ops
    @OnClick({R.id.tv_swich_else, R.id.tv_swich_personage, R.id.img_user_head, R.id.iv_person_center,
            R.id.rl_earnings, R.id.rl_statement, R.id.rl_user_order, R.id.rl_meuser, R.id.rl_me_assistant,
            R.id.rl_goods, R.id.rl_nurse, R.id.rl_drug, R.id.rl_serviceset, R.id.rl_mebook, R.id.rl_live,
            R.id.rl_courseware})
    public void onViewClicked(View view) {
        // Clicks are told apart only by getId(), so adding a working row means adding both its id
        // to the annotation and a case here.
        switch (view.getId()) {
            case R.id.tv_swich_else:
                // Delegates to the inherited startActivity(Class) helper; this activity is not
                // finished.
                startActivity(Work_SwitchoverElseActivity.class);
                break;
            // Every other annotated id lands here with no effect.
            default:
                break;
        }
    }
}

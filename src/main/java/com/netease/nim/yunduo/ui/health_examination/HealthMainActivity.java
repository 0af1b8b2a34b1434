/*
 * Hosts five health-service pages (examination, drug, doctor, hospital, insurance) in a ViewPager
 * with a matching RadioGroup of tabs, under a header with back, search, message and cart buttons.
 * doBusiness creates the login-check presenter and the fragments and sets up the pager. It then
 * wires listeners in initEvent before initIntent selects the starting tab. Tab checks and page
 * swipes drive each other through two listeners, and each tab change also updates the search hint
 * and calls loginCheck. The search, cart and message-popup entries leave for BrowserActivity or
 * MainActivity, passing MainActivity an intent_2home index.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.TabAdapter;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.health_examination.fragment.DoctorFragment;
import com.netease.nim.yunduo.ui.health_examination.fragment.DrugFragment;
import com.netease.nim.yunduo.ui.health_examination.fragment.HealthExaminationFragment;
import com.netease.nim.yunduo.ui.health_examination.fragment.HealthInsuranceFragment;
import com.netease.nim.yunduo.ui.health_examination.fragment.HospitalFragment;
import com.netease.nim.yunduo.ui.login.LoginCheckContract;
import com.netease.nim.yunduo.ui.login.LoginCheckPresenter;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.view.FixedSpeedScroller;
import com.netease.nim.yunduo.utils.view.ScreenUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class HealthMainActivity extends BaseActivity implements LoginCheckContract.loginView {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.id_tab_examine)
    RadioButton idTabExamine;
    @BindView(R.id.id_tab_drug)
    RadioButton idTabDrug;
    @BindView(R.id.id_tab_doctor)
    RadioButton idTabDoctor;
    @BindView(R.id.id_tab_hospital)
    RadioButton idTabHospital;
    @BindView(R.id.id_tab_insurance)
    RadioButton idTabInsurance;
    @BindView(R.id.id_radioGroup)
    RadioGroup idRadioGroup;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.rl_parent)
    View rlParent;
    private TabAdapter mTabAdapter;
    /**
     * Page order here (0 examination through 4 insurance) must match the RadioGroup's child order
     * used by initIntent and the indices used by both listeners.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private HealthExaminationFragment healthExaminationFragment;
    private DrugFragment drugFragment;
    private DoctorFragment doctorFragment;
    private HospitalFragment hospitalFragment;
    private HealthInsuranceFragment healthInsuranceFragment;
    private LoginCheckPresenter mPresenter;
    private EasyPopup mCirclePop;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void doBusiness(Context mContext) {
        mPresenter = new LoginCheckPresenter(this);
        mPresenter.onCreate();
        rlParent.setBackgroundColor(Color.parseColor("#1F86B6"));
        etSearch.setBackgroundResource(R.drawable.shape_search_edittext_blue);
        healthExaminationFragment = new HealthExaminationFragment();
        drugFragment = new DrugFragment();
        doctorFragment = new DoctorFragment();
        hospitalFragment = new HospitalFragment();
        healthInsuranceFragment = new HealthInsuranceFragment();
        mFragments.add(healthExaminationFragment);
        mFragments.add(drugFragment);
        mFragments.add(doctorFragment);
        mFragments.add(hospitalFragment);
        mFragments.add(healthInsuranceFragment);
        FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(HealthMainActivity.this);
        fixedSpeedScroller.initViewPagerScroll(idViewpager);
        // With five pages, a limit of 5 keeps every page attached once created, so switching tabs
        // does not recreate fragments.
        idViewpager.setOffscreenPageLimit(5);
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments);
        idViewpager.setAdapter(mTabAdapter);
        // initEvent must run before initIntent: checking the starting tab moves the pager and sets
        // the hint only because the RadioGroup listener is already attached.
        initEvent();
        initIntent();
    }

    /**
     * 选中 intent 中 position 指定的标签
     */
    private void initIntent() {
        // Defaults to 0, the examination tab. The value is used as a RadioGroup child index, so
        // callers must pass 0 to 4 in tab order.
        int positon = getIntent().getIntExtra("position", 0);
        RadioButton tab = (RadioButton) idRadioGroup.getChildAt(positon);
        tab.setChecked(true);
    }

    private void initEvent() {
        // Maps each checked tab to its page and search hint and calls loginCheck on every change.
        // Moving the pager here fires onPageSelected, which checks the same button again; a button
        // that is already checked does not notify the group, so the two listeners do not loop.
        idRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.id_tab_examine:
                        mPresenter.loginCheck();
                        idViewpager.setCurrentItem(0);
                        etSearch.setHint("健康检查");
                        break;
                    case R.id.id_tab_drug:
                        mPresenter.loginCheck();
                        idViewpager.setCurrentItem(1);
                        etSearch.setHint("找药品");
                        break;
                    case R.id.id_tab_doctor:
                        mPresenter.loginCheck();
                        idViewpager.setCurrentItem(2);
                        etSearch.setHint("找医生");
                        break;
                    case R.id.id_tab_hospital:
                        mPresenter.loginCheck();
                        idViewpager.setCurrentItem(3);
                        etSearch.setHint("找医院");
                        break;
                    case R.id.id_tab_insurance:
                        mPresenter.loginCheck();
                        idViewpager.setCurrentItem(4);
                        etSearch.setHint("健康保险");
                        break;
                    default:
                        break;
                }
            }
        });
        idViewpager.setOnPageChangeListener(new TabOnPageChangeListener());
    }

    /**
     * Keeps the tabs in step with swipes: pages 0 to 4 check the matching button and set the same
     * hint as the tab listener, and any other position changes nothing. Checking a button fires
     * the RadioGroup listener, so a swipe also leads to loginCheck and a setCurrentItem to the
     * page already shown.
     */
    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    idTabExamine.setChecked(true);
                    etSearch.setHint("健康检查");
                    break;
                case 1:
                    idTabDrug.setChecked(true);
                    etSearch.setHint("找药品");
                    break;
                case 2:
                    idTabDoctor.setChecked(true);
                    etSearch.setHint("找医生");
                    break;
                case 3:
                    idTabHospital.setChecked(true);
                    etSearch.setHint("找医院");
                    break;
                case 4:
                    idTabInsurance.setChecked(true);
                    etSearch.setHint("健康保险");
                    break;

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_health_main;
    }


    @OnClick({R.id.iv_left_back, R.id.et_search, R.id.iv_message, R.id.iv_cart})
    public void onViewClicked(View view) {
        // A fresh Intent on each click; only the cases that start an activity fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.et_search:
                // Passes a fixed search page to BrowserActivity through the param_url extra.
                intent.setClass(HealthMainActivity.this, BrowserActivity.class);
                intent.putExtra("param_url", "https://app.example/prdapi/toSearch/tosearchindex");
                startActivity(intent);
                break;
            case R.id.iv_message:
                setMessage();
                break;
            case R.id.iv_cart:
                // Opens MainActivity with intent_2home 3 and, unlike the popup entries, keeps this
                // activity on the back stack.
                intent.setClass(HealthMainActivity.this, MainActivity.class);
                intent.putExtra("intent_2home", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new popup on every tap, one third of the screen width, anchored to the message
     * icon. Its four entries share one Intent, and each starts MainActivity with its own
     * intent_2home index (layout_home 0, layout_report 1, layout_message 2, layout_me 4). Each
     * then dismisses the popup and finishes this activity.
     */
    private void setMessage() {
        Intent intent = new Intent();
        mCirclePop = new EasyPopup(HealthMainActivity.this)
                .setContentView(R.layout.popwindow_shop_message)
                .setAnimationStyle(R.style.CirclePopAnim)
                .setFocusAndOutsideEnable(true)
                .setWidth(ScreenUtils.getScreenWidth(HealthMainActivity.this) / 3)
                .createPopup();
        LinearLayout mLayoutHome = mCirclePop.getView(R.id.layout_home);
        LinearLayout mLayoutMessage = mCirclePop.getView(R.id.layout_message);
        LinearLayout mLayoutReport = mCirclePop.getView(R.id.layout_report);
        LinearLayout mLayoutMe = mCirclePop.getView(R.id.layout_me);
        mLayoutHome.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                intent.setClass(HealthMainActivity.this, MainActivity.class);
                intent.putExtra("intent_2home", 0);
                ActivityUtils.startActivity(intent);
                mCirclePop.dismiss();
                finish();
            }
        });
        mLayoutMessage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                intent.setClass(HealthMainActivity.this, MainActivity.class);
                intent.putExtra("intent_2home", 2);
                ActivityUtils.startActivity(intent);
                mCirclePop.dismiss();
                finish();
            }
        });
        mLayoutReport.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                intent.setClass(HealthMainActivity.this, MainActivity.class);
                intent.putExtra("intent_2home", 1);
                ActivityUtils.startActivity(intent);
                mCirclePop.dismiss();
                finish();
            }
        });
        mLayoutMe.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                intent.setClass(HealthMainActivity.this, MainActivity.class);
                // Only this entry also forwards the tabindex stored in preferences, defaulting to
                // 0 when none is saved.
                intent.putExtra("intent_2home", 4);
                //记录主页面标签位置
                intent.putExtra("tabindex", SharedPreferencesUtil.getPrefInt(getApplicationContext(), "tabindex", 0));
                ActivityUtils.startActivity(intent);
                mCirclePop.dismiss();
                finish();
            }
        });
        mCirclePop.showAtAnchorView(ivMessage, 2, 3, 0, 0);
    }

    @Override
    public void resultData(Object result) {

    }

    @Override
    public void resultFail(String result) {

    }

    @Override
    public void onDestroyView() {

    }
}

/*
 * Shows an author's profile page: the author id arrives as the "authorId" intent extra and goes to
 * the view model, which loads details into a map LiveData whose "success" entry fills the header
 * and the follow button. Four works-list fragments, built for the same id, sit in a ViewPager that
 * is kept in step with a horizontal tab list through changeTab. initData must run before initView,
 * and initView before onListener, because each step reads the lists, adapter or detector that an
 * earlier one creates. A gesture detector fed from dispatchTouchEvent closes the page on a
 * rightward fling while the first tab is selected.
 */
package com.galsalor.lib_author.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_author.fragment.ChildWorksListFragment;
import com.galsalor.lib_author.view_model.AuthorDetailsActivityViewModel;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.adapter.TitleTypeAdapter;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.SystemCheckUtils;
import com.galsalor.lib_common.utils.ViewModelBus;
import com.galsalor.res_author.databinding.ActivityAuthorDetailsBinding;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthorDetailsActivity extends MBaseActivity<ActivityAuthorDetailsBinding> {

    /**
     * Built in getmove during initView; dispatchTouchEvent calls it without a null check, so it
     * must exist before the first touch is dispatched.
     */
    private GestureDetector mGestureDetector;

    /**
     * Puts the id under the "authorId" extra, the intent that initData hands to the view model
     * through setIntent.
     */
    public static void startAuthorDetailsActivity(Context context, String id) {
        Intent i = new Intent(context, AuthorDetailsActivity.class);
        i.putExtra("authorId", id);
        context.startActivity(i);
    }

    /**
     * Obtained through ViewModelProvider, so it and its loaded result outlive activity recreation.
     */
    private AuthorDetailsActivityViewModel viewModel;

    /**
     * Tab titles; their order must match the fragments list, since tab position n and pager page n
     * are treated as the same item.
     */
    private List<String> mWorksTypeList;

    private List<Fragment> fragments;

    private TitleTypeAdapter mTypeAdapter;

    private CommonPagerAdapter mCommonPagerAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_author_details;
    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(AuthorDetailsActivityViewModel.class);
        if (getIntent() != null) {
            viewModel.setIntent(getIntent());
        }
        mWorksTypeList = new ArrayList<>();
        fragments = new ArrayList<>();
        {
            mWorksTypeList.add("直播");
            mWorksTypeList.add("视频");
            mWorksTypeList.add("文章");
            mWorksTypeList.add("推荐");
        }
        // Requests details only while the result LiveData has no value, so a retained view model
        // with a loaded result is not asked again after recreation.
        if (viewModel.getResult().getValue() == null) {
            viewModel.requestAuthorDetails(viewModel.getAuthorId());
        }
        // Fragment order live, vdo, article, recommended matches the four titles above by index.
        fragments.add(ChildWorksListFragment.createChildWorksListFragment("live", viewModel.getAuthorId()));
        fragments.add(ChildWorksListFragment.createChildWorksListFragment("vdo", viewModel.getAuthorId()));
        fragments.add(ChildWorksListFragment.createChildWorksListFragment("article", viewModel.getAuthorId()));
        fragments.add(ChildWorksListFragment.createChildWorksListFragment("recommended", viewModel.getAuthorId()));
    }

    @Override
    protected void initView() {
        // initWorksTypes must come before getmove and onListener, since both use mTypeAdapter,
        // which it creates.
        initHeader();
        initWorksTypes();
        Log.e("DevTester", "切换前---2-是否反应");
        getmove();
    }


    @Override
    protected void onListener() {
        // A tab click highlights the tab and moves the pager; setCurrentItem then triggers
        // onPageSelected, which repeats changeTab with the same position and leaves the same
        // selection.
        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int postion) {
                changeTab(postion);
                dataBinding.vpList.setCurrentItem(postion);
            }
        });
        // Only onPageSelected acts, so a swiped page moves the tab highlight to match.
        dataBinding.vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        dataBinding.tvAuthorFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, AuthorDetailsActivity.class);
                // Tourist users get no follow toggle; the enter and end calls stay paired on every
                // return path.
                if (SystemCheckUtils.checkUserIsTourists()) {
                    MethodInfo.onClickEventEnd();
                    return;
                }

                Map<String, AuthorBean> result = viewModel.getResult().getValue();
                AuthorBean bean = result == null ? null : result.get("success");
                // 作者信息尚未加载完成时不处理
                if (bean == null) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Flips the flag locally: 1 becomes 0, any other value becomes 1. The button is
                // restyled before requestFollow sends the new state, so the screen changes before
                // the request's outcome is known.
                bean.setIsFocusOn(bean.getIsFocusOn() == 1 ? 0 : 1);
                if (bean.getIsFocusOn() == 1) {
                    dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_dbdbdb_1);
                    dataBinding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.color_author_item_fans_count));
                    dataBinding.tvAuthorFollow.setText("已关注");
                } else {
                    dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_d6000f_1);
                    dataBinding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.red_color));
                    dataBinding.tvAuthorFollow.setText("关注");
                }
                viewModel.requestFollow(bean.getId(), bean.getAuthorId(), bean.getIsFocusOn());
                MethodInfo.onClickEventEnd();
            }
        });

        // Runs on each new result; only a map with a non-null "success" entry updates the header.
        // The follow styling matches the click handler: flag 1 gives the grey followed look, any
        // other value the red follow look.
        viewModel.getResult().observe(this, new Observer<Map<String, AuthorBean>>() {
            @Override
            public void onChanged(Map<String, AuthorBean> stringAuthorBeanMap) {
                if(stringAuthorBeanMap.containsKey("success")){
                    AuthorBean success = stringAuthorBeanMap.get("success");
                    if(success == null)return;
                    ImageUtils.setHeadImage(mContext, success.getImageUrl(), dataBinding.headImage);
                    dataBinding.tvReadName.setText(success.getNAME());
                    dataBinding.tvAuthorIntroduction.setText(success.getIntroduce());
                    if (success.getIsFocusOn() == 1) {
                        dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_dbdbdb_1);
                        dataBinding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.color_author_item_fans_count));
                        dataBinding.tvAuthorFollow.setText("已关注");
                    } else {
                        dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_d6000f_1);
                        dataBinding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.red_color));
                        dataBinding.tvAuthorFollow.setText("关注");
                    }
                }
            }
        });
        // Forwards each refresh flag to the view model registered in ViewModelBus under
        // AuthorFragment.mTag; if none is registered, the value is dropped.
        viewModel.getIsRefersh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AuthorFragmentViewModel model = (AuthorFragmentViewModel) ViewModelBus.getInstance().get(AuthorFragment.mTag);
                if(null != model){
                    model.getIsRefersh().setValue(aBoolean);
                }
            }
        });
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, AuthorDetailsActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initHeader() {
        dataBinding.include.ivMenu.setImageResource(R.mipmap.search);
        dataBinding.include.ivMenu.setVisibility(View.GONE);
        dataBinding.include.tvTitle.setText("作者");
        // For app type 3 the title bar uses a background image, a white title and a white back
        // icon, and the divider line is hidden.
        if (3 == AppJoint.service(AppValueService.class).getAppType()) {
            dataBinding.include.rlLayout.setBackgroundResource(R.mipmap.bg_fragment_in_main);
            dataBinding.include.line.setVisibility(View.GONE);
            dataBinding.include.tvTitle.setTextColor(getResources().getColor(R.color.white));
            dataBinding.include.btnBack.setImageResource(R.mipmap.icon_white_back);
        }
    }

    private void initWorksTypes() {
        LinearLayoutManager manger = new LinearLayoutManager(mContext);
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvWorksTypeList.setLayoutManager(manger);
        mTypeAdapter = new TitleTypeAdapter(mContext);
        dataBinding.rvWorksTypeList.setAdapter(mTypeAdapter);
        mTypeAdapter.setList(mWorksTypeList);

        // Receives the fragments list built in initData, so that list must already hold all four
        // pages.
        mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        dataBinding.vpList.setAdapter(mCommonPagerAdapter);
    }

    /**
     * Redraws only the old and new rows: moving from tab 0 to tab 2 notifies rows 0 and 2.
     */
    private void changeTab(int postion) {
        int oldPosition = mTypeAdapter.getSeletorPosition();
        mTypeAdapter.setSeletorPosition(postion);
        mTypeAdapter.notifyItemChanged(oldPosition);
        mTypeAdapter.notifyItemChanged(postion);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("DevTester", "切换前---0-是否反应" + mTypeAdapter.getSeletorPosition());
        // Every touch reaches the gesture detector first and then normal dispatch; the result of
        // the super call is discarded and false is returned regardless.
        mGestureDetector.onTouchEvent(event);
        super.dispatchTouchEvent(event);
        return false;
    }

    private void getmove() {


        Log.e("DevTester", "切换前---3-是否反应");
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Thresholds are in pixels: vertical travel over 200, or horizontal speed under
                // 100 px/s, consumes the fling without action. Example: x from 100 to 350, y
                // change 50, velocityX 800 passes both checks and reaches the rightward branch.
                if (Math.abs(e2.getRawY() - e1.getRawY()) > 200) {
                    return true;
                }
                if (Math.abs(velocityX) < 100) {
                    return true;
                }
                // A rightward fling of more than 200 pixels finishes the activity only when tab 0
                // is selected; on other tabs it is consumed without action.
                if (e2.getRawX() - e1.getRawX() > 200) {
                    Log.e("DevTester", "切换前---4-是否反应");
                    //向右滑动

                    if (mTypeAdapter != null && mTypeAdapter.getSeletorPosition() == 0) {
                        finish();
                    }
                    return true;
                }

                // Leftward flings of more than 200 pixels are consumed here, but the ViewPager
                // still gets the same touches through super.dispatchTouchEvent, so page swiping
                // still works.
                if (e1.getRawX() - e2.getRawX() > 200) {
                    //向左滑动
                    return true;
                }
                // Flings with horizontal travel of 200 pixels or less fall through to the default
                // listener behaviour.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

}

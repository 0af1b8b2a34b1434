/*
 * Hosts one AuthorFragment in a pager under a horizontal title strip. The strip's single title,
 * margins and back button depend on the author_type and tagId Intent extras. initData stores both
 * extras in AuthorFragmentViewModel, creates the fragment with the type defaulting to "2", then
 * calls initHeader, which reads the raw type back from the view model to choose the header.
 * onListener attaches the title click handler to titleTypeAdapter, so it relies on initHeader
 * having created that adapter. For app type 1, onResume also lifts layout2 by the notch height.
 */
package com.galsalor.lib_author.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_author.R;
import com.galsalor.lib_author.databinding.ActivityAuthorBinding;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.adapter.TitleTypeAdapter;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.screen.NotchTools;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.StatusBarUtils;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.List;

public class AuthorActivity extends MBaseActivity<ActivityAuthorBinding> {
    private AuthorFragmentViewModel viewModel;

    private List<Fragment> fragments;
    private TitleTypeAdapter titleTypeAdapter;

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_author;
    }

    @Override
    protected void onResume() {
        // Only app type 1 gets the notch adjustment; other types leave layout2's margin as laid
        // out.
        if(AppJoint.service(AppValueService.class).getAppType()==1){
            NotchTools.getInstance().checkNotch();
            // Pull the header up by the notch height, falling back to 25dp when no notch is reported
            int notchHeight = NotchTools.getInstance().getNotchScreenSupport().getNotchHeight(getWindow());
            if (notchHeight == 0) {
                notchHeight = DensityUtil.dip2px(this, 25);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dataBinding.layout2.getLayoutParams();
            // A negative margin pulls the header upward. For example, with no notch at density 3,
            // the 25dp fallback is about 75px, so topMargin becomes about -75.
            layoutParams.topMargin = -notchHeight;
            dataBinding.layout2.setLayoutParams(layoutParams);
        }

        // super.onResume runs after the margin is set.
        super.onResume();
    }

    @Override
    protected void initData() {
        viewModel=new ViewModelProvider(this).get(AuthorFragmentViewModel.class);
        fragments=new ArrayList<>();
        String type = getIntent().getStringExtra("author_type");
        String tagId = getIntent().getStringExtra("tagId");
        // The view model keeps the raw, possibly null type. The fragment below gets "2" instead
        // when it is null, so a missing type hides the title strip while the fragment still
        // receives "2".
        viewModel.setmIdoiType(type);
        viewModel.setTagId(tagId);
        AuthorFragment fragment = AuthorFragment.createAuthorFragment(type==null?"2":type,tagId);
        fragments.add(fragment);
        // Must follow fragments.add, because initHeader builds the pager adapter from this list.
        initHeader();
    }

    @Override
    protected void onListener() {
        // The strip holds at most one title, so position is normally 0, matching the only pager
        // page.
        titleTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
                // The selection is set before notifyDataSetChanged so the redraw shows the new
                // highlight.
                titleTypeAdapter.setSeletorPosition(position);
                titleTypeAdapter.notifyDataSetChanged();
                dataBinding.vpAuthor.setCurrentItem(position);
            }
        });

    }

    private void initHeader(){
        List<String> strings = new ArrayList<>();
        titleTypeAdapter = new TitleTypeAdapter(this);
        titleTypeAdapter.setMarginLeft(DensityUtil.dip2px(this, 90));
        titleTypeAdapter.setmTextSize(17);
        dataBinding.rvAuthorType.setAdapter(titleTypeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvAuthorType.setLayoutManager(linearLayoutManager);
        // Type "1" picks its title from tagId: "111", "222" and "101" each have a fixed title. Any
        // other tagId also pushes llLayout below the status bar and hides the back button.
        if (viewModel.getmIdoiType() != null&&viewModel.getmIdoiType().equals("1")){
            if ("111".equals(viewModel.getTagId())){
                strings.add(getResources().getString(R.string.observation));
            }else if ("222".equals(viewModel.getTagId())){
                strings.add(getResources().getString(R.string.economist));
            }else if ("101".equals(viewModel.getTagId())){
                strings.add(getResources().getString(R.string.authorTitle));
            }else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dataBinding.llLayout.getLayoutParams();
                layoutParams.topMargin = StatusBarUtils.getHeight(this);
                dataBinding.llLayout.setLayoutParams(layoutParams);
                strings.add(getResources().getString(R.string.authorTitle));
                dataBinding.btnBack.setVisibility(View.GONE);
            }
        }else if (viewModel.getmIdoiType() != null&&viewModel.getmIdoiType().equals("2")){
            //品牌
            strings.add(getResources().getString(R.string.brandTitle));
        }else {
            // Any other type, including null, hides the whole title row.
            dataBinding.llLayout.setVisibility(View.GONE);
        }
        titleTypeAdapter.setList(strings);
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        dataBinding.vpAuthor.setAdapter(pagerAdapter);
        dataBinding.ivMenu.setImageResource(R.mipmap.icon_title_menu);
        dataBinding.line.setVisibility(View.GONE);
        dataBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MethodInfo enter and end calls bracket the click so finish is traced inside
                // them.
                MethodInfo.onClickEventEnter(v, AuthorActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected boolean isFullScreen() {
        // Full screen for every app type except 2 and 3; the service is looked up once for each
        // comparison.
        return AppJoint.service(AppValueService.class).getAppType()!=3&&AppJoint.service(AppValueService.class).getAppType()!=2;
    }
}

package com.galsalor.lib_author.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_author.R;
import com.galsalor.lib_author.fragment.AuthorListFragment;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.res_author.databinding.ActivityAuthorSearchResultBinding;

/**
 * Authors matching the keyword typed in the author list's search box (extra "keyWord"): the
 * "all" author list, searched by that keyword, with the same rows, follow button and details as
 * the list tabs. The list shares this screen's AuthorFragmentViewModel, which carries the keyword.
 */
public class AuthorSearchResultActivity extends MBaseActivity<ActivityAuthorSearchResultBinding> {

    private AuthorFragmentViewModel viewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_author_search_result;
    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(AuthorFragmentViewModel.class);
        viewModel.setKeyWord(getIntent().getStringExtra("keyWord"));
    }

    @Override
    protected void initView() {
        dataBinding.include.tvTitle.setText("搜索结果");
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, AuthorListFragment.createAuthorListFragment("all"))
                    .commitNow();
        }
    }

    @Override
    protected void onListener() {
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AuthorSearchResultActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}

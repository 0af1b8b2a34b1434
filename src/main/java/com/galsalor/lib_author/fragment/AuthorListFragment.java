/*
 * Shows one tab's list of authors in a pull-to-refresh RecyclerView, with data supplied by an
 * AuthorFragmentViewModel. The view model is shared with sibling fragments because it is taken
 * from the parent fragment's store, or the activity's when there is no parent. initView builds the
 * list and refresh layout. initData resolves the view model and reads the list type; onListener
 * needs both, so it must run after them. Refresh and load-more set a per-type page number and then
 * ask the view model for that page. Each result replaces the list when the page is 0 and is
 * appended otherwise.
 */
package com.galsalor.lib_author.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.adapter.AuthorListAdapter;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.res_author.databinding.FragmentAuthorListBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AuthorListFragment extends MBaseFragment<FragmentAuthorListBinding> {
    /**
     * Created in initView; onListener registers its click listener, so initView must run first.
     */
    private AuthorListAdapter authorListAdapter;
    /**
     * Decides which ViewModelStore holds the view model, so every list fragment under the same
     * parent gets the same instance.
     */
    ViewModelStoreOwner owner;
    AuthorFragmentViewModel viewModel;
    /**
     * List key ("all", "recommended" or "focusOn"), also used as the page-number key in the view
     * model. Any other value registers no list observer, yet refresh and load-more still send
     * requests.
     */
    private String mType;

    @Override
    protected void initView() {
        // Paired with ImmersionBar.destroy in onDestroy.
        ImmersionBar.with(getActivity()).init();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvAuthorList.setLayoutManager(manager);
        authorListAdapter = new AuthorListAdapter(this);
        dataBinding.rvAuthorList.setAdapter(authorListAdapter);
        dataBinding.srlLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        dataBinding.srlLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Starts a refresh when the screen opens; the request itself comes from the refresh
        // listener set in onListener.
        dataBinding.srlLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        if (getParentFragment()!=null){
            owner=getParentFragment();
        }else {
            owner = getActivity();
        }

        // ViewModelProvider returns the existing instance from the owner's store if there is one,
        // which is what lets sibling tabs share page numbers and LiveData.
        viewModel=new ViewModelProvider(owner).get(AuthorFragmentViewModel.class);
        // Without arguments mType stays null, so no list observer matches and requests are made
        // with a null type.
        if (getArguments() != null) {
            mType=getArguments().getString("author_key");
            // The parent's own type stays; "2" only fills in where none is set (search results).
            if (viewModel.getmIdoiType() == null)
                viewModel.setmIdoiType(getArguments().getString("author_type"));
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_author_list;
    }

    @Override
    protected void onListener() {
        authorListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The item is cast to Serializable; a non-Serializable item would throw
                // ClassCastException here.
                bundle.putSerializable("itemBean", (Serializable) authorListAdapter.getItem(position));
                // The target activity is named by a class-name string, so renaming that class
                // breaks this jump without a compile error.
                ARouter.getInstance().jumpActivity("com.galsalor.lib_author.activity.AuthorDetailsActivity",bundle);
            }
        });

        // All three branches are identical except for which LiveData they observe.
        if("all".equals(mType)){
            // The observer is tied to this fragment's view lifecycle, so it is removed when the
            // view is destroyed.
            viewModel.getAll().observe(getViewLifecycleOwner(), new Observer<Map<String, List<AuthorBean>>>() {
                @Override
                public void onChanged(Map<String, List<AuthorBean>> map) {
                    // The page number decides between replace and append. A refresh sets page 0,
                    // so the result ends the refresh and goes to setList; one load-more makes it
                    // 1, so the result ends load-more and goes to addAll. A map without "success"
                    // still stops the spinner but leaves the list unchanged.
                    if(viewModel.getPageNum(mType)==0){
                        dataBinding.srlLayout.finishRefresh();
                        if (map.containsKey("success")) {
                            authorListAdapter.setList(map.get("success"));
                        }
                    }else {
                        dataBinding.srlLayout.finishLoadMore();
                        if (map.containsKey("success")) {
                            authorListAdapter.addAll(map.get("success"));
                        }
                    }
                }
            });
        }else if("recommended".equals(mType)){
            viewModel.getRecommended().observe(getViewLifecycleOwner(), new Observer<Map<String, List<AuthorBean>>>() {
                @Override
                public void onChanged(Map<String, List<AuthorBean>> map) {
                    if(viewModel.getPageNum(mType)==0){
                        dataBinding.srlLayout.finishRefresh();
                        if (map.containsKey("success")) {
                            authorListAdapter.setList(map.get("success"));
                        }
                    }else {
                        dataBinding.srlLayout.finishLoadMore();
                        if (map.containsKey("success")) {
                            authorListAdapter.addAll(map.get("success"));
                        }
                    }
                }
            });
        }else if("focusOn".equals(mType)){
            viewModel.getFollow().observe(getViewLifecycleOwner(), new Observer<Map<String, List<AuthorBean>>>() {
                @Override
                public void onChanged(Map<String, List<AuthorBean>> map) {
                    if(viewModel.getPageNum(mType)==0){
                        dataBinding.srlLayout.finishRefresh();
                        if (map.containsKey("success")) {
                            authorListAdapter.setList(map.get("success"));
                        }
                    }else {
                        dataBinding.srlLayout.finishLoadMore();
                        if (map.containsKey("success")) {
                            authorListAdapter.addAll(map.get("success"));
                        }
                    }
                }
            });
        }

        // A true value re-requests this fragment's type at its current page, without resetting it.
        // Because the view model is shared, every sibling that is observing makes its own request.
        viewModel.getIsRefersh().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
               if(aBoolean){
                   viewModel.requestAuthorList(mType);
               }
            }
        });
        dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 first makes the observer treat the reply as a replacement rather
                // than an append.
                viewModel.setPageNum(mType,0);
                viewModel.requestAuthorList(mType);
            }
        });
        dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances this type's page, for example from 0 to 1, before requesting; the
                // observer then appends the reply.
                viewModel.setPageNum(mType,viewModel.getPageNum(mType)+1);
                viewModel.requestAuthorList(mType);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.destroy(this);
    }
    /**
     * 创建一个AuthorListFragment的实例
     */
    public static AuthorListFragment createAuthorListFragment(String type) {
        // Every instance made here carries author_type "2"; initData applies it only when the view
        // model has no type yet.
        AuthorListFragment fragment = new AuthorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("author_key",type);
        bundle.putString("author_type","2");
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Builds the pre-search screen: a search-history section followed by a hot-keyword section. Any
 * pick becomes the keyword in the activity-scoped NewSearchActivityViewModel, which the result
 * pages observe. initData creates the presenter and asks for history first. Both branches of the
 * history callback then request the hot list, so the record header is added before the hot rows.
 * Presenter errors are only shown as a toast.
 */
package com.galsalor.lib_search.fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_search.R;
import com.galsalor.lib_search.adapter.SearchResultBeforeAdapter;
import com.galsalor.lib_search.bean.SearchHistoryBean;
import com.galsalor.lib_search.bean.SearchHotBean;
import com.galsalor.lib_search.persenter.NewSearchContract;
import com.galsalor.lib_search.persenter.NewSearchPersenter;
import com.galsalor.lib_search.view_model.NewSearchActivityViewModel;
import com.galsalor.res_search.databinding.FragmentSearchBeforeBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchBeforeFragment extends MBaseFragment<FragmentSearchBeforeBinding> implements NewSearchContract.BSearchView {

    private SearchResultBeforeAdapter mSearchResultBeforeAdapter;
    /**
     * Taken from the activity's ViewModelProvider, so it is the instance SearchResultFragment
     * observes. Setting its keyword is what starts a search there.
     */
    private NewSearchActivityViewModel viewModel;
    private NewSearchPersenter mPresenter;

    public SearchBeforeFragment() {
    }

    /**
     * Keywords of the last history response, in the order received; the adapter gets them as its
     * records.
     */
    List<String> arr;

    @Override
    protected void onListener() {
        mSearchResultBeforeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // The clicked row's object is cast to String. Hot-keyword rows carry their keyword
                // there, so clicking one searches for it.
                viewModel.getKeyWord().setValue((String) mSearchResultBeforeAdapter.getItem(position).getObject());
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.rvSearchList.setLayoutManager(manager);
        mSearchResultBeforeAdapter = new SearchResultBeforeAdapter(mContext);
        // The adapter receives the presenter and a search listener. Whatever the adapter reports
        // through search() becomes the new keyword, the same as a row click.
        mSearchResultBeforeAdapter.setmPresenter(mPresenter);
        mSearchResultBeforeAdapter.setOnSearchListener(new OnSearchListener() {
            @Override
            public void search(String value) {
                viewModel.getKeyWord().setValue(value);
            }
        });

        dataBinding.rvSearchList.setAdapter(mSearchResultBeforeAdapter);
    }

    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(getActivity()).get(NewSearchActivityViewModel.class);
        initRecyclerView();
        onListener();
    }

    @Override
    protected void initData() {
        mPresenter = new NewSearchPersenter(this);
        mPresenter.requestSearchHistory();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_before;
    }

    @Override
    public void OnHotListCallBack(List<SearchHotBean> searchHotBeanList) {
        // A null list adds nothing, not even the header. Otherwise a SEARCH_HOT_TITLE row goes
        // first, then one SEARCH_HOT row per entry; three hot words give four rows.
        if (searchHotBeanList == null) {
            return;
        }
        ItemBean titleItemBean = new ItemBean();
        titleItemBean.setItem_type(AppConstants.SEARCH_HOT_TITLE);
        mSearchResultBeforeAdapter.add(titleItemBean);
        for (int i = 0; i < searchHotBeanList.size(); i++) {
            ItemBean item = new ItemBean();
            item.setItem_type(AppConstants.SEARCH_HOT);
            item.setObject(searchHotBeanList.get(i).getKeyWord());
            mSearchResultBeforeAdapter.add(item);
        }
    }

    @Override
    public void OnSearchHistoryCallBack(List<SearchHistoryBean> history) {
        // With no history, no record row is added and the hot list is requested directly, so the
        // screen shows only hot keywords.
        if (history == null || history.size() == 0) {
            mPresenter.requestSearchHotList();
            return;
        }
        arr = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            arr.add(history.get(i).getKeyword());
        }
        // The keywords go to the adapter as a separate list, and a single SEARCH_RECORD row is
        // added to stand for them.
        mSearchResultBeforeAdapter.setmRecords(arr);
        ItemBean titleItemBean = new ItemBean();
        titleItemBean.setItem_type(AppConstants.SEARCH_RECORD);
        mSearchResultBeforeAdapter.add(titleItemBean);
        mPresenter.requestSearchHotList();
    }

    @Override
    public void OnError(String msg) {
        ToastUtil.showToast(msg);

    }

    public interface OnSearchListener {
        void search(String value);
    }
}

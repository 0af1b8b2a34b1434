package com.galsalor.lib_news.adapter.view_holder.esg;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_news.adapter.EsgTableDataAdapter;
import com.galsalor.lib_news.bean.EsgListBean;
import com.galsalor.lib_news.view_model.EsgFragmentViewModel;
import com.galsalor.res_news.databinding.ItemEsgTableBinding;

import java.util.List;

/**
 * Binds the searchable ESG table row. The list, keyword and page number live in
 * EsgFragmentViewModel, so they persist across rebinds of this holder.
 */
public class EsgTableViewHolder extends BaseViewHolder<ItemEsgTableBinding> {

    private MBaseFragment fragment;

    private EsgTableDataAdapter mAdapter;

    private EsgFragmentViewModel esgFragmentViewModel;

    public EsgTableViewHolder(ItemEsgTableBinding binding, MBaseFragment mailBaseFragment) {
        super(binding);
        fragment = mailBaseFragment;
        // The provider is keyed on the fragment, so this holder shares the same view model
        // instance as the fragment and any other holder built with it.
        esgFragmentViewModel = new ViewModelProvider(mailBaseFragment).get(EsgFragmentViewModel.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mailBaseFragment.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvTable.setLayoutManager(linearLayoutManager);
        mAdapter = new EsgTableDataAdapter(mailBaseFragment.getContext());
        binding.rvTable.setAdapter(mAdapter);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        List<EsgListBean> allEsgList = esgFragmentViewModel.getAllEsgList();
        // With no list yet, nothing is bound, including the click and search listeners below.
        if (allEsgList == null) return;
        // The loop appends only entries past what the adapter already holds. For example, an
        // adapter with 10 items and a list of 20 gets indices 10 to 19.
        int count = mAdapter.getItemCount();
        // A reused holder (or one bound before a refresh or a search) shows rows of an earlier
        // list: it starts again unless its rows are this list's first ones.
        if (count > allEsgList.size() || (count > 0 && mAdapter.getItem(count - 1).getObject() != allEsgList.get(count - 1))) {
            mAdapter.clear();
            count = 0;
        }

        dataBinding.etSearch.setText(esgFragmentViewModel.getKeyword());

        for (int i = count; i < allEsgList.size(); i++) {
            ItemBean item = new ItemBean();
            item.setObject(allEsgList.get(i));
            mAdapter.add(item);
        }

        // This assumes 10 entries per page. On page 2, 20 or more entries show "more" and 17 hides
        // it.
        if (allEsgList.size() >= esgFragmentViewModel.getPageNum() * 10) {
            dataBinding.textEsgMore.setVisibility(View.VISIBLE);
        } else {
            dataBinding.textEsgMore.setVisibility(View.GONE);
        }


        // Listeners are reassigned on every bind, replacing the previous ones.
        dataBinding.imageTableSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is stored before requesting, so the next bind restores it into
                // etSearch.
                esgFragmentViewModel.setKeyWord(dataBinding.etSearch.getText().toString());
                // A new search starts again at page 1 with an empty table.
                esgFragmentViewModel.setPageNum(1);
                esgFragmentViewModel.clearData();
                esgFragmentViewModel.requestEsgTableList();

                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dataBinding.imageTableSearch.getWindowToken(), 0);
            }
        });

        dataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    esgFragmentViewModel.setKeyWord(dataBinding.etSearch.getText().toString());
                    // A new search starts again at page 1 with an empty table.
                    esgFragmentViewModel.setPageNum(1);
                    esgFragmentViewModel.clearData();
                    esgFragmentViewModel.requestEsgTableList();

                    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(dataBinding.imageTableSearch.getWindowToken(), 0);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        dataBinding.textEsgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esgFragmentViewModel.setPageNum(esgFragmentViewModel.getPageNum() + 1);
                // The next page uses the last submitted keyword, and the field is restored to it so
                // it matches the rows shown.
                dataBinding.etSearch.setText(esgFragmentViewModel.getKeyword());
                esgFragmentViewModel.requestEsgTableList();
            }
        });

    }
}

/*
 * Shows one page of search results for the keyword held in the activity-scoped
 * NewSearchActivityViewModel. A page is either the combined view (type 0) or a single kind (1, 2,
 * 3). Each keyword change clears the list and asks NewSearchPersenter for results, and
 * OnResultListCallBack then appends typed ItemBean rows for the adapter to render. A row click
 * opens a details screen, starts video playback through IMainService, or reports a "more" row to
 * OnWacthMore. The combined view shows at most two entries per kind, each group under a title and
 * followed by a "more" row.
 */
package com.galsalor.lib_search.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_search.R;
import com.galsalor.lib_search.adapter.SearchResultAfterAdapter;
import com.galsalor.lib_search.bean.BaseSearchBean;
import com.galsalor.lib_search.bean.SearchResultBean;
import com.galsalor.lib_search.bean.VideoSearchBean;
import com.galsalor.lib_search.bean.VideoSearchResult;
import com.galsalor.lib_search.persenter.NewSearchContract;
import com.galsalor.lib_search.persenter.NewSearchPersenter;
import com.galsalor.lib_search.view_model.NewSearchActivityViewModel;
import com.galsalor.res_search.databinding.FragmentSearchResultBinding;

public class SearchResultFragment extends MBaseFragment<FragmentSearchResultBinding> implements NewSearchContract.ASearchView {
    private SearchResultAfterAdapter mSearchResultAfterAdapter;
    /**
     * Page kind read from the "type" argument: 0 is combined, 1 is "zx", 2 is "sp" and 3 is "tp".
     * It stays 0 when no arguments were given.
     */
    private int type;
    private NewSearchActivityViewModel newSearchActivityViewModel;
    private NewSearchPersenter mPersenter;
    /**
     * Sent as the page string of each request and checked by OnError; it starts at 0.
     */
    private int pageNum = 0;
    /**
     * SearchAfterFragment sets this on its combined page. When it is null, clicks on "more" rows
     * are consumed and do nothing else.
     */
    private OnWacthMore onWacthMore;

    /**
     * Fragments need a public no-argument constructor to be recreated, which is why the type
     * travels in the arguments bundle.
     */
    public SearchResultFragment() {
    }

    public void setOnWacthMore(OnWacthMore onWacthMore) {
        this.onWacthMore = onWacthMore;
    }

    /**
     * Stores type under "type" in the arguments bundle, where initData reads it back.
     */
    public static SearchResultFragment createSearchResultFragment(int type) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onListener() {


    }

    private void loadData(String keyword) {
        // Clearing first makes each new keyword replace the old rows instead of adding to them.
        // The null check covers a keyword arriving before initRecyclerView has built the adapter.
        if (mSearchResultAfterAdapter != null) {
            mSearchResultAfterAdapter.clear();
        }
        String searchType = null;
        // A type outside 0 to 3 leaves searchType null, and that null is still passed to the
        // presenter.
        switch (type) {
            case 0:
                searchType = "all";
                break;
            case 1:
                searchType = "zx";
                break;
            case 2:
                searchType = "sp";
                break;
            case 3:
                searchType = "tp";
                break;
        }
        // The answer arrives through OnResultListCallBack or OnError, which fill the list that was
        // just cleared.
        mPersenter.requestSearchData(searchType, String.valueOf(pageNum), keyword);
    }

    private void initRecyclerView() {
        mSearchResultAfterAdapter = new SearchResultAfterAdapter(mContext);
        mSearchResultAfterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Each of the three "more" checks forwards the row's item type to the listener and
                // returns, so a "more" row never reaches the navigation below.
                if (mSearchResultAfterAdapter.getItem(position).getItem_type() == AppConstants.SEARCH_INFORMATION_MORE) {
                    if (onWacthMore != null) {
                        onWacthMore.wachtMore(mSearchResultAfterAdapter.getItem(position).getItem_type());
                    }
                    return;
                }
                if (mSearchResultAfterAdapter.getItem(position).getItem_type() == AppConstants.SEARCH_IAGME_MORE) {
                    if (onWacthMore != null) {
                        onWacthMore.wachtMore(mSearchResultAfterAdapter.getItem(position).getItem_type());
                    }
                    return;
                }
                if (mSearchResultAfterAdapter.getItem(position).getItem_type() == AppConstants.SEARCH_VIDEO_MORE) {
                    if (onWacthMore != null) {
                        onWacthMore.wachtMore(mSearchResultAfterAdapter.getItem(position).getItem_type());
                    }
                    return;
                }
                // Article rows hold a BaseSearchBean. A click opens DetailsMainActivity by class
                // name, with the row's id passed as "news_id".
                if (mSearchResultAfterAdapter.getItem(position).getItem_type() == AppConstants.SEARCH_INFORMATION) {
                    BaseSearchBean item = (BaseSearchBean) mSearchResultAfterAdapter.getItem(position).getObject();
                    Bundle bundle = new Bundle();
                    bundle.putString("news_id", item.getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                } else if (mSearchResultAfterAdapter.getItem(position).getItem_type() == AppConstants.SEARCH_VIDEO) {
                    // Video rows hold a VideoSearchResult, and its showType picks the action. "1"
                    // opens the article video's id in the same details screen and "2" plays the
                    // short-video object; any other value does nothing.
                    VideoSearchResult item = (VideoSearchResult) mSearchResultAfterAdapter.getItem(position).getObject();
                    if (item.getShowType().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("news_id", item.getArticleVideoObj().getId());
                        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                    } else if (item.getShowType().equals("2")) {
                        VideoSearchBean videoSearchBean = item.getShortVideoObj();
                        // The player takes every value as a string, so the int praise state is
                        // converted with + "".
                        JGServiceFactory.getInstance().getService(IMainService.class).startPlayVideo(mContext,
                                videoSearchBean.getAuthorId(),
                                videoSearchBean.getId(),
                                videoSearchBean.getFileId(),
                                videoSearchBean.getPlayAmount() + "",
                                videoSearchBean.getTitleName(),
                                videoSearchBean.getPraiseAmount(),
                                videoSearchBean.getPraiseState() + "");

                    }

                }
            }
        });
        dataBinding.rvList.setAdapter(mSearchResultAfterAdapter);
        // Each row has three spans. Image rows take one span, so up to three sit side by side, and
        // every other row takes all three. For example, on the combined page two images share one
        // row and the "more" row after them spans the full width.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mSearchResultAfterAdapter.getItem(position).getItem_type() == AppConstants.SEARCH_IAGME) {
                    return 1;
                }
                return 3;
            }
        });
        dataBinding.rvList.setLayoutManager(manager);
    }

    @Override
    protected void initView() {
        // This is the ViewModel instance that SearchBeforeFragment writes keywords to.
        newSearchActivityViewModel = new ViewModelProvider(getActivity()).get(NewSearchActivityViewModel.class);
        // Observed for the life of this page's view, so a recreated page observes once, and any
        // value already set is delivered to it.
        newSearchActivityViewModel.getKeyWord().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String value) {
                loadData(value);
            }
        });
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Runs on every page, including recreated ones, because the type lives in the arguments
        // rather than in saved state.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        mPersenter = new NewSearchPersenter(this);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void OnResultListCallBack(SearchResultBean search_result) {
        // The empty message is shown when the result is null or all three lists are null or empty.
        // One non-empty list is enough to skip it.
        if (search_result == null || ((search_result.getArticleList() == null || search_result.getArticleList().size() == 0)
                && (search_result.getImageList() == null || search_result.getImageList().size() == 0)
                && (search_result.getVideoList() == null || search_result.getVideoList().size() == 0))
        ) {
            ItemBean titleItemBean = new ItemBean();
            titleItemBean.setItem_type(AppConstants.EMPTY_TYPE);
            titleItemBean.setObject("没有找到 \"" + newSearchActivityViewModel.getKeyWord().getValue() + "\" 相关内容");
            mSearchResultAfterAdapter.add(titleItemBean);
            return;
        }

        // Example: on the combined page, five articles give a title row carrying the keyword, the
        // first two articles, then a "more" row, four rows in all. A single-kind page adds all
        // five, with no title or "more" row.
        if (search_result.getArticleList() != null && search_result.getArticleList().size() > 0) {
            int size;
            if (type == 0) {
                ItemBean titleItemBean = new ItemBean();
                titleItemBean.setItem_type(AppConstants.SEARCH_INFORMATION_TITLE);
                titleItemBean.setObject(newSearchActivityViewModel.getKeyWord().getValue());
                mSearchResultAfterAdapter.add(titleItemBean);
                if (search_result.getArticleList().size() >= 2) {
                    size = 2;
                } else {
                    size = search_result.getArticleList().size();
                }
            } else {
                size = search_result.getArticleList().size();
            }
            for (int i = 0; i < size; i++) {
                ItemBean item = new ItemBean();
                item.setItem_type(AppConstants.SEARCH_INFORMATION);
                item.setObject(search_result.getArticleList().get(i));
                mSearchResultAfterAdapter.add(item);
            }
            if (type == 0) {
                ItemBean item = new ItemBean();
                item.setItem_type(AppConstants.SEARCH_INFORMATION_MORE);
                mSearchResultAfterAdapter.add(item);
            }
        }


        // Images follow the same scheme as articles. On the combined page the order is articles,
        // images, videos, and each section appears only when its list is non-empty.
        if (search_result.getImageList() != null && search_result.getImageList().size() > 0) {
            int size;
            if (type == 0) {
                ItemBean titleItemBean = new ItemBean();
                titleItemBean.setItem_type(AppConstants.SEARCH_IAGME_TITLE);
                titleItemBean.setObject(newSearchActivityViewModel.getKeyWord().getValue());
                mSearchResultAfterAdapter.add(titleItemBean);
                if (search_result.getImageList().size() >= 2) {
                    size = 2;
                } else {
                    size = search_result.getImageList().size();
                }

            } else {
                size = search_result.getImageList().size();
            }
            for (int i = 0; i < size; i++) {
                ItemBean item = new ItemBean();
                // These are the only rows the span lookup gives a single span, so they are the
                // ones laid out three per row.
                item.setItem_type(AppConstants.SEARCH_IAGME);
                item.setObject(search_result.getImageList().get(i));
                mSearchResultAfterAdapter.add(item);
            }
            if (type == 0) {
                ItemBean item = new ItemBean();
                item.setItem_type(AppConstants.SEARCH_IAGME_MORE);
                mSearchResultAfterAdapter.add(item);
            }

        }


        // The video section closes the page. Its "more" row carries SEARCH_VIDEO_MORE, which
        // SearchAfterFragment maps to the fourth tab.
        if (search_result.getVideoList() != null && search_result.getVideoList().size() > 0) {
            int size;
            if (type == 0) {
                ItemBean titleItemBean = new ItemBean();
                titleItemBean.setItem_type(AppConstants.SEARCH_VIDEO_TITLE);
                titleItemBean.setObject(newSearchActivityViewModel.getKeyWord().getValue());
                mSearchResultAfterAdapter.add(titleItemBean);
                if (search_result.getVideoList().size() >= 2) {
                    size = 2;
                } else {
                    size = search_result.getVideoList().size();
                }

            } else {
                size = search_result.getVideoList().size();
            }
            for (int i = 0; i < size; i++) {
                ItemBean item = new ItemBean();
                item.setItem_type(AppConstants.SEARCH_VIDEO);
                item.setObject(search_result.getVideoList().get(i));
                mSearchResultAfterAdapter.add(item);
            }
            if (type == 0) {
                ItemBean item = new ItemBean();
                item.setItem_type(AppConstants.SEARCH_VIDEO_MORE);
                mSearchResultAfterAdapter.add(item);
            }

        }
    }

    @Override
    public void OnError(String msg) {
        ToastUtil.showToast(msg);
        // The toast is shown on every failure. While pageNum is 0 the empty-message row is added
        // as well, so the page is not left blank after the clear in loadData.
        if (pageNum == 0) {
            ItemBean titleItemBean = new ItemBean();
            titleItemBean.setItem_type(AppConstants.EMPTY_TYPE);
            titleItemBean.setObject("没有找到 \"" + newSearchActivityViewModel.getKeyWord().getValue() + "\" 相关内容");
            mSearchResultAfterAdapter.add(titleItemBean);
        }

    }

    /**
     * Receives the item type of a clicked "more" row; SearchAfterFragment maps that type to the
     * matching tab.
     */
    public interface OnWacthMore {
        void wachtMore(int type);
    }
}

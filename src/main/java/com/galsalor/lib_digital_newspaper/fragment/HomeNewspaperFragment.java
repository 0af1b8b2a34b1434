/*
 * Shows a paginated two-column grid of one category's items with a banner row on top, in one of
 * two modes picked by the showType argument: "4" uses a store adapter from IMainService, and any
 * other value uses NewspaperAdapter. initData reads the arguments, initView builds the grid and
 * adapter and starts the first load, and the refresh and load-more listeners move pageNum and call
 * loadData again. loadData first replays a cached first page, then requests the page; the parsed
 * bean goes to onAllGoodsBack, which fills the adapter and asks for banners. Banners arrive
 * asynchronously in onBannerDataBack, which keeps a single type-1 row at position 0.
 */
package com.galsalor.lib_digital_newspaper.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.bean.BannerBean;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.LogUtil;
import com.galsalor.lib_common.utils.ReflectUtils;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_digital_newspaper.R;
import com.galsalor.lib_digital_newspaper.adapter.NewspaperAdapter;
import com.galsalor.res_digital_newspaper.databinding.NewspaperFragmentBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class HomeNewspaperFragment extends MBaseFragment<NewspaperFragmentBinding> {
  /**
   * These two values are only compared inside onAllGoodsBack to pick the store branch or the
   * newspaper branch.
   */
  public static final String COMMODITY = "commodity";
  public static final String PERIODICAL = "Periodical";
  /**
   * Set only in newspaper mode, when showType is not "4".
   */
  private NewspaperAdapter homeNewspaperAdapter;//报刊看点
  /**
   * Set only in store mode (showType "4"); it stays null otherwise.
   */
  private RecyclerView.Adapter adapter;//商城看点
  /**
   * List handed to the store adapter; onBannerDataBack edits it directly and then notifies the
   * adapter.
   */
  private List allList;
  /**
   * Page to request next, where 1 means a refresh. Load-more increments it before loading, and a
   * failed later page steps it back.
   */
  private int pageNum = 1;
  private BaseHttpRequest basePostRequest;
  private final String TAG = getClass().getCanonicalName();
  private static final String CATEGORY_UUIDS = "categoryUuids";

  private static final String CATEGORY_UUID = "categoryUuid";

  private static final String KEY_DETAIL_TYPE = "showType";
  /**
   * Both stay empty if no arguments were given, which gives newspaper mode and no requests at all.
   */
  private String showType = "";
  private String categoryUuid = "";

  /**
   * Puts both values into the arguments Bundle under the keys that initData reads back.
   */
  public static Fragment buildNewspaperFragment(String categoryUuid, String showType) {
    HomeNewspaperFragment fragment = new HomeNewspaperFragment();
    Bundle bundle = new Bundle();
    bundle.putString(CATEGORY_UUID, categoryUuid);
    bundle.putString(KEY_DETAIL_TYPE, showType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView() {
    dataBinding.srlLayout.setRefreshHeader(new ClassicsHeader(mContext));
    dataBinding.srlLayout.setRefreshFooter(new ClassicsFooter(mContext));
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Banner rows (type 1) and the empty placeholder (type -1) span both columns; all other
        // rows take one. The adapter asked must match the mode set up below.
        if (showType.equals("4")) {
          if (adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == -1) {
            return 2;
          }
        } else {
          if (homeNewspaperAdapter.getItemViewType(position) == 1 ||
                  homeNewspaperAdapter.getItemViewType(position) == -1) {
            return 2;
          }
        }
        return 1;
      }
    });
    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    dataBinding.rvNewspaper.setLayoutManager(layoutManager);

    // Store mode gets its adapter from the service factory, wrapped around allList; other modes
    // use the newspaper adapter.
    if (showType.equals("4")) {  //商城看点
      allList = new ArrayList();
      IMainService iMainService = JGServiceFactory.getInstance().getService(IMainService.class);
      adapter = iMainService.getSuperRcvAdapter(allList, getActivity());
      dataBinding.rvNewspaper.setAdapter(adapter);
    } else {  //报刊看点
      homeNewspaperAdapter = new NewspaperAdapter(mContext, showType);
      dataBinding.rvNewspaper.setAdapter(homeNewspaperAdapter);
    }

    loadData();
  }

  @Override
  protected void initData() {
    mContext = this.getActivity();
    basePostRequest = new BaseHttpRequest();
    // Sets a static flag shared through ThridConstants.
    ThridConstants.isFromCategory = true;
    if (getArguments() != null) {
      categoryUuid = getArguments().getString(CATEGORY_UUID);
      showType = getArguments().getString(KEY_DETAIL_TYPE);
    }
  }

  private void loadData() {
    // With no category, nothing is requested and the grid stays empty.
    if (TextUtils.isEmpty(categoryUuid)) return;

    if (getActivity() != null) {
      String key_str = "all_product_one_" + categoryUuid;
      // Page 1 is first drawn from the per-category cache, then the network request below still
      // runs and replaces it.
      if ((LocalCacheUtils.getCacheData(key_str) != null) && (pageNum == 1)) {
        try {
          onAllGoodsBack(LocalCacheUtils.getCacheData(key_str), pageNum);
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
      requestCatNewAllGoods(categoryUuid, CommonNet.URL_QUERY_PRODUCT_BY_CONDITION, showType);
    }
  }

  private void requestCatNewAllGoods(String categoryUuid, String url, String showType) {
    Map<String, String> map = new HashMap<>();
    map.put(CATEGORY_UUIDS, categoryUuid);
    // requestPage captures the page when sent, so the success callback finishes the right
    // indicator and caches only page 1, even if pageNum changes first.
    final int requestPage = pageNum;
    map.put("pageNum", String.valueOf(pageNum));
    // The fixed size of 20 matches the short-page check in onAllGoodsBack.
    map.put("pageSize", String.valueOf(20));
    if (basePostRequest != null) basePostRequest.requestString(url, map, new BaseHttpRequest.HttpCallBackData() {
      @Override
      public void requestSuccess(ResponseData data, String successMsg, String errorCode) {
        if (requestPage == 1) dataBinding.srlLayout.finishRefresh();
        else dataBinding.srlLayout.finishLoadMore();
        try {
          // The bean class is loaded by name at runtime; any failure to load or parse is caught
          // and printed, and the list is left as it was.
          Class aClass = Class.forName("com.netease.nim.yunduo.ui.product_category.beans.ResultListsBean");
          Object goodsBean = GsonUtil.changeGsonToBean(data.getData(), aClass);
          if (requestPage == 1) {
            String key_str = "all_product_one_" + categoryUuid;
            LocalCacheUtils.saveCacheData(key_str, goodsBean);
          }
          onAllGoodsBack(goodsBean, requestPage);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void requestFail(String errorMsg, String requestCode) {
        // When a later page fails, pageNum goes back by one, so the next load-more asks for the
        // same page again.
        if (pageNum == 1) dataBinding.srlLayout.finishRefresh();
        else {
          dataBinding.srlLayout.finishLoadMore();
          pageNum--;
        }
      }
    });
  }

  /**
   * Adds one page to the adapter for the current mode. Page 1 clears the adapter first, and an
   * empty page 1 becomes a placeholder row.
   */
  private void onAllGoodsBack(Object allGoodsBeans, int page) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    String type;
    // Type "4" uses the commodity path. Every other type uses the periodical path.
    if (!showType.equals("4")) {
      type = PERIODICAL;
    } else {
      type = COMMODITY;
    }
    Class aClass = allGoodsBeans.getClass();
    // The bean is read reflectively: any object with a public no-argument getList works, or
    // NoSuchMethodException goes up to the caller.
    Method list_method = aClass.getMethod("getList");//获取指定的get方法
    //调用指定的Bean对象的get方法
    List list = (List) list_method.invoke(allGoodsBeans);
    if (list == null) list = new ArrayList();
    // A short page means no more data. For example, 13 items turn load-more off until a refresh
    // turns it back on.
    if (list.size() < 20) {
      dataBinding.srlLayout.setEnableLoadMore(false);
    }

    if (type.equals(PERIODICAL)) {  //报刊看点"Periodical"
      if (page == 1) {
        homeNewspaperAdapter.clear();
      }
      String cacheKey = "category_banner_" + categoryUuid;
      // Presence is checked in LocalCacheUtils but the list is read from ThridConstants.dataCache;
      // the banner request is sent either way.
      if (LocalCacheUtils.getCacheData(cacheKey) != null) {
        List<BannerBean>  bannerDataList = (List<BannerBean>) ThridConstants.dataCache.getObjectCache(cacheKey);
        onBannerDataBack(bannerDataList);
        requestBannerData(categoryUuid);
      } else  requestBannerData(categoryUuid);

      // An empty first page shows one full-width placeholder item instead of nothing.
      if (list.size() == 0 && page == 1) {
        ItemBean itemBean = new ItemBean();
        itemBean.setItem_type(-1);
        itemBean.setObject("暂无数据！");
        homeNewspaperAdapter.add(itemBean);
      } else {
        for (int i = 0; i < list.size(); i++) {
          ItemBean itemBean = new ItemBean();
          itemBean.setObject(list.get(i));
          homeNewspaperAdapter.add(itemBean);
        }
      }
    } else {
      if (page == 1) {
        // ReflectUtils is bound to the store adapter here and calls its clear; the later addAll
        // call uses this same binding.
        ReflectUtils.getInstance().init(adapter);
        ReflectUtils.getInstance().invokeGet("clear");
      }
      if (list.size() == 0 && page == 1) {
        ItemBean itemBean = new ItemBean();
        itemBean.setItem_type(-1);
        itemBean.setObject("暂无数据！");
        // The placeholder goes into the page list itself, because this branch passes the whole
        // list to addAll.
        list.add(itemBean);
      }
      String cacheKey = "category_banner_" + categoryUuid;
      if (LocalCacheUtils.getCacheData(cacheKey) != null && page == 1) {
        ItemBean itemBean = new ItemBean();
        List<BannerBean>  bannerDataList = (List<BannerBean>) ThridConstants.dataCache.getObjectCache(cacheKey);
        itemBean.setObject(bannerDataList);
        itemBean.setItem_type(1);
        // On page 1, a cached banner is put at index 0 so it comes before the items.
        list.add(0,itemBean);
        requestBannerData(categoryUuid);
      } else requestBannerData(categoryUuid);
      ReflectUtils.getInstance().invokeSet("addAll", list);
    }
  }

  /**
   * Requests the category banners, caches them under the key that onAllGoodsBack checks, and shows
   * them; a failure is only logged.
   */
  private void requestBannerData(String categoryUuid) {
    Map<String, String> map = new HashMap<>();
    if (!TextUtils.isEmpty(categoryUuid)) {
      map.put(CATEGORY_UUID, categoryUuid);
    }
    try {
      if (basePostRequest != null) basePostRequest.requestString(CommonNet.URL_PRODUCT_CATEGORY_BANNER, map, new BaseHttpRequest.HttpCallBackData() {
        @Override
        public void requestSuccess(ResponseData data, String successMsg, String errorCode) {
          try {
            List<BannerBean> bannerBeans = GsonUtil.changeGsonToList(data.getData(), BannerBean.class);
            LocalCacheUtils.saveCacheData("category_banner_" + categoryUuid, bannerBeans);
            onBannerDataBack(bannerBeans);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void requestFail(String errorMsg, String requestCode) {
          LogUtil.i(TAG, "---广告图---requestFail:" + errorMsg + ",code:" + requestCode);
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void onBannerDataBack(List<BannerBean> dataList) {
    // A response that arrives while the fragment is being removed is dropped.
    if (isRemoving()) return;
    ItemBean bannerDataItem = new ItemBean();
    bannerDataItem.setObject(dataList);
    bannerDataItem.setItem_type(1);
    // Store mode (showType "4"): the store adapter shows allList, whose banner row is replaced.
    if (showType.equals("4")) {
      // Every existing type-1 row is cleared from allList before the new one goes in at index 0,
      // so only one banner row remains.
      ItemUtil.clearCurrentList(1, allList);
      allList.add(0, bannerDataItem);
      adapter.notifyDataSetChanged();
      return;
    }
    // Newspaper mode removes the first banner row, if there is one, and then puts the new one at
    // position 0.
    int firstBannerPosition = ItemUtil.getIndex(1, homeNewspaperAdapter.getList());
    if (firstBannerPosition != -1) {
      homeNewspaperAdapter.removed(firstBannerPosition);
    }
    homeNewspaperAdapter.add(0, bannerDataItem);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.newspaper_fragment;
  }

  @Override
  protected void onListener() {
    dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because a short page may have turned it off; the list then
        // restarts at page 1.
        dataBinding.srlLayout.setEnableLoadMore(true);
        pageNum = 1;
        loadData();
      }
    });

    dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Incremented before loading, so loadData skips the cache, which serves page 1 only.
        pageNum++;
        loadData();

      }
    });

  }

}

/*
 * Fetches the search-history and hot-keyword lists, and clears the search history, through a
 * SearchProductModel, handing results to the SearchContract.View. Each request is asynchronous
 * through a BasePostRequest.CallBackString. A reply is parsed with GsonUtil into SearchKeywordBean
 * lists only when its code equals "200". Failures of the two list requests are only logged, while
 * the clear request reports true or false to the view in every outcome.
 */
package com.netease.nim.yunduo.ui.search;

import android.text.TextUtils;

import com.netease.nim.yunduo.author.bean.search.SearchKeywordBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.List;

/**
 * 项目名：YunDuo
 * 包名：com.netease.nim.yunduo.ui.search
 **/
public class SearchPresenter implements SearchContract.Presenter{
   private final String TAG = "SearchPresenter->";
   /**
    * Set to page 1 and size 8 before each history request.
    */
   int historyPageNum,historyPageSize;
   private SearchContract.View view;
   /**
    * One model instance serves all three requests.
    */
   private SearchProductContract.Model model;
   /**
    * Compared with the reply code as a string; any other code, including null, counts as not
    * successful.
    */
   private String CODE_SUCCEED = "200";
   public SearchPresenter(SearchContract.View view) {
      this.view = view;
      model = new SearchProductModel();
   }

   @Override
   public void requestHistorySearchTag() {
      if (model != null) {
         historyPageNum = 1;
         historyPageSize = 8;
         model.getHistorySearchTag(historyPageNum, historyPageSize, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
               // A reply with a non-"200" code is dropped without a log entry or a view callback.
               if (TextUtils.equals(CODE_SUCCEED, code)) {
                  // The parsed list may be empty, in which case the view adds no panel.
                  List<SearchKeywordBean> historys = GsonUtil.changeGsonToList(result,SearchKeywordBean.class);
                  if (view != null) {
                     view.onSearchHistoryTagDataBack(historys);
                  }
               }
            }
            @Override
            public void requestFail(String msg, String code) {
               LogUtil.e(TAG,"获取搜索历史关键字失败:" + code + ",msg:" + msg);
            }
         });
      }
   }

   @Override
   public void requestClearAllSearchHistoryTag() {
      if (model != null) {
         model.clearAllSearchHistoryTag(new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
               // A non-"200" reply here reports false to the view.
               if (TextUtils.equals(CODE_SUCCEED,code)) {
                  if (view != null) {
                     view.onClearAllHistoryTagResultBack(true);
                  }
               } else if (view != null) {
                  view.onClearAllHistoryTagResultBack(false);
               }
            }
            @Override
            public void requestFail(String msg, String code) {
               if (view != null) {
                  // A failed request also reports false, so the view shows its clear-failed toast.
                  view.onClearAllHistoryTagResultBack(false);
               }
            }
         });
      }
   }

   @Override
   public void requestHotKeywordTag() {
      if (model != null) {
         // Requests the same first page of 8 entries as the history request.
         model.getHotKeywordTag(1, 8, new BasePostRequest.CallBackString() {
                        @Override
                        public void requestSuccess(String result, String msg, String code) {
                           if (TextUtils.equals(CODE_SUCCEED,code)) {
                              List<SearchKeywordBean> hotKeywords = GsonUtil.changeGsonToList(result, SearchKeywordBean.class);
                              if (view != null) {
                                 view.onHotKeywordTagDataBack(hotKeywords);
                              }
                           }
                        }

                        @Override
                        public void requestFail(String msg, String code) {
                           LogUtil.e(TAG,"热搜关键字失败:" + code + ",msg:" + msg);
                        }
                     });
      }
   }
}

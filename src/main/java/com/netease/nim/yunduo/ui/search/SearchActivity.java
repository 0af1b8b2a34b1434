/*
 * Shows the search screen: a keyword box above a hot-keyword panel and a search-history panel,
 * both stacked in one container. doBusiness creates the presenter and starts both tag requests.
 * Their results come back through the SearchContract.View callbacks, which inflate a titled panel
 * for each list and fill it through setSearchTipTagUi. Typing a keyword, pressing the keyboard's
 * search key or tapping any tag opens SearchProductActivity with that keyword. The history panel's
 * close icon opens a confirm dialog; confirming asks the presenter to clear history, and a
 * successful clear removes that panel.
 */
package com.netease.nim.yunduo.ui.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.SearchKeywordBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.product.AutoFlexableLayout;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.ScreenUtil;

import java.util.List;

/**
 *项目名：YunDuo
 *包名：com.netease.nim.yunduo.ui.search
 *描述：搜索页
 **/
public class SearchActivity extends BaseActivity implements SearchContract.View, TextView.OnEditorActionListener{
   private final String TAG = "SearchActivity";
   @BindView(R.id.edt_lsb_input_text)
   EditText edt_lsb_input_text;
   @BindView(R.id.ll_search_prod_search_tip_container)
   LinearLayout ll_search_prod_search_tip_container;

   /**
    * Created in doBusiness, before any callback or dialog button can use it.
    */
   private SearchContract.Presenter presenter;
   /**
    * Holds the tag layout of the most recently inflated history panel.
    */
   private AutoFlexableLayout afl_lttbt_history_tag;
   AlertDialog.Builder builder;
   /**
    * Both fields are recreated on every showConfirmDialog call, and the dialog buttons dismiss
    * whichever dialog this field holds when they are tapped.
    */
   Dialog dialog;

   /**
    * 启动搜索页面
    * @param act
    */
   public static void startSearchActivity(Activity act) {
      Intent intent = new Intent(act, SearchActivity.class);
      act.startActivity(intent);
   }
   @Override
   public int bindLayout() {
      return R.layout.activity_search;
   }

   @Override
   public void doBusiness(Context mContext) {
      // The two requests run independently, so their callbacks may arrive in either order. History
      // is inserted at index 0 and hot keywords are appended, so the history panel ends up on top
      // either way.
      presenter = new SearchPresenter(this);
      presenter.requestHotKeywordTag();
      presenter.requestHistorySearchTag();
      // Registered here so the keyboard's search action goes through the same gotoSearch path as
      // the search button.
      edt_lsb_input_text.setOnEditorActionListener(this);
   }

   @OnClick({R.id.imgv_lsb_back, R.id.tv_lsb_search})
   public void onViewClick(View view) {
      switch (view.getId()) {
         case R.id.imgv_lsb_back:
            finish();
            break;
         case R.id.tv_lsb_search:
            gotoSearch();
            break;
      }
   }

   private void gotoSearch() {
      String searchKeyword = edt_lsb_input_text.getText().toString();
      // TextUtils.isEmpty only rejects zero-length text, so a keyword made of spaces still starts
      // a search.
      if (!TextUtils.isEmpty(searchKeyword)) {
         // Uses the same extra arguments as the tag clicks below, with the typed text as the
         // keyword.
         SearchProductActivity.startSearchProductActivity(SearchActivity.this,"",
                                                          searchKeyword,
                                                          "column2",
                                                          true);
         hideKeyboard(edt_lsb_input_text);
      } else {
         ToastUtils.showShort(this, getString(R.string.pleaseInputText));
      }
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Only the search action triggers a search; any other editor action does nothing here.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         gotoSearch();
      }
      // Returning false leaves the action unconsumed, so the framework still applies its default
      // handling.
      return false;
   }
   public void hideKeyboard(View view) {
      View v = view;
      InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      // If no input method service is returned, nothing is hidden.
      if (imm != null)
         imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
   }
   @Override
   public void onSearchHistoryTagDataBack(List<SearchKeywordBean> result) {
      // A null or empty list adds no panel, but the container is still made visible below.
      if (result != null && result.size() > 0) {
         View historyView = LayoutInflater.from(this).inflate(R.layout.layout_top_title_bottom_tag,null);
         TextView tv_lttbt_title = historyView.findViewById(R.id.tv_lttbt_title);
         tv_lttbt_title.setText(getString(R.string.searchHistory));
         ImageView imgv_lttbt_left_icon = historyView.findViewById(R.id.imgv_lttbt_left_icon);
         imgv_lttbt_left_icon.setBackground(getResources().getDrawable(R.mipmap.icon_clock_grey));
         ImageView imgv_tv_lttbt_close = historyView.findViewById(R.id.imgv_tv_lttbt_close);
         imgv_tv_lttbt_close.setVisibility(View.VISIBLE);
         // The clear icon exists only on this panel, so the clear flow can only start once a
         // non-empty history has been shown.
         imgv_tv_lttbt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MethodInfo.onClickEventEnter(v, SearchActivity.class);
               showConfirmDialog();
               MethodInfo.onClickEventEnd();
            }
         });
         afl_lttbt_history_tag = historyView.findViewById(R.id.afl_lttbt_tag);
         // The setters chain, each returning the layout; 30 is passed for both the vertical text
         // margin and the horizontal padding.
         afl_lttbt_history_tag.setTEXT_MARGIN_VERTICAL(30).setPADDING_HOR(30);
         setSearchTipTagUi(afl_lttbt_history_tag,result,R.color.black_4,R.drawable.shape_grey_bg_15dp_corner,
                           new ItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
               if (data instanceof SearchKeywordBean) {
                  SearchKeywordBean bean = (SearchKeywordBean) data;
                  SearchProductActivity.startSearchProductActivity(SearchActivity.this,"",
                                                                   bean.getKeyword(),
                                                                   "column2",true);
               }
            }

            @Override
            public void onLongClick(int position, Object data) {
            }
         });
         //历史搜索添加在最上
         ll_search_prod_search_tip_container.addView(historyView,0);
      }
      // Runs for an empty or null result too, so the container is shown even when there is no
      // history.
      ll_search_prod_search_tip_container.setVisibility(View.VISIBLE);
   }

   /**
    * 删除对话框
    */
   private void showConfirmDialog() {
      // A new builder and view are built on each call; nothing from an earlier dialog is reused.
      builder = new AlertDialog.Builder(this);
      View view = LayoutInflater.from(this).inflate(R.layout.layout_confirm_dialog, null);
      TextView tv_lcd_confirm = view.findViewById(R.id.tv_lcd_confirm);
      TextView tv_lcd_cancel = view.findViewById(R.id.tv_lcd_cancel);
      tv_lcd_confirm.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, SearchActivity.class);
            if (presenter != null)
               presenter.requestClearAllSearchHistoryTag();
            if (dialog != null)
               dialog.dismiss();
            MethodInfo.onClickEventEnd();
         }
      });
      tv_lcd_cancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, SearchActivity.class);
            if (dialog != null)
               dialog.dismiss();
            MethodInfo.onClickEventEnd();
         }
      });
      builder.setView(view);
      dialog = builder.create();
      dialog.show();
   }

   @Override
   public void onHotKeywordTagDataBack(List<SearchKeywordBean> result) {
      if (result != null && result.size() > 0) {
         //热搜前的分割线
         View divider1 = new View(this);
         // The divider height is 5dp converted to pixels.
         divider1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                             ScreenUtil.dip2px(5)));
         divider1.setBackground(getResources().getDrawable(R.color.line));
         // The divider is appended before the hot panel, so it sits between the history panel at
         // index 0 and the hot tags.
         ll_search_prod_search_tip_container.addView(divider1);
         //热搜
         View hotTagView = LayoutInflater.from(this).inflate(R.layout.layout_top_title_bottom_tag,null);
         TextView tv_lttbt_title = hotTagView.findViewById(R.id.tv_lttbt_title);
         tv_lttbt_title.setText(getString(R.string.searchAndFind));
         ImageView imgv_lttbt_left_icon = hotTagView.findViewById(R.id.imgv_lttbt_left_icon);
         imgv_lttbt_left_icon.setBackground(getResources().getDrawable(R.mipmap.icon_compuse_grey));
         AutoFlexableLayout afl_lttbt_hot_tag = hotTagView.findViewById(R.id.afl_lttbt_tag);
         afl_lttbt_hot_tag.setTEXT_MARGIN_VERTICAL(30).setPADDING_HOR(30);
         setSearchTipTagUi(afl_lttbt_hot_tag,result,R.color.black_19,R.drawable.shape_grey_bg_15dp_corner,
                           new ItemClickListener() {
                              @Override
                              public void onClick(int position, Object data) {
                                 if (data instanceof SearchKeywordBean) {
                                    SearchKeywordBean bean = (SearchKeywordBean) data;
                                    SearchProductActivity.startSearchProductActivity(SearchActivity.this,"",
                                                                                     bean.getKeyword(),
                                                                                     "column2",true);
                                 }
                              }

                              @Override
                              public void onLongClick(int position, Object data) {
                              }
                           });
         //添加热搜关键词
         ll_search_prod_search_tip_container.addView(hotTagView);
      }
   }

   @Override
   public void onClearAllHistoryTagResultBack(boolean delete) {
      // The presenter calls this with true only on a "200" reply and with false otherwise.
      if (delete) {
         // Index 0 is the history panel, because only that panel carries the clear button and it
         // is always inserted at position 0. The child-count check covers an empty container.
         if (ll_search_prod_search_tip_container != null && ll_search_prod_search_tip_container.getChildCount() > 0) {
            ll_search_prod_search_tip_container.removeViewAt(0);
         }
      } else {
         ToastUtils.showShort(this, getString(R.string.clearFailed));
      }
   }

   @Override
   public void onDestroyView() {

   }

   /**
    * 设置热搜或历史搜索ui
    * @param afl
    * @param searchKeywordBeans
    * @param colorId
    * @param bgId
    * @param listener
    */
   private void setSearchTipTagUi(AutoFlexableLayout afl,
                                  List<SearchKeywordBean> searchKeywordBeans,
                                  int colorId, int bgId, ItemClickListener listener) {
      // Clearing first lets the same layout be refilled without duplicating tags.
      afl.removeAllViews();
      // The typeface is loaded once per call from the asset path in R.string.defaultFontPath and
      // shared by every tag.
      Typeface typeface = Typeface.createFromAsset(getAssets(),
                                                   getActivity().getResources().getString(R.string.defaultFontPath));
      for(int i = 0; i < searchKeywordBeans.size(); i++){
         SearchKeywordBean classifitionBean = searchKeywordBeans.get(i);
         TextView textView = new TextView(this);
         textView.setTextSize(14);
         textView.setText(classifitionBean.getKeyword());
         textView.setTextColor(getResources().getColor(colorId));
         textView.setBackground(getDrawable(bgId));
         textView.setTypeface(typeface);
         // 30dp of horizontal padding and 10dp of vertical padding, converted to pixels for each
         // tag.
         int paddingH = DensityUtil.dip2px(this, 30);
         int paddingV = DensityUtil.dip2px(this, 10);
         textView.setPadding(paddingH,paddingV,paddingH,paddingV);
         textView.setGravity(Gravity.CENTER);
         // Captures the index for the click handler; for example, the third bean reports position
         // 2 together with that bean.
         final int finalI = i;
         // With a null listener, the tags are shown but get no click handler.
         if (listener != null) {
            textView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  MethodInfo.onClickEventEnter(v, SearchActivity.class);
                  if (listener != null) {
                     listener.onClick(finalI,classifitionBean);
                  }
                  MethodInfo.onClickEventEnd();
               }
            });
         }
         afl.addView(textView);
      }
   }
}

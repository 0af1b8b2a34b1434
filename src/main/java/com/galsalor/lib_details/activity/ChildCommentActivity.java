/*
 * Shows a paged comment list for one news item and lets the user post either top-level comments or
 * replies. The news id from the launching intent goes into a view model, and every request, page
 * number and result passes through that view model. Pull-to-refresh and load-more ask for pages of
 * 20. LiveData observers then rebuild or extend the adapter rows, insert recommended items and
 * place a newly posted comment. The view model's comment bean holds a pending reply target, and
 * posting clears it. onListener dereferences the view model and the adapter, so initData and
 * initView must have run before it.
 */
package com.galsalor.lib_details.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.StringUtil;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.adapter.DetailsCommentAdapter;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.DetailsCommentResult;
import com.galsalor.lib_details.bean.DetailsRecommendedBean;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.databinding.DetailsChildCommentActivityBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildCommentActivity extends MBaseActivity<DetailsChildCommentActivityBinding> {

  /**
   * Holds the news id, the page number, the pending reply target and the result LiveData that
   * every observer in onListener reads.
   */
  private DetailsMainActivityViewModel viewModel;
  private DetailsCommentAdapter mDetailsAdapter;
  /**
   * Kept as a field so the post handler can scroll the inserted or updated row to the top.
   */
  private LinearLayoutManager linearLayoutManager;

  /**
   * The id is stored under "newsId", the same key initData reads back.
   */
  public static void startChildCommentActivity(Context context, String newsId) {
    Bundle bundle = new Bundle();
    bundle.putString("newsId", newsId);
    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.ChildCommentActivity", bundle);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.details_child_comment_activity;
  }

  private void initRecyclerView() {
    linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    dataBinding.rvList.setLayoutManager(linearLayoutManager);
    mDetailsAdapter = new DetailsCommentAdapter(this);
    dataBinding.rvList.setAdapter(mDetailsAdapter);
  }

  @Override
  protected void initData() {
    // Scoped to this activity, so every observer below shares one instance and it survives
    // configuration changes.
    viewModel = new ViewModelProvider(this).get(DetailsMainActivityViewModel.class);
    if (getIntent() != null) {
      // A missing extra gives null, which is passed on unchanged.
      viewModel.setNewsId(getIntent().getStringExtra("newsId"));
    }
  }

  @Override
  protected void initView() {
    initRecyclerView();
    dataBinding.srlLayout.setRefreshHeader(new ClassicsHeader(this));
    dataBinding.srlLayout.setRefreshFooter(new ClassicsFooter(this));
    // autoRefresh shows the header and fires the refresh listener registered in onListener, which
    // requests page 0.
    loadData();
  }

  @Override
  protected void onListener() {
    dataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action posts, and false is returned in every case, so the event is never
        // reported as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          if (StringUtil.isEmpty(dataBinding.etInput.getText())) {
            return false;
          }
          // A null bean means no reply target, so null is passed as the parent id. The result
          // observer later reads the same bean to decide where the new comment goes.
          PostCommentBean postCommentBean = viewModel.getCommentBean().getValue();
          String commString = null;
          if (postCommentBean != null) {
            commString = postCommentBean.getCommentBean().getId();
          }
          viewModel.requestComment(dataBinding.etInput.getText().toString(), commString);
        }
        return false;
      }
    });
    viewModel.getCommentBean().observe(this, new Observer<PostCommentBean>() {
      @Override
      public void onChanged(PostCommentBean commentBean) {
        if (commentBean == null) return; // cleared after a post: the keyboard stays down
        // A new reply target focuses the input and forces the keyboard open so the user can type
        // the reply at once.
        dataBinding.etInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(dataBinding.etInput, InputMethodManager.SHOW_FORCED);
      }
    });
    dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 0 and turns load-more back on, since the result observer may
        // have turned it off after a short page.
        viewModel.setPageNum(0);
        dataBinding.srlLayout.setEnableLoadMore(true);
        viewModel.requestDateilsCommentsData(viewModel.getPageNum(), 20);
      }
    });
    dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the result observer sees a non-zero page
        // and appends instead of clearing.
        viewModel.setPageNum(viewModel.getPageNum() + 1);
        viewModel.requestDateilsCommentsData(viewModel.getPageNum(), 20);
      }
    });
    viewModel.getCommentListResult().observe(this, new Observer<Map<String, DetailsCommentResult>>() {
      @Override
      public void onChanged(Map<String, DetailsCommentResult> stringDetailsCommentBeanMap) {
        // Both indicators are stopped on every result, whichever one started the request.
        dataBinding.srlLayout.finishRefresh();
        dataBinding.srlLayout.finishLoadMore();
        DetailsCommentResult result = null;
        // Page 0 rebuilds the list: it clears it and sets the title to the total count. It then
        // adds either a single type 11 placeholder with load-more off, or a type 14 header row
        // ahead of the comments.
        if (viewModel.getPageNum() == 0) {
          mDetailsAdapter.clear();
          if (stringDetailsCommentBeanMap.containsKey("success")) {
            result = stringDetailsCommentBeanMap.get("success");
            StringBuffer sb = new StringBuffer();
            sb.append(result.getTotal()).append("条评论");
            dataBinding.include.tvTitle.setText(sb);
            if (result == null || result.getCommentsArray() == null || result.getCommentsArray().size() == 0) {
              ItemBean itemBean1 = new ItemBean();
              itemBean1.setItem_type(11);
              mDetailsAdapter.add(itemBean1);
              dataBinding.srlLayout.setEnableLoadMore(false);
              return;
            }
            mDetailsAdapter.add(new ItemBean(14));
          }
        } else {
          if (stringDetailsCommentBeanMap.containsKey("success")) {
            result = stringDetailsCommentBeanMap.get("success");
          }
        }
        // The array is treated as cumulative across pages. On page 1 with 35 comments, 35 < 40
        // turns load-more off; with 40 it stays on.
        if (result == null || result.getCommentsArray() == null || result.getCommentsArray().size() < (viewModel.getPageNum() + 1) * 20) {
          dataBinding.srlLayout.setEnableLoadMore(false);
        }
        if (result == null || result.getCommentsArray() == null) {
          return;
        }
        // The adapter holds the header plus the comments already shown, so getItemCount()-1 is
        // where new ones start. With header plus 20 rows (21 items) and a 40-entry array, only
        // entries 20 to 39 are appended. On page 0 the count is 1, so the loop starts at 0.
        for (int i = mDetailsAdapter.getItemCount() - 1; i < result.getCommentsArray().size(); i++) {
          ItemBean itemBean = new ItemBean();
          itemBean.setItem_type(7);
          itemBean.setObject(result.getCommentsArray().get(i));
          mDetailsAdapter.add(itemBean);
        }
      }
    });

    viewModel.getRecommendedResult().observe(this, new Observer<Map<String, List<DetailsRecommendedBean>>>() {
      @Override
      public void onChanged(Map<String, List<DetailsRecommendedBean>> stringListMap) {
        // Recommended items go in order right after the first type 8 row. If that row is at
        // position 3, three items land at 4, 5 and 6.
        if (stringListMap.containsKey("success")) {
          List<DetailsRecommendedBean> list = stringListMap.get("success");
          int index = ItemUtil.getIndex(8, mDetailsAdapter.getList());
          for (int i = 0; i < list.size(); i++) {
            ItemBean itemBean = new ItemBean();
            itemBean.setItem_type(9);
            itemBean.setObject(list.get(i));
            mDetailsAdapter.add(index + i + 1, itemBean);
          }
        }
      }
    });
    viewModel.getCommentResult().observe(this, new Observer<Map<String, String>>() {
      @Override
      public void onChanged(Map<String, String> stringStringMap) {
        // The user's stored name and uuid fill the author fields of the row built locally below,
        // so no reload is needed.
        SPUtils spUtils = SPUtils.getInstance("sp_user");
        String loginName = spUtils.getString("sp_login_name");
        String customerUuid = spUtils.getString("sp_customerUuid");
        if (stringStringMap.containsKey("success")) {
          String successString = stringStringMap.get("success");
          String publishedTime = "";
          String newId = "";
          try {
            // The success payload is JSON carrying publishedTime and newId. If parsing fails, the
            // input, keyboard and reply target are all left as they are.
            JSONObject json = new JSONObject(successString);
            publishedTime = json.getString("publishedTime");
            newId = json.getString("newId");
          } catch (JSONException e) {
            e.printStackTrace();
            return;
          }

          PostCommentBean postComment = viewModel.getCommentBean().getValue();
          // With no reply target, the new comment is a top-level row. It takes the placeholder's
          // slot when the list was empty, otherwise the slot just after the type 14 header.
          if (postComment == null || StringUtil.isEmpty(postComment.getCommentBean().getId())) {
            int position = 0;
            // The placeholder is removed and its position reused. Otherwise the row goes one past
            // the type 14 header.
            if (ItemUtil.isExists(11, mDetailsAdapter.getList())) {
              position = ItemUtil.getIndex(11, mDetailsAdapter.getList());
              mDetailsAdapter.removed(position);
            } else {
              position = ItemUtil.getIndex(14, mDetailsAdapter.getList());
              position = position + 1;
            }

            DetailsCommentBean bean = new DetailsCommentBean();
            bean.setContent(dataBinding.etInput.getText().toString());
            bean.setNickName(loginName);
            bean.setPublishedTime(publishedTime);
            bean.setNewsId(viewModel.getNewsId());
            bean.setId(newId);
            ItemBean itemBean = new ItemBean();
            itemBean.setItem_type(7);
            itemBean.setObject(bean);
            mDetailsAdapter.add(position, itemBean);
            // Puts the new row at the top of the viewport.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
          } else {
            // The position saved in the bean indexes the parent comment row. The reply records the
            // current user as the a side and the parent's author as the b side, and stores the
            // bean's level as a string.
            int index = viewModel.getCommentBean().getValue().getPosition();
            DetailsCommentBean bindBean = (DetailsCommentBean) mDetailsAdapter.getItem(index).getObject();
            DetailsCommentReferBean bean = new DetailsCommentReferBean();
            bean.setAid(customerUuid);
            bean.setAname(loginName);
            bean.setBid(bindBean.getId());
            bean.setBname(bindBean.getNickName());
            bean.setContent(dataBinding.etInput.getText().toString());
            bean.setLevel(viewModel.getCommentBean().getValue().getLevel() + "");
            bean.setNewsId(viewModel.getNewsId());
            bean.setId(newId);
            bean.setPublishedTime(publishedTime);
            // The sub-comment list is created on first reply.
            if (bindBean.getSonComments() == null) {
              bindBean.setSonComments(new ArrayList<DetailsCommentReferBean>());
            }
            // Prepending makes the newest reply show first, and only the parent row is redrawn.
            bindBean.getSonComments().add(0, bean);
            mDetailsAdapter.notifyItemChanged(viewModel.getCommentBean().getValue().getPosition());
            linearLayoutManager.scrollToPositionWithOffset(viewModel.getCommentBean().getValue().getPosition(), 0);
          }

          // The input text was read above before it is cleared here. Clearing the bean switches
          // back to top-level mode, and because the bean observer ignores null, the keyboard stays
          // down.
          hideSoft();
          viewModel.getCommentBean().setValue(null);
          dataBinding.etInput.setText("");
        }
      }
    });

    mDetailsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
        // A type 13 row opens another instance of this screen for the same news id.
        if (mDetailsAdapter.getItemViewType(position) == 13) {
          startChildCommentActivity(mContext, viewModel.getNewsId());
        }

        // A type 9 row opens the details screen with the recommended item's id under "news_id",
        // which is a different key from the "newsId" this screen reads.
        if (mDetailsAdapter.getItemViewType(position) == 9) {
          Bundle bundle = new Bundle();
          bundle.putString("news_id", ((DetailsRecommendedBean) mDetailsAdapter.getItem(position).getObject()).getId());
          ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
        }
      }
    });

    dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The MethodInfo enter and end calls bracket the handler, and finish closes the screen
        // between them.
        MethodInfo.onClickEventEnter(v, ChildCommentActivity.class);
        finish();
        MethodInfo.onClickEventEnd();
      }
    });

    viewModel.getIndex().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        // Redraws only the row at the position the view model emits.
        mDetailsAdapter.notifyItemChanged(integer);
      }
    });
  }

  private void loadData() {
    // Starts the refresh animation and the first-page request.
    dataBinding.srlLayout.autoRefresh();
  }

  private void hideSoft() {
    //禁止编辑
    dataBinding.etInput.setFocusableInTouchMode(false);
    // Hides the keyboard using the input's window token. Touch focusability is then restored so a
    // tap can bring the keyboard back.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(dataBinding.etInput.getWindowToken(), 0);
    dataBinding.etInput.setFocusableInTouchMode(true);
  }
}

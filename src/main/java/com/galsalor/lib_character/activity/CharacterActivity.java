/*
 * Shows a scrolling character list: a header row for the first character, a title row, then one
 * content row for each further character. Every refresh, from the first load or a swipe, clears
 * the adapter, adds an empty header placeholder and asks the view model for data. The view model's
 * result LiveData then fills in that placeholder and appends the other rows. Tapping a header or
 * content row opens the details screen for that character. A notch callback passes the top inset
 * to the adapter, which uses it to place the header's back button.
 */
package com.galsalor.lib_character.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galsalor.lib_character.R;
import com.galsalor.lib_character.adapter.CharacterAdapter;
import com.galsalor.lib_character.bean.CharacterBean;
import com.galsalor.lib_character.view_model.CharacterActivityViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.screen.NotchProperty;
import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.StatusBarUtils;
import com.liyj.res_character.databinding.CharacterActivityBinding;

import java.util.List;
import java.util.Map;

public class CharacterActivity extends MBaseActivity<CharacterActivityBinding> implements OnNotchCallBack {

    private CharacterAdapter homeCharacterAdapter;
    private CharacterActivityViewModel viewModel;


    @Override
    protected int getLayoutRes() {
        // Runs as a side effect each time the base class asks for the layout, so the status bar is
        // made transparent as part of that lookup.
        StatusBarUtils.setTransparent(this);
        return R.layout.character_activity;
    }

    @Override
    protected void initData() {
        // initView starts a request and onListener observes the result, and both go through
        // viewModel, so it must be set before either runs.
        viewModel = new ViewModelProvider(this).get(CharacterActivityViewModel.class);
    }


    @Override
    protected void initView() {
        initRecyclerView();

        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // the first load calls refershRecycler directly.
        dataBinding.srlLayout.setRefreshing(true);
        refershRecycler();
    }

    /**
     * 初始化starRecy
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.rvCharacterList.setLayoutManager(manager);
        homeCharacterAdapter = new CharacterAdapter(this);
        dataBinding.rvCharacterList.setAdapter(homeCharacterAdapter);
    }

    /**
     * 刷新starRecycle
     */
    private void refershRecycler() {
        // The header placeholder is added before the request so the result observer can find it.
        // Its object stays null until data arrives, so tapping it early does nothing.
        homeCharacterAdapter.clear();
        ItemBean items = new ItemBean();
        items.setItem_type(AppConstants.HOME_CHARACTER_HEADER);
        homeCharacterAdapter.add(items);
        viewModel.apiRefershCharcater();
    }

    @Override
    protected void onListener() {
        dataBinding.srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refershRecycler();

            }
        });

        /**
         * 接口和点击监听
         */
        homeCharacterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only header and content rows carry a CharacterBean. Title rows, whose object is
                // never set, are skipped.
                if (homeCharacterAdapter.getItemViewType(position) == AppConstants.HOME_CHARACTER_HEADER ||
                        homeCharacterAdapter.getItemViewType(position) == AppConstants.HOME_CHARACTER_CONTENT
                ) {
                    Bundle bundle = new Bundle();


                    CharacterBean object = (CharacterBean) homeCharacterAdapter.getItem(position).getObject();
                    if (object == null) {
                        return;
                    }
                    // The id goes in as a Serializable under "news_id". The details screen is
                    // looked up by its class name string, not by a class reference.
                    bundle.putSerializable("news_id", object.getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_character.activity.CharacterDetailsActivity", bundle);

                }

            }
        });

        viewModel.getResult().observe(this, new Observer<Map<String, List<CharacterBean>>>() {
            @Override
            public void onChanged(Map<String, List<CharacterBean>> map) {
                // The spinner is stopped for every result, including failures and empty lists,
                // before any of the early returns below.
                dataBinding.srlLayout.setRefreshing(false);
                if (map.containsKey("success")) {
                    List<CharacterBean> characterBean = map.get("success");

                    // On an empty list, the header placeholder from refershRecycler stays with no
                    // image bound.
                    if (characterBean == null || characterBean.size() == 0) {
                        return;
                    }
                    // The first character fills the existing header row rather than being added as
                    // a new one. With 4 characters, for example, the list becomes header(#0),
                    // title, then content rows for #1 to #3: 5 rows in all.
                    int index = ItemUtil.getIndex(AppConstants.HOME_CHARACTER_HEADER, homeCharacterAdapter.getList());
                    homeCharacterAdapter.getItem(index).setObject(characterBean.get(0));
                    homeCharacterAdapter.notifyItemChanged(index);


                    // The check keeps a second title row from being added if a result arrives
                    // without a clear in between. After a refresh, the list holds only the header,
                    // so the title is always added.
                    if (!ItemUtil.isExists(AppConstants.HOME_CHARACTER_TITLE, homeCharacterAdapter.getList())) {
                        ItemBean titlebean = new ItemBean();
                        titlebean.setItem_type(AppConstants.HOME_CHARACTER_TITLE);
                        homeCharacterAdapter.add(titlebean);

                    }
                    // Starts at 1 because index 0 has already gone into the header.
                    for (int i = 1; i < characterBean.size(); i++) {
                        ItemBean bean = new ItemBean();
                        bean.setItem_type(AppConstants.HOME_CHARACTER_CONTENT);
                        bean.setObject(characterBean.get(i));
                        homeCharacterAdapter.add(bean);
                    }

                }
            }
        });
    }


    /**
     * 刘海屏适配
     *
     * @param property 刘海屏信息
     */
    @Override
    public void onNotchPropertyCallback(NotchProperty property) {
        int height = property.getNotchHeight();
        // A height of 0 falls back to 25dp. On a 3x density screen, for example, that gives about
        // 75px.
        if (height == 0) {
            height = DensityUtil.dip2px(mContext, 25);
        }
        // This only stores the value. A header row that is already bound keeps its old margin
        // until it is bound again.
        homeCharacterAdapter.setBarHeight(height);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}

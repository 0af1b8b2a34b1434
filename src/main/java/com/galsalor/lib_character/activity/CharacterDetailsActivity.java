/*
 * Shows one character's article with a list of related recommendations below it. initData passes
 * the launching Intent to the view model, then fires two requests: one for the recommendations and
 * one for the article details. Their results arrive through two LiveData objects observed in
 * onListener. The recommendations become a type 8 title row followed by type 9 rows in
 * CharacterDetailsAdapter. The details content is rendered as HTML into tvContent. Tapping a
 * recommendation opens another screen with that item's id. The notch callback pushes the top bar
 * down by the notch height.
 */
package com.galsalor.lib_character.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_character.R;
import com.galsalor.lib_character.adapter.CharacterDetailsAdapter;
import com.galsalor.lib_character.bean.CharacterDetailsBean;
import com.galsalor.lib_character.bean.DetailsRecommendedBean;
import com.galsalor.lib_character.view_model.CharacterDetailsActivityViewModle;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.screen.NotchProperty;
import com.galsalor.lib_common.screen.NotchTools;
import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;
import com.galsalor.lib_common.utils.StatusBarUtils;
import com.galsalor.lib_common.utils.textview.HtmlUtil;
import com.liyj.res_character.databinding.CharacterDetailsActivityBinding;

import java.util.List;
import java.util.Map;

public class CharacterDetailsActivity extends MBaseActivity<CharacterDetailsActivityBinding> implements OnNotchCallBack {

    CharacterDetailsActivityViewModle mViewModle;
    CharacterDetailsAdapter mCharacterDetailsAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks NotchTools to lay out full screen, with this activity as the OnNotchCallBack that
        // receives the notch size.
        new NotchTools().fullScreenUseNotch(this, this);
        StatusBarUtils.setTransparent(this);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.character_details_activity;
    }

    @Override
    protected void initData() {
        mViewModle = new ViewModelProvider(this).get(CharacterDetailsActivityViewModle.class);
        // The view model gets the Intent before either request is made, so the requests can use
        // the extras sent by the list screen.
        mViewModle.setIntent(getIntent());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.recommends.setLayoutManager(manager);
        mCharacterDetailsAdapter = new CharacterDetailsAdapter(this);
        dataBinding.recommends.setAdapter(mCharacterDetailsAdapter);
        // The requests are sent before onListener attaches the observers. The results are still
        // delivered if they arrive first, because LiveData passes its latest value to a new
        // observer.
        mViewModle.apiGetRecommended();
        mViewModle.requestNewsDetailsData();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onListener() {

        mViewModle.getResult().observe(this, new Observer<Map<String, List<DetailsRecommendedBean>>>() {
            @Override
            public void onChanged(Map<String, List<DetailsRecommendedBean>> map) {
                if (map.containsKey("success")) {
                    List<DetailsRecommendedBean> bean = map.get("success");
                    // A null list stops here. An empty list still adds the title row, with no rows
                    // under it.
                    if (bean == null) {
                        return;
                    }
                    // Rows are appended and the adapter is never cleared, so each success emission
                    // adds another title row and its items.
                    ItemBean titlebean = new ItemBean();
                    titlebean.setItem_type(8);
                    mCharacterDetailsAdapter.add(titlebean);


                    for (int i = 0; i < bean.size(); i++) {
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(9);
                        itemBean.setObject(bean.get(i));
                        mCharacterDetailsAdapter.add(itemBean);
                    }
                }
            }
        });

        mViewModle.getDetailsResult().observe(this, new Observer<Map<String, CharacterDetailsBean>>() {
            @Override
            public void onChanged(Map<String, CharacterDetailsBean> map) {
                if (map.containsKey("success")) {
                    CharacterDetailsBean bean = map.get("success");
                    // The instance is not kept: the content and the target TextView are handed to
                    // HtmlUtil when it is constructed.
                    HtmlUtil htmlUtil = new HtmlUtil(mContext, dataBinding.tvContent, bean.getContent());
                }
            }
        });

        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CharacterDetailsActivity.class);
                // Closing the screen returns to whichever screen launched it.
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        mCharacterDetailsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only type 9 rows hold a DetailsRecommendedBean, so the cast below is reached
                // only for recommendation rows.
                if(mCharacterDetailsAdapter.getItemViewType(position)== 9){
                    Bundle bundle =new Bundle();
                    DetailsRecommendedBean object = (DetailsRecommendedBean) mCharacterDetailsAdapter.getItem(position).getObject();
                    // Unlike the list screen, the id is put in as a String under the same
                    // "news_id" key.
                    bundle.putString("news_id", object.getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity",bundle);
                }

            }
        });
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty property) {
        int height = property.getNotchHeight();
        // The cast requires llLayout's parent to be a LinearLayout. Setting the top margin to the
        // notch height moves the bar below the cutout, and a height of 0 leaves no margin.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) dataBinding.include.llLayout.getLayoutParams();
        linearParams.setMargins(0, height, 0, 0);
        dataBinding.include.llLayout.setLayoutParams(linearParams);
    }
}

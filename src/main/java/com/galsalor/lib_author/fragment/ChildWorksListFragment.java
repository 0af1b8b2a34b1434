/*
 * Shows one of four kinds of an author's works in a two-column grid: live, video ("vdo"), article
 * or recommended, chosen by the key in the arguments. initData builds a fragment-scoped view model
 * from the arguments, and each onResume asks it to load data. The observer registered in
 * onListener turns each result map into adapter rows. For the live and video keys it also builds
 * matching player beans by reflection into list and list_live. Item clicks then open a detail,
 * product or player screen, passing those lists and the clicked item's place in them.
 */
package com.galsalor.lib_author.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_author.R;
import com.galsalor.lib_author.activity.AllMoveVideoActivity;
import com.galsalor.lib_author.adapter.ChildWorksListAdapter;
import com.galsalor.lib_author.bean.AllVideoBean;
import com.galsalor.lib_author.bean.ArticleWorkBean;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.bean.LiveWorksBean;
import com.galsalor.lib_author.bean.RecommendedWorkBean;
import com.galsalor.lib_author.bean.VdoWorksBean;
import com.galsalor.lib_author.bean.Works;
import com.galsalor.lib_author.bean.WorksBean;
import com.galsalor.lib_author.view_model.AuthorDetailsActivityViewModel;
import com.galsalor.lib_author.view_model.ChildWorkFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ReflectUtils;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.res_author.databinding.FragmentChildWorksListBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildWorksListFragment extends MBaseFragment<FragmentChildWorksListBinding> {

    /**
     * Holds the grid rows; each ItemBean wraps either a work bean or a placeholder text marked
     * with item type -1.
     */
    private ChildWorksListAdapter mChildWorksListAdapter;

    private ChildWorkFragmentViewModel viewModel;
    /**
     * Reassigned each time a player bean is built and used only right after, so these hold the
     * class loaded most recently for replay beans and for live beans.
     */
    Class<?> class1 = null;
    Class<?> class2 = null;

    /**
     * Read only by startAll, which sends it as "LIST".
     */
    List<AllVideoBean> list_all = new ArrayList<>();
    /**
     * list holds the reflectively built replay and video beans in the order their rows were added;
     * list_live holds the live beans for states other than "2". startPlayVideos and startPlayLive
     * index into them with a position from the click handler.
     */
    List list =new ArrayList();
    List list_live =new ArrayList();

    @Override
    protected void initView() {
        // Reads viewModel, which is assigned only in initData, so initData must have run before
        // this or the call throws a NullPointerException.
        mChildWorksListAdapter = new ChildWorksListAdapter(getContext());

        mChildWorksListAdapter.setKey(viewModel.getmKey());

        dataBinding.rvWorksList.setAdapter(mChildWorksListAdapter);

        // Two columns: on the article tab every row spans both, elsewhere placeholders (types -1
        // and -2) span both and work rows take one, e.g. four videos fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (viewModel.getmKey().equals("article")) {
                    return 2;
                }else if (mChildWorksListAdapter.getItemViewType(i) == -1 || mChildWorksListAdapter.getItemViewType(i) == -2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        dataBinding.rvWorksList.setLayoutManager(manager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again on every resume, so returning to the screen reloads; the data arrives through
        // the observer set up in onListener, not here.
        viewModel.requestAuthorDetails();
    }

    @Override
    protected void initData() {
        // Scoped to this fragment, so each tab instance keeps its own key, page number and result.
        viewModel = new ViewModelProvider(this).get(ChildWorkFragmentViewModel.class);

        // With no arguments the view model keeps whatever key and author it holds by default.
        if (getArguments() != null) {
            viewModel.setArguments(getArguments());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_child_works_list;
    }

    @Override
    protected void onListener() {
        viewModel.getResult().observe(this, new Observer<Map<String, WorksBean>>() {
            @Override
            public void onChanged(Map<String, WorksBean> stringWorksBeanMap) {

                // Page 0 is a fresh load, so old rows go first; any later page appends to what is
                // already shown.
                if (viewModel.getPageNum() == 0) {
                    mChildWorksListAdapter.clear();
                }

                // A map without "success" drops to the else branch below, which adds only the
                // placeholder row for the current key.
                if (stringWorksBeanMap.containsKey("success")) {


                    WorksBean worksBean = stringWorksBeanMap.get("success");

                    if (viewModel.getmKey().equals("live")) {
                        // The null check comes first, so a "success" entry holding null shows the
                        // placeholder instead of throwing on getLiveArr.
                        if (worksBean==null||worksBean.getLiveArr().size()==0){
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无直播");
                            mChildWorksListAdapter.add(itemBean);

                        }else {
                            // Both player lists are emptied so their positions start again from
                            // the first entry of this result.
                            if (list_live!= null&&list_live.size() > 0) {
                                list_live.clear();
                            }
                            if (list!= null&&list.size() > 0) {
                                list.clear();
                            }

                            // Each live entry adds one adapter row and, by its state, one bean to
                            // either list (state "2") or list_live (any other state).
                            for (int i = 0; i < worksBean.getLiveArr().size(); i++) {
                                ItemBean itemBean = new ItemBean();
                            itemBean.setObject(worksBean.getLiveArr().get(i));
                            mChildWorksListAdapter.add(itemBean);

                                if (worksBean.getLiveArr().get(i).getVideoState().equalsIgnoreCase("2")) {
                                    try {
                                        // The bean class is loaded by name at runtime; if loading,
                                        // creating or any setter call throws, the trace is
                                        // printed, this bean is not added to list, and the loop
                                        // goes on with the next entry.
                                        class1 = Class.forName("com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean");
                                        Object instance = class1.newInstance();
                                        Map<String, Object> map = ReflectUtils.beanToMap(instance);

                                        ReflectUtils.invoke("setAuthorId", map, instance, worksBean.getLiveArr().get(i).getAuthorId());
                                        ReflectUtils.invoke("setId", map, instance, worksBean.getLiveArr().get(i).getId());
                                        ReflectUtils.invoke("setFileId", map, instance, worksBean.getLiveArr().get(i).getFileId());
                                        // playAmount is a string here; a null or non-numeric value
                                        // leaves the play amount unset.
                                        Double playAmount = parseDoubleOrNull(worksBean.getLiveArr().get(i).getPlayAmount());
                                        // Double.parseDouble throws NullPointerException on null
                                        // and NumberFormatException on text such as "abc";
                                        // parseDoubleOrNull catches both, so "12.5" sets 12.5 and
                                        // the other two skip the setter.
                                        if (playAmount != null) {
                                            ReflectUtils.invoke("setPlayAmount", map, instance, playAmount);
                                        }
                                        ReflectUtils.invoke("setTitle", map, instance, worksBean.getLiveArr().get(i).getTitle());
                                        list.add(instance);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else {
                                    try {
                                        // Any state other than "2" ends here, including "3", so
                                        // list_live can hold entries in several states.
                                        class2 = Class.forName("com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean");
                                        Object instance = class2.newInstance();
                                        Map<String, Object> map = ReflectUtils.beanToMap(instance);

                                        ReflectUtils.invoke("setLiveId", map, instance, worksBean.getLiveArr().get(i).getLiveId());
                                        ReflectUtils.invoke("setAudienceAmount", map, instance, worksBean.getLiveArr().get(i).getAudienceAmount());
                                        ReflectUtils.invoke("setRtmppullUrl", map, instance, worksBean.getLiveArr().get(i).getRtmppullUrl());
                                        // The state string becomes the live type, e.g. "3" gives
                                        // 3; a non-numeric state leaves the live type unset.
                                        Integer liveType = parseIntOrNull(worksBean.getLiveArr().get(i).getVideoState());
                                        if (liveType != null) {
                                            ReflectUtils.invoke("setLiveType", map, instance, liveType);
                                        }
                                        // Only state "3" passes a begin time; the same rule is
                                        // applied again in startLive.
                                        if (worksBean.getLiveArr().get(i).getVideoState().equals("3")) {
                                            ReflectUtils.invoke("setBeginTime", map, instance, worksBean.getLiveArr().get(i).getBeginTime());
                                        }
                                        ReflectUtils.invoke("setAuthorId", map, instance, worksBean.getLiveArr().get(i).getAuthorId());
                                        ReflectUtils.invoke("setId", map, instance, worksBean.getLiveArr().get(i).getId());

                                        list_live.add(instance);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }


                    // The video tab fills list only, one bean per video, so row i on this tab
                    // matches list entry i when no bean failed to build.
                    if (viewModel.getmKey().equals("vdo")) {

                        if (worksBean==null||worksBean.getVdoArr().size()==0){
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无视频");
                            mChildWorksListAdapter.add(itemBean);

                        }else {

                            // Only list is emptied here; list_live keeps whatever an earlier live
                            // result left in it.
                            if (list!= null&&list.size() > 0) {
                                list.clear();
                            }
                            for (int i = 0; i < worksBean.getVdoArr().size(); i++) {
                                ItemBean itemBean = new ItemBean();
                                itemBean.setObject(worksBean.getVdoArr().get(i));
                            mChildWorksListAdapter.add(itemBean);
                                try {
                                    class1 = Class.forName("com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean");
                                    Object instance = class1.newInstance();
                                    Map<String, Object> map = ReflectUtils.beanToMap(instance);

                                    ReflectUtils.invoke("setAuthorId", map, instance, worksBean.getVdoArr().get(i).getAuthorId());
                                    ReflectUtils.invoke("setId", map, instance, worksBean.getVdoArr().get(i).getId());
                                    ReflectUtils.invoke("setFileId", map, instance, worksBean.getVdoArr().get(i).getFileId());
                                    Double playAmount = parseDoubleOrNull(worksBean.getVdoArr().get(i).getPlayAmount());
                                    if (playAmount != null) {
                                        ReflectUtils.invoke("setPlayAmount", map, instance, playAmount);
                                    }
                                    ReflectUtils.invoke("setTitle", map, instance, worksBean.getVdoArr().get(i).getTitle());
                                    list.add(instance);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }


                    // Articles and recommended items only get adapter rows; no player beans are
                    // built for them.
                    if (viewModel.getmKey().equals("article")) {

                        // As on the live tab, a null bean or an empty array both show the single
                        // placeholder row.
                        if (worksBean==null||worksBean.getArticleArr().size()==0){
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无文章");
                            mChildWorksListAdapter.add(itemBean);

                        }else {

                            for (int i = 0; i < worksBean.getArticleArr().size(); i++) {
                                ItemBean itemBean = new ItemBean();
                                itemBean.setObject(worksBean.getArticleArr().get(i));
                            mChildWorksListAdapter.add(itemBean);
                            }

                        }
                    }

                    if (viewModel.getmKey().equals("recommended")) {

                        if (worksBean==null||worksBean.getRecommendedArr().size()==0){
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无推荐商品");
                            mChildWorksListAdapter.add(itemBean);

                        }else {


                            for (int i = 0; i < worksBean.getRecommendedArr().size(); i++) {
                                ItemBean itemBean = new ItemBean();
                                itemBean.setObject(worksBean.getRecommendedArr().get(i));
                            mChildWorksListAdapter.add(itemBean);
                            }

                        }
                    }


                } else {
                    // Without a "success" entry every key gets just its placeholder row; the work
                    // lists are left as they were.
                    if (viewModel.getmKey().equals("live")) {


                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无直播");
                            mChildWorksListAdapter.add(itemBean);


                    }
                    if (viewModel.getmKey().equals("vdo")) {

                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无视频");
                            mChildWorksListAdapter.add(itemBean);

                    }
                    if (viewModel.getmKey().equals("article")) {

                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无文章");
                            mChildWorksListAdapter.add(itemBean);

                    }
                    if (viewModel.getmKey().equals("recommended")) {

                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无推荐");
                            mChildWorksListAdapter.add(itemBean);

                    }
                }
            }
        });

        // Only rows of item type 0 react, so placeholder rows (type -1) ignore taps on every tab.
        mChildWorksListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
                if (viewModel.getmKey().equals("article") && mChildWorksListAdapter.getItemViewType(i) == 0) {

                    Bundle bundle = new Bundle();
                    // The article id goes under "news_id" to the details screen, which is opened
                    // by its class name string.
                    bundle.putString("news_id",((ArticleWorkBean)(mChildWorksListAdapter.getItem(i)).getObject()).getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);


                } else if (viewModel.getmKey().equals("recommended") && mChildWorksListAdapter.getItemViewType(i) == 0) {
                    Bundle bundle = new Bundle();
                    // The product uuid of the recommended item is sent under "uuid".
                    bundle.putString("uuid", ((RecommendedWorkBean)(mChildWorksListAdapter.getItem(i)).getObject()).getProductUuid());
                    ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity", bundle);

                } else if (viewModel.getmKey().equals("vdo") && mChildWorksListAdapter.getItemViewType(i) == 0) {
                    VdoWorksBean vdoWorksBean = (VdoWorksBean) (mChildWorksListAdapter.getItem(i)).getObject();
                    // On the video tab the adapter position is used directly as the index into
                    // list.
                    startPlayVideos(i);
                } else if (viewModel.getmKey().equals("live") && mChildWorksListAdapter.getItemViewType(i) == 0) {
                    LiveWorksBean liveWorksBean = (LiveWorksBean) (mChildWorksListAdapter.getItem(i)).getObject();

                    // The same state rule as when building the lists: "2" opens the replay player
                    // and every other state opens the live player, each at the item's place in
                    // its own list.
                    if (liveWorksBean.getVideoState().equals("2")) {
                        startPlayVideos(indexInList(i, true));
                    }else {
                        startPlayLive(indexInList(i, false));
                    }
                }

            }


        });
    }


    /**
     * Packs list_all and the three strings into extras and starts AllMoveVideoActivity; the cast
     * works because ArrayList is Serializable.
     */
    private void startAll(String index_new,String id_new,String state_new) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST", (Serializable) list_all);
        bundle.putString("index_new", index_new);
        bundle.putString("id_new", id_new);
        bundle.putString("state_new", state_new);
        Intent intent = new Intent(getContext(), AllMoveVideoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * initData later hands this bundle to the view model, so the key stored under "works_key"
     * decides which branch of the observer runs.
     */
    public static ChildWorksListFragment createChildWorksListFragment(String key, String authorId) {
        ChildWorksListFragment fragment = new ChildWorksListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("works_key", key);
        bundle.putString("authorId", authorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void startPlayVideo(Works works) {
        // Taken from the activity's scope, so it is the same instance the host activity uses, not
        // this fragment's own view model.
        AuthorDetailsActivityViewModel viewModel = new ViewModelProvider(getActivity()).get(AuthorDetailsActivityViewModel.class);

        Bundle bundle = new Bundle();
        bundle.putString("pusher_id",works.getAuthorId());
        bundle.putString("room_id", works.getId());
        bundle.putString("file_id", works.getFileId());
        // Appending an empty string turns the play amount into text, whatever its type.
        bundle.putString("member_count",works.getPlayAmount()+"");
        bundle.putString("title_name", works.getTitle());
        // Until the author details hold a "success" AuthorBean, the video opens without praise extras.
        Map<String, AuthorBean> result = viewModel.getResult().getValue();
        AuthorBean authorBean = result == null ? null : result.get("success");
        if (authorBean != null) {
            bundle.putString("praise",String.valueOf(authorBean.getFansAmount()));
            bundle.putString("isPraise", String.valueOf(authorBean.getIsFocusOn()));
        }
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", bundle);
    }
    /**
     * Place of the live-tab row at adapter position in list (replays, state "2") or list_live
     * (the other states): the number of rows of the same kind before it.
     */
    private int indexInList(int position, boolean replay) {
        int index = 0;
        // Counts rows before position whose bean is a LiveWorksBean of the same kind, e.g. rows
        // [state "1", "2", "3", "2"]: position 3 gives replay index 1, position 2 gives live index
        // 1.
        for (int k = 0; k < position; k++) {
            Object object = mChildWorksListAdapter.getItem(k).getObject();
            // Placeholder rows hold a String, so the instanceof check skips them and they never
            // shift an index.
            if (object instanceof LiveWorksBean && ((LiveWorksBean) object).getVideoState().equals("2") == replay) {
                index++;
            }
        }
        return index;
    }

    private Double parseDoubleOrNull(String value) {
        try {
            // Returns null instead of throwing, letting callers skip the setter when the amount is
            // missing or not a number.
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Integer.parseInt(null) already throws NumberFormatException, so this one catch covers null
     * and text such as "x" alike, e.g. "3" gives 3.
     */
    private Integer parseIntOrNull(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void startPlayVideos(int  index) {
        // With list empty the tap does nothing at all; no screen opens.
        if (list != null&&list.size() > 0) {


        Bundle bundle = new Bundle();
        // The player gets the replay or video beans as "LIST" and the live beans as "LIST_SP",
        // along with the clicked index.
        bundle.putSerializable("LIST", (Serializable) list);
        bundle.putSerializable("LIST_SP", (Serializable) list_live);
        bundle.putInt("POSITION", index);
        bundle.putString("Actor", "1");
        // "FROM" is put here as the int 2, while startPlayLive puts it as the string "2"; a reader
        // of this key must expect either type depending on the caller.
        bundle.putInt("FROM", 2);
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoSmoothActivity", bundle);
    }
    }

    private void startLive(LiveWorksBean liveWorksBean) {
        Bundle bundle = new Bundle();
        // The viewer's id comes from the "sp_customerUuid" entry of the "sp_user" preferences.
        bundle.putString("user_id", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        bundle.putString("pusher_id", liveWorksBean.getAuthorId());
        bundle.putString("room_id", liveWorksBean.getId());
        // An empty or null audience count is sent as "0", so the receiver always gets a value.
        bundle.putString("member_count", TextUtils.isEmpty(liveWorksBean.getAudienceAmount()) ? "0" : liveWorksBean.getAudienceAmount());
        bundle.putString("group_id", liveWorksBean.getLiveId());
        bundle.putString("pull_url", liveWorksBean.getRtmppullUrl());
        if (liveWorksBean.getVideoState().equals("3")) {
            bundle.putString("Begin_time", liveWorksBean.getBeginTime());
        }
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity", bundle);
    }
    private void startPlayLive(int  index) {
        // With list_live empty the tap does nothing; otherwise the live beans become "LIST" and
        // the replay beans become "LIST_SP".
        if (list_live != null&&list_live.size() > 0) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("LIST", (Serializable) list_live);
            bundle.putString("QUERY_TYPE", "video_live");
            bundle.putInt("POSITION", index);
            bundle.putString("Actor", "1");
            // "LIST_SP" is always set, to null when there are no replay beans, so the key is
            // present in either case.
            if (list != null&&list.size() > 0) {
                bundle.putSerializable("LIST_SP", (Serializable) list);
            }else {
                bundle.putSerializable("LIST_SP", null);
            }
            // finish any open live audience or live list screens before opening a new one
            for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {

                // Each pass calls getActivityList again and compares local class names with the
                // full names.
                if (ActivityUtils.getActivityList().get(i).getLocalClassName().equals("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity") ||
                        ActivityUtils.getActivityList().get(i).getLocalClassName().equals("com.netease.nim.yunduo.ui.livevideo.MoveSmoothActivity")
                ) {
                    ActivityUtils.getActivityList().get(i).finish();
                }



            }

            // Extras set here, after the loop, still travel in the same bundle, since nothing is
            // sent until jumpActivity.
            bundle.putString("State", "1");
            bundle.putString("FROM", "2");
            ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.MoveSmoothActivity", bundle);
        }
    }
}

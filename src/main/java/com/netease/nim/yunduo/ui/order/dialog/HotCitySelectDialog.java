/*
 * Bottom-sheet dialog for picking a city from a grid of hot cities or a full list grouped by
 * letter, and passing its name and code to a SelectCityListener. onCreateView builds both lists on
 * empty data, then fires two POST requests whose success callbacks fill them. The all-cities
 * response is flattened into one list where each group begins with a header row whose code is
 * empty, followed by that group's cities, each tagged with the group index. The sticky header
 * decoration, the letter sidebar and the click handler all read this shared allCities list and the
 * parallel letters list, so both must stay in step.
 */
package com.netease.nim.yunduo.ui.order.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.order.adapter.AllCityAdapter;
import com.netease.nim.yunduo.ui.order.adapter.HotCityAdapter;
import com.netease.nim.yunduo.ui.order.adapter.SideBar;
import com.netease.nim.yunduo.ui.order.adapter.StickHeaderDecoration;
import com.netease.nim.yunduo.ui.order.bean.AllCitiesBean;
import com.netease.nim.yunduo.ui.order.bean.City;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.view.LinearTopSmoothScroller;
import com.netease.nim.yunduo.view.MyLinearLayoutManager;
import com.netease.nim.yunduo.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotCitySelectDialog extends DialogFragment {

    /**
     * Both adapters are created on the field lists; hotCities is later replaced by a new list,
     * while allCities is cleared and refilled in place.
     */
    private HotCityAdapter hotCityAdapter;
    private AllCityAdapter allCityAdapter;

    private List<City> hotCities = new ArrayList<>();
    private List<City> allCities = new ArrayList<>();

    /**
     * Group letters in server order; index i holds the title of the group whose rows carry letter
     * i.
     */
    private List<String> letters = new ArrayList<>();

    private BasePostRequest basePostRequest;

    private SelectCityListener selectCityListener;

    public SelectCityListener getSelectCityListener() {
        return selectCityListener;
    }

    public void setSelectCityListener(SelectCityListener selectCityListener) {
        this.selectCityListener = selectCityListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyleBottom2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        basePostRequest = new BasePostRequest();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_hot_city, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
        });

        RecyclerView hotList = view.findViewById(R.id.hot_list);
        RecyclerView all_list = view.findViewById(R.id.all_list);
        SideBar sideBar = view.findViewById(R.id.sideBar);

        // Scrolls so that the first row whose name matches the touched letter is brought to the
        // top, which is the group's header row; if nothing matches, the list does not move.
        sideBar.setOnLetterTouchedChangeListener(new SideBar.onLetterTouchedChangeListener() {
            @Override
            public void onTouchedLetterChange(String letter) {
                //得到被选中的字母的位置
                int selectedItemPosition;
                for (City city : allCities) {
                    if (city.name.equals(letter)) {
                        selectedItemPosition = allCities.indexOf(city);
                        MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) all_list.getLayoutManager();
                        LinearTopSmoothScroller scroller = new LinearTopSmoothScroller(getActivity());
                        scroller.setTargetPosition(selectedItemPosition);
                        layoutManager.startSmoothScroll(scroller);
                        break;
                    }
                }
            }
        });
        hotCityAdapter = new HotCityAdapter(hotCities);
        allCityAdapter = new AllCityAdapter(allCities);

        // Hot cities are laid out four per row.
        hotList.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        hotList.setAdapter(hotCityAdapter);

        all_list.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        all_list.addItemDecoration(new StickHeaderDecoration(new StickHeaderDecoration.SectionCallback() {

            String tempTitle = "";

            // Rows of one group share the same group index, which the decoration uses to tell
            // groups apart; out-of-range positions get -1.
            @Override
            public int getGroupId(int position) {
                if (position >= 0 && position < allCities.size())
                    return allCities.get(position).letter;
                else
                    return -1;
            }

            @Override
            public boolean isFirstItem(int position) {
                if (position >= 0 && position < allCities.size()) {
                    // A row with an empty code is a group header, so only those positions start a
                    // new section.
                    boolean isFirst = TextUtils.isEmpty(allCities.get(position).code);
                    if (isFirst) tempTitle = allCities.get(position).name;
                    return isFirst;
                } else {
                    return false;
                }
            }

            @Override
            public String getTitle(int position) {
                if (position >= 0 && position < allCities.size()) {
                    // Maps the row's group index back to its letter, e.g. group 1 of [A, B] gives
                    // "B".
                    return letters.get(allCities.get(position).letter);
                } else {
                    return "";
                }
            }
        }));
        all_list.setAdapter(allCityAdapter);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectCityListener != null) {
                    // Reads the hotCities field at click time, so it sees the list installed by
                    // the latest response.
                    selectCityListener.selectCity(hotCities.get(position).name, hotCities.get(position).code);
                }
                dismiss();
            }
        });

        allCityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Header rows have no code, so tapping one neither reports a city nor closes the
            // dialog.
            if (TextUtils.isEmpty(allCities.get(position).code)) {
                return;
            }
            if (selectCityListener != null) {
                selectCityListener.selectCity(allCities.get(position).name, allCities.get(position).code);
            }
            dismiss();
        });

        // On failure nothing happens, so the hot grid keeps whatever it showed before, which is
        // empty on first display.
        basePostRequest.requestPost("https://api.example/prdapi/user/center/v0/getHotCityList/app", new HashMap<>(), new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
                hotCities = GsonUtil.changeGsonToList(response, City.class);
                hotCityAdapter.setNewData(hotCities);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });

        basePostRequest.requestPost("https://api.example/prdapi/user/center/v0/getAllCityList/app", new HashMap<>(), new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
                List<AllCitiesBean> allCitiesBeans = GsonUtil.changeGsonToList(response, AllCitiesBean.class);
                // An empty response leaves the previous lists and sidebar untouched instead of
                // blanking them.
                if (allCitiesBeans.size() > 0) {
                    allCities.clear();
                    letters.clear();
                    // Example: groups A with two cities and B with one give allCities = [A
                    // header(0), a1(0), a2(0), B header(1), b1(1)] and letters = [A, B], so
                    // positions 0 and 3 start sections and touching "B" scrolls to position 3.
                    for (AllCitiesBean allCitiesBean : allCitiesBeans) {
                        letters.add(allCitiesBean.letter);
                        allCities.add(new City(allCitiesBean.letter, "", allCitiesBeans.indexOf(allCitiesBean)));
                        for (City city : allCitiesBean.areaList)
                            city.letter = allCitiesBeans.indexOf(allCitiesBean);
                        allCities.addAll(allCitiesBean.areaList);
                    }
                    allCityAdapter.setNewData(allCities);
                    // The sidebar then shows only the letters the server returned, in that order.
                    sideBar.alphabet = letters.toArray(new String[0]);
                    sideBar.invalidate();
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Receives the chosen city's name and code; the dialog dismisses itself right after calling
     * it.
     */
    public interface SelectCityListener {
        void selectCity(String city, String code);
    }
}

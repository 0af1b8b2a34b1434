/*
 * Keeps the chosen path in selected and the current level's options in choices. loadChildren asks
 * the server for the children of the last chosen code and fills choices. Tapping an option appends
 * it, then either reports at once or loads the next level; tapping a part of the path cuts the
 * path back to just before that part and reloads that level. report turns the path into four names
 * and four codes, empty where a level is missing. The request helper is made in onCreateView, so
 * loads must only start from there on.
 */
package com.netease.nim.yunduo.ui.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.mine.order.adapter.SelectedAddressItemAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.Area;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom sheet that picks a province, city, district and street, one level after the other; the
 * chosen path is shown above the choices and its parts can be tapped to choose that level again.
 * When a street (or a place without sub-places) is chosen, the listener gets the names and codes
 * (province, city, district, street) and the sheet closes. Made for a product, the product and its
 * store go with the requests, so the server offers the places that product is delivered to.
 */
public class PCDSelectDialog extends DialogFragment {

    public interface SelectPCDListener {
        void selectPCD(String provinceStr, String pcityStr, String cityStr, String regionStr,
                       String provinceCode, String cityCode, String regionCode, String streetCode);
    }

    private SelectPCDListener selectPCDListener;
    private String productUuid;
    private String store;
    private String storeType;

    private final List<Area> selected = new ArrayList<>();
    private final List<Area> choices = new ArrayList<>();
    private SelectedAddressItemAdapter selectedAdapter;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> choiceAdapter;
    private BasePostRequest basePostRequest;

    /**
     * The framework re-creates fragments through this constructor. In that case the product fields
     * are null, so places are not filtered by product, and the listener stays unset until it is
     * set again.
     */
    public PCDSelectDialog() {
    }

    public PCDSelectDialog(Context context, String productUuid, String store, String storeType) {
        this.productUuid = productUuid;
        this.store = store;
        this.storeType = storeType;
        // An activity that implements the listener is used as the listener; otherwise
        // setSelectPCDListener must be called, or the choice is never reported.
        if (context instanceof SelectPCDListener) {
            selectPCDListener = (SelectPCDListener) context;
        }
    }

    public void setSelectPCDListener(SelectPCDListener listener) {
        this.selectPCDListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyleBottom2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        basePostRequest = new BasePostRequest();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pcd_select, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());

        RecyclerView selectedList = view.findViewById(R.id.selected_area_list);
        selectedList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedAddressItemAdapter(getActivity(), selected);
        selectedAdapter.setOnItemClickListener(position -> {
            // Cuts the path to the levels before the tapped part. Tapping the city in [province,
            // city, district] keeps [province], so the list reloads that province's cities.
            while (selected.size() > position) {
                selected.remove(selected.size() - 1);
            }
            selectedAdapter.notifyDataSetChanged();
            loadChildren();
        });
        selectedList.setAdapter(selectedAdapter);

        RecyclerView areaList = view.findViewById(R.id.area_list);
        areaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        choiceAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.action_sheet_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Area area = choices.get(position);
                ((TextView) holder.itemView.findViewById(R.id.sheet_name)).setText(area.getName());
                holder.itemView.setOnClickListener(v -> choose(area));
            }

            @Override
            public int getItemCount() {
                return choices.size();
            }
        };
        areaList.setAdapter(choiceAdapter);
        // The first load sends an empty code, because selected is still empty.
        loadChildren();
        return view;
    }

    private void loadChildren() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", selected.isEmpty() ? "" : selected.get(selected.size() - 1).getCode());
        // The product, store and store type are sent only when a product is set; missing store
        // fields are sent as empty strings.
        if (productUuid != null) {
            params.put("productUuid", productUuid);
            params.put("store", store == null ? "" : store);
            params.put("storeType", storeType == null ? "" : storeType);
        }
        basePostRequest.requestPost("https://shop.example/prdapi/user/center/v0/getPCRSList/app", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // The reply can arrive after the sheet is closed, and a fragment that is no longer
                // added must not touch its views or dismiss again.
                if (!isAdded()) {
                    return;
                }
                List<Area> areas = GsonUtil.changeGsonToList(data, Area.class);
                // No children means the last chosen place ends its path, so it is reported. On the
                // first load nothing is chosen, and the empty list stays as it was.
                if (areas == null || areas.isEmpty()) {
                    if (!selected.isEmpty()) {
                        report();
                    }
                    return;
                }
                choices.clear();
                choices.addAll(areas);
                choiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFail(String msg, String code) {
                if (!isAdded()) {
                    return;
                }
                // A failed load empties the options, so the rows of the old level can't be tapped
                // as if they were its children.
                choices.clear();
                choiceAdapter.notifyDataSetChanged();
            }
        });
    }

    private void choose(Area area) {
        selected.add(area);
        selectedAdapter.notifyDataSetChanged();
        // A code of five or more characters ends the choice at once, without asking for children;
        // a three-character code, for example, loads the next level.
        if (area.getCode() != null && area.getCode().length() >= 5) {
            report();
        } else {
            loadChildren();
        }
    }

    private void report() {
        // Four slots, one per level, in the listener's order; levels not reached stay empty
        // strings.
        String[] names = {"", "", "", ""};
        String[] codes = {"", "", "", ""};
        // Only the first four chosen levels are passed on. With province and city chosen, the
        // district and street slots stay empty.
        for (int i = 0; i < selected.size() && i < 4; i++) {
            names[i] = selected.get(i).getName();
            codes[i] = selected.get(i).getCode();
        }
        if (selectPCDListener != null) {
            selectPCDListener.selectPCD(names[0], names[1], names[2], names[3], codes[0], codes[1], codes[2], codes[3]);
        }
        // Closes even when no listener is set, in which case the choice is lost.
        dismiss();
    }
}

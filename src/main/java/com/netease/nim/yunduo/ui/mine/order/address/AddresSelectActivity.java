/*
 * Walks an area hierarchy one level per request. The path so far lives in selected, which
 * SelectedAddressItemAdapter shows, and the offers for the next level live in choices, which
 * ChoiceAdapter shows. Every change of the path ends in loadChildren, which posts the code of the
 * path's last part and replaces choices with the reply, or returns the path when a chosen part has
 * nothing below it. choose extends the path, a tap on the path shortens it, and finishWithChoice
 * hands selected back to the caller. Both adapters read these shared lists, so each change is
 * followed by notifyDataSetChanged.
 */
package com.netease.nim.yunduo.ui.mine.order.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.adapter.SelectedAddressItemAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a province, city, district and street, one level after the other. Takes the current
 * choice as "exist_area" (a list of Area, top level first) and shows it as a path whose parts can
 * be tapped to choose that level again. When a place without sub-places (or a street) is chosen,
 * answers RESULT_OK with the whole path as "select_area".
 */
public class AddresSelectActivity extends BaseActivity {

    /**
     * The chosen path, top level first; the same list is handed to SelectedAddressItemAdapter and
     * returned as "select_area", so it is only changed in place and never replaced.
     */
    private final ArrayList<Area> selected = new ArrayList<>();
    /**
     * Areas offered for the next level; each non-empty reply clears and refills it, while an empty
     * or failed reply leaves it as it was.
     */
    private final List<Area> choices = new ArrayList<>();
    private SelectedAddressItemAdapter selectedAdapter;
    private ChoiceAdapter choiceAdapter;
    private BaseHttpRequest httpRequest;

    @Override
    public int bindLayout() {
        return R.layout.activity_addres_select;
    }

    @Override
    public void doBusiness(Context mContext) {
        httpRequest = new BaseHttpRequest();
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.select_area_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());

        ArrayList<Area> exist = getIntent().getParcelableArrayListExtra("exist_area");
        if (exist != null) {
            selected.addAll(exist);
        }
        RecyclerView selectedList = findViewById(R.id.selected_area_list);
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedAddressItemAdapter(this, selected);
        selectedAdapter.setOnItemClickListener(position -> {
            // choose this level again: drop it and everything below it
            while (selected.size() > position) {
                // Example: with [province, city, district] and a tap at position 1, the loop
                // removes the last two parts and leaves [province], and loadChildren then offers
                // that province's children again.
                selected.remove(selected.size() - 1);
            }
            selectedAdapter.notifyDataSetChanged();
            loadChildren();
        });
        selectedList.setAdapter(selectedAdapter);

        RecyclerView areaList = findViewById(R.id.area_list);
        areaList.setLayoutManager(new LinearLayoutManager(this));
        choiceAdapter = new ChoiceAdapter();
        areaList.setAdapter(choiceAdapter);

        // with a complete choice shown, offer the level of its last part
        if (!selected.isEmpty()) {
            // Example: "exist_area" [province, city, district] becomes [province, city], so the
            // list opens on that city's children, and picking any of them, the old district
            // included, rebuilds a full path.
            selected.remove(selected.size() - 1);
            selectedAdapter.notifyDataSetChanged();
        }
        // Without "exist_area" the path stays empty and the request carries an empty code.
        loadChildren();
    }

    private void loadChildren() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", selected.isEmpty() ? "" : selected.get(selected.size() - 1).getCode());
        httpRequest.sendPostData("https://api.example/prdapi/user/center/v0/getPCRSList/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // A reply that arrives after finish() is ignored, so it neither touches the lists
                // nor sets a second result.
                if (isFinishing()) {
                    return;
                }
                // A missing body gives null, which is handled the same as an empty list.
                List<Area> areas = data == null || data.getData() == null ? null : JSON.parseArray(data.getData(), Area.class);
                if (areas == null || areas.isEmpty()) {
                    // An empty reply to a chosen part means that part has nothing below it, so the
                    // path is returned as it stands; with an empty path nothing happens and the
                    // old choices stay on screen.
                    if (!selected.isEmpty()) {
                        finishWithChoice();
                    }
                    return;
                }
                choices.clear();
                choices.addAll(areas);
                choiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFail(String msg, String code) {
                if (isFinishing()) {
                    return;
                }
                // A failure keeps the current choices and path; the message is shown only when it
                // is non-empty.
                if (msg != null && !msg.isEmpty()) {
                    Toast.makeText(AddresSelectActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void choose(Area area) {
        selected.add(area);
        selectedAdapter.notifyDataSetChanged();
        // A code of five or more characters ends the pick without asking for children: a code
        // "12345" finishes, a code "12" loads the next level, and a null code also loads the next
        // level.
        if (area.getCode() != null && area.getCode().length() >= 5) {
            finishWithChoice();
        } else {
            loadChildren();
        }
    }

    private void finishWithChoice() {
        Intent intent = new Intent();
        // The live list goes into the intent, so the caller gets the path top-down, ending with
        // the last chosen area.
        intent.putParcelableArrayListExtra("select_area", selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroyView() {
        httpRequest = null;
    }

    private class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.action_sheet_item, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the name
            // view is looked up by id on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Area area = choices.get(position);
            ((TextView) holder.itemView.findViewById(R.id.sheet_name)).setText(area.getName());
            // The listener is set on every bind, so a recycled row always chooses the area it now
            // shows.
            holder.itemView.setOnClickListener(v -> choose(area));
        }

        @Override
        public int getItemCount() {
            return choices.size();
        }
    }
}

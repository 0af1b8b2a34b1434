/*
 * Shows the given choices as a list in which a tapped row sends that choice back and ends the
 * screen. doBusiness reads the list from the intent once, and the inner adapter reads that same
 * list for both its rows and its count. choose sets the result before finishing.
 */
package com.netease.nim.yunduo.ui.mine.order.actionsheet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of choices. Takes the choices as the Parcelable list "action_sheet_data" (the
 * selected one is marked); a tap answers RESULT_OK with the chosen ActionSheet as "select_sheet",
 * cancel or a tap outside answers RESULT_CANCELED.
 */
public class ActionSheetActivity extends BaseActivity {

    private List<ActionSheet> sheets;

    @Override
    public int bindLayout() {
        return R.layout.activity_action_sheet;
    }

    @Override
    public void doBusiness(Context mContext) {
        ArrayList<ActionSheet> data = getIntent().getParcelableArrayListExtra("action_sheet_data");
        // A missing extra gives an empty list: no rows, so only cancel and the outside tap remain.
        sheets = data == null ? new ArrayList<>() : data;
        RecyclerView list = findViewById(R.id.action_sheet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SheetAdapter());
        // Both close without setResult, so the caller gets RESULT_CANCELED and no "select_sheet"
        // extra.
        findViewById(R.id.cancel_btn).setOnClickListener(v -> finish());
        findViewById(R.id.action_sheet_outside).setOnClickListener(v -> finish());
    }

    private void choose(ActionSheet sheet) {
        Intent intent = new Intent();
        // ActionSheet came in as a Parcelable, so it goes back the same way; setResult runs before
        // finish so the result is delivered.
        intent.putExtra("select_sheet", sheet);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroyView() {
    }

    private class SheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.action_sheet_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Indexes sheets, which is not changed after doBusiness, so positions and getItemCount
            // stay in step.
            ActionSheet sheet = sheets.get(position);
            TextView name = holder.itemView.findViewById(R.id.sheet_name);
            name.setText(sheet.getName());
            // The marked choice is drawn in red and the others in dark text; only the colour
            // differs.
            name.setTextColor(getResources().getColor(sheet.isSelected() ? R.color.red_5 : R.color.black_33));
            // The listener captures the bound sheet itself, not the position.
            holder.itemView.setOnClickListener(v -> choose(sheet));
        }

        @Override
        public int getItemCount() {
            return sheets.size();
        }
    }
}

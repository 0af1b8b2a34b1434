/*
 * Loads the settings through ShowSettingPresenter when the screen opens and shows them with
 * AccountSettingAdapter, which reads the shared settings list. A tap changes the item's value on
 * screen first and then sends only that key. The saving field holds the item whose save is
 * pending. It blocks further taps until the presenter answers, and it tells requestFail which item
 * to flip back.
 */
package com.netease.nim.yunduo.ui.mine.showsetting;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.showsetting.adapter.AccountSettingAdapter;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingItem;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account's display settings ("title" is the screen's title), each an on/off switch. Tapping
 * a row flips it and saves it at once ({key: "1"|"0"}); a failed save flips it back.
 */
public class ShowSettingActivity extends BaseActivity implements ShowSettingContract.view {

    /**
     * The adapter is given this same list, so it is cleared and refilled in place, and the adapter
     * is notified rather than replaced.
     */
    private final List<SettingItem> settings = new ArrayList<>();
    private ShowSettingPresenter presenter;
    private AccountSettingAdapter adapter;
    /**
     * Null when no save is pending; while it is set, toggle ignores taps.
     */
    private SettingItem saving;

    @Override
    public int bindLayout() {
        return R.layout.activity_show_setting;
    }

    @Override
    public void doBusiness(Context mContext) {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.bar_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.show_setting_title) : title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.setting_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountSettingAdapter(this, settings);
        adapter.setOnItemClickListener(this::toggle);
        list.setAdapter(adapter);
        // The adapter has to exist before the load is requested, because accountSettingData
        // notifies it.
        presenter = new ShowSettingPresenter(this);
        presenter.onCreate();
        presenter.accountSettingRequest();
    }

    private void toggle(int position) {
        // One save at a time: a tap while a save is pending does nothing, and so does a position
        // outside the list.
        if (saving != null || position < 0 || position >= settings.size()) {
            return;
        }
        saving = settings.get(position);
        // "1" becomes "0"; any other value, null included, counts as off and becomes "1".
        saving.setValue("1".equals(saving.getValue()) ? "0" : "1");
        adapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        // Only the tapped key is sent; for example, switching an on item off sends {key: "0"}.
        map.put(saving.getKey(), saving.getValue());
        presenter.accountSettingSaveRequest(map);
    }

    @Override
    public void accountSettingData(SettingList settingList) {
        settings.clear();
        if (settingList != null && settingList.getList() != null) {
            settings.addAll(settingList.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accountSettingSave(String data) {
        // Releases the lock so the next tap can save; the value set in toggle stays.
        saving = null;
    }

    @Override
    public void requestFail(String msg, String code) {
        // With no save pending, as when the first load fails, only the message is shown.
        if (saving != null) {
            // Flips the value again to undo the change made in toggle: "1" goes back to "0". An
            // item that started as null became "1" and now ends as "0".
            saving.setValue("1".equals(saving.getValue()) ? "0" : "1");
            saving = null;
            adapter.notifyDataSetChanged();
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }
}

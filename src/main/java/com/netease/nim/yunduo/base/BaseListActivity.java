package com.netease.nim.yunduo.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;

import java.util.List;

/**
 * A screen around one list (R.id.recyclerView). Subclasses call initView() from doBusiness; it
 * creates the adapter and loads getData(), which may also feed the rows itself through setmData.
 */
public abstract class BaseListActivity extends BaseActivity {

    protected BaseAdapter adapter;

    protected abstract BaseAdapter getRecycleAdapter();

    protected abstract List getData();

    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = getRecycleAdapter();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
        List data = getData();
        if (data != null) {
            setmData(data);
        }
    }

    public void setmData(List data) {
        if (adapter != null) {
            adapter.setData(data);
        }
    }
}

package com.netease.nim.yunduo.ui.livevideo.video.fragment;

import androidx.lifecycle.ViewModel;

import com.galsalor.lib_common.adapter.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a live list's rows with the rest of the screen (put on ViewModelBus under
 * VideoLiveListFragment.TAG). The list is the adapter's own, so it follows the adapter.
 */
public class VideoLiveListViewModel extends ViewModel {

    private List<ItemBean> list = new ArrayList<>();

    public void setList(List<ItemBean> list) {
        this.list = list == null ? new ArrayList<ItemBean>() : list;
    }

    public List<ItemBean> getList() {
        return list;
    }
}

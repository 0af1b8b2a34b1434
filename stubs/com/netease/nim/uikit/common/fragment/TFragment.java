// Stand-in for the IM UI kit's TFragment: a fragment that knows the container view it is to be added to.
package com.netease.nim.uikit.common.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TFragment extends Fragment {
    private static final String KEY_CONTAINER_ID = "nim_container_id";

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && containerId == 0) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}

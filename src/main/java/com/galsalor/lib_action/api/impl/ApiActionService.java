/*
 * Opens this module's activity screens for callers of the IActionService contract. One method
 * starts the list screen; the other starts the details screen with the id and title as intent
 * extras, which ActionDetailsActivityViewModel.setIntent reads back under the same keys.
 */
package com.galsalor.lib_action.api.impl;

import android.content.Context;
import android.content.Intent;

import com.galsalor.lib_action.activity.ActionDetailsActivity;
import com.galsalor.lib_action.activity.ActionListActivity;
import com.galsalor.lib_common.provider.api.IActionService;

/**
 * <p>描述：服务实现类<p>
 */
public class ApiActionService implements IActionService {

    @Override
    public void startActionListActivity(Context mContext) {
        Intent intent = new Intent(mContext, ActionListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void startActionDetailActivity(Context mContext, String id, String title) {
        Intent intent = new Intent(mContext, ActionDetailsActivity.class);
        // The key "customerUuid" must match the key that ActionDetailsActivityViewModel.setIntent
        // reads, or the details screen sends a null activity id.
        intent.putExtra("customerUuid", id);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }


}

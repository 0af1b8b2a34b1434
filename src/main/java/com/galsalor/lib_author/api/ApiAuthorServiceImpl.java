/*
 * Opens the author screens for callers of the author service interface. The list screen gets an
 * Intent that carries the author type and tag id as extras. The details screen is handed to the
 * static starter on the details activity, with only the author id.
 */
package com.galsalor.lib_author.api;

import android.content.Context;
import android.content.Intent;

import com.galsalor.lib_author.activity.AuthorActivity;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_common.provider.api.IAuthorService;

public class ApiAuthorServiceImpl implements IAuthorService {
    /**
     * 跳转达人列表页
     *
     * @param context
     * @param authorType
     * @param tagId
     */
    @Override
    public void startAuthorListActivity(Context context, String authorType, String tagId) {
        Intent intent = new Intent(context, AuthorActivity.class);
        intent.putExtra("author_type", authorType);
        intent.putExtra("tagId",tagId);
        context.startActivity(intent);
    }

    /**
     * 跳转达人详情页
     *
     * @param context
     * @param authorId
     */
    @Override
    public void startAuthorDetailsActivity(Context context, String authorId) {
        AuthorDetailsActivity.startAuthorDetailsActivity(context, authorId);
    }
}

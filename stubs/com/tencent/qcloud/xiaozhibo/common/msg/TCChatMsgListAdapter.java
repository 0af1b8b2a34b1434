// Stand-in for the live demo's TCChatMsgListAdapter: shows a live room's chat lines ("name: text") in a list that follows the newest line.
package com.tencent.qcloud.xiaozhibo.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class TCChatMsgListAdapter extends BaseAdapter {

    private final Context context;
    private final ListView listView;
    private final ArrayList<TCChatEntity> list;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> list) {
        this.context = context;
        this.listView = listView;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The text a line shows: "name: content", or the content alone when there is no name. */
    public static String lineOf(TCChatEntity e) {
        String content = e.getContent() == null ? "" : e.getContent();
        return TextUtils.isEmpty(e.getSenderName()) ? content : e.getSenderName() + ": " + content;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setText(lineOf(list.get(position)));
        return t;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listView != null && !list.isEmpty()) {
            listView.setSelection(list.size() - 1);
        }
    }
}

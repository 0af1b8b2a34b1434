package com.netease.nim.yunduo.ui.message;

import android.content.Context;

import com.netease.nim.yunduo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cells of the message centre, in grid order: orders ("1"), logistics ("2"), activities
 * ("5"), customer service ("3", the chat sessions' unread count) and system ("6"). Customer
 * service is at index 3, which the message centre opens as the session list.
 */
public class MessageInfo {

    private static final String[] KEYS = {"1", "2", "5", "3", "6"};
    private static final int[] TITLES = {R.string.message_type_order, R.string.message_type_logistics,
            R.string.message_type_activity, R.string.message_type_service, R.string.message_type_system};
    private static final int[] ICONS = {R.drawable.message_icon_order, R.drawable.message_icon_logistics,
            R.drawable.message_icon_activity, R.drawable.message_icon_service, R.drawable.message_icon_system};

    public static List<MessageBean> getMessageList(Context context, Map<String, Integer> counts) {
        List<MessageBean> list = new ArrayList<>();
        for (int i = 0; i < KEYS.length; i++) {
            Integer count = counts == null ? null : counts.get(KEYS[i]);
            list.add(new MessageBean(context.getString(TITLES[i]), ICONS[i], count == null ? 0 : count,
                    Integer.parseInt(KEYS[i])));
        }
        return list;
    }
}

package com.netease.nim.yunduo.utils;

import android.content.Context;

import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads option arrays whose entries are written "value-name" (the value the server takes, then
 * the text the user sees) into action-sheet rows and name-to-value maps.
 */
public class DataConvertUtils {

    /** One row per entry, in array order, none selected. */
    public static List<ActionSheet> arrayToActionList(Context context, int arrayRes) {
        List<ActionSheet> list = new ArrayList<>();
        for (String entry : context.getResources().getStringArray(arrayRes)) {
            String[] parts = split(entry);
            list.add(new ActionSheet(parts[1], parts[0]));
        }
        return list;
    }

    /** Shown name -> value. */
    public static Map<String, String> arrayToMap(Context context, int arrayRes) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String entry : context.getResources().getStringArray(arrayRes)) {
            String[] parts = split(entry);
            map.put(parts[1], parts[0]);
        }
        return map;
    }

    /** Marks the row whose name is selectedName as the selected one and clears the others. */
    public static void actionSheetDataSelect(List<ActionSheet> list, String selectedName) {
        if (list == null) {
            return;
        }
        for (ActionSheet sheet : list) {
            sheet.setSelected(sheet.getName() != null && sheet.getName().equals(selectedName));
        }
    }

    private static String[] split(String entry) {
        int dash = entry.indexOf('-');
        if (dash < 0) {
            return new String[]{entry, entry};
        }
        return new String[]{entry.substring(0, dash), entry.substring(dash + 1)};
    }
}

package com.galsalor.lib_common.utils;

import com.galsalor.lib_common.adapter.bean.ItemBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Look-ups and removals by row type (ItemBean.item_type) in an adapter's list. Only the list is
 * changed: the caller notifies its adapter.
 */
public class ItemUtil {

    /**
     * Index of the first row of {@code type}, -1 when there is none (or no list).
     */
    public static int getIndex(int type, List list) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof ItemBean && ((ItemBean) item).getItem_type() == type) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isExists(int type, List list) {
        return getIndex(type, list) != -1;
    }

    /**
     * Removes every row of {@code type}.
     */
    public static void clearCurrentList(int type, List list) {
        if (list == null) {
            return;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof ItemBean && ((ItemBean) item).getItem_type() == type) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes every row whose type is not {@code keepType}.
     */
    public static void clearOthersList(int keepType, List list) {
        if (list == null) {
            return;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!(item instanceof ItemBean) || ((ItemBean) item).getItem_type() != keepType) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes every row whose type is not a key of {@code keepTypes}.
     */
    public static void clearOthersList(Map<Integer, Integer> keepTypes, List list) {
        if (list == null) {
            return;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!(item instanceof ItemBean) || keepTypes == null
                    || !keepTypes.containsKey(((ItemBean) item).getItem_type())) {
                iterator.remove();
            }
        }
    }
}

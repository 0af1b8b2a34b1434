/*
 * Reads and writes the shared ThridConstants.dataCache object cache, mainly the switch
 * configuration stored under CommonCache.SWITCH_DATA (key to SwitchModel) and
 * CommonCache.SWITCH_MAP (key to string flag). When the cache or entry is absent, each reader
 * returns a fallback instead: 0, "", "0", false or null. getDelayTime copies configured delays
 * into ThridConstants fields, so it only has an effect once the switch data has been saved.
 */
package com.galsalor.lib_common.utils.cache;

import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.utils.cache.bean.SwitchModel;

import java.util.Map;

public class LocalCacheUtils {
    /**
     * get delay time configured in the switch data
     */
    private static int getControllerDelayTime(String key) {
        if (ThridConstants.dataCache != null)
        {
            Map<String, SwitchModel> dataCache = (Map<String, SwitchModel>) ThridConstants.dataCache.getObjectCache(CommonCache.SWITCH_DATA);
            if (dataCache != null && dataCache.get(key) != null && dataCache.get(key).getSwitchDesc() != null) {
                // A description that is not a decimal integer, such as "3s", makes parseInt throw
                // NumberFormatException, which passes up through getDelayTime to its caller.
                return Integer.parseInt(dataCache.get(key).getSwitchDesc());
            }
        }
        return 0;
    }

    public static void getDelayTime() {
        // Each key is looked up twice. Only a positive value replaces the current field: a
        // description of "3000" sets REFRESH_DELAY to 3000, while "0" or "-1" leaves the earlier
        // value.
        if (getControllerDelayTime(CommonCache.REFRESH_DELAY) > 0)
            ThridConstants.REFRESH_DELAY = getControllerDelayTime(CommonCache.REFRESH_DELAY);
        if (getControllerDelayTime(CommonCache.CATEGORY_DELAY) > 0)
            ThridConstants.CATEGORY_DELAY = getControllerDelayTime(CommonCache.CATEGORY_DELAY);
        if (getControllerDelayTime(CommonCache.INTERFACE_DELAY) > 0)
            ThridConstants.INTERFACE_DELAY = getControllerDelayTime(CommonCache.INTERFACE_DELAY);
    }

    public static String getSwitchDesc(String key) {
        String value = "";
        if(ThridConstants.dataCache!=null)
        {
            Object dataCache =  ThridConstants.dataCache.getObjectCache(CommonCache.SWITCH_DATA);
            if(dataCache!=null)
            {
                Map<String,SwitchModel>dataMap = (Map<String, SwitchModel>) dataCache;
                SwitchModel switchModel = dataMap.get(key);
                if(switchModel!=null)
                {
                    // Can still yield null when the model exists but has no description.
                    value = switchModel.getSwitchDesc();
                }
            }
        }
        return value;

    }
    public static String getSwitchModel(String key)
    {
        String value = "0";
        if(ThridConstants.dataCache!=null)
        {
            Object dataCache =  ThridConstants.dataCache.getObjectCache(CommonCache.SWITCH_DATA);
            if(dataCache!=null)
            {
                Map<String,SwitchModel>dataMap = (Map<String, SwitchModel>) dataCache;
                SwitchModel switchModel = dataMap.get(key);
                if(switchModel!=null)
                {
                    value = switchModel.getFunctionSwitch();
                }
            }
        }
        return value;
    }

    public static boolean getControlState(String key)
    {
        if(ThridConstants.dataCache!=null)
        {
            Map<String,String>dataMap =  (Map<String, String>) ThridConstants.dataCache.getObjectCache(CommonCache.SWITCH_MAP);
            if(dataMap!=null)
            {
                // Only the exact string "1" counts as on, so "true" or "01" give false.
                if(dataMap.containsKey(key) && dataMap.get(key).equals("1"))
                return true;
            }
        }
        return false;
    }

    public static <T> T getCacheData(String key)
    {
        if (ThridConstants.dataCache != null) {
            if(ThridConstants.dataCache.getObjectCache(key)!=null)
            {
                // The cast is unchecked, so a stored object of another type fails with
                // ClassCastException where the caller assigns the result.
                return (T)ThridConstants.dataCache.getObjectCache(key);
            }
        }
        return null;
    }
    public static void saveCacheData(String key,Object value)
    {
        if(ThridConstants.dataCache!=null)
        {
            // With no cache the value is dropped without notice.
            ThridConstants.dataCache.addObjectACache(key,value);
        }
    }


}

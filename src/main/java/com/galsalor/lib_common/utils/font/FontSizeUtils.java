package com.galsalor.lib_common.utils.font;

import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;

/**
 * The article font size level the reader chose (0 small, 1 default, 2 big, 3 extra big), kept
 * across starts.
 */
public class FontSizeUtils {

    /**
     * Level used until the reader picks one: the standard size.
     */
    public static final int DEFAULT_SIZE = 1;

    public static int getFontSize() {
        return SharedPreferencesUtil.getPrefInt(AppGlobals.getsApplication(), AppConstants.FONT_SIZE, DEFAULT_SIZE);
    }

    public static void putFontSize(int size) {
        SharedPreferencesUtil.put(AppGlobals.getsApplication(), AppConstants.FONT_SIZE, size);
    }
}

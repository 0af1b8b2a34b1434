// Stand-in for the BeautySettingKit demo's BeautyParams: the starting beauty settings of a camera preview.
package com.tencent.liteav.demo.beauty;

public class BeautyParams {

    public int mBeautyStyle = 0;
    public int mBeautyLevel = 4;
    public int mWhiteLevel = 1;
    public int mRuddyLevel = 0;
    public int mFaceSlimLevel = 0;
    public int mBigEyeLevel = 0;
}

// Stand-in for the LiteAV SDK's TXBeautyManager (the camera's beauty filter): keeps the levels it is set to; there is no image to filter.
package com.tencent.liteav.beauty;

/**
 * Holds only these six settings and changes no image; the SDK's manager also takes filters and
 * further face-shaping levels, such as the chin.
 */
public class TXBeautyManager {

    public static final int TXBeautyStyleSmooth = 0;
    public static final int TXBeautyStyleNature = 1;
    public static final int TXBeautyStylePitu = 2;

    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private float faceSlimLevel;
    private float eyeScaleLevel;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = clamp(level);
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = clamp(level);
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = clamp(level);
    }

    public void setFaceSlimLevel(float level) {
        faceSlimLevel = clamp(level);
    }

    public void setEyeScaleLevel(float level) {
        eyeScaleLevel = clamp(level);
    }

    public int getBeautyStyle() {
        return beautyStyle;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getWhitenessLevel() {
        return whitenessLevel;
    }

    public float getRuddyLevel() {
        return ruddyLevel;
    }

    public float getFaceSlimLevel() {
        return faceSlimLevel;
    }

    public float getEyeScaleLevel() {
        return eyeScaleLevel;
    }

    /** Levels run from 0 (off) to 9. */
    private static float clamp(float level) {
        return Math.max(0f, Math.min(9f, level));
    }
}

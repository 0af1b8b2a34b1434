// Stand-in for the BeautySettingKit demo's BeautyPanel: a plain panel of beauty tabs, settings and a level bar that sets the camera's TXBeautyManager.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each listener method answers whether the app handled the event itself; when it did not (false),
 * the panel does the default: a click selects the setting, a level change is applied to the
 * beauty manager (item types: 0 smoothing, 1 whiteness, 2 ruddiness, 3 face slimming, 4 eye
 * scaling), and close hides the panel.
 */
public class BeautyPanel extends LinearLayout {

    public static final int ITEM_BEAUTY = 0;
    public static final int ITEM_WHITE = 1;
    public static final int ITEM_RUDDY = 2;
    public static final int ITEM_FACE_SLIM = 3;
    public static final int ITEM_BIG_EYE = 4;

    public interface OnBeautyListener {
        boolean onClose();

        boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition);

        void onTabChange(TabInfo tabInfo, int tabPosition);

        boolean onLevelChanged(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition, int beautyLevel);
    }

    private final LinearLayout tabRow;
    private final LinearLayout itemRow;
    private final SeekBar levelBar;
    private TXBeautyManager beautyManager;
    private BeautyInfo beautyInfo;
    private OnBeautyListener listener;
    private int tab;
    private int item;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        levelBar = new SeekBar(context);
        levelBar.setMax(9);
        levelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    changeLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(levelBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemRow = new LinearLayout(context);
        addView(itemRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBeautyInfo(getDefaultBeautyInfo());
    }

    public void setBeautyManager(TXBeautyManager manager) {
        beautyManager = manager;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        this.listener = listener;
    }

    /** Smoothing, whiteness and ruddiness; face slimming and eye scaling; at BeautyParams' levels. */
    public BeautyInfo getDefaultBeautyInfo() {
        // These defaults have only the two tabs built below; the kit's panel also offers tabs such
        // as filters.
        BeautyParams p = new BeautyParams();
        BeautyInfo info = new BeautyInfo();
        info.setBeautyBg("#CC000000");
        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabInfo("美颜", new ArrayList<>(Arrays.asList(
                new ItemInfo("磨皮", ITEM_BEAUTY, p.mBeautyLevel),
                new ItemInfo("美白", ITEM_WHITE, p.mWhiteLevel),
                new ItemInfo("红润", ITEM_RUDDY, p.mRuddyLevel)))));
        tabs.add(new TabInfo("美型", new ArrayList<>(Arrays.asList(
                new ItemInfo("瘦脸", ITEM_FACE_SLIM, p.mFaceSlimLevel),
                new ItemInfo("大眼", ITEM_BIG_EYE, p.mBigEyeLevel)))));
        info.setBeautyTabList(tabs);
        return info;
    }

    public void setBeautyInfo(BeautyInfo info) {
        beautyInfo = info;
        try {
            setBackgroundColor(Color.parseColor(info.getBeautyBg()));
        } catch (RuntimeException e) {
            setBackgroundColor(Color.TRANSPARENT);
        }
        tab = 0;
        item = 0;
        showTabs();
    }

    private void showTabs() {
        tabRow.removeAllViews();
        List<TabInfo> tabs = beautyInfo.getBeautyTabList();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView t = label(tabs.get(i).getTabName(), i == tab);
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab = index;
                    item = 0;
                    if (listener != null) {
                        listener.onTabChange(currentTab(), tab);
                    }
                    showTabs();
                }
            });
            tabRow.addView(t);
        }
        TextView close = label("\u2715", false);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || !listener.onClose()) {
                    setVisibility(GONE);
                }
            }
        });
        tabRow.addView(close);
        showItems();
    }

    private void showItems() {
        itemRow.removeAllViews();
        TabInfo t = currentTab();
        if (t == null) {
            return;
        }
        for (int i = 0; i < t.getTabItemList().size(); i++) {
            final int index = i;
            TextView v = label(t.getTabItemList().get(i).getItemName(), i == item);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null || !listener.onClick(currentTab(), tab, currentTab().getTabItemList().get(index), index)) {
                        item = index;
                        showItems();
                    }
                }
            });
            itemRow.addView(v);
        }
        ItemInfo current = currentItem();
        levelBar.setProgress(current == null ? 0 : current.getItemLevel());
    }

    private void changeLevel(int level) {
        ItemInfo it = currentItem();
        if (it == null) {
            return;
        }
        it.setItemLevel(level);
        if (listener != null && listener.onLevelChanged(currentTab(), tab, it, item, level)) {
            return;
        }
        if (beautyManager == null) {
            return;
        }
        switch (it.getItemType()) {
            case ITEM_BEAUTY:
                beautyManager.setBeautyLevel(level);
                break;
            case ITEM_WHITE:
                beautyManager.setWhitenessLevel(level);
                break;
            case ITEM_RUDDY:
                beautyManager.setRuddyLevel(level);
                break;
            case ITEM_FACE_SLIM:
                beautyManager.setFaceSlimLevel(level);
                break;
            case ITEM_BIG_EYE:
                beautyManager.setEyeScaleLevel(level);
                break;
            default:
                break;
        }
    }

    private TabInfo currentTab() {
        List<TabInfo> tabs = beautyInfo.getBeautyTabList();
        return tab < tabs.size() ? tabs.get(tab) : null;
    }

    private ItemInfo currentItem() {
        TabInfo t = currentTab();
        return t == null || item >= t.getTabItemList().size() ? null : t.getTabItemList().get(item);
    }

    private TextView label(String text, boolean selected) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(selected ? Color.YELLOW : Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}

// Stand-in for the live demo's TCDanmuMgr: puts a live room's bullet comments ("name: text") on a danmaku view.
package com.tencent.qcloud.xiaozhibo.common.widget.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import master.flame.danmaku.controller.IDanmakuView;

public class TCDanmuMgr {

    private IDanmakuView danmakuView;

    public TCDanmuMgr(Context context) {
    }

    public void setDanmakuView(IDanmakuView view) {
        danmakuView = view;
        if (view != null) {
            if (!view.isPrepared()) {
                view.prepare();
            }
            view.start();
        }
    }

    public void addDanmu(String avatar, String name, String text) {
        if (danmakuView == null || TextUtils.isEmpty(text)) {
            return;
        }
        danmakuView.addDanmaku(TextUtils.isEmpty(name) ? text : name + ": " + text, Color.WHITE);
    }
}

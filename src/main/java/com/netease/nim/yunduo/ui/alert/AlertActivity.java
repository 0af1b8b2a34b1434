/*
 * Shows a dialog-style screen built from the intent extras title, content and url. "去查看" opens url
 * as an H5 page and closes the screen, while the close icon only closes it.
 */
package com.netease.nim.yunduo.ui.alert;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

/**
 * 弹窗提示(领券成功等)：标题、HTML内容，"去查看"打开 url 页面
 */
public class AlertActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_alert;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each extra may be absent: a missing title shows empty, and a missing content shows empty
        // text instead of parsed HTML.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        final String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.tv_alert_title)).setText(title);
        ((TextView) findViewById(R.id.tv_alert_content)).setText(content == null ? "" : Html.fromHtml(content));
        findViewById(R.id.iv_alert_close).setOnClickListener(v -> finish());
        findViewById(R.id.btn_alert_ok).setOnClickListener(v -> {
            // With no url the button only closes the screen.
            if (!TextUtils.isEmpty(url)) {
                GoToH5PageUtils.startWithReferer(this, url, "1");
            }
            // finish runs after the page is started, so the alert is gone when the user comes
            // back.
            finish();
        });
    }

    @Override
    public void onDestroyView() {
    }
}

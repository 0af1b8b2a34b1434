/*
 * Hosts one shared WebView, taken from the WebUtils singleton, inside an ESG list row. Each bind
 * moves that WebView out of whatever parent holds it into this row's frame, and points it at a
 * fixed page only while it has no URL, so the page it already loaded is kept when the row is bound
 * again.
 */
package com.galsalor.lib_news.adapter.view_holder.esg;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_news.utils.WebUtils;
import com.galsalor.res_news.databinding.ItemEsgWebBinding;

public class EsgWebViewHolder extends BaseViewHolder<ItemEsgWebBinding> {

    public EsgWebViewHolder(ItemEsgWebBinding binding) {
        super(binding);

    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        FrameLayout llLayout = dataBinding.llLayout;
        // The move runs unless the shared WebView's id equals this row's frame id.
        if (WebUtils.getInstance().getWebView().getId() != dataBinding.llLayout.getId()) {
            // A View can have only one parent, and addView throws if it still has one, so the
            // current parent is emptied first; this also drops any other children that parent
            // holds.
            if (WebUtils.getInstance().getWebView().getParent() != null) {
                ((ViewGroup) (WebUtils.getInstance().getWebView().getParent())).removeAllViews();
            }
            llLayout.addView(WebUtils.getInstance().getWebView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Loading only when getUrl() is empty means rebinding never reloads, and whatever the
        // WebView has navigated to stays on screen.
        if (TextUtils.isEmpty(WebUtils.getInstance().getWebView().getUrl())) {
            WebUtils.getInstance().getWebView().loadUrl("http://www.newsportal.example/esg/");
        }

    }
}

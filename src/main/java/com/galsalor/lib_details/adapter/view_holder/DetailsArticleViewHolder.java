/*
 * Shows HTML article content for either a DetailsBean or a DetailsNewsletterBean inside one
 * WebView that WebViewUtils shares across binds. Each bind moves that WebView into this row's
 * container and sets its default font size from the user's font level. It then loads the content
 * with an appended script that fits images to the page width. Because the WebView instance is
 * shared, it has to be detached from its old parent before being added here.
 */
package com.galsalor.lib_details.adapter.view_holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_common.utils.textview.HtmlUtil;
import com.galsalor.lib_common.view.WebViewUtils;
import com.galsalor.lib_details.bean.DetailsBean;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;
import com.galsalor.res_details.databinding.ItemDetailsArticleBinding;

public class DetailsArticleViewHolder extends BaseViewHolder <ItemDetailsArticleBinding>{

    public DetailsArticleViewHolder(@androidx.annotation.NonNull ItemDetailsArticleBinding dataBinding) {
        super(dataBinding);
    }


    @Override
    public void init(Context context, ItemBean bean, int pos) {

        // A View can have only one parent, and addView throws if the shared WebView is still
        // attached to another row.
        WebView webView= WebViewUtils.getInstance().getmWebView();
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // Clears the container so it holds only the WebView.
        dataBinding.llLayout.removeAllViews();
        // MATCH_PARENT width with 15dp margins on each side; the height wraps the loaded content.
        dataBinding.llLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){{
            leftMargin = DensityUtil.dip2px(context,15);
            rightMargin = DensityUtil.dip2px(context,15);
        }});
        // Restores visibility after an earlier bind with empty content hid the WebView.
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();

        // Levels 0 to 3 map to 14, 16, 18 and 20. Any other level leaves
        // the previous setting in place.
        int selectFont= FontSizeUtils.getFontSize();

        // 按所选字号档位设置正文字号
        switch (selectFont) {
            case 0:

                settings.setDefaultFontSize(14);
                break;
            case 1:

                settings.setDefaultFontSize(16);
                break;
            case 2:

                settings.setDefaultFontSize(18);
                break;
            case 3:

                settings.setDefaultFontSize(20);

                break;
        }

        // The two branches differ only in the bean type they read. An object of any other type
        // loads nothing, so the shared WebView keeps whatever page it last showed.
        if (bean.getObject() instanceof DetailsBean){
            DetailsBean data= (DetailsBean) bean.getObject();

            if (data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            // Undoes the GONE set by an earlier bind whose data was null.
            if (itemView.getVisibility() == View.GONE) {
                itemView.setVisibility(View.VISIBLE);
            }

            // Empty content hides only the WebView; the row itself stays visible.
            if (TextUtils.isEmpty(data.getContent())) {
                webView.setVisibility(View.GONE);
                return;
            }


            try {


                StringBuffer sb = new StringBuffer();

                sb.append(data.getContent());

                // The script sits after the content, so it runs once the img elements exist. It
                // sets each image to 100% width and auto height, which keeps its aspect ratio.
                sb.append("<script type=\"text/javascript\">" +
                        "var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}" +
                        "</script>");
                // Exceptions are printed and swallowed, and the WebView keeps its previous page.
                HtmlUtil.getWebContent(webView, sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (bean.getObject() instanceof DetailsNewsletterBean){


            DetailsNewsletterBean data= (DetailsNewsletterBean) bean.getObject();

            if (data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            if (itemView.getVisibility() == View.GONE) {
                itemView.setVisibility(View.VISIBLE);
            }

            // Same rule as the DetailsBean branch: empty content hides only the WebView.
            if (TextUtils.isEmpty(data.getContent())) {
                webView.setVisibility(View.GONE);
                return;
            }


            try {


                StringBuffer sb = new StringBuffer();

                sb.append(data.getContent());

                sb.append("<script type=\"text/javascript\">" +
                        "var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}" +
                        "</script>");
                HtmlUtil.getWebContent(webView, sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

}

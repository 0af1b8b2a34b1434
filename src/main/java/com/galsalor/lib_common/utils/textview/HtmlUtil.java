/*
 * Renders an HTML string into a TextView, with images sized to the screen width minus 30dp. Base64
 * data-URI images are decoded synchronously inside imgGetter. Other sources return null the first
 * time: loadImage fetches them through Glide and stores them in record, and a handler message then
 * makes the whole text be parsed again so imgGetter finds the drawable. textHtmlClick swaps each
 * link span for MyURLSpan, which shows a toast on click. The static getWebContent methods rewrite
 * style attributes and wrap the text in a page linking details.css.
 */
package com.galsalor.lib_common.utils.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvilio.agent.android.engine.external.BitmapFactoryInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtil {
    private TextView tv;
    private Context context;
    private String text;
    private Map<String, Drawable> record = new HashMap<>();

    public HtmlUtil(Context context, TextView textView, String text) {
        this.context = context;
        this.tv = textView;
        // StringBuffer.append turns a null text into "null". Each plain space becomes &nbsp;, so
        // runs of spaces survive HTML whitespace collapsing.
        this.text = new StringBuffer().append(text).toString()
                .replaceAll(" (?![^<>]*>)", "&nbsp;");
        // The lookahead keeps spaces inside a tag: in <a href="x">a b</a> the space before href is
        // followed by href="x"> and stays, while the space between a and b becomes &nbsp;.
        tv.setText(Html.fromHtml(this.text, imgGetter, null));
    }

    public HtmlUtil(Context context, TextView textView, String text, boolean difut) {
        this.context = context;
        this.tv = textView;
        this.text = text;
        // Unlike the other constructor, spaces are left as given, so HTML parsing collapses runs
        // of them.
        tv.setText(Html.fromHtml(this.text, imgGetter, null));
    }

    /**
     * 文本中的html标签(比如<a>)可以触发点击事件
     */
    public void textHtmlClick() {
        // 使超链接可点击,必须设置这个,否则ClickableSpan不起作用，并且单独使用响应超链接点击事件
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is parsed twice. This parse supplies the link positions, and those offsets are
        // applied to the parse with imgGetter below, so both parses must produce text of equal
        // length.
        Spanned sp = Html.fromHtml(text);
        if (sp instanceof Spannable) {
            int end = text.length();
            Spannable sper = (Spannable) sp;
            URLSpan[] urlSpans = sper.getSpans(0, end, URLSpan.class);

            SpannableStringBuilder style = new SpannableStringBuilder(Html.fromHtml(text, imgGetter, null));
            // Removing the original URLSpans leaves MyURLSpan as the only click handler on each
            // link.
            for (URLSpan oldSpan : style.getSpans(0, style.length(), URLSpan.class)) {
                style.removeSpan(oldSpan);// should clear old spans
            }
            for (URLSpan urlSpan : urlSpans) {
                MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL(), context);
                style.setSpan(myURLSpan, sper.getSpanStart(urlSpan),
                        sper.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv.setText(style);
        }
    }

    public Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            // The greedy pattern strips everything up to the last "base64", leaving the payload
            // after it to decode.
            if (source.matches("data:image.*base64.*")) {
                byte[] decode = Base64.decode(source.replaceAll("data:image.*base64", ""), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(decode, 0, decode.length);
                Matrix matrix = new Matrix();
                // Scale = (screen width − 30dp in px) / bitmap width; e.g. on a 1080px screen
                // where 30dp is 90px, a 495px-wide bitmap gets 990 / 495 = 2 and is drawn 990px
                // wide.
                float scal = (float)(ScreenUtils.getScreenWidth(AppGlobals.getsApplication()) - DensityUtil.dip2px(AppGlobals.getsApplication(), 30)) / bitmap.getWidth();
                matrix.postScale(scal, scal);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                drawable = new BitmapDrawable(AppGlobals.getsApplication().getResources(), bitmap1);
                drawable.setBounds(0, 0, 0 + drawable.getIntrinsicWidth(), 0 + drawable.getIntrinsicHeight());
            } else {
                // The first request for a URL returns null, so nothing shows until loadImage
                // stores the drawable; later parses get it from record.
                if (!record.containsKey(source)) {
                    loadImage(source);
                }

                return record.get(source);
            }
            return drawable;
        }
    };
    /**
     * Bound to the looper of the thread that built this object. Each loaded image causes one full
     * re-parse, and the message code is ignored. Because the re-parse calls setText again,
     * MyURLSpan links set by textHtmlClick are not kept.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Spanned sp = Html.fromHtml(text, imgGetter, null);
            tv.setText(sp);
        }
    };

    private void loadImage(final String source) {
        Glide.with(context)
                .load(source)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Same width rule as for data URIs, but applied through the bounds rather
                        // than by resizing the bitmap.
                        float scale = (float)(ScreenUtils.getScreenWidth(AppGlobals.getsApplication()) - DensityUtil.dip2px(AppGlobals.getsApplication(), 30)) / resource.getIntrinsicWidth();
                        resource.setBounds(0, 0, (int) (resource.getIntrinsicWidth() * scale), (int) (resource.getIntrinsicHeight() * scale));
                        record.put(source, resource);
                        handler.sendEmptyMessage(1);
                    }
                });
    }


    public static void getWebContent(WebView webView, String text) {

        // Every style="..." attribute is replaced, e.g. <p style="color:red"> becomes <p style='
        // text-align: justify;'>, and the non-greedy group stops at the first closing quote. The
        // leading space keeps data-mce-style attributes out of this match.
        Pattern p = Pattern.compile(" style=\"(.*?)\"");// 正则表达
        Matcher m = p.matcher(text);
        if (m.find()) {
            text = m.replaceAll(" style=\' text-align: justify;\'");//替换
        }
        Pattern pp = Pattern.compile(" data-mce-style=\"(.*?)\"");// 正则表达
        Matcher mm = pp.matcher(text);
        String data = "<link rel=\"stylesheet\" href=\"file:///android_asset/details.css\" type=\"text/css\">";//附件样式
        // Any data-mce-style attributes get the same justify style inside the body. The base URL
        // lets details.css and other relative paths load from the app's assets.
        String d = "<html><head>"
                + "<link rel=\"stylesheet\" href=\"file:///android_asset/details.css\" type=\"text/css\">"
                + "</head>"
                + " <body style=\'font-family:MyCustomFont\'> <p class=\'ql-align-justify\'>" + (mm.find() ? mm.replaceAll(" style=\' text-align: justify;\'") : text) + "</p></body></html>";
        webView.loadDataWithBaseURL("file:///android_asset/", d, "text/html", "UTF-8", null);
    }

    public static void getWebContent(TextView textView, String text, boolean flag) {
        if(text==null)return;


        // Only bare <p> tags match; a <p class=...> keeps its attributes and gets no justify
        // style.
        Pattern pp = Pattern.compile("<p>");// 正则表达
        Matcher mm = pp.matcher(text);
        String str = "<html><head>"
                + "<link rel=\"stylesheet\" href=\"file:///android_asset/details.css\" type=\"text/css\">"
                + "</head>"
                + "  <body> " + (mm.find() ? mm.replaceAll(" <p style=\' text-align: justify;text-justify:inter-ideograph;\'>") : text) + "</body></html>";
        textView.setText(Html.fromHtml(str));
    }

    public static class MyURLSpan extends ClickableSpan {

        private String mUrl;
        private Context mContext;

        public MyURLSpan(String url, Context context) {
            this.mContext = context;
            this.mUrl = url;
        }

        @Override
        public void onClick(View view) {
            // A click only shows a short toast; mUrl is not opened here.
            Toast.makeText(mContext, "跳转网页", Toast.LENGTH_SHORT).show();
        }
    }
}

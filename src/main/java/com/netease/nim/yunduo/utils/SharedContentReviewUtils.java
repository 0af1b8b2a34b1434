/*
 * Reads share codes from copied text. sharedInviterAdd saves the inviter id found in
 * App.clipboardStr under SP_INVITER_ID in "sp_user". toProduct, toContent and toLive each take the
 * id after their prefix through idAfter: the first opens the product detail, the second opens
 * content details through the details service, and the third returns the live id.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IDetailsService;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.constants.CommonConstants;
import com.netease.nim.yunduo.constants.CommonSp;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 口令分享：复制的文字中 "pro_" 商品、"con_" 文章、"live_" 直播后跟其id(分享事件直接给id)；
 * 分享链接上的 inviter 参数是邀请人
 */
public class SharedContentReviewUtils {

    /**
     * The parameter matches only after ? or &, so a name that merely ends with it is not taken;
     * the id stops at the first character that is not a letter, digit, _ or -.
     */
    private static final Pattern INVITER = Pattern.compile("[?&]" + CommonConstants.INVITER + "=([A-Za-z0-9_\\-]+)");

    private SharedContentReviewUtils() {
    }

    /**
     * 记下分享内容中的邀请人
     */
    public static void sharedInviterAdd() {
        if (TextUtils.isEmpty(App.clipboardStr)) {
            return;
        }
        Matcher m = INVITER.matcher(App.clipboardStr);
        if (m.find()) {
            // A later inviter overwrites an earlier one; no match leaves the stored id as it is.
            SPUtils.getInstance("sp_user").put(CommonSp.SP_INVITER_ID, m.group(1));
        }
    }

    public static void toProduct(Context context, String content) {
        String id = idAfter("pro_", content);
        // An empty id means nothing is opened.
        if (!id.isEmpty()) {
            ProductDetailActivity.startProductDetailActivity(context, id);
        }
    }

    public static void toContent(Context context, String content) {
        String id = idAfter("con_", content);
        if (!id.isEmpty()) {
            JGServiceFactory.getInstance().getService(IDetailsService.class).startDetailsMainActivity(context, id, "", "");
        }
    }

    public static String toLive(String content) {
        return idAfter("live_", content);
    }

    private static String idAfter(String prefix, String content) {
        if (content == null) {
            return "";
        }
        if (!content.contains(prefix)) {
            // 事件传来的是id本身
            String id = content.trim();
            // Text without the prefix is used whole, after trimming, only if it holds just
            // letters, digits and dashes: "abc-12" passes, but "abc 12" gives "".
            return id.matches("[A-Za-z0-9\\-]+") ? id : "";
        }
        // With the prefix, the first occurrence followed by at least one allowed character wins:
        // "see pro_A1-b2!" gives "A1-b2".
        Matcher m = Pattern.compile(prefix + "([A-Za-z0-9\\-]+)").matcher(content);
        return m.find() ? m.group(1) : "";
    }
}

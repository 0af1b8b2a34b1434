/*
 * Holds fully qualified class names as plain strings: one for the main application class and seven
 * for module application classes.
 */
package com.galsalor.lib_common.provider;

public class AppConfig {

    public static final String MainApp = "com.netease.nim.yunduo.App"; //module：主工程
    public static final String[] moduleApps = new String[]{"com.galsalor.lib_news.api.NewsApp",
            "com.galsalor.lib_shared.api.SharedApp","com.galsalor.lib_author.api.AuthorApp",
            "com.galsalor.lib_topic.api.TopicApp","com.galsalor.lib_buy.api.BuyApp",
            "com.galsalor.lib_action.api.ActionApp","com.galsalor.lib_details.api.DetailsApp"};
}

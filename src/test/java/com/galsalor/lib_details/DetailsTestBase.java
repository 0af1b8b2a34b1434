package com.galsalor.lib_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_news.NewsTestBase;

import org.robolectric.Robolectric;

/** Opening the details screens as the app does: by their class names through the router. */
public abstract class DetailsTestBase extends NewsTestBase {

    protected static final String DETAILS = "com.galsalor.lib_details.activity.DetailsMainActivity";
    protected static final String COMMENTS = "com.galsalor.lib_details.activity.ChildCommentActivity";

    /** Opens an article as a news row does: the details' class name with news_id and channel_id. */
    protected Activity openArticle(String newsId, String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsId);
        if (channelId != null) {
            bundle.putString("channel_id", channelId);
        }
        ARouter.getInstance().jumpActivity(DETAILS, bundle);
        return launchNext();
    }

    /** Creates and shows the screen the app asked to open last. */
    @SuppressWarnings("unchecked")
    protected Activity launchNext() {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("no screen was opened");
        }
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity launch(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(screen(intent));
            Activity a = Robolectric.buildActivity(screen, intent).setup().get();
            server.settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

package com.galsalor.lib_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.databinding.ActivityDetailsMainBinding;
import com.galsalor.res_details.databinding.DialogFontSizeBinding;
import com.galsalor.res_news.databinding.ActivityNewsChannelBinding;
import com.galsalor.res_news.databinding.ItemEsgDataBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J22: the news modules' layouts get their bindings through the modules' mappers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewsModulesTestApp.class)
public class NewsBindingsTest {

    @Before
    public void mappersInBuild() {
    }

    private static final String[][] LAYOUTS = {
            {"res_news", "activity_news"}, {"res_news", "activity_news_channel"}, {"res_news", "fragment_channel"},
            {"res_news", "fragment_esg"}, {"res_news", "fragment_news"}, {"res_news", "item_banner"},
            {"res_news", "item_channel_child"}, {"res_news", "item_channel_list"}, {"res_news", "item_esg_cover"},
            {"res_news", "item_esg_data"}, {"res_news", "item_esg_index"}, {"res_news", "item_esg_logo"},
            {"res_news", "item_esg_sdgs"}, {"res_news", "item_esg_table"}, {"res_news", "item_esg_web"},
            {"res_news", "item_index2"}, {"res_news", "item_index_layout"}, {"res_news", "item_news"},
            {"res_news", "item_news_flash_text"}, {"res_news", "item_news_information"}, {"res_news", "item_title"},
            {"res_news", "news_item_advertisement"}, {"res_news", "news_item_advertisement_image"},
            {"res_news", "news_item_advertisement_multiple"}, {"res_news", "news_item_observation"},
            {"lib_news", "activity_news_def_list"}, {"lib_news", "activity_news_esg_list"},
            {"res_details", "activity_details_main"}, {"res_details", "details_child_comment_activity"},
            {"res_details", "dialog_font_size"}, {"res_details", "item_comments_more"},
            {"res_details", "item_details_advertisement"}, {"res_details", "item_details_article"},
            {"res_details", "item_details_author"}, {"res_details", "item_details_comment"},
            {"res_details", "item_details_comment_empty"}, {"res_details", "item_details_comment_refer"},
            {"res_details", "item_details_comment_title"}, {"res_details", "item_details_copyright"},
            {"res_details", "item_details_good_recommended"}, {"res_details", "item_details_head"},
            {"res_details", "item_details_not_subscribed"}, {"res_details", "item_details_recommended"},
            {"res_details", "item_new_comment_title"}, {"res_details", "item_refer_comments_more"},
    };

    private static String camel(String s) {
        StringBuilder b = new StringBuilder();
        for (String w : s.split("_")) {
            b.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return b.toString();
    }

    private static <T extends ViewDataBinding> T inflate(String layout) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(layout, "layout",
                RuntimeEnvironment.getApplication().getPackageName());
        return DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), id, null, false);
    }

    @Test
    public void everyLayoutGetsItsOwnBinding() {
        for (String[] l : LAYOUTS) {
            ViewDataBinding binding = inflate(l[1]);
            assertNotNull(l[1], binding);
            assertEquals(l[1], "com.galsalor." + l[0] + ".databinding." + camel(l[1]) + "BindingImpl", binding.getClass().getName());
            // the binding is found again from its root
            assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void bindingsHoldTheirViewsAndTheIncludedTitleBar() {
        ActivityNewsChannelBinding channels = inflate("activity_news_channel");
        assertNotNull(channels.rvChannelList);
        assertNotNull(channels.include.ivMenu);
        ActivityDetailsMainBinding details = inflate("activity_details_main");
        assertEquals(details.getRoot(), details.admParent);
        assertNotNull(details.include.tvTitle);
        assertNotNull(details.etInput);
        assertNotNull(details.srlLayout);
        DialogFontSizeBinding font = inflate("dialog_font_size");
        assertNotNull(font.layout2);
        assertNotNull(font.tvFontSuperBig);
        ItemEsgDataBinding row = inflate("item_esg_data");
        assertNotNull(row.tvLevel);
        // the root's layout tag is consumed by the binding
        assertNull(row.getRoot().getTag());
    }
}

/*
 * Checks, under Robolectric, two things the assembled app depends on: which service
 * implementations the module apps leave in the JGServiceFactory and AppJoint registries, and which
 * generated binding class each module layout inflates to. Both registries are process-wide. The
 * second test changes them in place, clearing them and re-running module apps until the action
 * module's implementation is registered again. The binding tests share check(). It turns each
 * layout name into a resource id and inflates it either through DataBindingUtil or through a
 * single module's mapper. It then compares the binding's class name with one built from the layout
 * name and the expected package.
 */
package com.galsalor.lib_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_action.api.ActionApp;
import com.galsalor.lib_action.api.impl.ApiActionService;
import com.galsalor.lib_author.api.ApiAuthorServiceImpl;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_topic.api.TopicApp;
import com.galsalor.lib_topic.api.impl.ApiTopicServiceImpl;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The module apps that App's start runs (AppConfig.moduleApps) register the activity, author
 * and topic services and the news modules' AppValueService (for both look-ups); every layout of
 * the news modules is bound, through the app's mapper as DataBindingUtil does, by its own module's
 * binding with all its views, and each lib_ mapper reaches its res_ layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleServicesAndBindingsTest {

    @Test
    public void moduleAppsRegisterTheirServices() {
        // App's start ran every module app of AppConfig.moduleApps
        JGServiceFactory services = JGServiceFactory.getInstance();
        // Each look-up is by interface class, and instanceof is also false for null, so a service
        // that was never registered fails here just as a wrong implementation does.
        assertTrue(services.getService(IActionService.class) instanceof ApiActionService);
        assertTrue(services.getService(IAuthorService.class) instanceof ApiAuthorServiceImpl);
        assertTrue(services.getService(ITopicService.class) instanceof ApiTopicServiceImpl);
        // The news modules' AppValueService must be the action module's implementation, and
        // AppJoint must answer with that very instance rather than a second copy, so both look-ups
        // agree.
        AppValueService values = services.getService(AppValueService.class);
        assertTrue(values instanceof com.galsalor.lib_action.api.impl.AppValueServiceImpl);
        assertSame(values, AppJoint.service(AppValueService.class));
        // The channel string comes from that implementation and is compared exactly as it stands.
        assertEquals("LB", values.getPublishChannel());
    }

    @Test
    public void topicAppKeepsAnAppValueServiceAlreadyRegisteredAndFillsInWhenThereIsNone() {
        Application app = RuntimeEnvironment.getApplication();
        // With an AppValueService already present, re-running TopicApp must leave the registered
        // instance untouched, so the instance is captured first and then compared by identity.
        AppValueService before = JGServiceFactory.getInstance().getService(AppValueService.class);
        new TopicApp().initModuleData(app);
        assertSame(before, JGServiceFactory.getInstance().getService(AppValueService.class));

        // Both registries are emptied for this interface so that neither look-up can still return
        // the earlier instance when TopicApp runs again.
        JGServiceFactory.getInstance().putService(AppValueService.class, null);
        AppJoint.register(AppValueService.class, null);
        // With nothing registered, TopicApp fills the gap with the topic module's own
        // implementation and puts that same instance into both registries.
        new TopicApp().initModuleData(app);
        AppValueService topics = JGServiceFactory.getInstance().getService(AppValueService.class);
        assertTrue(topics instanceof com.galsalor.lib_topic.api.impl.AppValueServiceImpl);
        assertSame(topics, AppJoint.service(AppValueService.class));

        // Unlike TopicApp, ActionApp replaces the instance already there, which also leaves the
        // factory holding the action implementation again at the end of the test.
        new ActionApp().initModuleData(app);
        assertTrue(JGServiceFactory.getInstance().getService(AppValueService.class) instanceof com.galsalor.lib_action.api.impl.AppValueServiceImpl);
    }

    /**
     * Layout names grouped by the package whose databinding classes must implement them: RES_
     * lists for the res_ modules, and LIB_ lists for layouts whose bindings are generated in the
     * lib_ module itself.
     */
    private static final String[] RES_NEWS = {"activity_news", "activity_news_channel", "fragment_channel", "fragment_esg",
            "fragment_news", "item_banner", "item_channel_child", "item_channel_list", "item_esg_cover", "item_esg_data",
            "item_esg_index", "item_esg_logo", "item_esg_sdgs", "item_esg_table", "item_esg_web", "item_index2",
            "item_index_layout", "item_news", "item_news_flash_text", "item_news_information", "item_title",
            "news_item_advertisement", "news_item_advertisement_image", "news_item_advertisement_multiple", "news_item_observation"};
    private static final String[] LIB_NEWS = {"activity_news_def_list", "activity_news_esg_list"};
    private static final String[] RES_DETAILS = {"activity_details_main", "details_child_comment_activity", "dialog_font_size",
            "item_comments_more", "item_details_advertisement", "item_details_article", "item_details_author", "item_details_comment",
            "item_details_comment_empty", "item_details_comment_refer", "item_details_comment_title", "item_details_copyright",
            "item_details_good_recommended", "item_details_head", "item_details_not_subscribed", "item_details_recommended",
            "item_new_comment_title", "item_refer_comments_more"};
    private static final String[] RES_ACTION = {"action_activity", "action_item_home", "activity_action_details", "activity_action_list",
            "fragment_action_details_list_meeting", "item_action_deatils_guest", "item_action_deatils_title", "item_action_details_article",
            "item_action_details_child_meeting", "item_action_details_image", "item_action_details_introduction", "item_action_details_ipc",
            "item_action_details_meeting", "item_action_details_meeting_title", "item_action_details_more", "item_action_details_organize",
            "item_action_details_organize1", "item_action_details_organize_icon", "item_action_details_qr", "item_action_details_review",
            "item_list_action"};
    private static final String[] RES_AUTHOR = {"activity_author_details", "activity_author_search_result", "author_works_item_live",
            "fragment_author", "fragment_author_list", "fragment_child_works_list", "item_article", "item_author", "item_recommend", "item_video"};
    private static final String[] LIB_AUTHOR = {"activity_author", "fragment_special"};
    private static final String[] RES_TOPIC = {"activity_topic", "activity_topic_details", "item_topic_list", "item_topic_type_focus",
            "item_topic_type_image", "item_topic_type_title", "item_topic_type_txt"};

    /**
     * A null mapper sends every layout through DataBindingUtil, so the app's own mapper must pick
     * each module's binding; the package argument is where that binding class has to live.
     */
    @Test
    public void everyLayoutIsBoundByItsModulesBindingWithAllItsViews() throws Exception {
        check(null, "com.galsalor.res_news", RES_NEWS);
        check(null, "com.galsalor.lib_news", LIB_NEWS);
        check(null, "com.galsalor.res_details", RES_DETAILS);
        check(null, "com.galsalor.res_action", RES_ACTION);
        check(null, "com.galsalor.res_author", RES_AUTHOR);
        check(null, "com.galsalor.lib_author", LIB_AUTHOR);
        check(null, "com.galsalor.res_topic", RES_TOPIC);
    }

    /**
     * Each lib_ module's mapper is tried on its own. MergedDataBinderMapper.addMapper also adds
     * the mappers that mapper lists as dependencies, and that is how it reaches the res_ layouts.
     * The LIB_ lists are not checked on this path.
     */
    @Test
    public void moduleMappersReachTheirResourceModulesLayouts() throws Exception {
        check(merged(new com.galsalor.lib_news.DataBinderMapperImpl()), "com.galsalor.res_news", RES_NEWS);
        check(merged(new com.galsalor.lib_details.DataBinderMapperImpl()), "com.galsalor.res_details", RES_DETAILS);
        check(merged(new com.galsalor.lib_action.DataBinderMapperImpl()), "com.galsalor.res_action", RES_ACTION);
        check(merged(new com.galsalor.lib_author.DataBinderMapperImpl()), "com.galsalor.res_author", RES_AUTHOR);
        check(merged(new com.galsalor.lib_topic.DataBinderMapperImpl()), "com.galsalor.res_topic", RES_TOPIC);
    }

    private static DataBinderMapper merged(DataBinderMapper mapper) {
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(mapper);
        return merged;
    }

    /** Binds each layout by {@code mapper} (null: DataBindingUtil, the app's mapper) and checks the binding. */
    private static void check(DataBinderMapper mapper, String pkg, String[] layouts) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String layout : layouts) {
            // getIdentifier returns 0 for an unknown name, so a misspelled entry fails when
            // inflated rather than being skipped.
            int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
            ViewDataBinding binding;
            if (mapper == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(app), id, null, false);
                // DataBindingUtil.getBinding on the root must find the very binding that inflate
                // returned; the tag check and the view check run only on this path.
                assertSame(layout, binding, DataBindingUtil.getBinding(binding.getRoot()));
                assertNull("the root's layout tag is taken by the binding", binding.getRoot().getTag());
                assertViews(layout, binding);
            } else {
                // Here the id is looked up from the root tag the binding compiler writes, for
                // example "layout/item_news_0" for item_news, and it must map back to the same
                // resource id.
                assertEquals(layout, id, mapper.getLayoutId("layout/" + layout + "_0"));
                // The view is inflated without data binding and handed to the mapper with no
                // DataBindingComponent.
                binding = mapper.getDataBinder(null, LayoutInflater.from(app).inflate(id, null, false), id);
            }
            // The expected name is the layout name in upper camel case plus BindingImpl. For
            // example, "item_esg_cover" gives ItemEsgCoverBindingImpl and "item_index2" gives
            // ItemIndex2BindingImpl. A doubled underscore would yield an empty part, and charAt(0)
            // would throw on it.
            StringBuilder name = new StringBuilder();
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(pkg + ".databinding." + name + "BindingImpl", binding.getClass().getName());
        }
    }

    /** Every view field of the binding, and of the bindings of its included layouts, is bound. */
    private static void assertViews(String layout, ViewDataBinding binding) throws Exception {
        // binding.getClass() is the generated BindingImpl, and the public view fields are declared
        // on its abstract superclass, so that class's declared fields are read. Static members are
        // skipped.
        for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                Object value = f.get(binding);
                assertNotNull(layout + "." + f.getName(), value);
                // An included layout appears as a nested binding field; it is checked the same
                // way, with a dotted path in its failure messages.
                if (value instanceof ViewDataBinding) {
                    assertViews(layout + "." + f.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}

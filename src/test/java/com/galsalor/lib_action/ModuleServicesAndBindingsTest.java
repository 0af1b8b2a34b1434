package com.galsalor.lib_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_action.api.ActionApp;
import com.galsalor.lib_action.api.impl.ApiActionService;
import com.galsalor.lib_action.support.EventAuthorTopicTestApp;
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
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * J21 the module apps named in AppConfig.moduleApps register the activity, author and topic
 * services and the news modules' AppValueService (for both look-ups); J22 the modules' data
 * binding mappers bind every layout of theirs, and the lib_ mappers reach their res_ layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EventAuthorTopicTestApp.class)
public class ModuleServicesAndBindingsTest {

    @Test
    public void moduleAppsRegisterTheirServices() {
        // the test application ran every module app of AppConfig.moduleApps, as the app's start does
        JGServiceFactory services = JGServiceFactory.getInstance();
        assertTrue(services.getService(IActionService.class) instanceof ApiActionService);
        assertTrue(services.getService(IAuthorService.class) instanceof ApiAuthorServiceImpl);
        assertTrue(services.getService(ITopicService.class) instanceof ApiTopicServiceImpl);
        AppValueService values = services.getService(AppValueService.class);
        assertTrue(values instanceof com.galsalor.lib_action.api.impl.AppValueServiceImpl);
        assertSame(values, AppJoint.service(AppValueService.class));
        assertEquals("LB", values.getPublishChannel());
    }

    @Test
    public void topicAppKeepsAnAppValueServiceAlreadyRegisteredAndFillsInWhenThereIsNone() {
        Application app = RuntimeEnvironment.getApplication();
        AppValueService before = JGServiceFactory.getInstance().getService(AppValueService.class);
        new TopicApp().initModuleData(app);
        assertSame(before, JGServiceFactory.getInstance().getService(AppValueService.class));

        JGServiceFactory.getInstance().putService(AppValueService.class, null);
        AppJoint.register(AppValueService.class, null);
        new TopicApp().initModuleData(app);
        AppValueService topics = JGServiceFactory.getInstance().getService(AppValueService.class);
        assertTrue(topics instanceof com.galsalor.lib_topic.api.impl.AppValueServiceImpl);
        assertSame(topics, AppJoint.service(AppValueService.class));

        new ActionApp().initModuleData(app);
        assertTrue(JGServiceFactory.getInstance().getService(AppValueService.class) instanceof com.galsalor.lib_action.api.impl.AppValueServiceImpl);
    }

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

    @Test
    public void everyLayoutIsBoundByItsModulesMapperWithAllItsViews() throws Exception {
        check(new com.galsalor.res_action.DataBinderMapperImpl(), "com.galsalor.res_action", RES_ACTION);
        check(new com.galsalor.res_author.DataBinderMapperImpl(), "com.galsalor.res_author", RES_AUTHOR);
        check(new com.galsalor.lib_author.DataBinderMapperImpl(), "com.galsalor.lib_author", LIB_AUTHOR);
        check(new com.galsalor.res_topic.DataBinderMapperImpl(), "com.galsalor.res_topic", RES_TOPIC);
    }

    @Test
    public void moduleMappersReachTheirResourceModulesLayouts() throws Exception {
        check(merged(new com.galsalor.lib_action.DataBinderMapperImpl()), "com.galsalor.res_action", RES_ACTION);
        check(merged(new com.galsalor.lib_author.DataBinderMapperImpl()), "com.galsalor.res_author", RES_AUTHOR);
        check(merged(new com.galsalor.lib_topic.DataBinderMapperImpl()), "com.galsalor.res_topic", RES_TOPIC);
    }

    private static DataBinderMapper merged(DataBinderMapper mapper) {
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(mapper);
        return merged;
    }

    private static void check(DataBinderMapper mapper, String pkg, String[] layouts) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String layout : layouts) {
            int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
            assertEquals(layout, id, mapper.getLayoutId("layout/" + layout + "_0"));
            View root = LayoutInflater.from(app).inflate(id, null, false);
            ViewDataBinding binding = mapper.getDataBinder(null, root, id);
            assertNotNull(layout, binding);
            StringBuilder name = new StringBuilder();
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(pkg + ".databinding." + name + "BindingImpl", binding.getClass().getName());
            assertSame(root, binding.getRoot());
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(layout + "." + f.getName(), f.get(binding));
                }
            }
        }
    }
}

package androidx.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * While the app-level mapper (androidx.databinding.DataBinderMapperImpl) is not in the build,
 * DataBindingUtil falls back to an empty merged mapper and no layout gets a binding. This gives
 * that fallback the activity, author and topic modules' mappers that are in the build, and, for
 * the layouts whose mapper is not in the build yet (a mapper joins only when every mapper it
 * depends on does), a mapper that builds the layout's generated *BindingImpl the way the module
 * mappers do: from the root tag "layout/&lt;name&gt;_0". With the app-level mapper present it does
 * nothing.
 */
public final class EventAuthorTopicBindingsForTests {

    private static final String[] MODULE_MAPPERS = {
            "com.galsalor.lib_action.DataBinderMapperImpl", "com.galsalor.res_action.DataBinderMapperImpl",
            "com.galsalor.lib_author.DataBinderMapperImpl", "com.galsalor.res_author.DataBinderMapperImpl",
            "com.galsalor.lib_topic.DataBinderMapperImpl", "com.galsalor.res_topic.DataBinderMapperImpl",
            "com.galsalor.lib_common.DataBinderMapperImpl", "com.galsalor.lib_shared.DataBinderMapperImpl"};

    private static final String[] BINDING_PACKAGES = {
            "com.galsalor.res_action", "com.galsalor.lib_action", "com.galsalor.res_author", "com.galsalor.lib_author",
            "com.galsalor.res_topic", "com.galsalor.lib_topic", "com.galsalor.lib_common", "com.galsalor.lib_shared"};

    private EventAuthorTopicBindingsForTests() {
    }

    public static void install(Context context) {
        DataBinderMapper mapper = DataBindingUtil.getMapper();
        if (mapper.getClass() != MergedDataBinderMapper.class) {
            return;
        }
        MergedDataBinderMapper merged = (MergedDataBinderMapper) mapper;
        for (String name : MODULE_MAPPERS) {
            try {
                merged.addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                // not in the build yet: the layouts are bound by tag below
            }
        }
        merged.addMapper(new ByTagMapper(context.getApplicationContext()));
    }

    private static final class ByTagMapper extends DataBinderMapper {
        private final Context context;

        ByTagMapper(Context context) {
            this.context = context;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            String name;
            try {
                name = context.getResources().getResourceEntryName(layoutId);
            } catch (Resources.NotFoundException e) {
                return null;
            }
            if (!("layout/" + name + "_0").equals(view.getTag())) {
                return null;
            }
            StringBuilder simple = new StringBuilder();
            for (String part : name.split("_")) {
                if (!part.isEmpty()) {
                    simple.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
            }
            simple.append("BindingImpl");
            for (String pkg : BINDING_PACKAGES) {
                try {
                    Class<?> impl = Class.forName(pkg + ".databinding." + simple);
                    return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
                } catch (ClassNotFoundException e) {
                    // another package
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot bind " + name, e);
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
                return 0;
            }
            String name = tag.substring("layout/".length(), tag.length() - 2);
            return context.getResources().getIdentifier(name, "layout", context.getPackageName());
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }

        @Override
        public List<DataBinderMapper> collectDependencies() {
            return new ArrayList<>();
        }
    }
}

package androidx.databinding;

/**
 * While the app-level mapper (androidx.databinding.DataBinderMapperImpl, which lists every
 * module's mapper) is not in the build yet, DataBindingUtil falls back to an empty merged mapper
 * and no layout gets a binding. This hands the news modules' own mappers (and, through them, the
 * mappers they depend on) to that fallback, so their screens bind as they do in the app. With the
 * app-level mapper present it does nothing.
 */
public final class NewsBindingsForTests {

    private NewsBindingsForTests() {
    }

    /** Whether the news modules' mappers are in the build (their screens cannot bind before). */
    public static boolean available() {
        return create("com.galsalor.lib_news.DataBinderMapperImpl", false) != null
                && create("com.galsalor.lib_details.DataBinderMapperImpl", false) != null;
    }

    public static void install() {
        if (!available()) {
            return;
        }
        DataBinderMapper mapper = DataBindingUtil.getMapper();
        if (mapper.getClass() != MergedDataBinderMapper.class) {
            return;
        }
        MergedDataBinderMapper merged = (MergedDataBinderMapper) mapper;
        for (String name : new String[]{"com.galsalor.lib_news.DataBinderMapperImpl", "com.galsalor.lib_details.DataBinderMapperImpl"}) {
            merged.addMapper(create(name, true));
        }
        // Screens of the neighbouring news modules that the news home and the details open.
        for (String name : new String[]{"com.galsalor.lib_topic.DataBinderMapperImpl", "com.galsalor.lib_author.DataBinderMapperImpl",
                "com.galsalor.lib_action.DataBinderMapperImpl"}) {
            DataBinderMapper m = create(name, false);
            if (m != null) {
                merged.addMapper(m);
            }
        }
    }

    private static DataBinderMapper create(String name, boolean required) {
        try {
            return (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            if (required) {
                throw new IllegalStateException(name + " is not in the build", e);
            }
            return null;
        }
    }
}

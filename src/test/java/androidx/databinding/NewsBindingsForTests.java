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

    public static void install() {
        DataBinderMapper mapper = DataBindingUtil.getMapper();
        if (mapper.getClass() != MergedDataBinderMapper.class) {
            return;
        }
        MergedDataBinderMapper merged = (MergedDataBinderMapper) mapper;
        for (String name : new String[]{"com.galsalor.lib_news.DataBinderMapperImpl", "com.galsalor.lib_details.DataBinderMapperImpl"}) {
            try {
                merged.addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name + " is not in the build", e);
            }
        }
    }
}

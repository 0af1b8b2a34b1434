/*
 * Builds the single data-binding mapper for the whole app out of one generated mapper per module
 * package, all registered through addMapper in the constructor.
 */
package androidx.databinding;

/**
 * The app's merged mapper: every module's mapper, each followed by the mappers it depends on
 * (MergedDataBinderMapper.addMapper). DataBindingUtil asks them in this order, so lib_common's
 * mapper (the first dependency of lib_action's) answers before res_search's for item_no_data.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it. The constructor does all
   * the registering, so nothing needs to be set up afterwards.
   */
  DataBinderMapperImpl() {
    // Mappers are added in alphabetical order of package. Moving one, or inserting a new one, can
    // change which mapper is consulted first when two modules map the same layout.
    addMapper(new com.galsalor.lib_action.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_author.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_buy.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_character.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_common.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_depth_report.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_details.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_digital_newspaper.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_news.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_news_flash.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_search.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_shared.DataBinderMapperImpl());
    addMapper(new com.galsalor.lib_topic.DataBinderMapperImpl());
    addMapper(new com.galsalor.mylibrary.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_action.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_author.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_depth_report.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_details.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_digital_newspaper.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_news.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_search.DataBinderMapperImpl());
    addMapper(new com.galsalor.res_topic.DataBinderMapperImpl());
    addMapper(new com.liyj.res_character.DataBinderMapperImpl());
    addMapper(new com.liyj.res_news_flash.DataBinderMapperImpl());
    // Added after every module package above, so its mappings are reached only after those mappers
    // have been tried.
    addMapper(new com.netease.nim.yunduo.DataBinderMapperImpl());
  }
}

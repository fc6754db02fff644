package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil looks up by this name: it joins the mapper
 * of every module in the build (each also brings in the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Lookups go through the mappers in the order added and take the first that knows the layout. A
   * mapper already added, directly or as a dependency, is not added a second time.
   */
  DataBinderMapperImpl() {
    addMapper(new com.torvato.lib_base.DataBinderMapperImpl());
    addMapper(new com.zaltabex.lib_res.DataBinderMapperImpl());
    addMapper(new com.zaltabex.module_route.DataBinderMapperImpl());
    addMapper(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
    addMapper(new com.torvato.module_hp_puzzle.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_sheyinghome.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_settingsv5c.DataBinderMapperImpl());
    addMapper(new com.example.module_hp_img_editor.DataBinderMapperImpl());
    addMapper(new com.dev.module_old_photo.DataBinderMapperImpl());
    addMapper(new com.cyredex.picture.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_xiangji.DataBinderMapperImpl());
  }
}

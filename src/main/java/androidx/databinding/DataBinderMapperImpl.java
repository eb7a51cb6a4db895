package androidx.databinding;

/**
 * The app's binder mapper, as the data-binding compiler would generate it: one mapper per
 * package that has data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.zalvitra.DataBinderMapperImpl());
    addMapper(new com.zenrovel.DataBinderMapperImpl());
    addMapper(new com.quasavel.DataBinderMapperImpl());
  }
}

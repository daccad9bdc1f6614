package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. The data-binding compiler would
 * generate it; here it only registers this module's mapper, which in turn names the library's
 * base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new id.telberix.DataBinderMapperImpl());
  }
}

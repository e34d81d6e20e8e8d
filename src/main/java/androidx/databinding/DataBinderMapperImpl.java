package androidx.databinding;

/**
 * Loaded by DataBindingUtil; merges the app's mapper and, through its dependencies, the
 * libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvatro.bookbreaksmobile.DataBinderMapperImpl());
  }
}

// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry serves:
// this is the class its compiler generates in each app, the root of all mappers.
package androidx.databinding;

/**
 * The app's merged mapper: the app module's generated com.dorvimex.editvideo.DataBinderMapperImpl
 * and, through its collectDependencies, the libraries' mappers.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorvimex.editvideo.DataBinderMapperImpl());
    }
}

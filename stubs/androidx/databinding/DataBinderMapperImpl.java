// Stand-in for the androidx.databinding.DataBinderMapperImpl that the Android Gradle plugin
// generates for an app with data binding (not built here): merges the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sellefen.deLate.app.DataBinderMapperImpl());
    }
}

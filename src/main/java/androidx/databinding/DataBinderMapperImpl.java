/*
 * Merged data binding mapper whose constructor registers AppDataBinderMapper, so binding lookups
 * are answered by that mapper.
 */
package androidx.databinding;

/**
 * Written by hand in place of the class the data binding compiler generates: DataBindingUtil
 * loads it by name and it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}

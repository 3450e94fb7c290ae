// Stand-in for the Xaero library's config: a value for each option.
package xaero.lib.common.config;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import xaero.lib.common.config.option.BooleanConfigOption;
import xaero.lib.common.config.option.BuiltInProfiledConfigOptions;

public class Config
{
    private final Map<BooleanConfigOption, Object> values = new LinkedHashMap<>();

    public Config(Class<?> options) throws IllegalAccessException
    {
        for (Field field : options.getFields())
            this.set((BooleanConfigOption) field.get(null), true);
        this.set(BuiltInProfiledConfigOptions.IGNORE_ENFORCEMENT_IF_EDITOR, true);
    }

    public Object get(BooleanConfigOption option)
    {
        return this.values.get(option);
    }

    public void set(BooleanConfigOption option, Object value)
    {
        this.values.put(option, value);
    }

    @Override
    public String toString()
    {
        return this.values.toString();
    }
}

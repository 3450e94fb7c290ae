// Stand-in for the Xaero library's boolean config option.
package xaero.lib.common.config.option;

public class BooleanConfigOption
{
    private final String name;

    public BooleanConfigOption(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}

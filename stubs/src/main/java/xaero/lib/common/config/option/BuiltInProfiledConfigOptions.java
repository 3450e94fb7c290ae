// Stand-in for the Xaero library's built-in options.
package xaero.lib.common.config.option;

public class BuiltInProfiledConfigOptions
{
    public static final BooleanConfigOption IGNORE_ENFORCEMENT_IF_EDITOR = new BooleanConfigOption("ignore_enforcement_if_editor");
}

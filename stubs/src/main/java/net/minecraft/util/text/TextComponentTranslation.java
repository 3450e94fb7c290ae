// Stand-in for Minecraft's translated chat text.
package net.minecraft.util.text;

import net.minecraft.client.Minecraft;

public class TextComponentTranslation implements ITextComponent
{
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args)
    {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getUnformattedText()
    {
        // Keys resolve through the client instance here, while Minecraft's class translates
        // without one.
        String format = Minecraft.func_71410_x().language.getProperty(this.key);
        return format == null ? this.key : String.format(format, this.args);
    }
}

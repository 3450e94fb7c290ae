// Stand-in for the Minecraft client's instance, player and language.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.minecraft.client.entity.EntityPlayerSP;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public final Properties language = new Properties();

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    /**
     * Loads only this mod's en_us.lang as plain properties, unlike Minecraft's language manager.
     */
    public void loadLanguage(String modId) throws IOException
    {
        try (InputStream in = Minecraft.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.lang"))
        {
            this.language.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }
}

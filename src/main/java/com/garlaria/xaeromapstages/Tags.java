/*
 * Holds the mod's version, ID and display name as constants used by the @Mod annotation.
 */
package com.garlaria.xaeromapstages;

public class Tags
{
    public static final String VERSION = "1.0.0";
    public static final String MOD_ID = "xaeromapstages";
    public static final String MOD_NAME = "XaeroMapStages";

    private Tags()
    {
    }
}

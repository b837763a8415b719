/*
 * Static shortcuts to the ConfigStore singleton, always handing it the application context so no
 * Activity is held. Reads such as get and contains reload the whole file on each call, and writes
 * rewrite it.
 */
package cn.renberel.app.base.config;

import android.content.Context;

import java.util.Properties;

public class ConfigHelper
{
    public static boolean contains(Context context, String key)
    {
        Properties props = load(context);
        return props.containsKey(key);
    }

    public static void update(Context context, Properties props)
    {
        ConfigStore.getInstance(context.getApplicationContext()).update(props);
    }

    public static Properties load(Context context)
    {
        return ConfigStore.getInstance(context.getApplicationContext()).load();
    }

    public static void put(Context context, String key, String value)
    {
        ConfigStore.getInstance(context.getApplicationContext()).put(key, value);
    }

    public static String get(Context context, String key)
    {
        return ConfigStore.getInstance(context.getApplicationContext()).getProperty(key);
    }

    /**
     * Takes any number of keys; with none the file is still rewritten unchanged.
     */
    public static void remove(Context context, String ... key)
    {
        ConfigStore.getInstance(context.getApplicationContext()).remove(key);
    }
}

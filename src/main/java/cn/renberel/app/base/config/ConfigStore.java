/*
 * Process-wide store of string settings kept in a Properties file named config inside the app's
 * private config directory. Every read loads the file afresh, and every write loads, changes and
 * saves the whole file, so nothing is cached between calls.
 */
package cn.renberel.app.base.config;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ConfigStore {
    private Context context;
    private static volatile ConfigStore instance;
    private static Object lock = new Object();
    private final static String CONFIG_NAME = "config";

    private ConfigStore(){}

    /**
     * Double-checked locking on the volatile field creates one instance; the Context from the
     * first call is kept and later Contexts are ignored.
     */
    public static ConfigStore getInstance(final Context context) {
        if (instance == null) {
            synchronized (lock){
                if (instance == null) {
                    ConfigStore store = new ConfigStore();
                    store.context = context;
                    instance = store;
                }
            }
        }

        return instance;
    }

    /**
     * A missing or unreadable file yields an empty Properties, since load errors are swallowed.
     */
    public Properties load() {
        Properties p = new Properties();
        FileInputStream in = null;
        try {
            File contextDir = this.context.getDir(CONFIG_NAME, Context.MODE_PRIVATE);
            in = new FileInputStream(contextDir.getPath() + File.separator + CONFIG_NAME);
            p.load(in);
        } catch (final Exception e) {
        } finally {
            try {
                in.close();
            } catch (final Exception e1) {
            }
        }

        return p;
    }

    public String getProperty(String key) {
        String str = null;

        Properties properties = load();
        if (properties != null) str = properties.getProperty(key);

        return str;
    }

    /**
     * Overwrites the file with the full set; write errors are printed and not passed on, so
     * callers cannot tell that a save failed.
     */
    private void save(Properties props) {
        FileOutputStream out = null;
        try {
            File contextDir = this.context.getDir(CONFIG_NAME, Context.MODE_PRIVATE);
            File file = new File(contextDir, CONFIG_NAME);
            out = new FileOutputStream(file);
            props.store(out, null);
            out.flush();
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * update, put and remove are synchronized on the instance so two read-modify-write cycles
     * cannot interleave and drop a change; load and getProperty take no lock.
     */
    public synchronized void update(Properties props) {
        Properties configProps = load();
        configProps.putAll(props);
        save(configProps);
    }

    public synchronized void put(String key, String value) {
        Properties props = load();
        // Properties rejects a null key or value with NullPointerException before anything is
        // saved.
        props.setProperty(key, value);
        save(props);
    }

    public synchronized void remove(String... key) {
        Properties props = load();
        for (String k : key)
            props.remove(k);
        save(props);
    }
}

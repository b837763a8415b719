/*
 * Stores primitive values and serialized objects in the single "share_date" preferences file,
 * writing each change with a synchronous commit. putValue and getValue choose the storage type
 * from the simple class name of the value or of the default. putSerializable Java-serializes an
 * object into a Base64 string, and getSerializable decodes and deserializes it, returning null
 * when the key is missing or any step fails.
 */
package cn.renberel.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class SharedPrefsHelper {
    private static final String SP_NAME = "share_date";

    @SuppressLint("NewApi")
    public static void putValue(Context context, String key, Object object) {
        // A null value returns without writing, so any existing value for the key is kept.
        if (object == null) {
            return;
        }

        // Only the String, Integer, Boolean, Float and Long simple names are stored. Any other
        // type, such as Double, results in an empty edit being committed, so nothing is saved.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String)object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        editor.commit();
    }

    /**
     * defaultValue must be non-null because its class picks the getter. A default of an
     * unsupported type returns null.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        String type = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        Object response = null;
        if ("String".equals(type)) {
            response = sharedPreferences.getString(key, (String)defaultValue);
        } else if ("Integer".equals(type)) {
            response = sharedPreferences.getInt(key, (Integer)defaultValue);
        } else if ("Boolean".equals(type)) {
            response = sharedPreferences.getBoolean(key, (Boolean)defaultValue);
        } else if ("Float".equals(type)) {
            response = sharedPreferences.getFloat(key, (Float)defaultValue);
        } else if ("Long".equals(type)) {
            response = sharedPreferences.getLong(key, (Long)defaultValue);
        }

        return response;
    }

    @SuppressLint("NewApi")
    public static void putSerializable(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            ObjectOutputStream oos=new ObjectOutputStream(baos);
            // The object must be serializable. A NotSerializableException is an IOException, which
            // is caught below, so nothing is stored in that case.
            oos.writeObject(object);

            SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(key, new String(Base64.encode(baos.toByteArray(),
                    Base64.DEFAULT)));
            editor.commit();

            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object getSerializable(Context context, String key) {
        Object object = null;
        try {
            SharedPreferences shareData = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            // A missing key reads as "", which skips decoding and returns null.
            String productBase64 = shareData.getString(key, "");

            //读取字节
            if(!productBase64.equals("")){
	            byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
	
	            //封装到字节流
	            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
	            //再次封装
	            ObjectInputStream bis = new ObjectInputStream(bais);
	            //读取对象
	            object = bis.readObject();
	            bis.close();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return  object;
    }
}

/*
 * Re-encodes an image file as JPEG into a new file in the app cache directory, lowering the JPEG
 * quality step by step until the encoded bytes fit in 1000 KB or the quality drops below zero. The
 * source file is only read.
 */
package cn.renberel.app.common.yb_utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩工具
 * <ol>
 * <li>压缩至1000KB以内</li>
 * <li>创建新文件，不影响原文件</li>
 * </ol>
 */
public class ImageCompressor {

    public static File compressImageToCache(Context context, String path, String sign) {
        // The new name keeps the source's extension from its last dot, even though the bytes
        // written are JPEG. For example, "a.b.png" with sign "x" becomes "<millis>_x.png".
        int cursorIndex = path.lastIndexOf(".");
        String fileName = System.currentTimeMillis() + "_" + sign + path.substring(cursorIndex, path.length()); // 命名规则
        File file = new File(context.getCacheDir().getAbsolutePath(), fileName);
        FileOutputStream fileStream = null;
        Bitmap bitmap;
        try {
            if ((bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path)) == null) {
                // A null result tells the caller that the path could not be decoded, and no file
                // is created.
                file = null;
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                int compressRate = 90;// 压缩质量，每次降低10
                // Size is compared in whole KB by integer division, so 1,024,999 bytes counts as
                // 1000 and stops the loop. After the quality-0 pass the rate becomes -10, and the
                // loop ends whatever the size.
                while (byteArrayOutputStream.toByteArray().length / 1024 > 1000 && compressRate >= 0) {  //循环判断压缩后图片是否大于1000kb
                    byteArrayOutputStream.reset(); // 重置输出流
                    bitmap.compress(Bitmap.CompressFormat.JPEG, compressRate, byteArrayOutputStream);
                    compressRate -= 10;
                }
                fileStream = new FileOutputStream(file);
                byteArrayOutputStream.writeTo(fileStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                fileStream.flush();
                fileStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

}

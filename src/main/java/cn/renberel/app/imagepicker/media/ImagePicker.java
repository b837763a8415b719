/*
 * Launches the camera or the gallery for a picture, then turns the returned image into a small,
 * upright JPEG on disk plus a Bitmap. startCamera and pickImage store the output name, the
 * optional ImageView and the target path in instance fields. The ResultCallback from
 * createResultCallback is then given the activity result and reads those same fields, so each
 * start call must come before its result. Processing reads the image bytes through the
 * ContentResolver, downsamples by width toward 320 px, recompresses toward 100 KB and applies the
 * EXIF rotation. It writes the file to external storage when that is mounted, otherwise under the
 * app's /data/data folder. compressImage and decodeUriAndRotate run the same pipeline for a path
 * or URI outside the picker flow.
 */
package cn.renberel.app.imagepicker.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import cn.renberel.app.base.app.BaseActivity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ImagePicker {
    /**
     * These request codes are passed to startActivityForResult, and the callback compares against
     * them to choose its branch.
     */
    public static final int REQUEST_CAMERA = 10001;
    public static final int REQUEST_GALLERY = 10002;
    public static final int REQUEST_SPARE = 10003;
    public static final String MIME_IMAGE = "image/*";
    Activity activity;
    File photoFile;
    private final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;//SD 根目录
    private ImageView imageView = null;
    private Uri uri = null;
    private String resultName = "";
    String appDir;
    private String subDir;
    /**
     * Starts as /data/data/, and the constructor appends the package folder to it; it is used when
     * external storage is not mounted.
     */
    private String privateDir = File.separator + "data" + File.separator + "data" + File.separator;
    /**
     * Base name of the output file inside subDir or privateDir. Every start call overwrites it, so
     * results keep landing on the same file until the name changes.
     */
    private String tempName;
    private String filePath = "";
    public String imagePath = ""; //相机输出图片路径

    /**
     * 每次调用都必须赋值subDir已确保路径的唯一性,否则会使照相机获取的图片覆盖
     *
     * @param activity
     * @param subDirName
     */
    public ImagePicker(Activity activity, String subDirName) {
        // subDirName picks the folder under the external root. createDirs makes only that folder,
        // not privateDir.
        this.activity = activity;
        this.subDir = subDirName + File.separator;
        this.tempName = "tmp.jpeg";
        imageView = null;
        PackageInfo pi = null;
        try {
            pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Without package info the folder falls back to MyApp, so privateDir becomes
        // /data/data/MyApp/.
        if (pi != null) {
            appDir = pi.packageName + File.separator;
        } else {
            appDir = "MyApp" + File.separator;
            this.showMessage(activity, "未获取到应用包名,将图片存到默认的文件夹/data/data/MyApp/image中");
        }
        // Appended once per instance; privateDir is a field initialiser, so each new ImagePicker
        // starts again from /data/data/.
        privateDir = privateDir + appDir;
        this.createDirs();
    }

    /**
     * 每次调用都必须赋值subDir已确保路径的唯一性,否则会使照相机获取的图片覆盖
     *
     * @param activity
     * @param subDirName
     * @param imageView
     */
    public ImagePicker(Activity activity, String subDirName, ImageView imageView) {
        // Same setup as the two-argument constructor, except that the given view receives the
        // processed bitmap after the next successful result.
        this.activity = activity;
        this.subDir = subDirName + File.separator;
        this.tempName = "tmp.jpeg";
        this.imageView = null;
        this.imageView = imageView;
        PackageInfo pi = null;
        try {
            pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (pi != null) {
            appDir = pi.packageName + File.separator;
        } else {
            appDir = "MyApp" + File.separator;
            this.showMessage(activity, "未获取到应用包名,将图片存到默认的文件夹/data/data/MyApp/image中");
        }
        privateDir = privateDir + appDir;
        this.createDirs();
    }


    private void showMessage(Context context, String msg) {
        Activity activity = (Activity) context;
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
        }
    }

    public void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    /**
     * Deletes each file in order. A failed delete is ignored, because the return value is not
     * checked.
     */
    public void deleteFiles(ArrayList<File> files) {
        for (int i = 0; i < files.size(); i++) {
            files.get(i).delete();
        }
    }

    /**
     * The view gets the bitmap for this one result only, because the callback sets imageView back
     * to null after showing it.
     */
    public void startCamera(String fileName, ImageView view) {
        this.imageView = null;
        this.tempName = fileName + ".jpeg";
        this.imageView = view;
        this.startCamera();
    }

    /**
     * Clears any view set earlier, so this capture updates no view.
     */
    public void startCamera(String fileName) {
        this.imageView = null;
        this.tempName = fileName + ".jpeg";
        this.startCamera();
    }

    /**
     * Removes the earlier external file with the same name first, so the callback's exists check
     * reflects this capture; the private-storage file is not removed here.
     */
    public void startCamera() {
        photoFile = new File(rootDir + subDir + tempName);
        if (photoFile != null)
            photoFile.delete();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The storage chosen here must match the one the callback checks later. If the mount state
        // changes in between, the callback looks in the other place.
        if (isSdCardMounted()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(rootDir + subDir, tempName)));
            // imagePath is only recorded for callers; the callback rebuilds the path from rootDir,
            // subDir and tempName.
            imagePath = rootDir + subDir + tempName;
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(privateDir, tempName)));
            imagePath = privateDir + tempName;
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickImage(String fileName, ImageView view) {
        this.imageView = null;
        this.tempName = fileName + ".jpeg";
        this.imageView = view;
        this.pickImage();
    }

    public void pickImage(String fileName) {
        this.imageView = null;
        this.tempName = fileName + ".jpeg";
        this.pickImage();
    }

    /**
     * Also deletes the external file named tempName, which the callback later overwrites with a
     * processed copy of the picked image.
     */
    public void pickImage() {
        photoFile = new File(rootDir + subDir + tempName);
        if (photoFile != null)
            photoFile.delete();
        // Picks from the external images collection, and the chosen item's content URI comes back
        // as the result's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MIME_IMAGE);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public ResultCallback createResultCallback() {
        // The returned map holds filePath as a String, file as a File and bitmap as a Bitmap, and
        // callers read these keys by name.
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public HashMap<String, Object> onResult(int requestCode, int resultCode, Intent data) {
                HashMap<String, Object> result = null;
                // On external storage, a result other than RESULT_OK counts as no photo. Otherwise
                // the existence of the output file decides. Without external storage only the
                // file check applies.
                if (requestCode == REQUEST_CAMERA) {
                    if (isSdCardMounted()) {
                        if (resultCode != Activity.RESULT_OK) {
                            showMessage(activity, "您没有拍照图片");
                            return result;
                        }
                        File imgName = new File(rootDir + subDir + tempName);
                        if (!imgName.exists()) {
                            uri = null;
                            showMessage(activity, "您没有选择拍照图片");
                            return result;
                        }
                        // uri and resultName are instance fields, so they keep their values
                        // between results.
                        uri = Uri.fromFile(imgName);
                        resultName = tempName;
                    } else {
                        //SDcard not found
                        File imgName = new File(privateDir + tempName);
                        if (!imgName.exists()) {
                            uri = null;
                            showMessage(activity, "您没有选择拍照图片");
                            return result;
                        }
                        uri = Uri.fromFile(imgName);
                        resultName = tempName;
                    }
                }
                if (requestCode == REQUEST_GALLERY) {
                    if (data == null) {
                        showMessage(activity, "您没有选择相册图片");
                        return result;
                    }
                    // Its last path segment becomes resultName, and a name without jpeg in it is
                    // replaced by tempName.
                    uri = data.getData();
                    resultName = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1);
                    String resultName2 = resultName.toLowerCase(Locale.US);
                    if (!resultName2.contains(".jpeg") && !resultName2.contains("jpeg")) {
                        resultName = tempName;
                    }
                }
                //选得的图片使用Android的ContentResolver获取
                if (uri != null) {
                    // uri is a field, so a request code that matches neither branch processes the
                    // uri from an earlier result again.
                    try {
                        ContentResolver cr = activity.getContentResolver();
                        // openInputStream handles both the file URI from the camera and the
                        // content URI from the gallery.
                        InputStream inputStream = cr.openInputStream(Uri.parse(uri.toString()));
                        byte[] data2 = readStream(inputStream);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // This pass fills only outWidth and outHeight; the returned bitmap is null
                        // and is replaced below.
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(data2, 0, data2.length, options);
                        options.inJustDecodeBounds = false;
                        // RGB_565 uses two bytes per pixel and drops alpha.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        int w = options.outWidth;
                        // The sample is the width over 320, truncated, and any ratio below 1.4
                        // stays at full size: 400 px gives 1.25 and stays 1, 640 px gives 2, and
                        // 4000 px gives 12.5, which becomes 12.
                        float f = w / (float) 320;
                        if (f < 1.4) {
                            f = 1;
                        }
                        options.inSampleSize = (int) f;
                        bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(data2, 0, data2.length, options);
                        bitmap = compressBitmap(bitmap);
                        File file;
                        if (!isSdCardMounted()) {
                            filePath = privateDir + tempName;
                            // The EXIF rotation is read from the target path before it is
                            // overwritten; for a camera result, that file is still the camera's
                            // original JPEG.
                            bitmap = rotateBitmap(filePath, bitmap);
                            file = new File(filePath);
                            file.createNewFile();
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            // Written at quality 100 under the same name the camera used, which
                            // replaces the original capture.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } else {
                            filePath = rootDir + subDir + tempName;
                            bitmap = rotateBitmap(filePath, bitmap);
                            file = new File(filePath);
                            file.createNewFile();
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        }
                        if (bitmap != null) {
                            // A second rotation reads the EXIF of the file just written. The view
                            // and the map receive the bitmap from this step.
                            bitmap = rotateBitmap(filePath, bitmap);
                            if (imageView != null) {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(bitmap);
                                // Cleared so the next result updates this view only if a start
                                // call sets it again.
                                imageView = null;
                            }
                            result = new HashMap<>();
                            result.put("filePath", filePath);
                            result.put("file", file);
                            result.put("bitmap", bitmap);
                        }
                    } catch (Exception e) {
                        // Any failure in reading, decoding or writing leaves result null.
                        e.printStackTrace();
                    }

                } else {
                    showMessage(activity, "您没有选择图片");
                }
                // Null means cancelled, nothing picked, or a failure. resultCode is only checked for
                // the camera on external storage.
                return result;
            }
        };
        return resultCallback;
    }

    //压缩图片到指定大小
    public Bitmap compressBitmap(Bitmap image) {
        // Encodes at quality 100 first. Only when that exceeds 100 KB does the loop retry at 81,
        // 71 and so on down to 1, stopping at the first size that fits.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 81;
        int maxSize = 100;
        // size / 1024 is integer division, so anything up to 103423 bytes counts as 100 KB and
        // passes.
        int size = baos.toByteArray().length;
        //循环判断如果压缩后图片是否大于100kb,大于继续压缩
        while (options > 0 && size / 1024 > maxSize) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            size = baos.toByteArray().length;
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // Decodes the final JPEG bytes back into a Bitmap, so the return carries the quality loss
        // but not the byte size; callers that save it encode it again.
        return NBSBitmapFactoryInstrumentation.decodeStream(bais, null, null);
    }

    /**
     * True only for MEDIA_MOUNTED, so read-only media counts as not mounted.
     */
    public boolean isSdCardMounted() {
        String stateString = Environment.getExternalStorageState();
        if (stateString.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Reads to the end of the stream in 1 KB chunks, then closes both streams; exceptions from
     * read propagate to the caller.
     */
    public byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            stream.write(buffer, 0, len);
        }
        byte[] data = stream.toByteArray();
        stream.close();
        inStream.close();
        return data;
    }

    /**
     * Creates only the external folder, ignores failures, and never creates privateDir.
     */
    private void createDirs() {
        File dir = new File(rootDir + subDir);
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the same bitmap when the angle is 0. Otherwise it returns a new filtered bitmap
     * turned clockwise by the EXIF angle, and the input is not recycled.
     */
    public Bitmap rotateBitmap(String filepath, Bitmap bitmap) {
        int angle = readExifRotation(filepath);
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Only the three rotate orientations map to degrees. A missing tag, a flip or transpose, or a
     * file that cannot be opened all give 0.
     */
    private int readExifRotation(String filepath) {
        int angle = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filepath);
        } catch (IOException e) {

        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        angle = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        angle = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        angle = 270;
                        break;
                    default:
                        break;
                }
            }
        }
        return angle;
    }

    //压缩文件
    public File compressImage(String imagePath) {
        // Uses the same sampling and compression as the picker result, but the output gets a
        // random UUID name, so each call writes a new file; no EXIF rotation is applied.
        Bitmap bitmap = null;
        File file = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath, options);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            int w = options.outWidth;
            float f = w / (float) 320;
            if (f < 1.4) {
                f = 1;
            }
            options.inSampleSize = (int) f;
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath, options);
            bitmap = this.compressBitmap(bitmap);
            if (!isSdCardMounted()) {
                File tempdir = new File(privateDir + "mytemp");
                if (!tempdir.exists()) {
                    // mkdir creates one level only, so it succeeds only when privateDir itself
                    // exists.
                    tempdir.mkdir();
                }
                String tempPath = privateDir + "mytemp/" + java.util.UUID.randomUUID().toString() + ".jpg";
                file = new File(tempPath);
                file.createNewFile();
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } else {
                File tempdir = new File(rootDir + subDir);
                if (!tempdir.exists()) {
                    tempdir.mkdir();
                }
                String tempPath = rootDir + subDir + java.util.UUID.randomUUID().toString() + ".jpg";
                file = new File(tempPath);
                file.createNewFile();
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            }
        } catch (Exception e) {
            // Any failure returns null, even when the file was already created.
            file = null;
        }
        return file;
    }

    /**
     * uri is parsed for reading, while filePath is used only to look up the EXIF rotation; nothing
     * is written.
     */
    public Bitmap decodeUriAndRotate(String uri, String filePath) {
        Bitmap bitmap = null;
        try {
            ContentResolver cr = activity.getContentResolver();
            InputStream inputStream = cr.openInputStream(Uri.parse(uri));
            byte[] data2 = readStream(inputStream);
            //先获取原大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(data2, 0, data2.length, options);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            int w = options.outWidth;
            float f = w / (float) 320;
            if (f < 1.4) {
                f = 1;
            }
            options.inSampleSize = (int) f;
            bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(data2, 0, data2.length, options);
            bitmap = compressBitmap(bitmap);
            //旋转
            if (bitmap != null) {
                bitmap = rotateBitmap(filePath, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * onResult returns null when nothing was picked or processing failed; otherwise it returns the
     * map built in createResultCallback.
     */
    public interface ResultCallback {
        public HashMap<String, Object> onResult(int requestCode, int resultCode, Intent data);
    }
}

/*
 * Decodes images named by a file or content Uri into bitmaps shrunk by a power-of-two sample size
 * and rotated by the EXIF orientation angle. Both decoders first measure the image with
 * readBitmapBounds, which reads only the header through the ContentResolver. They then read pixels
 * from the filesystem path found by getPathFromUri, so a Uri without such a path yields null.
 * decodeBitmap derives one sample size from target dimensions, while decodeBitmapWithRetry doubles
 * a given one after each failed decode; roundCorners is a separate drawing helper.
 */
package com.sankuai.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Only a rounded rectangle inset by offset is painted into a same-sized ARGB_8888 bitmap. The
     * clamp shader samples the source at matching coordinates, so the inset crops the edges rather
     * than scaling the image. Example: a 100x100 source with offset 5 paints the region 5..95 and
     * leaves a transparent border.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int cornerRadius, int offset) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setShader(bitmapShader);
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            return null;
        } else {
            Canvas canvas = new Canvas(outBitmap);
            RectF drawRect = new RectF(offset, offset, bitmap.getWidth() - offset, bitmap.getHeight() - offset);
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, mPaint);
            return outBitmap;
        }
    }

    /**
     * 从content uri获取到文件路径
     */
    public static String getPathFromUri(Context context, final Uri contentUri) {
        String imagePath = null;
        // A file Uri yields its scheme-specific part, and a content Uri yields the MediaStore DATA
        // column of the first row; other schemes, a null cursor or no rows give null.
        final String scheme = contentUri.getScheme();
        if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            imagePath = contentUri.getSchemeSpecificPart();
        } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            final String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(
                    contentUri, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst())
                    imagePath = cursor.getString(0);
                cursor.close();
            }
        }
        return imagePath;
    }

    /**
     * 解码JPG图像，解码失败时加大采样率重试
     *
     * @param uri 需要解码的图像uri
     * @param sampleSize 初始采样率，不能小于1
     * @param maxSampleSize 最大采样率，解码失败时采样率自动乘2，直到不小于maxSampleSize为止
     * @return Bitmap，当SD卡不可用或jpg流内容有问题时返回null
     */
    public static final Bitmap decodeBitmapWithRetry(Context context, Uri uri, int sampleSize, int maxSampleSize) {
        String filePath = getPathFromUri(context, uri);

        if (StringUtils.isNotEmpty(filePath)) {
            BitmapFactory.Options bmpOptions = readBitmapBounds(context, uri);
            // The options from the bounds pass are reused for the real decode; RGB_565 takes two
            // bytes per pixel instead of four.
            bmpOptions.inJustDecodeBounds = false;
            bmpOptions.inPurgeable = true;
            bmpOptions.inInputShareable = true;
            bmpOptions.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap bitmap = null;
            // A pass fails when the file is missing, memory runs out or the decoder returns null,
            // and the sample size then doubles. Example: a start of 1 with a maximum of 3 tries 1,
            // 2 and 4, stopping because 4 >= 3; a start already at or above the maximum gets one
            // attempt.
            while (true) {
                bmpOptions.inSampleSize = sampleSize;

                FileInputStream inStream = null;
                try {
                    inStream = new FileInputStream(filePath);
                    bitmap = BitmapFactory.decodeStream(inStream, null, bmpOptions);
                    int exif = BitmapUtils.getExifRotation(filePath);
                    if (bitmap != null && exif != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(exif);
                        // The rotated copy replaces the decoded bitmap, which is recycled at once;
                        // running out of memory here also counts as a failed pass.
                        Bitmap rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        bitmap.recycle();
                        bitmap = rotateBmp;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    bitmap = null;
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                    bitmap = null;
                } finally {
                    IoUtils.closeQuietly(inStream);
                }

                if (bitmap != null || sampleSize >= maxSampleSize) {
                    break;
                } else {
                    sampleSize *= 2;
                }
            }

            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * 计算图像的采样率
     *
     * @return 2的次幂形式的采样率
     */
    public static final int computeSampleSize(int inWidth, int inHeight, int outReqWidth, int outReqHeight) {
        // Takes the larger input-to-target ratio and rounds it up to a power of two, so dividing
        // both sides by it brings them within the target. Example: 4000x3000 into 1000x1000 gives
        // ratios 4 and 3, n goes 1, 2, 4, and 4 is returned. 3000x1000 into 900x900 gives 3.33 and
        // also returns 4, while an image smaller than the target gives 1.
        double ws = (double) inWidth / (double) outReqWidth;
        double hs = (double) inHeight / (double) outReqHeight;

        double s = Math.max(ws, hs);
        float n = 1;
        while (n < s) {
            n *= 2;
        }
        return (int) n;
    }

    /**
     * 解码JPG图像，自动计算采样率
     *
     * @param uri 需要解码的图像uri
     * @param reqWidth 限制的图像宽度
     * @param reqHeight 限制的图像高度
     * @return Bitmap，当SD卡不可用或jpg流内容有问题时返回null
     */
    public static final Bitmap decodeBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options opts = readBitmapBounds(context, uri);
        // Decodes once, so an out-of-memory error gives null instead of a retry at a coarser
        // sample size.
        int sampleSize = computeSampleSize(opts.outWidth, opts.outHeight, reqWidth, reqHeight);
        return decodeBitmapWithOptions(context, uri, opts, sampleSize);
    }

    /**
     * 解码JPG图像，不进行内存不足重试
     *
     * @param uri 需要解码的图像uri
     * @param options 测量点量的图像大小，用readBitmapBounds方法得到
     * @param sampleSize 采样率，不能小于1
     * @return Bitmap，当SD卡不可用或jpg流内容有问题时返回null
     */
    private static Bitmap decodeBitmapWithOptions(Context context, Uri uri, BitmapFactory.Options options, int sampleSize) {
        String filePath = getPathFromUri(context, uri);

        if (StringUtils.isNotEmpty(filePath)) {
            Bitmap bitmap = null;
            FileInputStream inStream = null;
            try {
                // These assignments change the caller's options object as well.
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                inStream = new FileInputStream(filePath);
                bitmap = BitmapFactory.decodeStream(inStream, null, options);
                int exif = BitmapUtils.getExifRotation(filePath);
                if (bitmap != null && exif != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(exif);
                    Bitmap rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    bitmap = rotateBmp;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
                bitmap = null;
            } finally {
                IoUtils.closeQuietly(inStream);
            }

            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * 解码JPG图像头部
     *
     * @param uri 要解码的图像uri
     * @return 测量到的图像大小
     */
    public static final BitmapFactory.Options readBitmapBounds(Context context, Uri uri) {
        InputStream stream = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // decodeStream returns no bitmap in this mode but fills outWidth and outHeight. Opening
        // through the ContentResolver works even for Uris with no file path, and a Uri that cannot
        // be opened returns the options unmeasured.
        opts.inJustDecodeBounds = true;
        try {
            stream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return opts;
    }

    
    /**
     * Maps the ROTATE_90, ROTATE_180 and ROTATE_270 orientations to 90, 180 and 270 degrees. A
     * missing tag, any other orientation such as a flip, a non-numeric value or any exception
     * gives 0.
     */
    public static int getExifRotation(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            String degreeStr = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (!TextUtils.isEmpty(degreeStr)) {
                switch (Integer.parseInt(degreeStr)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return degree;
    }     

    // 从buffer的offset处读取count个字节拼成int，inOrder为true时从后往前读
    private static int readIntFromBytes(byte buffer[], int offset, int count, boolean inOrder) {
        int step = 1;
        if (inOrder) {
            offset += count - 1;
            step = -1;
        }

        int sum = 0;
        while (count-- > 0) {
            sum = (sum << 8) | (buffer[offset] & 0xFF);
            offset += step;
        }
        return sum;
    }

}

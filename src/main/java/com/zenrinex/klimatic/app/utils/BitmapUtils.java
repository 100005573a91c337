/*
 * Decodes images from file paths and content Uris at reduced size, re-encodes bitmaps as JPEG or
 * PNG, and writes them to files. Each sampled decode reads the source twice: a bounds-only pass
 * for the pixel size, then a real decode whose inSampleSize comes from that size and the caller's
 * limits. Most methods print exceptions and return null or false instead of throwing.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

  /**
   * Always writes JPEG at quality 100, whatever the file extension.
   */
  public static boolean saveBitmap(Context context, File saveFile, Bitmap bitmap) {
    return saveBitmapToFile(context, saveFile, bitmap, 100);
  }

  public static Bitmap decodeFileSampled(String targetPath, int targetW, int targetH) {
    Bitmap decodedBitmap = null;
    try {
      File file =  new File(targetPath);
      BufferedInputStream originalStream = new BufferedInputStream(new FileInputStream(file));
      BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
      decodeOptions.inJustDecodeBounds = true; // set decode bounds only.
      // With inJustDecodeBounds set, only outWidth and outHeight are filled in. The consumed
      // stream is closed, and a new one is opened for the real decode.
      BitmapFactory.decodeStream(originalStream, null, decodeOptions);
      originalStream.close();
      int picWidth = decodeOptions.outWidth;
      int picHeight = decodeOptions.outHeight;
      int devicePixelTimes = 0; // halving count for both sides.
      // Counts halvings until both sides fit. Example: 4000x3000 into 1000x1000 is 2000x1500 after
      // one shift, which is still too wide, then 1000x750 after two shifts, so the count is 2.
      while ((picWidth >> devicePixelTimes) > targetW || (picHeight >> devicePixelTimes) > targetH) {
        devicePixelTimes++;
      }
      // Load the sampled image.
      BufferedInputStream reStream = new BufferedInputStream(new FileInputStream(new File(targetPath)));
      // Gives 2^2 = 4 in the example, which decodes about 1000x750. inJustDecodeBounds must be
      // cleared, or the second pass would again return no bitmap.
      decodeOptions.inSampleSize = (int) Math.pow(2, devicePixelTimes);
      decodeOptions.inJustDecodeBounds = false;
      decodedBitmap = BitmapFactory.decodeStream(reStream, null, decodeOptions);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return decodedBitmap;
  }

  /**
   * Returns false at once for a null bitmap or file. Otherwise it returns true only when compress
   * and flush finish without an exception.
   */
  public static boolean saveBitmapToFile(Context context, File saveFile,
                                         Bitmap bitmap, int quality) {

    if (bitmap == null || saveFile == null) {
      return false;
    }

    FileUtils.createDir(saveFile.getPath());
    if (saveFile.exists()) {
      saveFile.delete();
    }
    FileOutputStream out = null;
    boolean isSaved = false;
    try {
      out = new FileOutputStream(saveFile);
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
      out.flush();
      isSaved = true;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closed in finally, so the file handle is released even when compress throws. A failure
      // while closing doesn't change isSaved.
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return isSaved;
  }

  /**
   * Uses the same halving as decodeFileSampled. Each pass opens its own ContentResolver stream,
   * because the bounds pass consumes the first one.
   */
  public static Bitmap decodeUriSampled(Context context, Uri targetUri, int targetW, int targetH) {
    Bitmap decodedBitmap = null;
    try {
      InputStream originalFile = context.getContentResolver().openInputStream(targetUri);
      BufferedInputStream originalStream = new BufferedInputStream(originalFile);
      BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
      decodeOptions.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(originalStream, null, decodeOptions);
      originalStream.close();
      int picWidth = decodeOptions.outWidth;
      int picHeight = decodeOptions.outHeight;
      int devicePixelTimes = 0; // halving count for both sides.
      while ((picWidth >> devicePixelTimes) > targetW || (picHeight >> devicePixelTimes) > targetH) {
        devicePixelTimes++;
      }
      InputStream reFile = context.getContentResolver().openInputStream(targetUri);
      BufferedInputStream reStream = new BufferedInputStream(reFile);
      decodeOptions.inSampleSize = (int) Math.pow(2, devicePixelTimes);
      decodeOptions.inJustDecodeBounds = false;
      decodedBitmap = BitmapFactory.decodeStream(reStream, null, decodeOptions);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return decodedBitmap;
  }

  /**
   * Saves into a subfolder of the shared Pictures directory under a millisecond-timestamp name.
   * The File is returned whether or not saveBitmap succeeded.
   */
  public static File saveBitmapToGallery(Context context, Bitmap bmp) {
    // 首先保存图片
    File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
    File vendorDir = new File(appDir, "vendor");
    if (!vendorDir.exists()) {
      vendorDir.mkdirs();
    }
    String fileName = System.currentTimeMillis() + ".jpg";
    File file = new File(vendorDir, fileName);
    saveBitmap(context, file, bmp);
    return file;

  }

  public static Bitmap decodeFileScaled(String path, int maxWidth, int maxHeight) {

        /* 首先解析图片的属性，SDK提供了BitmapFactory.Options这个类，使用它的inJustDecodeBounds属性设置为true，
        就可以在不加载图片到内存中的情况下，获取bitmap范围，类型等信息。*/
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);

    int outWidth = options.outWidth;
    int outHeight = options.outHeight;

        /* 设置SampleSize（要缩放的倍数），官方文档建议该值是2的指数，
        这里简单的对宽高尺寸比较，设置一个较大的缩放倍数。当然也可以直接设置一个固定的倍数，比如2。*/
    int scale = 1;
    // Scales only when both sides exceed their limits, and then by the width ratio rounded to the
    // nearest integer. Example: 4000x3000 into 1000x1000 gives 4, and 2500x3000 gives 2.5, which
    // rounds to 3. An image over only one limit decodes at full size.
    if (outWidth > maxWidth && outHeight > maxHeight) {
      float ratio = (float) outWidth / (float) maxWidth;
      float newRatio = Math.max(Math.round(ratio), Math.round(ratio));
      scale = (int) newRatio;
    }
    options.inSampleSize = scale;
    options.inJustDecodeBounds = false; // 注意这里，一定要设置为false，因为上面我们将其设置为true来获取图片尺寸了

        /* 利用计算的SampleSize，将图片解析到内存咯~ */
    return BitmapFactory.decodeFile(path, options);
  }

  /**
   * A non-positive limit leaves that side unconstrained. When both limits are non-positive, the
   * bounds pass is skipped and sampleSize stays 1.
   */
  public static Bitmap decodeUriScaled(Context context, Uri uri, int maxWidth, int maxHeight) {

    try {
            /* 通过输入流获取图片宽高 */
      InputStream originalFile = context.getContentResolver().openInputStream(uri);
      BitmapFactory.Options options = new BitmapFactory.Options();

      int sampleSize = 1;

      // 通过设置了最大宽高之后，根据原始图像的尺寸生成缩放后位图的尺寸。
      if ((maxWidth > 0) || (maxHeight > 0)) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new BufferedInputStream(originalFile, 16384), null, options);
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        // Halves while the halved size still meets every constrained limit, so the result stays at
        // or above the requested size. Example: 4000x3000 with limits 1000 and 0 goes to 2000
        // (sample 2), then 1000 (sample 4), then stops.
        while ((maxWidth <= 0 || actualWidth / 2 >= maxWidth)
            && (maxHeight <= 0 || actualHeight / 2 >= maxHeight)) {
          actualWidth /= 2;
          actualHeight /= 2;
          sampleSize *= 2; // inSampleSize = 1用于表示不进行缩放, 2表示对宽高进行缩放, 4表示对宽乘以1/4的缩放
        }

      }

      options.inJustDecodeBounds = false;
      options.inSampleSize = sampleSize;
      Bitmap bitmap = null;
      InputStream reFile = context.getContentResolver().openInputStream(uri);
      bitmap = BitmapFactory.decodeStream(new BufferedInputStream(reFile, 16384), null, options); // 再次decode并将Options传入

      return bitmap;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Decodes at full resolution first, so memory use follows the source size, and then hands the
   * bitmap to compressBitmap.
   */
  public static Bitmap decodeUriCompressed(Context context, Uri uri, int maxKB) {
    try {
      InputStream originalFile = context.getContentResolver().openInputStream(uri);
      Bitmap bitmap = BitmapFactory.decodeStream(originalFile);

      return compressBitmap(bitmap, maxKB);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Returns a new Bitmap decoded from the first JPEG encoding that fits maxKB. Returns null when
   * anything throws, for example on a null bitmap.
   */
  public static Bitmap compressBitmap(Bitmap bitmap, int maxKB) {

    try {
      // 首先尝试不压缩直接转为输入流
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      int options = 100;
      bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

      // Integer division counts whole kilobytes, so 1535 bytes counts as 1 KB.
      if (baos.toByteArray().length / 1024 > maxKB) {
        // 如果大于maxKB, 则开始循环压缩图片
        // 循环判断如果压缩后图片是否大于maxKB,大于继续压缩
        while (baos.toByteArray().length / 1024 > maxKB && options >= 0) {
          baos.reset();//重置baos即清空baos

          bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中

          options -= 10;//每次都减少10
        }

      }
      // 通过ByteArrayInputStream将byte数组转换为InputStream
      ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
      // 表示对原始大小的图片不进行缩放
      Bitmap resultBitmap = BitmapFactory.decodeStream(inputStream, null, null);

      return resultBitmap;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static void recycleBitmap(Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }

  /**
   * Encodes as PNG, with a non-positive quality mapped to 100. When isRecycle is set, the bitmap
   * is recycled after its bytes are taken. Returns null for a null bitmap.
   */
  public static byte[] bitmapToBytes(Bitmap bitmap, int quality, boolean isRecycle) {
    if (bitmap != null) {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, quality <= 0 ? 100 : quality, os);
      if (isRecycle) {
        bitmap.recycle();
      }

      byte[] result = os.toByteArray();
      try {
        os.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      return result;
    }

    return null;
  }

}

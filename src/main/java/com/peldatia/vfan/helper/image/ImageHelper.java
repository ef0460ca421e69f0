package com.peldatia.vfan.helper.image;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.provider.MediaStore;

import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.image.ImageUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.peldatia.vfan.util.storage.StorageFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ImageHelper {

  public static final int JPEG_QUALITY_NORMAL = 75;
  public static final int JPEG_QUALITY_HIGH = 85;

  private static Logger logger = Logger.forTag("ImageHelper");

  private static Constructor<?> exifConstructor = null;
  private static Method attributeIntMethod = null;

  private static final int MODE_AUTO = 0;
  private static final int MODE_HORIZONTAL = 1;
  private static final int MODE_VERTICAL = 2;
  private static final int MODE_MIXED = 3;
  private static final int MODE_FIT = 4;
  private static final int MODE_FILL = MODE_FIT;

  private enum Axis {
    HORIZONTAL,
    MIXED,
    VERTICAL,
  }

  /**
   * srcRatio / minRatio 이하의 가장 큰 2의 거듭제곱을 반환한다. (최소 1)
   */
  public static int calculateSampleSize(double srcRatio, double minRatio) {
    // Examples: (4000, 1000) gives floor 4.0, which is 4; (3000, 1000) gives floor 3, whose
    // highest one bit is 2; (500, 1000) gives 0, which is raised to 1 below.
    int outSampleSize = 0;
    // A zero or negative target would make the division meaningless, so sampling is turned off
    // with 1.
    if (minRatio <= 0) {
      outSampleSize = 1;
    } else {
      // 정수단위로 소수점절사. 코드 간결성을 위해 int형변환
      outSampleSize = Integer.highestOneBit((int) Math.floor(srcRatio / minRatio));
      if (outSampleSize == 0) {
        outSampleSize = 1;
      }
    }
    return outSampleSize;
  }


  /**
   * ThumbnailStream 불러오기
   */
  public static InputStream openThumbnailStream(ContentResolver cr, long origId) {
    Cursor cursor_voicetalk;
    String[] columns = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.MediaColumns.DATA};
    String filePath_voicetalk = "";

    String beforeExifPath = getImagePath(cr, origId);

    cursor_voicetalk =
        MediaStore.Images.Thumbnails.queryMiniThumbnail(cr, origId, MediaStore.Images.Thumbnails.MINI_KIND,
            columns);

    if (cursor_voicetalk != null && cursor_voicetalk.getCount() > 0) {
      cursor_voicetalk.moveToFirst();
      int columnIndex = 0;
      columnIndex = cursor_voicetalk.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      filePath_voicetalk = cursor_voicetalk.getString(columnIndex);
    }
    if (cursor_voicetalk != null) {
      cursor_voicetalk.close();
    }

    try {
      // EXIF tags from the original image are copied onto the mini thumbnail file before it is
      // opened. An IOException from either path, including an empty path when a query found
      // nothing, skips the copy but still goes on to open the stream.
      ExifInterface exif = new ExifInterface(beforeExifPath);
      ExifInterface newExif = new ExifInterface(filePath_voicetalk);
      copyExifTags(exif, newExif);
      newExif.saveAttributes();
    } catch (IOException e) {
    }

    try {
      // When no thumbnail row was found, the path is empty, opening fails and null is returned.
      return new BufferedInputStream(new FileInputStream(filePath_voicetalk.toString()), 32768);
    } catch (Exception e) {
      return null;
    }
  }


  public static Point getImageSize(String path) {

    Point p = null;
    BitmapFactory.Options o = new BitmapFactory.Options();

    o.inJustDecodeBounds = true;
    decodeFile(path, o);

    int width = o.outWidth;
    int height = o.outHeight;

    // For 90 or 270 degree orientations, width and height are swapped so the size matches the
    // displayed image.
    int rotation = getExifRotation(path);
    if (rotation == 90 || rotation == 270) {
      p = new Point(height, width);
    } else {
      p = new Point(width, height);
    }

    return p;
  }

  public static Bitmap getVideoThumbnail(ContentResolver resolver, long videoId, int targetWidth) {
    BitmapFactory.Options o = new BitmapFactory.Options();
    o.inJustDecodeBounds = true;
    MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MICRO_KIND,
        o);
    // This uses the bounds from the pass above to choose a power of two sample size, so that the
    // decoded width is near targetWidth but not below it.
    o.inSampleSize = calculateSampleSize(o.outWidth, targetWidth);
    o.inJustDecodeBounds = false;

    try {
      return MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MICRO_KIND,
          o);
    } catch (Throwable t) {
    }
    return null;
  }


  private static String getImagePath(ContentResolver cr, long origId) {

    Cursor cursor;
    String[] columns = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
    String filePath = "";

    String _id = "_id=" + origId;
    String sort = MediaStore.Images.Media.DATE_TAKEN + " desc";

    cursor =
        MediaStore.Images.Media.query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, _id, null,
            sort);

    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();
      int columnIndex = 0;
      columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      filePath = cursor.getString(columnIndex);
    }
    if (cursor != null) {
      cursor.close();
    }

    return filePath;
  }


  public static Point getExifImageSize(String exifPath) {
    // The constructor and getAttributeInt are looked up once by reflection and cached in static
    // fields shared with getExifRotation.
    if (exifConstructor == null) {
      try {
        exifConstructor = ExifInterface.class.getConstructor(String.class);
        attributeIntMethod =
            ExifInterface.class.getMethod("getAttributeInt", String.class, int.class);
      } catch (NoSuchMethodException e) {
        return null;
      }
    }

    try {
      // Any failure while reading, including an unreadable file, returns null. Missing tags read
      // as 0.
      Object exif = exifConstructor.newInstance(exifPath);
      int width =
          (Integer) attributeIntMethod.invoke(exif, ExifInterface.TAG_IMAGE_WIDTH,
              0);
      int heigth =
          (Integer) attributeIntMethod.invoke(exif, ExifInterface.TAG_IMAGE_LENGTH,
              0);
      return new Point(width, heigth);
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Returns 90, 180 or 270 for those EXIF orientations. Every other value, including mirrored
   * orientations, a missing tag or a read error, gives 0.
   */
  public static int getExifRotation(String exifPath) {
    if (exifConstructor == null) {
      try {
        exifConstructor = ExifInterface.class.getConstructor(String.class);
        attributeIntMethod =
            ExifInterface.class.getMethod("getAttributeInt", String.class, int.class);
      } catch (NoSuchMethodException e) {
        return 0;
      }
    }

    int degrees = 0;

    try {
      Object exif = exifConstructor.newInstance(exifPath);
      int rotation =
          (Integer) attributeIntMethod.invoke(exif, ExifInterface.TAG_ORIENTATION,
              0);
      switch (rotation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          degrees = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          degrees = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          degrees = 270;
          break;
      }
    } catch (Exception e) {
    }

    return degrees;
  }


  private static String saveBitmap(Bitmap bitmap, File file, CompressFormat format, int quality) {
    if (null == bitmap) {
      return null;
    }

    String filePath = null;
    FileOutputStream out = null;
    try {
      filePath = file.getAbsolutePath();
      // The parent directory is taken from the part before the last '/' and created if missing. A
      // path with no '/' makes substring throw, which then returns null.
      String parentPath = filePath.substring(0, filePath.lastIndexOf('/'));
      File parentFile = new File(parentPath);
      if (!parentFile.exists()) {
        parentFile.mkdirs();
      }
      out = new FileOutputStream(file);
      bitmap.compress(format, quality, out);
      out.flush();
    } catch (Exception e) {
      filePath = null;
    } finally {
      if (null != out) {
        try {
          out.close();
        } catch (IOException e) {

        }
      }
    }
    return filePath;
  }

  public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
    if (drawable instanceof NinePatchDrawable) {
      // The nine-patch is mutated first so that setting bounds does not change drawables that
      // share its state.
      drawable = drawable.mutate();
    } else if (drawable instanceof BitmapDrawable) {
      // A BitmapDrawable returns its own bitmap as is, ignoring width and height.
      return ((BitmapDrawable) drawable).getBitmap();
    }
    drawable.setBounds(0, 0, width, height);
    Bitmap bitmap;
    try {
      bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
    } catch (Exception | Error e) {
      return null;
    }

    Canvas canvas = new Canvas(bitmap);
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * BitmapFactory.Options 의 조건에 따라 파일로부터 Bitmap을 디코딩한다.
   */
  public static Bitmap decodeFile(String path, Options options) {
    return decodeBitmap(path, options, false);
  }

  /**
   * maxLimit 크기를 최대로 이미지 캐쉬를 디코딩 한다.
   *
   * @param path      디코딩될 이미지가 저장된 경로
   * @param maxLimit  너비의 최대 허용 크기. 0 이하이면 원본 크기로 디코딩한다.
   */
  public static Bitmap decodeSampled(String path, int maxLimit, boolean adjustExifRotation) {
    // A zero or negative limit skips sampling and decodes at full size without EXIF rotation.
    if (maxLimit <= 0) {
      Options options = new Options();
      options.inDither = true;
      options.inPurgeable = true;
      options.inInputShareable = true;
      options.inScaled = false;
      return decodeFile(path, options);
    }

		/* 이미지 사이즈 검사 */
    Options onlyBoundsOptions = new Options();
    onlyBoundsOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, onlyBoundsOptions);

		/* Real Image Decoding with SampleSize*/
    Options decodeOptions = new Options();
    // The sample size is based on width alone. For example, width 4000 with limit 1000 gives 4.
    int adjust = calculateSampleSize(onlyBoundsOptions.outWidth, maxLimit);

    decodeOptions.inJustDecodeBounds = false;
    decodeOptions.inSampleSize = adjust;
    decodeOptions.inDither = true;
    decodeOptions.inPurgeable = true;
    decodeOptions.inInputShareable = true;
    decodeOptions.inScaled = false;

    return decodeBitmap(path, decodeOptions, adjustExifRotation);
  }

  public static Bitmap decodeBitmap(String path, Options options, boolean adjustExifRotation) {
    Bitmap bitmap = null;
    try {
      bitmap = BitmapFactory.decodeFile(path, options);
    } catch (Exception | Error e) {

    }

    if (bitmap == null) {
      return (null);
    }

    if (adjustExifRotation) {
      int rotation = getExifRotation(path);
      if (rotation != 0) {
        // The longer side is passed as the length so MODE_AUTO keeps the current size along the
        // chosen axis and only rotates.
        int srcSize = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        bitmap = resizeBitmap(bitmap, srcSize, rotation, MODE_AUTO);
      }
    }
    return bitmap;
  }

  @SuppressWarnings("ConstantConditions")
  private static void copyExifTags(ExifInterface oldFile, ExifInterface newFile) {
    String key = null;
    String value = null;

    // Every public TAG_ constant is copied except the image width and length, so the target keeps
    // its own dimensions.
    for (Field field : ExifInterface.class.getFields()) {
      if (field.getName().startsWith("TAG_")) {
        try {
          key = (String) field.get(null);
        } catch (Exception e) {
          continue;
        }
        if (key == null || key.equals(ExifInterface.TAG_IMAGE_LENGTH) || key.equals(ExifInterface.TAG_IMAGE_WIDTH)) {
          continue;
        }
        value = oldFile.getAttribute(key);
        if (value != null) {
          newFile.setAttribute(key, value);
        }
      }
    }
  }

  /**
   * 이미지를 리사이징해서 캐시 디렉토리에 저장한다. gif 이미지는 null을 반환한다.
   *
   * @param path
   * @param maxWidth 0 이하이면 1920
   * @param quality
   */
  public static File resizeToCache(String path, int maxWidth, int quality) {
    if (path != null && StringUtility.endsWithIgnoreCase(path, ".gif")) {
      return null;
    }

    if (maxWidth <= 0) {
      maxWidth = 1920;
    }

    File destination = null;
    try {
      // The name uses a millisecond timestamp, so two calls in the same millisecond target the
      // same file, and an existing file is deleted first.
      String fileName = "u" + System.currentTimeMillis() + ".jpg";
      File dir = StorageFactory.getInstance().getCacheDirectory(CacheStorageType.IMAGE);

      destination = new File(dir, fileName);
      if (destination.exists()) {
        destination.delete();
      }

      // Errors are only logged, so the returned File can point to a file that was never written.
      ImageUtility.getInstance().resizeAndSave(path, maxWidth, quality, destination.getAbsolutePath());
    } catch (Error e) {
      logger.error(e);
    } catch (Exception e) {
      logger.error(e);
    }

    return destination;
  }

  private static Bitmap scaleBitmap(Bitmap source, int length, Axis axis, int rotation) {
    final int srcWidth = source.getWidth();
    final int srcHeight = source.getHeight();

    int targetWidth, targetHeight;
    if (axis == Axis.HORIZONTAL) {
      targetWidth = Math.min(length, srcWidth);
      // For example, a 4000x3000 source with length 1000 gives a 1000x750 target. Length never
      // scales up past the source size.
      targetHeight = (int) (targetWidth * ((float) srcHeight / srcWidth));
    } else {
      targetHeight = Math.min(length, srcHeight);
      targetWidth = (int) (targetHeight * ((float) srcWidth / srcHeight));
    }

    float scaleWidth = (float) targetWidth / srcWidth;
    float scaleHeight = (float) targetHeight / srcHeight;

    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    if (rotation != 0) {
      matrix.postRotate(rotation);
    }

    Bitmap dst = null;
    try {
      dst = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
      // The source is recycled only when a new bitmap was made. createBitmap may return the same
      // instance, and that one must stay usable.
      if (source != null && dst != source) {
        source.recycle();
      }
    } catch (Exception | Error e) {
      return null;
    }
    return dst;
  }

  /**
   * mode에 따라 기준 축을 정하고 length 길이로 리사이징 및 회전한다.
   * MODE_MIXED에서 한 변이 2배 이상 길면 8배 이하일 때는 짧은 축 기준 length/2, 초과하면 length*4로 맞춘다.
   */
  private static Bitmap resizeBitmap(Bitmap source, int length, int rotation, int mode) {
    Axis axis;
    if (mode == MODE_AUTO || mode == MODE_MIXED) {
      if (source.getWidth() > source.getHeight()) {
        axis = Axis.HORIZONTAL;
      } else {
        axis = Axis.VERTICAL;
      }
    } else if (mode == MODE_VERTICAL) {
      axis = Axis.VERTICAL;
    } else {
      axis = Axis.HORIZONTAL;
    }
    if (length <= 0) {
      if (source.getWidth() > source.getHeight()) {
        length = source.getWidth();
      } else {
        length = source.getHeight();
      }
    } else {
      if (mode == MODE_MIXED) {
        // For example, with length 1000 and a 3000x1000 source, the ratio is 3 (at most 8), so the
        // height is scaled to 500. A 10000x1000 source exceeds 8, so the width is scaled to 4000.
        if (axis == Axis.HORIZONTAL && source.getWidth() >= source.getHeight() * 2) {
          int longLength = length * 4;
          length /= 2;
          if (source.getWidth() > source.getHeight() * 8) {
            length = longLength;
          } else {
            axis = Axis.VERTICAL;
          }
        } else if (axis == Axis.VERTICAL && source.getHeight() >= source.getWidth() * 2) {
          int longLength = length * 4;
          length /= 2;
          if (source.getHeight() > source.getWidth() * 8) {
            length = longLength;
          } else {
            axis = Axis.HORIZONTAL;
          }
        }
      }
    }
    return scaleBitmap(source, length, axis, rotation);
  }

  /**
   * 파일에서 이미지를 샘플링 디코딩한 뒤 리사이징 및 회전한다.
   *
   * @param path
   * @param length          = 0 이면 원본크기 그대로
   * @param rotation        = 0 이면 회전 하지 않음
   * @param mode
   */
  private static Bitmap decodeScaled(String path, int length, int rotation, int mode) {
    BitmapFactory.Options options = new Options();
    options.inJustDecodeBounds = true;
    decodeFile(path, options);

    Axis axis;
    if (mode == MODE_AUTO || mode == MODE_MIXED) {
      if (options.outWidth > options.outHeight) {
        axis = Axis.HORIZONTAL;
      } else {
        axis = Axis.VERTICAL;
      }
    } else if (mode == MODE_VERTICAL) {
      axis = Axis.VERTICAL;
    } else {
      axis = Axis.HORIZONTAL;
    }
    int sampleSizeRatio;
    // With no length, the long side is the target, and the ratio source is the chosen axis, so the
    // sample size comes out as 1.
    if (length <= 0) {
      if (options.outWidth > options.outHeight) {
        length = options.outWidth;
      } else {
        length = options.outHeight;
      }
      if (axis == Axis.VERTICAL) {
        sampleSizeRatio = options.outHeight;
      } else {
        sampleSizeRatio = options.outWidth;
      }
    } else {
      if (mode == MODE_MIXED) {
        if (axis == Axis.HORIZONTAL && options.outWidth >= options.outHeight * 2) {
          sampleSizeRatio = options.outWidth;
          int longLength = length * 4;
          length /= 2;
          if (options.outWidth > options.outHeight * 8) {
            length = longLength;
          } else {
            axis = Axis.VERTICAL;
            sampleSizeRatio = options.outHeight;
          }
        } else if (axis == Axis.VERTICAL && options.outHeight >= options.outWidth * 2) {
          sampleSizeRatio = options.outHeight;
          int longLength = length * 4;
          length /= 2;
          if (options.outHeight > options.outWidth * 8) {
            length = longLength;
          } else {
            axis = Axis.HORIZONTAL;
            sampleSizeRatio = options.outWidth;
          }
        } else {
          if (axis == Axis.VERTICAL) {
            sampleSizeRatio = options.outHeight;
          } else {
            sampleSizeRatio = options.outWidth;
          }
        }
      } else {
        if (axis == Axis.VERTICAL) {
          sampleSizeRatio = options.outHeight;
        } else {
          sampleSizeRatio = options.outWidth;
        }
      }
    }

    // This is the same MIXED rule as resizeBitmap, but applied to the bounds so the sample size is
    // measured along the final axis before decoding.
    int adjust = calculateSampleSize(sampleSizeRatio, length);


    options.inJustDecodeBounds = false;
    options.inSampleSize = adjust;
    Bitmap b = null;
    try {
      b = BitmapFactory.decodeFile(path, options);
      if (b != null) {
        b = scaleBitmap(b, length, axis, rotation);
      }
    } catch (Exception | Error e) {
    }
    return b;
  }


  public static boolean isMostlyDark(Bitmap b) {
    // true if more pixels on the image are dark than light
    int darkPixel = 0;
    int lightPixel = 0;
    // Here x walks the rows and y the columns, matching getPixel(column, row). A tie counts as
    // light.
    for (int x = 0; x < b.getHeight(); x++) {
      for (int y = 0; y < b.getWidth(); y++) {
        if (isDarkColor(b.getPixel(y, x))) {
          darkPixel++;
        } else {
          lightPixel++;
        }
      }
    }

    return (darkPixel > lightPixel) ? true : false;
  }

  public static boolean isDarkColor(int color) {
    // This is Rec. 601 luma. A color is dark when its inverse brightness is at least 0.5, that is,
    // when luma is at most 127.5.
    double bright =
        (Color.red(color) * 0.299) + (Color.green(color) * 0.587) + (Color.blue(color) * 0.114);

    bright = (255 - bright) / 255;
    if (bright >= 0.5) {
      return true;
    }
    return false;
  }

  /**
   * 이미지의 너비와 높이가 다른 분류의 이미지로 구분이 가능하면 true를 반환한다 (정수 나눗셈 기준 5배 이상 길이 차이시)
   */
  public static boolean isExtremeRatio(int w, int h) {
    double ratio;
    if (w > h) {
      // Integer division runs before the double conversion, so 999x200 gives 4 (false) while
      // 1000x200 gives 5 (true). A zero on the smaller side throws ArithmeticException.
      ratio = w / h;
      return ratio > 4;
    } else if (w < h) {
      ratio = h / w;
      return ratio > 4;
    } else {
      return false;
    }
  }

}

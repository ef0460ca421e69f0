package tv.vlive.feature.upload.util;

import android.text.TextUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tv.vlive.feature.upload.exception.NoThumbnailException;
import tv.vlive.feature.upload.exception.NoVideoIdException;
import tv.vlive.feature.upload.exception.NoVideoInfoException;
import com.naver.vapp.shared.feature.upload.model.Status;
import com.naver.vapp.shared.feature.upload.model.StatusEncoding;
import com.naver.vapp.shared.feature.upload.model.StatusIngest;
import com.naver.vapp.shared.feature.upload.model.StatusThumbnails;
import com.naver.vapp.shared.feature.upload.model.StatusVideoHeader;
import tv.vlive.feature.upload.model.UploadBody;

/**
 * Static helpers for building multipart upload parts and reading upload status arrays.
 */
public class Attendant {

  public static MultipartBody.Part createTextPart(String name, String value) {
    return MultipartBody.Part.createFormData(name, value);
  }

  public static MultipartBody.Part createNumberPart(String name, Number value) {
    return MultipartBody.Part.createFormData(name, value.toString());
  }

  public static MultipartBody.Part createBooleanPart(String name, boolean value) {
    return MultipartBody.Part.createFormData(name, String.valueOf(value));
  }

  public static MultipartBody.Part createBodyPart(String name,
      String fileName, UploadBody body) {
    return MultipartBody.Part.createFormData(name, fileName, body);
  }

  public static MultipartBody.Part createBytesPart(String name, String mimeType, String fileName, byte[] array) {
    return MultipartBody.Part.createFormData(name, fileName, RequestBody.create(MediaType.parse(mimeType), array));
  }

  public static MultipartBody.Part createFilePart(String name, String mimeType, String fileName, File file) {
    return MultipartBody.Part.createFormData(name, fileName, RequestBody.create(MediaType.parse(mimeType), file));
  }

  /**
   * Matches the exact class, so subclasses do not match; if several entries match, the last one
   * wins. Returns null when none match.
   */
  @SuppressWarnings("unchecked")
  public static <T> T findStatus(Status[] statuses, Class<T> type) {
    T result = null;
    for (Status status : statuses) {
      if (status.getClass() == type) {
        result = (T) status;
      }
    }
    return result;
  }

  /**
   * Throws unless a thumbnail status with a non-empty first path exists; only the first entry is
   * used.
   */
  public static String getThumbnailPath(Status[] statuses) throws NoThumbnailException {
    StatusThumbnails status = findStatus(statuses, StatusThumbnails.class);
    if (status == null || status.getData() == null || status.getData().length == 0
        || TextUtils.isEmpty(status.getData()[0].getPath())) {
      throw new NoThumbnailException();
    }
    return status.getData()[0].getPath();
  }

  /**
   * Same rule as the thumbnail lookup, but for the ingest video id.
   */
  public static String getVideoId(Status[] statuses) throws NoVideoIdException {
    StatusIngest status = findStatus(statuses, StatusIngest.class);
    if (status == null || status.getData() == null || status.getData().length == 0
        || TextUtils.isEmpty(status.getData()[0].getVideoId())) {
      throw new NoVideoIdException();
    }
    return status.getData()[0].getVideoId();
  }

  /**
   * The first header entry is returned without checking any of its fields.
   */
  public static StatusVideoHeader.Data getVideoInfo(Status[] statuses) throws NoVideoInfoException {
    StatusVideoHeader status = findStatus(statuses, StatusVideoHeader.class);
    if (status == null || status.getData() == null || status.getData().length == 0) {
      throw new NoVideoInfoException();
    }
    return status.getData()[0];
  }

  public static boolean hasThumbnails(Status[] statuses) {
    StatusThumbnails status = findStatus(statuses, StatusThumbnails.class);
    return status != null && status.getData() != null && status.getData().length > 0;
  }

  /**
   * Returns the highest percentage across the encoding entries, or 0 when there is no encoding
   * status; a status with null data would throw.
   */
  public static float getMaxEncodingPercentage(Status[] statuses) {
    float percentage = 0;
    StatusEncoding status = findStatus(statuses, StatusEncoding.class);
    if (status != null) {
      for (StatusEncoding.Data d : status.getData()) {
        if (d.getPercentage() > percentage) {
          percentage = d.getPercentage();
        }
      }
    }
    return percentage;
  }
}

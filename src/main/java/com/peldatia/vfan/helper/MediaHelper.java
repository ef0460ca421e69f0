package com.peldatia.vfan.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.util.Pair;

import com.peldatia.core.sos.library.common.Environments;
import com.peldatia.core.sos.library.common.FileType;
import com.peldatia.core.sos.library.common.UploadType;
import com.peldatia.core.sos.library.common.UploadWay;
import com.peldatia.core.sos.library.core.SOS;
import com.peldatia.core.sos.library.core.UploadOptions;
import com.peldatia.core.sos.library.export.ExtendedHttpRequestInterceopter;
import com.peldatia.core.sos.library.model.request.MetaData;
import com.naver.vapp.ui.channeltab.writing.sos.ApiMode;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.feature.board.write.entity.sos.SosError;
import com.peldatia.vfan.helper.image.ImageHelper;
import com.peldatia.vfan.helper.sos.MediaHelperSosListListener;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.peldatia.vfan.util.storage.StorageFactory;
import com.naver.vapp.R;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 미디어(이미지, 비디오) 관련 헬퍼 클래스
 */
public class MediaHelper {

    /**
     * Files under this size that were marked original are uploaded without resizing.
     */
    public static final long MAX_FILE_SIZE = 10 * 1024 * 1024; // 10Mb
    public static final int RESULT_CODE_VIDEO_THUMBNAIL = 9000;
    public static final int RESULT_CODE_METADATA_ERROR = 9001;
    public static final int HTTP_STATUS_NOT_ACCEPTABLE = 406;
    public static final String DOWNLOAD = "download";
    public static final String DOWNLOAD_AND_STREAMING = "download,streaming";

    private static final Logger logger = Logger.getLogger("MediaHelper");

    public static boolean uploadPhoto(String photoUri, boolean resize, MediaHelperSosListListener listener) {
        List<String> photoUrls = new ArrayList<>(1);
        photoUrls.add(photoUri);
        return uploadPhotos(photoUrls, resize, listener);
    }

    /**
     * 마지막 토큰이 original 이면 #original 을 제거한 경로를 반환하고, 그 외에는 null 을 반환
     */
    public static String stripOriginalMarker(String photoUrl) {
        try {
            StringTokenizer st = new StringTokenizer(photoUrl, "#");
            int tokensLength = st.countTokens();
            if (tokensLength < 2) {
                return null;
            }
            int index = 1;
            String token = st.nextToken();
            StringBuffer sb = new StringBuffer(token);
            while (st.hasMoreTokens()) {
                index++;
                token = st.nextToken();
                // Only an "original" token in the last position counts; an earlier one is kept as
                // part of the path.
                if ("original".equals(token) && tokensLength == index) {
                    return sb.toString();
                } else {
                    sb.append("#");
                    sb.append(token);
                }
            }
        } catch (Throwable e) {
            String log = String.format("PhotoUploadWorker::Tokenizer Failure, %s", photoUrl);
            logger.logError(log, new Throwable(log));
        }
        return null;
    }

    public static Point getVideoSize(String videoPath) {
        // The thumbnail's size is the first choice; metadata is read only when no thumbnail is
        // produced.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        Point point;
        if (bitmap != null) {
            point = new Point(bitmap.getWidth(), bitmap.getHeight());
        } else {
            // 에러케이스는 다시한번 얻는다
            point = readVideoSizeFromMetadata(videoPath);
            if (point != null) {
                logger.logError("MediaHelper::getVideoSize error thumbnail is null, retriever[%s]", point);
            }
        }
        return point;
    }

    public static Point readVideoSizeFromMetadata(String videoPath) {
        MediaMetadataRetriever metaDataRetriever = new MediaMetadataRetriever();
        try {
            metaDataRetriever.setDataSource(videoPath);
            // parseInt throws on a null or non-numeric value; the RuntimeException catch below
            // turns that into a null result.
            int width = Integer.parseInt(metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            if (height <= 0 || width <= 0) {
                logger.logError("MediaHelper::getVideoSize error negative value");
                return null;
            }
            return new Point(width, height);
        } catch (IllegalArgumentException e) {
            logger.logError("MediaHelper::getVideoSize error", e);
        } catch (RuntimeException e) {
            logger.logError("MediaHelper::getVideoSize error", e);
        } finally {
            // release can throw on some devices; it is ignored so that a failed cleanup never
            // hides the result.
            try {
                metaDataRetriever.release();
            } catch (RuntimeException | IOException e) {
            }
        }
        return null;
    }

    public static boolean uploadPhotos(List<String> photoUris, boolean resize, MediaHelperSosListListener listener) {
        return uploadPhotosWithMaxSize(photoUris, resize, listener, -1);
    }

    public static boolean uploadPhotosWithMaxSize(List<String> photoUris, boolean resize, MediaHelperSosListListener listener, int maxDimension) {
        // 75 is the default compression quality; maxDimension -1 is passed through to ImageHelper
        // as is.
        return uploadPhotosResized(photoUris, resize, listener, maxDimension, 75);
    }

    /**
     * 이미지처리와 업로드 큐에 쌓는 처리를 함께합니다.
     */
    public static boolean uploadPhotosResized(List<String> photoUris, boolean resize, MediaHelperSosListListener listener, int maxDimension, int compressQuality) {
        List<String> photoUrls = new ArrayList<>();
        ArrayList<Pair<Point, Boolean>> photoSizeInfos = new ArrayList<>();
        if (resize) {
            if (listener != null && listener.getProgressListener() != null) {
                // -1 values signal an indeterminate progress state while the images are being
                // prepared.
                listener.getProgressListener().onProgress(-1, -1L, -1L);
            }
            for (String photoUri : photoUris) {
                // Cancellation is checked once per image, so an image already being resized
                // finishes before the method returns false.
                if (listener != null && listener.isCanceled()) {
                    return false; // 취소 되었음
                }
                String photoUrl = photoUri;
                boolean original = false;
                String stripUrl = stripOriginalMarker(photoUri);
                if (StringUtility.isNotEmpty(stripUrl)) {
                    File stripFile = new File(stripUrl);
                    // A "#original" marker keeps the file unresized only if it is under
                    // MAX_FILE_SIZE; larger ones are still resized from the stripped path.
                    if (stripFile.length() < MAX_FILE_SIZE) {
                        original = true;
                    }
                    photoUrl = stripUrl;
                }
                if (!original) {
                    File resized = ImageHelper.resizeToCache(photoUrl, maxDimension, compressQuality);
                    if (resized != null && resized.length() > 0) {
                        photoUrl = resized.getAbsolutePath();
                    } else { // 리사이징 파일에 오류상황
                        // gif가 아니면 레거시 방식대로 원본사용
                        if (!StringUtility.endsWithIgnoreCase(photoUrl, ".gif")) {
                            String log = String.format("PhotoUploadWorker::Resized FileSize = 0, %s", photoUrl);
                            logger.logError(log, new Throwable(log));
                            original = true;
                        }
                    }
                }
                // Empty or missing files are dropped with a log; photoUrls and photoSizeInfos stay
                // index-aligned because both are added together.
                if (new File(photoUrl).length() > 0) {
                    photoUrls.add(photoUrl);
                    photoSizeInfos.add(new Pair<>(getImageSize(photoUrl), original));
                } else {
                    String log = String.format("PhotoUploadWorker::Failure FileSize=0, %s", photoUri);
                    logger.logError(log, new Throwable(log));
                }
            }
        } else {
            // Without resize no file is checked, and every entry is sent as original.
            for (String str : photoUris) {
                photoUrls.add(str);
                photoSizeInfos.add(new Pair<>(getImageSize(str), true));
            }
        }
        // Only the resize branch can drop entries, so an empty list here means every file was
        // empty or the input was empty.
        if (photoUrls.isEmpty()) {
            if (listener != null) {
                listener.onError(new SosError(VApplication.getContext().getString(R.string.vfan_photopicker_select_unknown_photo)));
            }
            logger.logError("PhotoUploadWorker::Failure FileListSize=0");
            return false;
        } else {
            if (listener != null) {
                listener.setImageMode(true);
                listener.setImageSizes(photoSizeInfos);
            }
        }
        return uploadMediaList(photoUrls, FileType.IMAGE, listener);
    }

    public static boolean uploadPhotoMap(Map<String, Photo> photoMap, boolean resize, MediaHelperSosListListener listener, int maxDimension, int compressQuality) {
        List<String> photoUrls = new ArrayList<>();
        List<UploadMetaData> photoSizeInfos = new ArrayList<>();
        if (resize) {
            if (listener != null && listener.getProgressListener() != null) {
                listener.getProgressListener().onProgress(-1, -1L, -1L);
            }
            // Upload order follows the map's key iteration order; size infos carry photoKey so
            // results can be matched back.
            Iterator<String> iter = photoMap.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                Photo photo = photoMap.get(key);
                if (listener != null && listener.isCanceled()) {
                    return false; // 취소 되었음
                }
                // Photos that are not new are skipped entirely and get no size info.
                if (!photo.isNew()) {
                    // 신규이미지만 업로드 한다
                    continue;
                }
                String photoUrl = photo.getUrl();
                File photoFile = new File(photoUrl);
                if (photoFile.length() <= 0) {
                    String log = String.format("PhotoUploadWorker::Failure FileSize=0, %s", photo);
                    logger.logError(log, new Throwable(log));
                    continue;
                }
                // 이미지 사이즈를 확인합니다.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bounds);
                boolean original = false;
                // Keeping the original needs all three: size under MAX_FILE_SIZE and both sides
                // under maxDimension. A failed bounds decode leaves 0 sides, which pass the check.
                if (photoFile.length() < MAX_FILE_SIZE && bounds.outHeight < maxDimension && bounds.outWidth < maxDimension) {
                    original = true;
                }
                String stripUrl = photoUrl;
                if (!original) {
                    File resized = ImageHelper.resizeToCache(stripUrl, maxDimension, compressQuality);
                    if (resized != null && resized.length() > 0) {
                        stripUrl = resized.getAbsolutePath();
                    } else {
                        if (!StringUtility.endsWithIgnoreCase(photoUrl, ".gif")) {
                            String log = String.format("PhotoUploadWorker::Resized FileSize = 0, %s", stripUrl);
                            logger.logError(log, new Throwable(log));
                            original = true;
                        }
                    }
                }
                photoUrls.add(stripUrl);
                // 원본키/정보를 구성합니다
                photoSizeInfos.add(new UploadMetaData(Integer.valueOf(photo.getKey()).intValue(), new Pair<>(getImageSize(stripUrl), original)));
            }
        } else {
            for (String key : photoMap.keySet()) {
                Photo photo = photoMap.get(key);
                String url = photo.getUrl();
                photoUrls.add(url);
                photoSizeInfos.add(new UploadMetaData(Integer.valueOf(photo.getKey()).intValue(), new Pair<>(getImageSize(url), true)));
            }
        }
        // Unlike uploadPhotosResized there is no empty-list check; an empty list still goes to
        // uploadMediaList.
        if (listener != null) {
            listener.setImageMode(true);
            listener.setUploadMetaDataList(photoSizeInfos);
        }
        return uploadMediaList(photoUrls, FileType.IMAGE, listener);
    }

    public static boolean uploadMedia(String mediaUri, FileType fileType, MediaHelperSosListListener listener) {
        List<String> mediaUrls = new ArrayList<>(1);
        mediaUrls.add(mediaUri);
        if (fileType == FileType.VIDEO) {
            Point videoSize = getVideoSize(mediaUri);
            if (videoSize != null) {
                ArrayList<Pair<Point, Boolean>> videoSizeInfos = new ArrayList<>(1);
                videoSizeInfos.add(new Pair<>(videoSize, true));
                // listener must be non-null for video input, since it is dereferenced without a
                // check.
                listener.setImageSizes(videoSizeInfos);
            }
        }
        return uploadMediaList(mediaUrls, fileType, listener);
    }

    public static boolean uploadMediaWithOptions(String mediaUri, FileType fileType, UploadOptions options, MediaHelperSosListListener listener) {
        List<String> mediaUrls = new ArrayList<>(1);
        mediaUrls.add(mediaUri);
        if (fileType == FileType.VIDEO) {
            Point videoSize = getVideoSize(mediaUri);
            if (videoSize != null) {
                ArrayList<Pair<Point, Boolean>> videoSizeInfos = new ArrayList<>(1);
                videoSizeInfos.add(new Pair<>(videoSize, true));
                listener.setImageSizes(videoSizeInfos);
            }
        }
        return uploadMediaListWithOptions(mediaUrls, fileType, options, listener);
    }

    public static boolean uploadMediaList(List<String> mediaUris, FileType fileType, MediaHelperSosListListener listener) {
        UploadOptions options = new UploadOptions.Builder().build();
        return uploadMediaListWithOptions(mediaUris, fileType, options, listener);
    }

    public static boolean uploadMediaListWithOptions(List<String> mediaUris, FileType fileType, UploadOptions options, MediaHelperSosListListener listener) {
        // Returns false without notifying the listener when the list is null or SOS cannot be
        // initialized.
        if (mediaUris == null) {
            return false;
        }
        boolean init = initSos();
        if (!init) {
            return false;
        }
        SOS.uploadFiles(mediaUris, fileType, UploadType.AUTO, UploadWay.PARALLEL, options, listener);
        return true;
    }

    public static boolean sendMetaData(String absoluteFilePath, MediaHelperSosListListener listener) {
        if (absoluteFilePath == null) {
            return false;
        }
        List<String> fileList = new ArrayList<>();
        fileList.add(absoluteFilePath);
        return sendMetaDataList(fileList, listener);
    }

    public static boolean sendMetaDataList(List<String> fileList, MediaHelperSosListListener listener) {
        if (fileList == null) {
            return false;
        }
        List<MetaData> metaDataList = new ArrayList<>();
        for (String path : fileList) {
            try {
                // One failed or null metadata aborts the whole list and nothing is sent.
                MetaData metaData = SOS.getMetaData(path);
                if (metaData != null) {
                    metaDataList.add(metaData);
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        SOS.resumeUploads(metaDataList, listener);
        return true;
    }

    public static Point getImageSize(String photoUrl) {
        Point size = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoUrl, options);
        int rotate = ImageHelper.getExifRotation(photoUrl);
        // 이미지들은 가끔 디코딩이 실패하는 경우가 있다.
        if (options.outWidth == 0 && options.outHeight == 0) {
            size = getImageSizeFromResolver(VApplication.getContext(), photoUrl);
            if (size == null || (size.x == 0 && size.y == 0)) {
                size = ImageHelper.getExifImageSize(photoUrl);
                logger.logError("PhotoUploadWorker::getImageSize::Image exist but cannot decodeScale[%s],[%d,%d]", photoUrl,
                        size == null ? -1 : size.x,
                        size == null ? -1 : size.y);
            }
            // 회전된 이미지는 사이즈를 뒤집어준다
            if (size != null) {
                // 90 and 270 degree rotations swap width and height, so e.g. 4000x3000 stored with
                // rotate 90 is reported as 3000x4000.
                if (rotate == 90 || rotate == 270) {
                    size = new Point(size.y, size.x);
                }
            }
        } else {
            if (rotate == 90 || rotate == 270) {
                size = new Point(options.outHeight, options.outWidth);
            } else {
                size = new Point(options.outWidth, options.outHeight);
            }
        }
        // 사이즈 정보를 불러올 수 없으면 그냥 옵션의 값을 사용하도록 한다
        if (size == null) {
            // When every fallback fails the result is the failed decode's size, usually 0x0, never
            // null.
            size = new Point(options.outWidth, options.outHeight);
        }
        return size;
    }

    public static Point getImageSizeFromResolver(Context context, String photoUrl) {
        Point size = null;
        InputStream inputStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            inputStream = context.getContentResolver().openInputStream(Uri.parse(photoUrl));
            BitmapFactory.decodeStream(inputStream, null, options);
            logger.logError("PhotoUploadWorker::getImageSize::using ContentResolver[%s],[%d,%d]", photoUrl, options.outWidth, options.outHeight);
            size = new Point(options.outWidth, options.outHeight);
        } catch (FileNotFoundException e) {
            logger.logError("PhotoUploadWorker::getImageSize::fail on ContentResolver[%s]", photoUrl);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return size;
    }

    /**
     * Done only once per process; if setup throws, false is returned and the next upload tries
     * again.
     */
    private static boolean initSos() {
        if (!SOS.isInitialized()) {
            Context context = VApplication.getContext();
            String envName = ConnInfoManager.INSTANCE.getEnvironmentName();
            logger.logInfo("connInfo prefix = " + envName.toLowerCase());

            try {
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                // Always uses the REAL environment; envName is only logged.
                SOS.initialize(context, Environments.c, StorageFactory.getInstance().getCacheDirectory(null), "vfan", versionName);
                SOS.setRequestInterceptor(new ExtendedHttpRequestInterceopter() {
                    private final String scheme = "https";

                    @Override
                    public void interceptHeaders(Map<String, String> headers) {
                        if (headers == null) {
                            return;
                        }
                        headers.put("User-Agent", VAppPolicy.getWebUserAgent());
                        if (LoginManager.isLoggedIn()) {
                            // 로그인한 사용자로 한정해서 넣는다
                            headers.put("Cookie", LoginManager.getLoginCookie());
                        }
                    }

                    @Override
                    public Map<String, Object> interceptParams(Map<String, Object> parameters) throws Exception {
                        return parameters;
                    }

                    @Override
                    public String interceptUrl(String url) throws Exception {
                        // scheme 을 https 로, host 를 ApiMode 의 host 로 바꾸고 port 는 제거한다
                        URI uri = new URI(url);
                        return url.replaceFirst(uri.getScheme(), scheme).replaceFirst(uri.getHost(), ApiMode.getVsosHost()).replaceFirst(":" + uri.getPort(), "");
                    }
                });
            } catch (Exception e) {
                return false;
            }

            // Runs only after a successful initialize, so a later login does not update the user
            // id.
            SOS.setUserId(LoginManager.getUserId());
        }
        return true;
    }

    public static class UploadMetaData {
        public Pair<Point, Boolean> sizeInfo;
        public int photoKey;

        public UploadMetaData(int key, Pair<Point, Boolean> sizeInfo) {
            this.photoKey = key;
            this.sizeInfo = sizeInfo;
        }

        public UploadMetaData(int key) {
            this.photoKey = key;
        }
    }
}

package com.naver.vapp.ui.channeltab.writing.helper;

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
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.ImageHelper;
import com.naver.vapp.shared.util.StorageFactory;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.sos.ApiMode;
import com.naver.vapp.ui.channeltab.writing.sos.MediaHelperSosListListener;
import com.naver.vapp.ui.channeltab.writing.sos.SosError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * @brief     SOS를 이용해서 업로드하기 위한 헬퍼 클래스
 */
public class MediaHelper {

    /**
     * 10 MiB, i.e. 10 * 1024 * 1024 bytes; files under this may be uploaded without resizing.
     */
    public static final long MAX_FILE_SIZE_BYTES = 10485760;
    public static final int ERROR_CODE_9000 = 9000;
    public static final int ERROR_CODE_9001 = 9001;
    public static final int ERROR_CODE_406 = 406;
    public static final String DOWNLOAD_TYPE = "download";
    public static final String DOWNLOAD_AND_STREAMING_TYPES = "download,streaming";

    private static final Logger logger = Logger.forTag("MediaHelper");

    public static class UploadMetaData {
        public int key;
        public Pair<Point, Boolean> size;

        public UploadMetaData(int key, Pair<Point, Boolean> size) {
            this.key = key;
            this.size = size;
        }

        public UploadMetaData(int key) {
            this.key = key;
        }
    }

    /**
     * Returns the display size in pixels with width and height swapped for 90 or 270 degree EXIF
     * rotation, e.g. a 4000x3000 file rotated 90 gives (3000, 4000).
     */
    public static Point getImageSize(String filepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        Point size;
        int rotate = ImageHelper.getExifRotation(filepath);
        // Both bounds at zero mean the bounds decode failed; fall back to the content resolver,
        // then to EXIF.
        if (options.outWidth == 0 && options.outHeight == 0) {   // 파일이 이미지 파일이 맞지만 decode가 안될 때
            size = MediaHelper.getImageSizeFromContentResolver(VApplication.getContext(), filepath); // content resolver를 사용해서 decode를 해본다

            if (size == null || (size.x == 0 && size.y == 0)) {
                size = ImageHelper.getExifImageSize(filepath);
                logger.errorFormatted("PhotoUploadWorker::getImageSize::Image exist but cannot decodeScale[%s],[%d,%d]",
                        filepath, (size == null ? -1 : size.x), (size == null ? -1 : size.y));
            }

            if (size != null) {
                if (rotate == 90 || rotate == 270) {
                    size = new Point(size.y, size.x);
                }

                return size;
            }
        } else if (rotate == 90 || rotate == 270) {
            return new Point(options.outHeight, options.outWidth);
        }

        // Reached with (0, 0) when every fallback failed, so callers can get a zero size rather
        // than null.
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * Returns measured width and height of the bitmap image.
     *
     * @param context reference to have a content resolver object
     * @param uriString string representation of URI with {@link Uri#parse(String)}
     * @return {@link Point} representation of size, in pixels
     */
    public static Point getImageSizeFromContentResolver(Context context, String uriString) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            in = context.getContentResolver().openInputStream(Uri.parse(uriString));
            BitmapFactory.decodeStream(in, null, options);

            logger.errorFormatted("PhotoUploadWorker::getImageSize::using ContentResolver[%s],[%d,%d]",
                    uriString, options.outWidth, options.outHeight);

            return new Point(options.outWidth, options.outHeight);

        } catch (FileNotFoundException e) {
            logger.errorFormatted("PhotoUploadWorker::getImageSize::fail on ContentResolver[%s]", uriString);

            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns the URL without a trailing "#original" token, e.g. "a#b#original" gives "a#b";
     * returns null when there is no such suffix or fewer than two tokens.
     */
    public static String stripOriginalSuffix(String url) {
        try {
            StringTokenizer st = new StringTokenizer(url,"#");
            int count = st.countTokens();
            if(count < 2) {
                return null;
            }
            String token = st.nextToken();
            StringBuffer strippedUrl = new StringBuffer(token);
            int currentCount = 1;

            while (st.hasMoreTokens()) {
                currentCount ++;
                token = st.nextToken();
                // Only the last token counts, so "a#original#b" is not stripped and ends in null.
                if("original".equals(token) && count == currentCount) {
                    return strippedUrl.toString();
                }
                strippedUrl.append("#").append(token);
            }
        } catch (Throwable t) {
            String errorMessage = String.format("PhotoUploadWorker::Tokenizer Failure, %s", url);
            logger.errorWithThrowable(errorMessage, new Throwable(errorMessage));
        }
        return null;
    }

    /**
     * Tries a full-screen thumbnail first and falls back to container metadata; returns null when
     * both fail.
     */
    public static Point getVideoSize(String filePath) {
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        if(thumbnail != null) {
            return new Point(thumbnail.getWidth(), thumbnail.getHeight());
        }

        Point size = getVideoSizeFromMetadata(filePath);
        if(size != null) {
            logger.errorFormatted("MediaHelper::getVideoSize error thumbnail is null, retriever[%s]", size);
        }
        return size;
    }

    public static Point getVideoSizeFromMetadata(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // A missing width or height entry makes parseInt throw, which the RuntimeException
            // handler turns into null.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            if(height <= 0 || width <= 0) {
                logger.error("MediaHelper::getVideoSize error negative value");
                return null;
            }
            return new Point(width, height);
        } catch (IllegalArgumentException e) {
            logger.errorWithThrowable("MediaHelper::getVideoSize error", e);
        } catch (RuntimeException e) {
            logger.errorWithThrowable("MediaHelper::getVideoSize error", e);
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException e) {
                // Ignore failures while cleaning up.
            }
        }
        return null;
    }

    /**
     * Initializes the SOS uploader once per process; returns false only if setup throws, in which
     * case the user id is not set.
     */
    private static boolean initSos() {
        if (!SOS.isInitialized()) {
            final Context context = VApplication.getContext();

            String prefix = ConnInfoManager.getInstance().getUrlNationalTag().toLowerCase();
            logger.log("connInfo prefix = " + prefix);

            try {
                SOS.initialize(context, Environments.c, StorageFactory.getInstance().getCacheStorageDir(null), "vfan", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                // SOS 업로드 시 https를 사용할 수 있도록 설정
                SOS.setRequestInterceptor(new ExtendedHttpRequestInterceopter() {
                    private final String scheme = "https";

                    @Override
                    public void interceptHeaders(Map<String, String> map) {
                        if (map == null) {
                            return;
                        }

                        map.put("User-Agent", VAppPolicy.INSTANCE.getWebViewUserAgent(context));
                        if (LoginManager.isLoggedIn()) {
                            map.put("Cookie", LoginManager.getCookie());
                        }
                    }

                    @Override
                    public String interceptUrl(String url) throws Exception {
                        URI uri = new URI(url);
                        return url.replaceFirst(uri.getScheme(), scheme)
                                .replaceFirst(uri.getHost(), ApiMode.getVsosHost())
                                .replaceFirst(":" + uri.getPort(), "");
                    }

                    @Override
                    public Map<String, Object> interceptParams(Map<String, Object> map) throws Exception {
                        return map;
                    }
                });
            } catch (Exception e) {
                return false;
            }

            SOS.setUserId(LoginManager.getUserId());
        }
        return true;
    }

    public static boolean uploadFile(String filePath, FileType fileType, UploadOptions uploadOptions, MediaHelperSosListListener listListener) {
        List<String> filePathList = new ArrayList<>(1);
        filePathList.add(filePath);

        // Video size is gathered before the upload so the listener has it when results arrive; a
        // null size leaves the listener's sizes unset.
        if(fileType == FileType.VIDEO) {
            Point size = getVideoSize(filePath);
            if(size != null) {
                ArrayList<Pair<Point, Boolean>> originalSizes = new ArrayList<>(1);
                originalSizes.add(new Pair<>(size, true));
                listListener.setImageSizes(originalSizes);
            }
        }

        return uploadFiles(filePathList, fileType, uploadOptions, listListener);
    }


    /**
     *
     * @param filePath 파일 패스
     * @param fileType 파일 타입 (IMAGE, VIDEO, AUDIO)
     * @param listListener 리스너
     * @return boolean
     */
    public static boolean uploadSingleFile(String filePath, FileType fileType, MediaHelperSosListListener listListener) {
        List<String> filePathList = new ArrayList<>(1);
        filePathList.add(filePath);

        if(fileType == FileType.VIDEO) {
            Point size = getVideoSize(filePath);
            if(size != null) {
                ArrayList<Pair<Point, Boolean>> originalSizes = new ArrayList<>(1);
                originalSizes.add(new Pair<>(size, true));
                listListener.setImageSizes(originalSizes);
            }
        }

        return uploadFilesWithDefaultOptions(filePathList, fileType, listListener);
    }

    /**
     *
     * @param fileList 파일 패스 여러개
     * @param fileType 파일 타입 (IMAGE, VIDEO, AUDIO)
     * @param uploadOptions SOS 업로드 옵션
     * @param listListener 리스너
     * @return boolean
     */
    public static boolean uploadFiles(List<String> fileList, FileType fileType, UploadOptions uploadOptions, MediaHelperSosListListener listListener) {
        if (fileList == null) {
            return false;
        }

        if (!initSos()) {
            return false;
        }

        // Files are sent in parallel with automatic upload type; this returns true once queued,
        // not when the upload finishes.
        SOS.uploadFiles(fileList, fileType, UploadType.AUTO, UploadWay.PARALLEL, uploadOptions, listListener);

        return true;
    }

    /**
     *
     * @param fileList 파일 패스 리스트
     * @param fileType  파일 타입 (IMAGE, VIDEO, AUDIO)
     * @param listListener 리스너
     * @return boolean
     */
    public static boolean uploadFilesWithDefaultOptions(List<String> fileList, FileType fileType, MediaHelperSosListListener listListener) {
        return uploadFiles(fileList, fileType,
                new UploadOptions.Builder().build(),
                listListener);
    }

    /**
     *
     * @param imageUrl 이미지 URL
     * @param isNeedToBeScaledDown 이미지 사이즈 축소 필요 유무
     * @param listListener 리스너
     * @return boolean
     */
    public static boolean uploadImage(String imageUrl, boolean isNeedToBeScaledDown, MediaHelperSosListListener listListener) {
        List<String> imagePathList = new ArrayList<>(1);
        imagePathList.add(imageUrl);
        return uploadImages(imagePathList, isNeedToBeScaledDown, listListener);
    }

    public static boolean uploadImages(List<String> imageUrlList, boolean isNeedToBeScaledDown, MediaHelperSosListListener listListener) {
        return uploadImagesResized(imageUrlList, isNeedToBeScaledDown, listListener, -1);
    }

    /**
     *
     * @param imageUrlList 이미지 URL 리스트
     * @param isNeedToBeScaledDown 이미지 사이즈 축소 필요 유무
     * @param listListener 리스너
     * @param maxShortLength 최대 길이
     * @return boolean
     */
    public static boolean uploadImagesResized(List<String> imageUrlList, boolean isNeedToBeScaledDown, MediaHelperSosListListener listListener, int maxShortLength) {
        // Default JPEG quality is 75; maxShortLength of -1 comes from uploadImages and is passed
        // through to the resizer.
        return resizeAndUploadImages(imageUrlList, isNeedToBeScaledDown, listListener, maxShortLength, 75);
    }

    /**
     * uploadImages와 uploadImagesResized가 호출하는 기본 메서드.
     * @param imageUrlList 이미지 URL 리스트
     * @param isNeedToBeScaledDown 이미지 사이즈 축소 필요 유무
     * @param listListener 리스너
     * @param maxShortLength 최대 길이
     * @param quality JPEG 그림 품질
     * @return boolean
     */
    public static boolean resizeAndUploadImages(List<String> imageUrlList, boolean isNeedToBeScaledDown, MediaHelperSosListListener listListener, int maxShortLength, int quality) {
        List<String> imagePathList = new ArrayList<>();
        ArrayList<Pair<Point, Boolean>> originalSizes = new ArrayList<>();

        if (isNeedToBeScaledDown) {
            if (listListener != null && listListener.getUploadCountListener()!= null) {
                // The -1 arguments signal the count listener that a preparation phase has started
                // before byte progress exists.
                listListener.getUploadCountListener().onProgress(-1, -1L, -1L);
            }

            for (String imageUrl : imageUrlList) {
                // Checked per image so a stopped upload aborts between resizes; nothing is
                // uploaded then.
                if (listListener != null && listListener.isStopped()) {
                    return false;
                }

                boolean isOriginalSize = false;
                String newImageUrl = imageUrl;

                // "#original" 로 끝나는 경우 10MB 미만이면 원본 그대로 SOS업로더에 넘긴다
                String strippedUrl = stripOriginalSuffix(imageUrl);
                if(StringUtility.isNotEmpty(strippedUrl)) {
                    newImageUrl = strippedUrl;
                    // A "#original" image is kept only if under 10 MiB; a larger one is still
                    // resized.
                    isOriginalSize = new File(newImageUrl).length() < MAX_FILE_SIZE_BYTES;
                }

                if (!isOriginalSize) {
                    // resize
                    File resized = ImageHelper.createResizedJpegFile(newImageUrl, maxShortLength, quality);
                    if (resized != null && resized.length() > 0) {
                        newImageUrl = resized.getAbsolutePath();
                    } else {
                        // GIFs that fail to resize keep isOriginalSize false; other formats are
                        // then marked original and sent unresized.
                        if(!StringUtility.containsIgnoreCase(newImageUrl, ".gif")) {
                            String errorMessage = String.format("PhotoUploadWorker::Resized FileSize = 0, %s", newImageUrl);
                            logger.errorWithThrowable(errorMessage, new Throwable(errorMessage));
                            isOriginalSize = true;
                        }
                    }
                }

                File file = new File(newImageUrl);
                // Empty or missing files are skipped, so imagePathList and originalSizes stay
                // index-aligned.
                if(file.length() <= 0) {
                    String errorMessage = String.format("PhotoUploadWorker::Failure FileSize=0, %s", imageUrl);
                    logger.errorWithThrowable(errorMessage, new Throwable(errorMessage));
                    continue;
                }
                imagePathList.add(newImageUrl);

                originalSizes.add(new Pair<>(getImageSize(newImageUrl), isOriginalSize));
            }
        }
        else {
            // no resize
            for (String imageUrl : imageUrlList) {
                imagePathList.add(imageUrl);
                originalSizes.add(new Pair<>(getImageSize(imageUrl), true));
            }
        }

        // If every file was skipped, the listener gets an upload-failed error and nothing is
        // queued.
        if(imagePathList.isEmpty()) {
            if(listListener != null) {
                SosError error = new SosError(VApplication.getContext().getString(R.string.upload_failed));
                listListener.onError(error);
            }

            logger.error("PhotoUploadWorker::Failure FileListSize=0");
            return false;
        } else {
            if(listListener!=null) listListener.setIsImage(true);
            // listListener is dereferenced here without the null check used just above, so this
            // branch needs a non-null listener.
            listListener.setImageSizes(originalSizes);
            return uploadFilesWithDefaultOptions(imagePathList, FileType.IMAGE, listListener);
        }
    }

    /**
     * 포토 업로드 가능함
     * @param photoUrlList 포토 URL
     * @param isNeedToBeScaledDown 이미지 사이즈 축소 필요 유무
     * @param listListener 리스너
     * @param maxShortLength 최대 길이
     * @param quality JPEG 그림 품질
     * @return boolean
     */
    public static boolean uploadPhotos(Map<String,Photo> photoUrlList, boolean isNeedToBeScaledDown, MediaHelperSosListListener listListener, int maxShortLength, int quality) {
        List<String> imagePathList = new ArrayList<>();
        List<UploadMetaData> uploadMetaDataList = new ArrayList<>();
        String newImageUrl;

        if (isNeedToBeScaledDown) {
            if (listListener != null && listListener.getUploadCountListener()!= null) {
                listListener.getUploadCountListener().onProgress(-1, -1L, -1L);
            }

            for (String key : photoUrlList.keySet()) {
                Photo photo = photoUrlList.get(key);
                if (listListener != null && listListener.isStopped()) {
                    return false;
                }

                boolean isOriginalSize = false;
                if(!photo.isNew()) {
                    continue;
                }

                newImageUrl = photo.getUrl();
                File file = new File(newImageUrl);
                if(file.length() <= 0) {
                    String errorMessage = String.format("PhotoUploadWorker::Failure FileSize=0, %s", photo);
                    logger.errorWithThrowable(errorMessage, new Throwable(errorMessage));
                    continue;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                // 10MB 미만이고 가로, 세로가 모두 maxShortLength보다 작으면 resize 없이 원본을 업로드한다.
                isOriginalSize = file.length() < MAX_FILE_SIZE_BYTES && (options.outHeight < maxShortLength && options.outWidth < maxShortLength);

                if (!isOriginalSize) {
                    // resize
                    File resized = ImageHelper.createResizedJpegFile(newImageUrl, maxShortLength, quality);
                    if (resized != null && resized.length() > 0) {
                        newImageUrl = resized.getAbsolutePath();
                    } else {
                        if(!StringUtility.containsIgnoreCase(newImageUrl, ".gif")) {
                            String errorMessage = String.format("PhotoUploadWorker::Resized FileSize = 0, %s", newImageUrl);
                            logger.errorWithThrowable(errorMessage, new Throwable(errorMessage));
                            isOriginalSize = true;
                        }
                    }
                }

                imagePathList.add(newImageUrl);
                // Integer.valueOf throws NumberFormatException if the photo key is not numeric.
                uploadMetaDataList.add(new UploadMetaData(Integer.valueOf(photo.getKey()), new Pair<>(getImageSize(newImageUrl), isOriginalSize)));
            }
        }
        else {
            // no resize
            for (String key : photoUrlList.keySet()) {
                Photo photo = photoUrlList.get(key);
                newImageUrl = photo.getUrl();
                imagePathList.add(newImageUrl);
                uploadMetaDataList.add(new UploadMetaData(Integer.valueOf(photo.getKey()), new Pair<>(getImageSize(newImageUrl), true)));
            }
        }

        if(listListener!=null) listListener.setIsImage(true);
        // Unlike resizeAndUploadImages, an empty list is still passed to SOS rather than reported
        // as an error.
        listListener.setUploadMetaDataList(uploadMetaDataList);
        return uploadFilesWithDefaultOptions(imagePathList, FileType.IMAGE, listListener);
    }

    /**
     *
     * @param uploadUniqueId 업로드 아이디
     * @param listListener 리스너
     * @return boolean
     */
    public static boolean resumeUpload(String uploadUniqueId, MediaHelperSosListListener listListener) {
        if(uploadUniqueId == null) {
            return false;
        }

        List<String> uniqueIdList = new ArrayList<>();
        uniqueIdList.add(uploadUniqueId);

        return resumeUploads(uniqueIdList, listListener);
    }

    /**
     * All or nothing: if any id has no stored SOS metadata or lookup throws, nothing is resumed
     * and false is returned.
     */
    public static boolean resumeUploads(List<String> uploadUniqueIdList, MediaHelperSosListListener listListener) {
        if (uploadUniqueIdList == null) {
            return false;
        }

        List<MetaData> uploadMetaDataList = new ArrayList<>();

        for(String id:uploadUniqueIdList) {
            MetaData uploadMetaData;
            try {
                uploadMetaData = SOS.getMetaData(id);
            } catch (Exception e) {
                return false;
            }
            if (uploadMetaData != null) {
                uploadMetaDataList.add(uploadMetaData);
            } else {
                return false;
            }
        }

        SOS.resumeUploads(uploadMetaDataList, listListener);
        return true;
    }
}

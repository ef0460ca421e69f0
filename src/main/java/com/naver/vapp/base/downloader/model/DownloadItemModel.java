package com.naver.vapp.base.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.DownloadItemTask;
import com.naver.vapp.base.downloader.DownloadState;
import com.naver.vapp.base.downloader.MD5Util;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.model.common.ScreenOrientationType;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.end.PlayInfoSpriteModel;
import com.naver.vapp.model.play.CaptionModel;
import com.naver.vapp.model.play.CaptionModelKt;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.model.vfan.post.ProductType;
import com.naver.vapp.shared.api.managers.HmacManager;
import com.naver.vapp.shared.api.moshi.MoshiUtil;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DB에 등록된 다운로드 아이템 데이터입니다.
 */
public class DownloadItemModel {

    /**
     * Wraps the video fields stored in the download DB row; the cursor constructor rebuilds it
     * through readVideoModel.
     */
    private VideoModel video;
    private List<CaptionModel> captions;
    private PlayInfoSpriteModel thumbnailSprite;
    /**
     * Expected total size in bytes. Zero means unknown, and both progress methods then return 0
     * rather than divide by it.
     */
    private long videoFileSize;
    private long downloadedAt;      //밀리세컨드
    private long playTimeMillis;
    private String resolutionType;
    private String downloadedPath;
    private DownloadState downloadState;
    private ContentValues contentValuesCache;
    private int downloadGroupId;

    private String rsaKey;

    public String getRsaKeyValue() {
        return rsaKey;
    }

    public void setRsaKey(String rsaKey) {
        this.rsaKey = rsaKey;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    private String checksum;

    private String downloadDirectory;

    @JsonIgnore
    public ObservableBoolean isCurrentVideo = new ObservableBoolean(false);
    private int progressPercent;
    private DownloadItemTask.DownloadingStatus downloadingStatus;


    @JsonIgnore
    public final Consumer<Long> progressListener = videoSeq -> updateCurrentVideoState(videoSeq);

    /**
     * Only the item whose videoSeq matches the playing one is marked current. -1 means nothing is
     * playing, so no item matches.
     */
    private void updateCurrentVideoState(Long currentPlayingVideoSeq) throws Exception {
        if (currentPlayingVideoSeq != -1L && currentPlayingVideoSeq == video.getVideoSeq()) {
            isCurrentVideo.set(true);
        } else {
            isCurrentVideo.set(false);
        }
    }

    private byte[] uid;

    /**
     * Use this for a new download. It starts in QUEUE, and the uid and both paths are fixed here
     * from the current user and video. Null arguments throw IllegalArgumentException.
     */
    public DownloadItemModel(VideoModel video, String resolutionType) {
        if (video == null || resolutionType == null) {
            throw new IllegalArgumentException("VideoModel or type is null");
        }
        this.video = video;
        this.resolutionType = resolutionType;
        this.downloadState = DownloadState.QUEUE;
        final HmacManager hmacManager = HmacManager.INSTANCE;
        // The uid is stored as a blob in the "uId" column and read back as is by the cursor
        // constructor.
        uid = hmacManager.getUid(video, LoginManager.getUserSeq());
        // The directory must be built before buildZipPath, because the zip path is built from it.
        this.downloadDirectory = buildDownloadDirectory();
        this.downloadedPath = buildZipPath();
    }

    /**
     * Parses the {"caption":[...]} shape that buildCaptionJson writes. Missing keys become
     * optString defaults. Any malformed entry drops the whole list to null, not just that entry.
     */
    private List<CaptionModel> parseCaptionList(String json) {
        if (json == null) {
            return null;
        }
        List<CaptionModel> list;
        try {
            JSONArray array = new JSONObject(json).getJSONArray("caption");
            list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CaptionModel model = new CaptionModel();
                model.setLocale(object.optString("locale"));
                model.setSource(object.optString("source"));
                model.setCountry(object.optString("country"));
                model.setLabel(object.optString("label"));
                model.setLanguage(object.optString("language"));
                model.setSubLabel(object.optString("subLabel"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    @BindingAdapter("onProgress")
    public static void bindOnProgress(WatchedProgressView watchedProgressView, DownloadItemModel videoModel) {
        if (watchedProgressView == null) {
            return;
        }
        watchedProgressView.setOnProgressListener(videoModel.progressListener);
    }

    /**
     * Bytes of the zip already on disk (0 when nothing is there yet).
     */
    public long getDownloadedSize() {
        File file = new File(getDownloadedPath());
        return file.exists() ? file.length() : 0;
    }

    /**
     * Percentage of the zip on disk against the expected size. Example: 25 MB of 100 MB gives 25.
     * The value is truncated, and a file larger than expected can report over 100.
     */
    private int calculateProgress() {
        if (videoFileSize == 0) {
            return 0;
        }
        File file = new File(getDownloadedPath());
        if (file.exists()) {
            return (int) ((double) file.length() / (double) videoFileSize * 100);
        }
        return 0;
    }

    /**
     * Replaces the file at path with text. Returns false for null text or any write failure. An
     * existing file is deleted first, so the append-mode stream starts from empty.
     */
    private boolean writeCaption(String path, String text) {
        if (text == null) {
            return false;
        }
        // 디렉토리 생성
        File newCaptionFile = new File(path);
        File parent = newCaptionFile.getParentFile();
        if (!parent.exists()) {
            newCaptionFile.mkdirs();
        }
        if (newCaptionFile.exists()) {
            newCaptionFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(path, true);
            fos.write(text.getBytes(), 0, text.getBytes().length);
            fos.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private String buildDownloadDirectory() {
        final VApplication vApp = VApplication.getInstance();
        final File fileStreamPath = vApp.getFileStreamPath("downloaded");
        // One directory per user and video, for example <files>/downloaded/12_345. Downloads from
        // different accounts of the same video stay separate.
        return fileStreamPath.getAbsolutePath() + "/" + LoginManager.getUserSeq() + "_" + video.getVideoSeq();
    }

    /**
     * Example: <dir>/video/345.zip.
     */
    private String buildZipPath() {
        return downloadDirectory + "/video/" + getVideoSeq() + ".zip";
    }

    /**
     * Also fills thumbnailSprite as a side effect. Enum columns go through valueOf, so an unknown
     * or null stored name throws.
     */
    private VideoModel readVideoModel(Cursor cursor) {
        VideoModel video = new VideoModel();
        video.setVideoSeq(cursor.getInt(cursor.getColumnIndex("videoSeq")));
        video.setType(OfficialVideo.VideoType.valueOf(cursor.getString(cursor.getColumnIndex("type"))));
        video.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        video.setThumb(cursor.getString(cursor.getColumnIndex("thumb")));
        video.setProductId(cursor.getString(cursor.getColumnIndex("productId")));
        video.setPlayCount(cursor.getLong(cursor.getColumnIndex("playCount")));
        video.setCommentCount(cursor.getLong(cursor.getColumnIndex("commentCount")));
        video.setLikeCount(cursor.getLong(cursor.getColumnIndex("likeCount")));
        video.setPlayTime(cursor.getInt(cursor.getColumnIndex("playTime")));
        final ScreenOrientationType parsedOrientationType = ScreenOrientationType
                .safeParseString(cursor.getString(cursor.getColumnIndex("screenOrientation")));
        video.setScreenOrientation(parsedOrientationType);
        video.setChannelSeq(cursor.getInt(cursor.getColumnIndex("channelSeq")));
        video.setChannelName(cursor.getString(cursor.getColumnIndex("channelName")));
        video.setChannelProfileImg(cursor.getString(cursor.getColumnIndex("channelProfileImg")));
        video.setProductType(ProductType.valueOf(cursor.getString(cursor.getColumnIndex("productType"))));
        String json = cursor.getString(cursor.getColumnIndex("thumbSprite"));
        if (!TextUtils.isEmpty(json)) {
            thumbnailSprite = MoshiUtil.fromJson(json, PlayInfoSpriteModel.class);
        }
        return video;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public PlayInfoSpriteModel getThumbnailSprite() {
        return thumbnailSprite;
    }

    public String getThumbnailUrl() {
        return video.getThumb();
    }

    public byte[] getUid() {
        return uid;
    }

    public String getChannelName() {
        return video.getChannelName();
    }

    public VideoModel getVideo() {
        return video;
    }

    public long getPlayTime() {
        return video.getPlayTime();
    }

    public long getVideoSeq() {
        return video.getVideoSeq();
    }

    public String getThumbnail() {
        return video.getThumb();
    }

    public String getTitle() {
        return video.getTitle();
    }

    public boolean isComplete() {
        return getDownloadState() == DownloadState.COMPLETE;
    }

    public void setCaptions(List<CaptionModel> captions) {
        this.captions = captions;
    }

    public void setDownloadedAt(long downloadedAt) {
        this.downloadedAt = downloadedAt;
    }

    public void setVideoFileSize(long videoFileSizeBytes) {
        this.videoFileSize = videoFileSizeBytes;
    }

    public void setDownloadGroupId(int downloadGroupId) {
        this.downloadGroupId = downloadGroupId;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
        // Each state change also recomputes progress from the file on disk, so progress reflects
        // the real file length at that moment.
        this.progressPercent = calculateProgress();
    }

    public void setDownloadingStatus(DownloadItemTask.DownloadingStatus downloadingStatus) {
        this.downloadingStatus = downloadingStatus;
    }

    public void setPlayTimeSeconds(double playTimeSeconds) {
        // Play time is stored as whole seconds. The sign is dropped, and the fraction is
        // truncated, not rounded.
        this.video.setPlayTime((int) Math.abs(playTimeSeconds));
    }

    public void setThumbnailPath(String thumbnailPath) {
        video.setThumb(thumbnailPath);
    }

    public void setThumbnailSprite(PlayInfoSpriteModel thumbnailSprite) {
        this.thumbnailSprite = thumbnailSprite;
    }

    public boolean isIncomplete() {
        final DownloadState downloadState = getDownloadState();
        // Null counts as incomplete, so this is not simply !isComplete() written twice. Both treat
        // a null state as not COMPLETE.
        return downloadState == null || downloadState != DownloadState.COMPLETE;
    }

    /**
     * Replaces or adds the caption for the target's language. Returns true only when a new
     * language is added. Returns false when the caption is unchanged, on failure, or when an
     * existing caption was replaced. Only completed downloads accept captions.
     */
    public boolean updateCaption(CaptionModel targetCaption, String captionBody) {
        if (targetCaption == null || captionBody == null || (getDownloadState() != DownloadState.COMPLETE)) {
            return false;
        }
        if (captions == null) {
            captions = new ArrayList<>();
        }
        CaptionModel oldCaption = null;
        for (CaptionModel item : captions) {
            if (CaptionModelKt.isSameLanguage(item, targetCaption)) {
                oldCaption = item;
                break;
            }
        }
        if (oldCaption != null) {
            // 같은 값이면 패스.
            String oldCheckSum = null;
            String newCheckSum = null;
            try {
                oldCheckSum = MD5Util.getFileMd5(CaptionModelKt.getDownloadedCaptionPath(oldCaption));
            } catch (Exception e) {
                LogManager.logError("DownloadItemModel", "downloaded caption createCheckSum error", e);
                oldCheckSum = null;
            }
            if (oldCheckSum != null) {
                try {
                    newCheckSum = MD5Util.getStringMd5(captionBody);
                } catch (Exception e) {
                    LogManager.logError("DownloadItemModel", "newCaption createCheckSum error", e);
                }
                if (oldCheckSum.equals(newCheckSum)) {
                    return false;
                }
            }
        }
        // The caption is written to a temporary file first, so a failed write leaves the existing
        // caption untouched.
        String targetJsonPath = buildCaptionPath("newCaption");
        if (!writeCaption(targetJsonPath, captionBody)) {
            LogManager.log("DownloadItemModel", "newCaption write error");
            return false;
        }
        boolean isAdded = false;
        if (oldCaption != null) {
            try {
                // A missing old file is tolerated, since the copy below recreates it. Other delete
                // errors abort and leave the temp file behind.
                FileUtils.deleteRecursively(new File(CaptionModelKt.getDownloadedCaptionPath(oldCaption)));
            } catch (FileNotFoundException e) {
                LogManager.logError("DownloadItemModel", "targetCaption not found", e);
            } catch (IOException e) {
                LogManager.logError("DownloadItemModel", "targetCaption delete error", e);
                return false;
            }
        } else {
            isAdded = true;
            // A new caption gets a path named by its locale, for example <dir>/caption/ko.vtt.
            CaptionModelKt.setDownloadedCaptionPath(targetCaption, buildCaptionPath(targetCaption.getLocale()));
            captions.add(targetCaption);
            oldCaption = targetCaption;
        }
        FileUtils.copyFile(new File(targetJsonPath), new File(CaptionModelKt.getDownloadedCaptionPath(oldCaption)));
        try {
            FileUtils.deleteRecursively(new File(targetJsonPath));
        } catch (IOException e) {
            LogManager.logError("DownloadItemModel", "oldCaption delete error", e);
        }
        return isAdded;
    }

    /**
     * Row for the first insert. Null type and productType fall back to VOD and NONE, so
     * readVideoModel's valueOf always finds a stored name.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("videoSeq", video.getVideoSeq());
        values.put("productId", video.getProductId());
        if (video.getType() != null) {
            values.put("type", video.getType().name());
        } else {
            values.put("type", OfficialVideo.VideoType.VOD.name());
        }
        values.put("title", video.getTitle());
        values.put("thumb", video.getThumb());
        values.put("playCount", video.getPlayCount());
        values.put("commentCount", video.getCommentCount());
        values.put("likeCount", video.getLikeCount());
        values.put("playTime", video.getPlayTime());
        // The screen orientation must be non-null here, or this throws.
        values.put("screenOrientation", video.getScreenOrientation().name());
        values.put("channelSeq", video.getChannelSeq());
        values.put("channelName", video.getChannelName());
        values.put("channelProfileImg", video.getChannelProfileImg());
        values.put("downloadedPath", downloadedPath);
        values.put("downloadState", downloadState.name());
        values.put("uId", uid);
        values.put("resolutionType", resolutionType);
        values.put("downloadGroupId", downloadGroupId);
        if (video.getProductType() != null) {
            values.put("productType", video.getProductType().name());
        } else {
            values.put("productType", ProductType.NONE.name());
        }
        return values;
    }

    public String buildCaptionPath(String locale) {
        return getDownloadDirectory() + "/caption/" + locale + ".vtt";
    }

    /**
     * Returns null only when there are no captions or the outer put fails. An entry that fails on
     * its own is skipped.
     */
    public String buildCaptionJson() {
        if (captions == null) { return null; }
        try {
            JSONArray array = new JSONArray();
            for (CaptionModel item : captions) {
                try {
                    JSONObject captionObject = new JSONObject();
                    captionObject.putOpt("source", item.getSource());
                    captionObject.putOpt("locale", item.getLocale());
                    captionObject.putOpt("language", item.getLanguage());
                    captionObject.putOpt("country", item.getCountry());
                    captionObject.putOpt("label", item.getLabel());
                    captionObject.putOpt("subLabel", item.getSubLabel());
                    array.put(captionObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject main = new JSONObject();
            main.put("caption", array);
            return main.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<CaptionModel> getCaptions() {
        return captions;
    }

    public ContentValues toCaptionContentValues() {
        ContentValues values = new ContentValues();
        if (buildCaptionJson() != null) {
            // The column name "captionltem" must match the cursor constructor exactly. Both read
            // and write use this same spelling.
            values.put("captionltem", buildCaptionJson());
        }
        return values;
    }

    public String getChannelDisplayName() {
        return video.getChannelName();
    }

    public String getDownloadDirectory() {
        return downloadDirectory;
    }

    /**
     * Columns that are known only after the download finishes. They are stored as an update
     * alongside the initial row.
     */
    public ContentValues toFullContentValues() {
        ContentValues values = new ContentValues();
        if (buildCaptionJson() != null) {
            values.put("captionltem", buildCaptionJson());
        }
        values.put("videoFileSize", videoFileSize);
        values.put("downloadedAt", downloadedAt);
        values.put("rsaKey", rsaKey);
        values.put("checksum", checksum);
        values.put("downloadState", downloadState.name());
        values.put("playTime", video.getPlayTime());
        values.put("thumb", video.getThumb());
        if (thumbnailSprite != null) {
            values.put("thumbSprite", MoshiUtil.toJson(thumbnailSprite));
        }
        return values;
    }

    public long getDownloadedAt() {
        return downloadedAt;
    }

    public int getDownloadGroupId() {
        return downloadGroupId;
    }

    public String getDownloadedPath() {
        return downloadedPath;
    }

    /**
     * A live DownloadingStatus takes priority over the percent calculated from the file on disk.
     */
    public int getProgressPercent() {
        if (videoFileSize == 0) {
            return 0;
        }
        if (downloadingStatus != null) {
            return downloadingStatus.getPercent();
        }
        return progressPercent;
    }

    public DownloadItemTask.DownloadingStatus getDownloadingStatus() {
        return downloadingStatus;
    }

    public String getResolutionType() {
        return resolutionType;
    }

    public long getVideoFileSizeBytes() {
        return videoFileSize;
    }

    public String getOnAirStartAt() {
        return video != null ? video.getOnAirStartAt() : null;
    }

    public long getVideoPlayTime() {
        return video.getPlayTime();
    }

    public String getProductId() {
        return video.getProductId();
    }

    /**
     * Strips P, p and +, so "720P" gives 720 and "1080p+" gives 1080. Anything non-numeric gives
     * 0.
     */
    public int getResolutionHeight() {
        if (!TextUtils.isEmpty(resolutionType)) {
            try {
                return Integer.parseInt(resolutionType.replace("P", "").replace("p", "").replace("+", ""));
            } catch (NumberFormatException ignored) {}
        }
        return 0;
    }

    /**
     * Rebuilds a stored item. The directory is recomputed from the current user, not read from the
     * row. The last call recalculates progress from the file on disk.
     */
    public DownloadItemModel(Cursor cursor) {
        Objects.requireNonNull(cursor, "Cursor is null");
        video = readVideoModel(cursor);
        resolutionType = cursor.getString(cursor.getColumnIndex("resolutionType"));
        downloadedPath = cursor.getString(cursor.getColumnIndex("downloadedPath"));
        downloadedAt = cursor.getLong(cursor.getColumnIndex("downloadedAt"));
        String json = cursor.getString(cursor.getColumnIndex("captionltem"));
        if (!TextUtils.isEmpty(json)) {
            captions = parseCaptionList(json);
        }
        downloadState = DownloadState.valueOf(cursor.getString(cursor.getColumnIndex("downloadState")));
        videoFileSize = cursor.getLong(cursor.getColumnIndex("videoFileSize"));
        rsaKey = cursor.getString(cursor.getColumnIndex("rsaKey"));
        checksum = cursor.getString(cursor.getColumnIndex("checksum"));
        uid = cursor.getBlob(cursor.getColumnIndex("uId"));
        downloadGroupId = cursor.getInt(cursor.getColumnIndex("downloadGroupId"));
        downloadDirectory = buildDownloadDirectory();
        setDownloadState(downloadState);
    }
}

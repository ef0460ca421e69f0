package com.naver.vapp.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.downloader.DownloadItemTask;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.MD5Util;
import com.naver.vapp.shared.api.managers.HmacManager;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.play.CaptionModel;
import com.naver.vapp.ui.end.model.PlayInfoSpriteModel;
import com.naver.vapp.utils.LogManager;
import com.nhn.android.system.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.vlive.ui.widget.WatchedProgressView;
import tv.vlive.util.gson.GsonUtil;

/**
 * One downloaded or queued video. It is built either for a new request or from a downloads-table
 * row, and uses the same column names in both directions.
 */
@SuppressWarnings("ConstantConditions")
public class DownloadItemModel {
    private VideoModel mVideo;
    private int mDownloadGroupId;
    private String mResolutionType;
    private String mDownloadedPath;
    private long mDownloadedAt;
    private List<CaptionModel> mCaptions;
    private DownloadState mDownloadState;
    private long mVideoFileSize;
    private int mProgress;
    private DownloadItemTask.DownloadingStatus mDownloadingStatus;
    private String mDownloadDir;
    private PlayInfoSpriteModel mThumbSprite;

    private ContentValues mValues;
    private String mRsaKey;
    private String mChecksum;
    private byte[] mUid;
    private long mSize;

    public int getDownloadGroupId() { return mDownloadGroupId; }
    public void setDownloadGroupId(int downloadGroupId) { mDownloadGroupId = downloadGroupId; }
    public String getResolutionType() { return mResolutionType; }

    /**
     * The number in the resolution type, e.g. 720 for "720P"; 0 when it holds none.
     */
    public int getResolutionNumber() {
        if (mResolutionType == null) {
            return 0;
        }
        String digits = mResolutionType.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    public String getDownloadedPath() { return mDownloadedPath; }
    public long getDownloadedAt() { return mDownloadedAt; }
    public List<CaptionModel> getCaptions() { return mCaptions; }
    public void setCaptions(List<CaptionModel> captions) { mCaptions = captions; }
    public DownloadState getDownloadState() { return mDownloadState; }
    public long getVideoFileSize() { return mVideoFileSize; }
    public void setVideoFileSize(long videoFileSize) { mVideoFileSize = videoFileSize; }
    public DownloadItemTask.DownloadingStatus getDownloadingStatus() { return mDownloadingStatus; }
    /** Bytes of the video file fetched so far; 0 when no download of it is running. */
    public long getDownloadedSize() { return mDownloadingStatus != null ? mDownloadingStatus.getDownloadedSize() : 0; }
    public void setDownloadingStatus(DownloadItemTask.DownloadingStatus downloadingStatus) { mDownloadingStatus = downloadingStatus; }
    public String getDownloadDir() { return mDownloadDir; }
    public PlayInfoSpriteModel getThumbSprite() { return mThumbSprite; }
    public void setThumbSprite(PlayInfoSpriteModel thumbSprite) { mThumbSprite = thumbSprite; }
    public String getRsaKey() { return mRsaKey; }
    public void setChecksum(String checksum) { mChecksum = checksum; }
    public byte[] getUid() { return mUid; }

    @JsonIgnore
    public ObservableBoolean isPlaying = new ObservableBoolean(false);
    @JsonIgnore
    public final Consumer<Integer> playingChecker = vid -> {
        // -1 means nothing is playing. Any other id marks this item as playing only when it
        // matches its own videoSeq.
        if (vid == -1 || vid != mVideo.getVideoSeq()) {
            isPlaying.set(false);
        } else {
            isPlaying.set(true);
        }
    };

    /**
     * The uid, directory and zip path are all derived at creation from the current login user and
     * the video.
     */
    public DownloadItemModel(VideoModel video, String resolutionType) {
        if (video == null || resolutionType == null) {
            throw new IllegalArgumentException("VideoModel or type is null");
        }
        mVideo = video;
        mResolutionType = resolutionType;
        mDownloadState = DownloadState.QUEUE;
        mUid = HmacManager.INSTANCE.getUid(video, LoginManager.getUserSeq());
        mDownloadDir = buildDownloadDir();
        mDownloadedPath = buildDownloadedPath();
    }

    /**
     * Percent of the expected size already on disk; for example, 50,000,000 of 200,000,000 bytes
     * gives 25. Returns 0 when the size is unknown, so there is no division by zero.
     */
    private int getDownloadProgress() {
        int progress = 0;
        if (mVideoFileSize == 0) {
            return progress;
        }

        File file = new File(getDownloadedPath());
        if (file.exists()) {
            progress = (int)(((double) file.length() / mVideoFileSize) * 100);
        }

        return progress;
    }

    /**
     * Gives <files>/downloaded/<userSeq>_<videoSeq>, for example .../downloaded/12_345. The user
     * seq is read at call time, including for rows loaded from the cursor.
     */
    private String buildDownloadDir() {
        return VApplication.getContext().getFileStreamPath("downloaded").getAbsolutePath()
                + "/" + LoginManager.getUserSeq()
                + "_" + mVideo.getVideoSeq();
    }

    private String buildDownloadedPath() {
        // For example, .../12_345/video/345.zip.
        return mDownloadDir + "/video/" + getVideoSeq() + ".zip";
    }

    /**
     * Returns null for malformed JSON or a missing "caption" array. Absent fields become empty
     * strings through optString.
     */
    private List<CaptionModel> parseCaptions(String captionJSON) {
        if (captionJSON == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(captionJSON);
            JSONArray jsonArray = jsonObject.getJSONArray("caption");
            List<CaptionModel> captionModels = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                CaptionModel captionModel = new CaptionModel();
                captionModel.locale = jsonObject1.optString("locale");
                captionModel.source = jsonObject1.optString("source");
                captionModel.country = jsonObject1.optString("country");
                captionModel.label = jsonObject1.optString("label");
                captionModel.language = jsonObject1.optString("language");
                captionModel.subLabel = jsonObject1.optString("subLabel");
                captionModel.type = CaptionModel.CaptionType.safeParsing(jsonObject1.optString("type"));
                captionModels.add(captionModel);
            }

            return captionModels;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getPlayTime(){
        return mVideo.getPlayTime();
    }

    public int getVideoSeq() {
        return mVideo.getVideoSeq();
    }

    public String getThumb() { return mVideo.getThumb(); }

    public String getTitle() {
        return mVideo.getTitle();
    }

    public boolean isDownloadComplete() {
        return (getDownloadState() == DownloadState.COMPLETE);
    }

    /**
     * Null type and productType are stored as VOD and NONE so that valueOf in cursorToVideoModel
     * never sees null. getScreenOrientation must be non-null here.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("videoSeq", mVideo.getVideoSeq());
        values.put("productId", mVideo.getProductId());
        if (mVideo.getType() != null) {
            values.put("type", mVideo.getType().name());
        } else {
            values.put("type", VideoModel.VideoType.VOD.name());
        }
        values.put("title", mVideo.getTitle());
        values.put("thumb", mVideo.getThumb());
        values.put("playCount", mVideo.getPlayCount());
        values.put("commentCount", mVideo.getCommentCount());
        values.put("likeCount", mVideo.getLikeCount());
        values.put("playTime", mVideo.getPlayTime());
        values.put("screenOrientation", mVideo.getScreenOrientation().name());
        values.put("channelSeq", mVideo.getChannelSeq());
        values.put("channelName", mVideo.getChannelName());
        values.put("channelProfileImg", mVideo.getChannelProfileImg());
        values.put("downloadedPath", mDownloadedPath);
        values.put("downloadState", mDownloadState.name());
        values.put("uId", mUid);
        values.put("resolutionType", mResolutionType);
        values.put("downloadGroupId", mDownloadGroupId);
        if (mVideo.getProductType() != null) {
            values.put("productType", mVideo.getProductType().name());
        } else {
            values.put("productType", VideoModel.ProductType.NONE.name());
        }
        return values;
    }

    public String captionsToJson() {
        if (mCaptions == null) {
            return null;
        }

        try {
            JSONArray captionArray = new JSONArray();
            for (CaptionModel captionModel : mCaptions) {
                try {
                    JSONObject captionObject = new JSONObject();
                    captionObject.putOpt("source", captionModel.source);
                    captionObject.putOpt("locale", captionModel.locale);
                    captionObject.putOpt("language", captionModel.language);
                    captionObject.putOpt("country", captionModel.country);
                    captionObject.putOpt("label", captionModel.label);
                    captionObject.putOpt("type", captionModel.type);
                    captionObject.putOpt("subLabel", captionModel.subLabel);
                    captionArray.put(captionObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject resultJson = new JSONObject();
            resultJson.put("caption", captionArray);
            return resultJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getChannelName() {
        return mVideo.getChannelName();
    }

    public ContentValues toDownloadValues() {
        ContentValues values = new ContentValues();

        String jsonString = captionsToJson();
        if (jsonString != null) {
            // The column name "captionltem" must match the reads in the cursor constructor and in
            // toCaptionValues.
            values.put("captionltem", captionsToJson());
        }
        values.put("videoFileSize", mVideoFileSize);
        values.put("downloadedAt", mDownloadedAt);
        values.put("rsaKey", mRsaKey);
        values.put("checksum", mChecksum);
        values.put("downloadState", mDownloadState.name());
        values.put("playTime", mVideo.getPlayTime());
        values.put("thumb", mVideo.getThumb());
        if (mThumbSprite != null) {
            values.put("thumbSprite", GsonUtil.toJson(mThumbSprite));
        }
        return values;
    }

    public String getThumbUrl() {
        return mVideo.getThumb();
    }

    public String getChannelTitle() {
        return mVideo.getChannelName();
    }

    public VideoModel getVideo() {
        return mVideo;
    }

    public void setThumb(String thumbnailUrl) {
        mVideo.setThumb(thumbnailUrl);
    }

    @SuppressWarnings({"TryWithIdenticalCatches", "ResultOfMethodCallIgnored"})
    public boolean updateCaption(CaptionModel newCaptionModel, String newCaptionJson) {
        boolean result = false;
        if (newCaptionModel == null
                || newCaptionJson == null
                || getDownloadState() != DownloadState.COMPLETE) {
            return result;
        }
        CaptionModel targetCaption = null;
        String targetCaptionMd5 = null;
        String newCaptionMd5 = null;
        if (mCaptions == null) {
            mCaptions = new ArrayList<>();
        }
        // At most one caption per language is kept; the first match is the one replaced.
        for (CaptionModel test : mCaptions) {
            if (test.isSameLanguage(newCaptionModel)) {
                targetCaption = test;
                break;
            }
        }
        if (targetCaption instanceof CaptionModel) {
            try {
                targetCaptionMd5 = MD5Util.md5OfFile(targetCaption.getDownloadedCaptionPath());
            } catch (Exception e) {
                LogManager.debug("DownloadItemModel", "downloaded caption createCheckSum error", e);
            }
            // If the stored file already has the same MD5 as the new JSON, nothing is rewritten.
            if (targetCaptionMd5 != null) {
                try {
                    newCaptionMd5 = MD5Util.md5OfString(newCaptionJson);
                } catch (Exception e) {
                    LogManager.debug("DownloadItemModel", "newCaption createCheckSum error", e);
                }
                if (targetCaptionMd5.equals(newCaptionMd5)) {
                    // already updated. earlyexit
                    return result;
                }
            }
        }
        // The new content goes to a temp file first, so a failed write leaves the old caption
        // untouched.
        String tempCaptionPath = getCaptionPath("newCaption");
        if (!writeStringToFile(tempCaptionPath, newCaptionJson)) {
            // write fail
            LogManager.debug("DownloadItemModel", "newCaption write error");
            return result;
        }
        if (targetCaption instanceof CaptionModel) {
            try {
                File oldCaption = new File(targetCaption.getDownloadedCaptionPath());
                FileUtils.delete(oldCaption);
            } catch (FileNotFoundException e) {
                LogManager.debug("DownloadItemModel", "targetCaption not found", e);
            } catch (IOException e) {
                LogManager.debug("DownloadItemModel", "targetCaption delete error", e);
                // A failed delete aborts the update before the copy, but the temp file is left in
                // place.
                return result;
            }
        } else {
            targetCaption = newCaptionModel;
            targetCaption.setDownloadedCaptionPath(getCaptionPath(targetCaption.locale));
            mCaptions.add(targetCaption);
            result = true;
        }

        File newCaption = new File(tempCaptionPath);
        File targetCaptionFile = new File(targetCaption.getDownloadedCaptionPath());
        FileUtils.copyFile(newCaption, targetCaptionFile);
        try {
            File removeCaption = new File(tempCaptionPath);
            FileUtils.delete(removeCaption);
        } catch (IOException e) {
            LogManager.debug("DownloadItemModel", "oldCaption delete error", e);
        }
        return result;
    }

    /**
     * The directory is rebuilt from the current user, while downloadedPath comes from the row.
     * setDownloadState is called again to recompute progress from the file on disk.
     */
    public DownloadItemModel(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException("Cursor is null");
        }
        mVideo = cursorToVideoModel(cursor);
        mResolutionType = cursor.getString(cursor.getColumnIndex("resolutionType"));
        mDownloadedPath = cursor.getString(cursor.getColumnIndex("downloadedPath"));
        mDownloadedAt = cursor.getLong(cursor.getColumnIndex("downloadedAt"));
        String captionJson = cursor.getString(cursor.getColumnIndex("captionltem"));
        if (!TextUtils.isEmpty(captionJson)) {
            mCaptions = parseCaptions(captionJson);
        }
        // Throws if the stored state name does not match a DownloadState constant.
        mDownloadState = DownloadState.valueOf(cursor.getString(cursor.getColumnIndex("downloadState")));
        mVideoFileSize = cursor.getLong(cursor.getColumnIndex("videoFileSize"));
        mRsaKey = cursor.getString(cursor.getColumnIndex("rsaKey"));
        mChecksum = cursor.getString(cursor.getColumnIndex("checksum"));
        mUid = cursor.getBlob(cursor.getColumnIndex("uId"));
        mDownloadGroupId = cursor.getInt(cursor.getColumnIndex("downloadGroupId"));
        mDownloadDir = buildDownloadDir();
        setDownloadState(mDownloadState);
    }

    public String getOnAirStartAt() {
        return mVideo != null ? mVideo.getOnAirStartAt() : null;
    }

    public int getPlayTimeValue() {
        return mVideo.getPlayTime();
    }

    public String getProductId() {
        return mVideo.getProductId();
    }

    // Numeric part of the resolution type, e.g. 720 for "720p"; 0 if it can't be parsed
    public int getResolution() {
        if (TextUtils.isEmpty(mResolutionType)) {
            return 0;
        }
        try {
            return Integer.parseInt(mResolutionType.replace("P", "").replace("p", "").replace("+", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ContentValues toCaptionValues() {
        ContentValues values = new ContentValues();

        String jsonString = captionsToJson();
        if (jsonString != null) {
            values.put("captionltem", captionsToJson());
        }
        return values;
    }

    public void setRsaKey(String rsaKey) {
        mRsaKey = rsaKey;
    }

    /**
     * Returns false on null content or any write error. An existing file is deleted first, so the
     * append-mode stream leaves exactly this content.
     */
    private boolean writeStringToFile(String fullPath, String content) {
        if (content == null) {
            return false;
        }

        File file = new File(fullPath);
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(fullPath, true);

            fileOutputStream.write(content.getBytes(), 0, content.getBytes().length);
            fileOutputStream.close();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    private VideoModel cursorToVideoModel(Cursor cursor) {
        VideoModel videoModel = new VideoModel();
        videoModel.setVideoSeq(cursor.getInt(cursor.getColumnIndex("videoSeq")));
        videoModel.setType(VideoModel.VideoType.valueOf(cursor
                .getString(cursor.getColumnIndex("type"))));
        videoModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        videoModel.setThumb(cursor.getString(cursor.getColumnIndex("thumb")));
        videoModel.setProductId(cursor.getString(cursor.getColumnIndex("productId")));
        videoModel.setPlayCount(cursor.getLong(cursor.getColumnIndex("playCount")));
        videoModel.setCommentCount(cursor.getLong(cursor.getColumnIndex("commentCount")));
        videoModel.setLikeCount(cursor.getLong(cursor.getColumnIndex("likeCount")));
        videoModel.setPlayTime(cursor.getInt(cursor.getColumnIndex("playTime")));
        videoModel.setScreenOrientation(ScreenOrientationType.safeParseString(cursor.getString(cursor.getColumnIndex("screenOrientation"))));
        videoModel.setChannelSeq(cursor.getInt(cursor.getColumnIndex("channelSeq")));
        videoModel.setChannelName(cursor.getString(cursor.getColumnIndex("channelName")));
        videoModel.setChannelProfileImg(cursor.getString(cursor.getColumnIndex("channelProfileImg")));
        // Throws if the stored name does not match a ProductType constant. toContentValues never
        // writes null here.
        videoModel.setProductType(VideoModel.ProductType.valueOf(cursor.getString(
                cursor.getColumnIndex("productType"))));
        String thumbSprite = cursor.getString(cursor.getColumnIndex("thumbSprite"));
        if (!TextUtils.isEmpty(thumbSprite)) {
            mThumbSprite = GsonUtil.fromJson(thumbSprite, PlayInfoSpriteModel.class);
        }
        return videoModel;
    }

    /**
     * Progress is recomputed from the file on every state change.
     */
    public void setDownloadState(DownloadState downloadState) {
        mDownloadState = downloadState;
        mProgress = getDownloadProgress();
    }

    public void setDownloadedAt(long downloadedAt) {
        mDownloadedAt = downloadedAt;
    }

    public void setPlayTime(double playTime) {
        // Stored as the absolute value truncated to whole units; for example, -12.7 becomes 12.
        mVideo.setPlayTime((int) Math.abs(playTime));
    }

    /**
     * While a transfer is running, its live status takes priority over the progress computed from
     * disk.
     */
    public int getProgress() {
        if (mVideoFileSize == 0) {
            return 0;
        }

        if (mDownloadingStatus != null) {
            return mDownloadingStatus.getProgress();
        } else {
            return mProgress;
        }
    }

    public boolean isIncomplete() {
        DownloadState state = getDownloadState();
        // A missing state counts as incomplete.
        if (state == null) return true;
        return state != DownloadState.COMPLETE;
    }

    @BindingAdapter("onProgress")
    public static void bindProgress(WatchedProgressView progressView, DownloadItemModel model) {
        if (progressView == null) return;
        // Lets the progress view tell the model which video is playing, through playingChecker.
        progressView.setOnProgressListener(model.playingChecker);
    }

    public String getCaptionPath(String locale) {
        return getDownloadDir()
                + "/caption/"
                + locale
                + ".vtt";
    }
}

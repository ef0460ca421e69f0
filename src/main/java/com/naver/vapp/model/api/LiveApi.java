/*
 * Turns live requests into single listener callbacks: starting a reserved or spot live,
 * rehearsals, ending, live status, JPEG upload, comment pages and comment translation. Each call
 * subscribes on the io scheduler, observes on the Android main thread and returns the Disposable
 * as an Object. Most calls go through request, which reports S_OK only when a response with a
 * result arrives. Status, comment and translation calls pass on the emitted model directly. Every
 * error becomes E_FAIL with a null model, and no server code is passed on.
 */
package com.naver.vapp.model.api;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v.ApiListener;
import com.naver.vapp.model.v.LiveEnd;
import com.naver.vapp.model.v.LiveStart;
import com.naver.vapp.model.v.comment.CommentApiResponseModelListener;
import com.naver.vapp.model.v.comment.TranslationApiResponseModelListener;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.comment.CommentApi;
import tv.vlive.feature.upload.util.Attendant;
import tv.vlive.model.UploadImage;

/**
 * Listener-style live calls (start, end, status, thumbnail upload, comments) over the app's Rx
 * services. Each call answers once on the main thread and returns the request handle.
 */
public class LiveApi {
    /**
     * Number of comments asked for per page by requestCommentList.
     */
    private static final int COMMENT_PAGE_SIZE = 50;

    /**
     * Every service call in this class is built from this context.
     */
    private static Context context() {
        return VApplication.getContext();
    }

    /**
     * A null response, or one with a null result, gives E_API_EMPTY_RESPONSE with a null model. A
     * result gives S_OK with that result, and any error gives E_FAIL with null.
     */
    private static <T> Object request(Observable<? extends VApi.Response<T>> call, final ApiListener<T> listener) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onResult(response != null && response.result != null ? ModelResult.S_OK : ModelResult.E_API_EMPTY_RESPONSE, response != null ? response.result : null),
                        error -> listener.onResult(ModelResult.E_FAIL, null));
    }

    /**
     * Joins the seqs with commas and no spaces: {3, 15, 7} gives "3,15,7", an empty array gives
     * "", and null gives null.
     */
    private static String joinSeqs(int[] channelSeqs) {
        if (channelSeqs == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int seq : channelSeqs) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(seq);
        }
        return builder.toString();
    }

    /**
     * A videoSeq above 0 starts that reserved video; otherwise a new live starts on the channels.
     */
    public static Object requestStartLive(int videoSeq, int[] channelSeqs, String title, String thumbnailUrl, String startDate, String endDate, ScreenOrientationType orientation, boolean onlyPaidUser, String encoderLabel, String facebookToken, String twitterToken, String twitterSecret, ApiListener<LiveStart> listener) {
        // orientation must be non-null, since its enum name is sent. The reserved start sends
        // videoSeq and startDate but not the channels, while the spot start sends the joined
        // channel seqs and onlyPaidUser instead.
        if (videoSeq > 0) {
            return request(ApiManager.from(context()).getLiveService().liveReservedStart(videoSeq, title, thumbnailUrl, startDate, orientation.name(), encoderLabel, facebookToken, null, null, twitterToken, twitterSecret), listener);
        }
        return request(ApiManager.from(context()).getLiveService().liveSpotStart(joinSeqs(channelSeqs), title, thumbnailUrl, orientation.name(), onlyPaidUser, null, encoderLabel, null, facebookToken, null, null, twitterToken, twitterSecret, null), listener);
    }

    public static Object requestStartRehearsal(int videoSeq, int[] channelSeqs, String title, String thumbnailUrl, String startDate, String endDate, ScreenOrientationType orientation, String encoderLabel, ApiListener<LiveStart> listener) {
        // A rehearsal always starts from the joined channel seqs, with the title, thumbnail,
        // orientation name and encoder label.
        return request(ApiManager.from(context()).getLiveService().rehearsalStart(joinSeqs(channelSeqs), title, thumbnailUrl, orientation.name(), encoderLabel), listener);
    }

    /**
     * Ends the live by video seq; the LiveEnd comes from the response result through request.
     */
    public static Object requestEndLive(int videoSeq, ApiListener<LiveEnd> listener) {
        return request(ApiManager.from(context()).getLiveService().liveEnd(videoSeq), listener);
    }

    public static Object requestEndRehearsal(int videoSeq, ApiListener<LiveEnd> listener) {
        return request(ApiManager.from(context()).getLiveService().rehearsalEnd(videoSeq), listener);
    }

    /**
     * Unlike request, the playback service emits the model itself, so S_OK is reported with
     * whatever model arrives.
     */
    public static Object requestLiveStatus(int videoSeq, String videoType, boolean useAd, int position, final ApiListener<EndLiveStatusModel> listener) {
        return ApiManager.from(context()).getPlaybackService().liveStatus(videoSeq, useAd, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> listener.onResult(ModelResult.S_OK, model),
                        error -> listener.onResult(ModelResult.E_FAIL, null));
    }

    /** Uploads a JPEG of the given type ("LIVE" for a live thumbnail); the model holds its URL. */
    public static Object uploadImage(String type, File file, ApiListener<UploadImage> listener) {
        // Sends a multipart body with a text part "type" and a file part "image" typed image/jpeg,
        // taken from the file's absolute path; file must be non-null.
        return request(ApiManager.from(context()).getUploadService().uploadImg(
                Attendant.createTextPart("type", type),
                Attendant.createFilePart("image", "image/jpeg", file.getAbsolutePath(), file)), listener);
    }

    /** Loads comment page "page" of the video; the listener gets the page or a failed result. */
    public static Object requestCommentList(boolean replay, String objectId, long page, String language, final CommentApiResponseModelListener listener) {
        // Each page asks for up to COMMENT_PAGE_SIZE (50) comments of objectId in the given
        // language.
        return new CommentApi(context()).listComments(objectId, page, COMMENT_PAGE_SIZE, null, language, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> listener.onLoadModel(ModelResult.S_OK, model),
                        error -> listener.onLoadModel(ModelResult.E_FAIL, null));
    }

    public static Object requestTranslation(String objectId, long commentNo, String fromLanguage, String toLanguage, final TranslationApiResponseModelListener listener) {
        // Without an objectId no request is made, null is returned and the listener is never
        // called.
        if (TextUtils.isEmpty(objectId)) {
            return null;
        }
        return new CommentApi(context()).translateComment(objectId, commentNo, fromLanguage, toLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> listener.onLoadModel(ModelResult.S_OK, model),
                        error -> listener.onLoadModel(ModelResult.E_FAIL, null));
    }

}

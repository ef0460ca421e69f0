package com.naver.vapp.shared.api.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.model.comment.ChannelCommentInfo;
import com.naver.vapp.model.comment.CommentExtensionKt;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.model.comment.ConfigInfoModel;
import com.naver.vapp.model.comment.TranslationModel;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.LocaleManager;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.api.rx.RxSchedulerComposer;
import com.naver.vapp.shared.api.service.RxComment;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CommentApi {

    private static final Logger LOG = Logger.forClass(CommentApi.class);

    /**
     * These three constants go into almost every request below, so changing one affects all
     * comment calls.
     */
    private static final String COMMENT_POOL = "cbox4";
    private static final String TICKET_CLIP = "globalv";
    private static final String CLIENT_TYPE = "app-android";

    private final Context context;

    private final RxComment api;
    private final String templateId;

    /**
     * A single lazily created instance without synchronization; only the first caller's context is
     * used.
     */
    private static CommentApi instance = null;

    private CommentApi(Context context) {
        this.api = ApiManager.from(context).getCommentService();
        // Keeps the application context so the singleton does not hold onto an Activity.
        this.context = context.getApplicationContext();

        templateId = GpopValue.optional_api2_comment_template.getString(context);
    }

    public static CommentApi from(Context context) {
        if (instance == null) {
            instance = new CommentApi(context);
        }
        return instance;
    }

    private Observable<VApi.CommentResponse<CommentResultModel>> createInternal(
            boolean isChannelComment, long channelSeq, String contentId, CommentModel comment, String profileId) {

        String objectUrl;
        // Channel comments target a channel URL carrying the content id as chatObjectId; other
        // comments target the video URL.
        if (isChannelComment) {
            objectUrl = V.Contract.CHANNELS_URL + channelSeq + "?chatObjectId=" + contentId;
        } else {
            objectUrl = V.Contract.VIDEO_URL + contentId;
        }

        String mediaId = null;
        String txt = null;
        // A null comment type leaves both mediaId and txt null, and no comment api type is sent
        // further down.
        if (comment.getCommentType() != null) {
            switch (comment.getCommentType()) {
            case txt:
                txt = comment.getRawContents();
                break;
            case stk_txt:
                mediaId = getStickerId(comment);
                txt = comment.getRawContents();
                break;
            case stk:
                mediaId = getStickerId(comment);
                break;
            }
        }

        final String language = getLanguageCode();
        String idProvider = null;
        // Any failure while reading the login provider leaves idProvider null instead of failing
        // the request.
        try {
            idProvider = LoginManager.getIdProvider().getIdpName().toUpperCase(Locale.US);
        } catch (Exception ignore) {
        }

        final String extension = comment.getExtension() != null ? CommentExtensionKt.toJsonString(comment.getExtension()) : null;

        // The language code is passed twice, once through getLanguageCode() and once through the
        // local language value.
        return api.create(CLIENT_TYPE, TICKET_CLIP, getLanguageCode(), contentId, objectUrl,
                comment.getCommentType() != null ? comment.getCommentType().getCommentApiType() : null, mediaId, txt, "comment", getMcc(), getMnc(),
                language, idProvider, extension, COMMENT_POOL, profileId)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnNext(event -> traceOnNext(event, "create"))
                .doOnError(e -> traceOnError(e, "create"));
    }

    private String getLanguageCode() {
        return LocaleManager.getLanguageCodeForComment();
    }

    private String getMcc() {
        return ModelManager.INSTANCE.getCountryLanguageSettings().getMobileCountryCode();
    }

    private String getMnc() {
        return ModelManager.INSTANCE.getCountryLanguageSettings().getMobileNetworkCode();
    }

    private String getStickerId(CommentModel comment) {
        StickerModel sticker = comment.getSticker();
        // The sticker id has the form pack/sticker, for example pack "p1" and sticker "7" give
        // "p1/7". A missing sticker gives an empty string.
        return sticker == null ? "" : String.format("%s/%s", sticker.getPackCode(), sticker.getStickerId());
    }

    private void traceOnError(Throwable t, String api) {
        LOG.warn(api + ", e=" + t);
    }

    private void traceOnNext(Object event, String api) {
        LOG.verbose("...trace..." + api + ", event=" + event);
    }

    private Observable<VApi.CommentResponse<TranslationModel>> translateInternal(String targetVideoId, long targetCommentId, String myLang, String targetLang) {
        return api.translate(CLIENT_TYPE, TICKET_CLIP, LocaleManager.convertLanguageCodeForTranslation(myLang), COMMENT_POOL,
                "default", targetVideoId, targetCommentId, LocaleManager.convertLanguageCodeForTranslation(targetLang))
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnNext(event -> traceOnNext(event, "translate"))
                .doOnError(e -> traceOnError(e, "translate"));
    }

    private String translateLangFilter(Context context, String myLangCode, String targetLangCode, boolean canIgnoreDefaultLanguage) {

        // "en" is the fallback when either language code is missing or the target language cannot
        // be translated.
        if (TextUtils.isEmpty(myLangCode) || TextUtils.isEmpty(targetLangCode))
            return "en";

        String convertedLangCode = LocaleManager.convertLanguageCodeForTranslation(targetLangCode);

        // 요청 언어와 변환된 대상 언어가 같으면 번역 가능 여부와 관계없이 그대로 사용함
        if (canIgnoreDefaultLanguage && myLangCode.equals(convertedLangCode))
            return convertedLangCode;

        boolean isTranslatable = LocaleManager.isTranslatable(context, myLangCode, targetLangCode);
        if (isTranslatable)
            return convertedLangCode;
        else
            return "en";
    }

    public Single<ChannelCommentInfo> channelCommentInfo(long channelSeq) {
        // The channel sequence is narrowed to int, so values above Integer.MAX_VALUE wrap around.
        return ChatApi.Companion.getWriteInfo(context, (int) channelSeq)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnSuccess(event -> traceOnNext(event, "channelCommentInfo"))
                .doOnError(e -> traceOnError(e, "channelCommentInfo"));
    }

    public Single<VApi.CommentResponse<ConfigInfoModel>> config() {
        return api.config(TICKET_CLIP, getLanguageCode(), COMMENT_POOL, "default", "translation")
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnSuccess(event -> traceOnNext(event, "config"))
                .doOnError(e -> traceOnError(e, "config"));
    }

    public Observable<VApi.CommentResponse<CommentResultModel>> create(boolean isChannelComment, long channelSeq, String contentId, CommentModel comment, String profileId) {

        if (PlaybackDebug.Chat.SIMULATE_DELAY) {
            // This debug path waits five seconds before sending the real request, and the request
            // is only built once the timer fires.
            return Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.getMainScheduler())
                    .flatMap(aLong -> createInternal(isChannelComment, channelSeq, contentId, comment, profileId));

        } else {
            return createInternal(isChannelComment, channelSeq, contentId, comment, profileId);
        }
    }

    public Observable<VApi.CommentResponse<CommentResultModel>> delete(String contentId, long targetId) {
        return api.delete(CLIENT_TYPE, TICKET_CLIP, getLanguageCode(), contentId, targetId, "none", COMMENT_POOL)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnNext(event -> traceOnNext(event, "delete"))
                .doOnError(e -> traceOnError(e, "delete"));
    }

    public Single<CommentModel> getComment(String contentId, String languageFilter, Long targetCommentNo) {
        return api.getComment(COMMENT_POOL, getLanguageCode(), TICKET_CLIP, contentId, languageFilter, templateId, targetCommentNo)
                .compose(RxSchedulerComposer.INSTANCE.applySingleSchedulers())
                .map(response -> response.result)
                .doOnSuccess(event -> traceOnNext(event, "get comment"))
                .doOnError(e -> traceOnError(e, "get comment"));
    }

    public Observable<VApi.CommentResponse<CommentResultModel>> list(android.content.Context context, String id, int page, int pageSize, String languageFilter, String transLang, boolean manager) {
        // The translation target goes through translateLangFilter with canIgnoreDefaultLanguage
        // set to true.
        return api.list(TICKET_CLIP, getLanguageCode(), id, languageFilter, templateId, page, pageSize, translateLangFilter(context, getLanguageCode(), transLang, true), manager, COMMENT_POOL)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnNext(event -> traceOnNext(event, "list"))
                .doOnError(e -> traceOnError(e, "list"));
    }

    public Observable<VApi.CommentResponse<CommentResultModel>> myList(String id, int page, int pageSize) {
        return api.listPerUser(CLIENT_TYPE, TICKET_CLIP, getLanguageCode(), id, templateId, page, pageSize, COMMENT_POOL, "OBJECT")
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnNext(event -> traceOnNext(event, "myList"))
                .doOnError(e -> traceOnError(e, "myList"));
    }

    public Observable<VApi.CommentResponse<CommentResultModel>> nextList(android.content.Context context, String id, long lastCommentNo, int pageSize, String languageFilter, String transLang, boolean manager) {
        return api.nextList(TICKET_CLIP, getLanguageCode(), id, languageFilter, templateId, lastCommentNo, pageSize, translateLangFilter(context, getLanguageCode(), transLang, true), manager, COMMENT_POOL)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnNext(event -> traceOnNext(event, "nextList"))
                .doOnError(e -> traceOnError(e, "nextList"));
    }

    public Observable<VApi.CommentResponse<CommentResultModel>> prevList(android.content.Context context, String id, long firstCommentNo, int pageSize, String languageFilter, String transLang, boolean manager) {
        // Sends firstCommentNo through nextList, so the previous page is requested with the same
        // call as the next page.
        return nextList(context, id, firstCommentNo, pageSize, languageFilter, transLang, manager);
    }

    public Observable<VApi.CommentResponse<CommentResultModel>> report(String id, long targetId) {
        return api.report(CLIENT_TYPE, TICKET_CLIP, getLanguageCode(), id, targetId, COMMENT_POOL)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnNext(event -> traceOnNext(event, "report"))
                .doOnError(e -> traceOnError(e, "report"));
    }

    public io.reactivex.Completable requestPushNotification(String objectId, String message) {
        // Unlike the other calls, this runs its trace callback on completion, with the fixed event
        // "success".
        return ChatApi.Companion.requestChatPushForCeleb(context, objectId, message)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnComplete(() -> traceOnNext("success", "push"))
                .doOnError(e -> traceOnError(e, "push"));
    }

    public Observable<VApi.CommentResponse<TranslationModel>> translate(String targetVideoId, long targetCommentId, String myLang, String targetLang) {
        if (PlaybackDebug.Chat.SIMULATE_DELAY) {
            return Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.getMainScheduler())
                    .flatMap(aLong -> translateInternal(targetVideoId, targetCommentId, myLang, targetLang));

        } else {
            return translateInternal(targetVideoId, targetCommentId, myLang, targetLang);
        }
    }
}

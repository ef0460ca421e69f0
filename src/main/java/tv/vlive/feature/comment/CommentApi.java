package tv.vlive.feature.comment;

import android.content.Context;
import android.text.TextUtils;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.ConfigInfoApiResponseModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModel;
import com.naver.vapp.ui.comment.ChannelCommentInfo;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

import com.naver.vapp.shared.V;
import tv.vlive.api.service.RxComment;
import tv.vlive.application.ApiManager;
import tv.vlive.application.LocaleManager;
import tv.vlive.util.Logger;

/**
 * Wraps the comment service. Every request below subscribes on the io scheduler, delivers on the
 * main thread, and logs each response and error under a short tag.
 */
public final class CommentApi {
    private static final Logger LOG = Logger.create(CommentApi.class);

    private static final String CBOX_TYPE = "cbox4";  // cbox4

    private static final String SERVICE_NAME = "globalv";
    private static final String APP_PLATFORM = "app-android";

    private final String commentTemplate;
    private final RxComment commentService;

    public CommentApi(Context context) {
        commentService = ApiManager.from(context).getCommentService();
        // Read once here, so a later change to this value reaches only CommentApi instances built
        // after it.
        commentTemplate = GpopValue.optional_api2_comment_template.getString(context);
    }

    private String getUserId() {
        return LoginManager.getUserId();
    }

    private String getUserName() {
        return LoginManager.getNickname();
    }

    private void logTrace(Object object, String message) {
        LOG.verbose("...trace..." + message + ", event=" + object);
    }

    private void logError(Throwable e, String message) {
        LOG.warn(message + ", e=" + e);
    }

    private String getCommentLanguageCode() {
        return LocaleManager.getLanguageCodeForComment();
    }

    /**
     * Picks the translation target sent with list requests. If either code is empty, or neither
     * rule below matches, it falls back to "en". The first rule compares the raw user code with
     * the converted comment code. The second checks the raw pair.
     */
    private String resolveTranslationLanguage(String userLanguageCode, String languageCode, boolean translateIfSameLanguage) {
        if (!TextUtils.isEmpty(userLanguageCode) && !TextUtils.isEmpty(languageCode)) {
            String translateLanguageCode = LocaleManager.convertLanguageCodeForTranslation(languageCode);
            // 번역 안했을 때는 사용자 언어코드만 보냄
            if (translateIfSameLanguage &&
                    userLanguageCode.equals(translateLanguageCode)) {
                return translateLanguageCode;
            }

            // 자동번역 요청. 자동번역이 가능한 언어 쌍일 경우만 가능.
            if (LocaleManager.isTranslatable(userLanguageCode, languageCode)) {
                return translateLanguageCode;
            }
        }

        return "en";
    }

    /**
     * Plain listing, same as the translated variant with translateIfSameLanguage false.
     */
    public Observable<CommentApiResponseModel> listComments(String objectId, long commentNo, int pageSize, String filter, String languageCode, boolean celebFilter) {
        return listCommentsTranslated(objectId, commentNo, pageSize, filter, languageCode, celebFilter, false);
    }

    public Observable<CommentApiResponseModel> listNextComments(String objectId, long commentNo, int pageSize, String filter, String languageCode, boolean celebFilter) {
        return listNextCommentsTranslated(objectId, commentNo, pageSize, filter, languageCode, celebFilter, false);
    }

    /**
     * The user's comment language is read once and used both as the request language and to
     * resolve the translation target, so the two cannot disagree within one call.
     */
    public Observable<CommentApiResponseModel> listCommentsTranslated(String objectId, long commentNo, int pageSize, String filter, String languageCode, boolean celebFilter, boolean translateIfSameLanguage) {
        String userLanguageCode = getCommentLanguageCode();
        String translateLanguageCode = resolveTranslationLanguage(userLanguageCode, languageCode, translateIfSameLanguage);
        return commentService.list(SERVICE_NAME, userLanguageCode, objectId,
                filter, commentTemplate, commentNo, pageSize, translateLanguageCode, celebFilter, CBOX_TYPE)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(it -> logTrace(it, "list"))
                .doOnError(it -> logError(it, "list"))
                ;
    }

    public Observable<CommentApiResponseModel> listNextCommentsTranslated(String objectId, long commentNo, int pageSize, String filter, String languageCode, boolean celebFilter, boolean translateIfSameLanguage) {
        String userLanguageCode = getCommentLanguageCode();
        String translateLanguageCode = resolveTranslationLanguage(userLanguageCode, languageCode, translateIfSameLanguage);
        return commentService.nextList(SERVICE_NAME, userLanguageCode, objectId,
                filter, commentTemplate, commentNo, pageSize, translateLanguageCode, celebFilter, CBOX_TYPE)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(it -> logTrace(it, "nextList"))
                .doOnError(it -> logError(it, "nextList"))
                ;
    }

    public Observable<CommentApiResponseModel> listMyComments(String objectId, long commentNo, int pageSize) {
        // No filter and no translation target here. "OBJECT" and the platform constant are sent
        // unchanged on every call.
        return commentService.listPerUser(APP_PLATFORM, SERVICE_NAME, getCommentLanguageCode(), objectId, commentTemplate, commentNo, pageSize, CBOX_TYPE, "OBJECT")
        .subscribeOn(RxSchedulers.io())
        .observeOn(RxSchedulers.mainThread())
        .doOnNext(it -> logTrace(it, "myList"))
        .doOnError(it -> logError(it, "myList"))
        ;}

    /**
     * Voice comments go to the chat URL keyed by channelSeq, with objectId as a query parameter.
     * All other comments go to COMMENT_URL followed by objectId.
     */
    private Observable<CommentApiResponseModel> createCommentRequest(boolean writeVoiceComment, boolean voiceEnabled, int channelSeq, String objectId, CommentModel commentModel) {
        String uri;
        if (writeVoiceComment) {
            uri = V.Contract.CHAT_COMMENT_URL + channelSeq + "?chatObjectId=" + objectId;
        } else {
            uri = V.Contract.COMMENT_URL + objectId;
        }

        String stickerId = null;
        String comment = null;
        // Only these three types fill the sticker or text. Any other type sends both as null,
        // because the switch has no default.
        switch (commentModel.getCommentType()) {
            case stk:
                stickerId = commentModel.getCommentStickerId();
                break;
            case txt:
                comment = commentModel.getRawContents();
                break;
            case stk_txt:
                stickerId = commentModel.getCommentStickerId();
                comment = commentModel.getRawContents();
                break;
        }

        String userLanguageCode = getCommentLanguageCode();

        String beneficialCode = null;
        String beneficialExtraInfo = null;
        // Both beneficial fields are sent only for a logged-in user. Otherwise both stay null.
        if (LoginManager.isLoggedIn()) {
            try {
                // Locale.US keeps upper-casing independent of the device locale, which matters for
                // locales such as Turkish. Any exception leaves the code null and the comment is
                // still posted.
                beneficialCode = LoginManager.getNeoIdProvider().getName().toUpperCase(Locale.US);
            } catch (Exception ignored) {

            }

            try {
                // "no" is always set. "cno" is set only when voice is enabled, as a string. "lv"
                // is set only when level > 0, and "chps" only for channel-plus comments. If
                // anything in this block throws, the whole extra is null, never partial.
                JSONObject extra = new JSONObject();
                extra.put("no", LoginManager.getUserSeq());
                if (voiceEnabled) {
                    extra.put("cno", Integer.toString(commentModel.getChannelSeq()));
                }
                if (commentModel.getLevel() > 0) {
                    extra.put("lv", commentModel.getLevel());
                }
                if (commentModel.isChannelPlusComment()) {
                    extra.put("chps", true);
                }
                // URL-encoded as UTF-8, so {"lv":3} becomes %7B%22lv%22%3A3%7D.
                beneficialExtraInfo = URLEncoder.encode(extra.toString(), "UTF-8");
            } catch (Exception ignored) {

            }
        }


        // getCommentLanguageCode() is evaluated again here, separately from userLanguageCode
        // above.
        return commentService.create(APP_PLATFORM,
                SERVICE_NAME,
                getCommentLanguageCode(),
                objectId,
                uri,
                commentModel.getCommentType().getCommentApiType(),
                stickerId,
                comment,
                "comment",
                getUserId(),
                getUserName(),
                userLanguageCode,
                beneficialCode,
                beneficialExtraInfo,
                CBOX_TYPE
        )
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(it -> logTrace(it, "create"))
                .doOnError(it -> logError(it, "create"))
                ;
    }

    private ObservableSource createCommentSource(boolean writeVoiceComment, boolean voiceEnabled,
                                                 int channelSeq, String objectId,
                                                 CommentModel commentModel, Long ignored) throws Exception {

        return createCommentRequest(writeVoiceComment, voiceEnabled, channelSeq, objectId, commentModel);
    }

    /**
     * Public entry for posting. Callers pick the voice or regular URL through writeVoiceComment,
     * and voiceEnabled only controls "cno".
     */
    public Observable<CommentApiResponseModel> createComment(boolean writeVoiceComment, boolean voiceEnabled, int channelSeq, String objectId,
                                                             CommentModel commentModel) {
        return createCommentRequest(writeVoiceComment, voiceEnabled, channelSeq, objectId, commentModel);
    }

    public Observable<CommentApiResponseModel> deleteComment(String objectId, long commentNo) {
        return commentService.delete(APP_PLATFORM,
                SERVICE_NAME,
                getCommentLanguageCode(),
                objectId,
                commentNo,
                "none",
                CBOX_TYPE
                )
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(it -> logTrace(it, "delete"))
                .doOnError(it -> logError(it, "delete"))
                ;
    }

    public Observable<ConfigInfoApiResponseModel> fetchConfig() {
       return commentService.config(SERVICE_NAME,
               getCommentLanguageCode(),
               CBOX_TYPE,
               "default",
               "translation")
               .subscribeOn(RxSchedulers.io())
               .observeOn(RxSchedulers.mainThread())
               .doOnNext(it -> logTrace(it, "config"))
               .doOnError(it -> logError(it, "config"))
               ;
    }

    private ObservableSource translateSource(String objectId, long commentNo, String userLanguageCode, String targetLanguageCode, Long aLong) throws Exception {
        return translateRequest(objectId, commentNo, userLanguageCode, targetLanguageCode);
    }

    public Observable<TranslationApiResponseModel> translateComment(String objectId, long commentNo, String userLanguageCode, String targetLanguageCode) {
        return translateRequest(objectId, commentNo, userLanguageCode, targetLanguageCode);
    }

    /**
     * Unwraps the response to its result before logging. A null result makes RxJava 2's map emit a
     * NullPointerException error instead of an item.
     */
    public Observable<ChannelCommentInfo> getChannelCommentInfo(int channelSeq) {
        return commentService.channelCommentInfo(channelSeq)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .map(it -> it.result)
                .doOnNext(it -> logTrace(it, "channelCommentInfo"))
                .doOnError(it -> logError(it, "channelCommentInfo"))
                ;
    }

    public Observable<CommentApiResponseModel> reportComment(String objectId, long commentNo) {
        return commentService.report(APP_PLATFORM, SERVICE_NAME, getCommentLanguageCode(), objectId, commentNo, CBOX_TYPE)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(it -> logTrace(it, "report"))
                .doOnError(it -> logError(it, "report"))
                ;
    }

    /**
     * The cast comes after logging, so callers get Observable<Object> while the log still shows
     * the typed response.
     */
    public Observable<Object> sendPush(int channelSeq, String postId, int ttl) {
        return commentService.push(channelSeq, postId, ttl)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(it -> logTrace(it, "push"))
                .doOnError(it -> logError(it, "push"))
                .cast(Object.class)
                ;
    }

    /**
     * Both codes are converted here, so callers pass unconverted language codes.
     */
    private Observable<TranslationApiResponseModel> translateRequest(String objectId, long commentNo, String userLanguageCode, String targetLanguageCode) {
        return commentService.translate(APP_PLATFORM,
                SERVICE_NAME,
                LocaleManager.convertLanguageCodeForTranslation(userLanguageCode),
                CBOX_TYPE,
                "default",
                objectId,
                commentNo,
                LocaleManager.convertLanguageCodeForTranslation(targetLanguageCode)
                )
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(it -> logTrace(it, "translate"))
                .doOnError(it -> logError(it, "translate"))
                ;
    }
}

package com.peldatia.vfan.feature.board.write.worker;

import android.widget.Toast;

import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCallbackForBackground;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostParam;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.service.PostingPhase;
import com.peldatia.vfan.feature.board.write.service.PostingService;
import com.peldatia.vfan.feature.board.write.service.PostingType;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;
import com.naver.vapp.model.common.CountryLanguageSettings;

/**
 * 포스팅 API 호출
 */
public class ApiCallWorker extends AbstractPostingWorker {

    private static final Logger logger2 = Logger.getLogger("ApiCallWorker");
    private PostApis postApis;

    /**
     * The API proxy is created once per worker, in the constructor.
     */
    public ApiCallWorker(PostingService uploadService) {
        super(uploadService, PostingPhase.API_CALL);
        postApis = ApiCaller.getInstance().createApi(PostApis.class);
    }


    /**
     * 최종값으로 post 요청 파라미터를 만든다.
     */
    private PostParam buildPostParam() {
        // Each posting field is passed straight to the builder method it is paired with here; the
        // names differ, so check both sides before changing a pairing.
        PostParam.Builder builder = new PostParam.Builder()
                .withBoardIds(posting.getTargetIds())
                .withBody(posting.getTitle())
                .withPhoto(posting.getPhotos())
                .withVideo(posting.getVideos())
                .withIncludedCountries(posting.getTags())
                .withExcludedCountries(posting.getFileNames())
                .withNoticeStatus(posting.isSaveUnsend())
                .withPostCategories(posting.getShareCounts());
        // Notice days are sent only when the flag is on and the send type is non-zero.
        if (posting.isSaveUnsend() && posting.getSendType() != 0) {
            builder.withNoticeDays(posting.getSendType());
        }
        // Categories were already set above; this repeats that only when the list is non-empty.
        if (!posting.getShareCounts().isEmpty()) {
            builder.withPostCategories(posting.getShareCounts());
        }

        return builder.build();
    }


    /**
     * Stores the posting even when it is null, and refuses postings already cancelled or finished.
     */
    @Override
    public boolean canProcess(PostingObject posting) {
        this.posting = posting;

        if (posting == null) {
            return false;
        }

        if (posting.postingPhase == PostingPhase.CANCEL
                || posting.postingPhase == PostingPhase.DONE) {
            return false;
        }

        return true;
    }


    /**
     * Returns as soon as the request is queued; success or failure arrives later through the
     * callback.
     */
    @Override
    protected PostingObject doInBackground(final PostingObject... objects) {
        logger2.logInfo(":::PostingWorker : ApiCallWorker start -> %s (phase:%s)", posting.getNotificationId(), posting.postingPhase.name());

        // On success the phase becomes DONE before the service is told, so a later canProcess
        // refuses this posting.
        ApiCallbackForBackground<Post> apiCallback = new ApiCallbackForBackground<Post>() {
            @Override
            public void onSuccess(Post object) {

                posting.postingPhase = PostingPhase.DONE;

                if (posting.postingType == PostingType.CREATE_POST) {
                    ToastHelper.showToast(R.string.vfan_write_upload_complete, Toast.LENGTH_SHORT);
                } else if (posting.postingType == PostingType.UPDATE_POST) {
                    ToastHelper.showToast(R.string.vfan_post_action_edit_success, Toast.LENGTH_SHORT);
                }

                service.onPostingFinished(posting, object);
            }

            @Override
            public void onError(ApiError apiError) {
                // The ApiError is only logged; the service gets an empty failure message.
                handleError(posting, null);
                logger2.logError("ApiCallWorker:onCriticalError", new Throwable("ApiCallWorker:onCriticalError " + apiError));
            }
        };

        String userCode = CountryLanguageSettings.getInstance().getLocaleId();
        // An update sends the content value as its first argument; a create sends the post id and
        // the locale id.
        if (posting.postingType == PostingType.UPDATE_POST) {
            postApis.updatePost(posting.getContent(), buildPostParam()).enqueue(apiCallback);
        } else {
            postApis.createPost(posting.getPostId(), buildPostParam(), userCode).enqueue(apiCallback);
        }

        logger2.logInfo(":::PostingWorker : ApiCallWorker run thread -> %s", posting.getNotificationId());

        return posting;
    }

    /**
     * do nothing
     */
    @Override
    public void cancelProcess() {

    }


}

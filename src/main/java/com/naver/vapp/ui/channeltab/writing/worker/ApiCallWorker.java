package com.naver.vapp.ui.channeltab.writing.worker;

import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.ui.channeltab.writing.WritingRepository;
import com.naver.vapp.ui.channeltab.writing.service.PostingObject;
import com.naver.vapp.ui.channeltab.writing.service.PostingPhase;
import com.naver.vapp.ui.channeltab.writing.service.PostingService;
import com.naver.vapp.ui.channeltab.writing.service.PostingType;

/**
 * Last posting step: creates the post (or modifies it for an update) with the posting's final
 * content, then reports the result to the service.
 */
public class ApiCallWorker extends AbstractPostingWorker {

    private final WritingRepository writingRepository;

    public ApiCallWorker(PostingService postingService, WritingRepository writingRepository) {
        super(postingService, PostingPhase.API_CALL);
        this.writingRepository = writingRepository;
    }

    /**
     * Stores the posting even when it is null, and refuses postings already cancelled or finished.
     */
    @Override
    public boolean canProcess(PostingObject postingParam) {
        currentPosting = postingParam;
        if (postingParam == null) {
            return false;
        }
        return postingParam.getPostingPhase() != PostingPhase.CANCEL
                && postingParam.getPostingPhase() != PostingPhase.DONE;
    }

    /**
     * Runs on the service's executor, so the request is made blocking. On success the phase
     * becomes DONE before the service is told; a failure goes to the service as an error.
     */
    @Override
    protected PostingObject doInBackground(PostingObject... postingObjects) {
        PostingObject posting = currentPosting;
        try {
            Post post;
            if (posting.getPostingType() == PostingType.UPDATE_POST) {
                post = writingRepository.modifyPost(posting.getPostId(), posting.toPostingContent()).blockingGet();
            } else {
                post = writingRepository.createPost(posting.getBoardId(), posting.toPostingContent()).blockingGet();
            }
            posting.setPostingPhase(PostingPhase.DONE);
            postingService.onPostingDone(posting, post);
        } catch (Exception e) {
            handleException(posting, e);
        }
        return posting;
    }

    /**
     * The request is a single call; there is nothing to stop once it has been sent.
     */
    @Override
    public void onCancel() {
    }
}

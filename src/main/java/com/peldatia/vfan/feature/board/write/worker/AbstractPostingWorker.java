package com.peldatia.vfan.feature.board.write.worker;

import android.os.AsyncTask;

import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.service.PostingPhase;
import com.peldatia.vfan.feature.board.write.service.PostingService;
import com.peldatia.vfan.util.Logger;

/**
 * 포스팅 작업자의 최소 작업 정의
 * <p>
 * 입력값을 verify 하고 -> 처리한다
 */
public abstract class AbstractPostingWorker extends AsyncTask<PostingObject, Void, PostingObject> {
    /**
     * Shared by all workers of this class, so log lines carry the same tag whatever the subclass.
     */
    private static final Logger logger = Logger.getLogger("AbstractPostingWorker");
    /**
     * 이 작업자의 단계
     */
    protected final PostingPhase phase;

    /**
     * Set by canProcess before execution; later calls such as cancelPosting read it without a null
     * check.
     */
    protected PostingObject posting;
    protected PostingService service;


    protected AbstractPostingWorker(PostingService service, PostingPhase phase) {
        this.service = service;
        this.phase = phase;
    }

    /**
     * 조건 체크
     */
    public abstract boolean canProcess(PostingObject posting);

    /**
     * A null exception is logged and reported with an empty message rather than failing.
     */
    protected void handleError(PostingObject object, Exception e) {
        handleError(object, e != null ? e.getMessage() : "");
    }

    protected abstract void cancelProcess();

    /**
     * Marks the posting CANCEL before the subclass stops its work, so canProcess checks that run
     * afterwards see it.
     */
    public void cancelPosting() {
        logger.logInfo(":::PostingWorker : cancel -> %s -> %s", posting.getNotificationId(), posting.postingPhase);
        posting.postingPhase = PostingPhase.CANCEL;
        cancelProcess();
    }

    /**
     * Reports the failure to the service first, then logs the phase the posting had at that
     * moment.
     */
    private void handleError(PostingObject object, String msg) {
        service.failPosting(object, msg);
        logger.logInfo(":::PostingWorker : handleError -> %s -> %s (%s)", object.getNotificationId(), object.postingPhase, msg);

    }
}

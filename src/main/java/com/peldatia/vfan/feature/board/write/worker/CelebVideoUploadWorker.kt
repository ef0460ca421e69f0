package com.peldatia.vfan.feature.board.write.worker

import androidx.core.app.NotificationCompat
import com.peldatia.vfan.feature.board.write.service.PostingNotificationManager
import com.peldatia.vfan.feature.board.write.service.PostingObject
import com.peldatia.vfan.feature.board.write.service.PostingPhase
import com.peldatia.vfan.feature.board.write.service.PostingService
import com.naver.vapp.R
import com.naver.vapp.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.naver.vapp.shared.V
import tv.vlive.application.ApiManager
import tv.vlive.feature.upload.CelebVideoUploader
import tv.vlive.feature.upload.Configuration
import tv.vlive.feature.upload.Server

/**
 * Uploads new videos of a posting, then hands the posting to the next step.
 */
class CelebVideoUploadWorker(service: PostingService) :
        AbstractPostingWorker(service, PostingPhase.VIDEO_UPLOAD),
        PostingNotificationManager.ProgressBuilder {

    private var notificationBuilder: NotificationCompat.Builder? = null
    private val failMessage: String = service.getString(R.string.video_upload_bar_fail)
    /**
     * Replaced in onPreExecute once disposed, since a disposed composite can no longer hold new
     * subscriptions.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    private val uploadConfiguration = Configuration().apply {
        this.server = when {
            V.Config.isReal() -> Server.Real
            V.Config.isStage() -> Server.Stage
            else -> Server.Test
        }
    }

    private fun onUploadFinished() {
        // After a cancel, the service must not advance the posting to the next step.
        if (posting.postingPhase != PostingPhase.CANCEL) {
            service.proceedToNextStep(posting)
            disposables.dispose()
        }
    }

    private fun cancelUpload() {
        disposables.dispose()
        disposables.clear()
        // Error is reported before the phase becomes CANCEL, so onUploadFinished will not proceed
        // afterwards.
        handleError(posting, Exception(failMessage))
        posting.postingPhase = PostingPhase.CANCEL
        uploader.cancel()
    }

    override fun onCancelled() {
        super.onCancelled()
        disposables.dispose()
    }

    override fun onPreExecute() {
        super.onPreExecute()
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    /**
     * Also stores the posting for later steps, even when it returns false.
     */
    override fun canProcess(posting: PostingObject?): Boolean {
        this.posting = posting
        if (posting == null) {
            return false
        }
        if (posting.postingPhase === PostingPhase.DONE) {
            return false
        }

        var newVideoCnt = 0
        val videos = posting.videos
        if (videos != null && videos.isNotEmpty()) {
            for (key in videos.keys) {
                val video = videos[key]
                // A cancel seen during the scan stops processing, even when new videos exist.
                if (posting.postingPhase === PostingPhase.CANCEL) {
                    return false
                }
                if (video != null && video.isNew) {
                    newVideoCnt++
                }
            }
        }
        // Only postings with at least one new video need this upload step.
        return newVideoCnt > 0
    }

    override fun onPostExecute(postingObject: PostingObject?) {
        super.onPostExecute(postingObject)

        if (postingObject == null) {
            disposables.dispose()
        }
    }

    override fun cancelProcess() {
        disposables.dispose()

        uploader.cancel()
    }

    override fun doInBackground(vararg params: PostingObject): PostingObject? {
        // With no network, the error is reported and null is returned without starting the
        // uploader.
        if (!NetworkUtil.isNetworkAvailable()) {
            handleError(posting, Exception(failMessage))
            return null
        }

        uploader
                .progressListener = { progress, current, total ->
            val title = service.getString(R.string.vfan_posting_notification_video_title_progress, Math.min(progress, 100).toString())
            service.updateProgress(this@CelebVideoUploadWorker, posting, title, progress, current, total)
        }
        // Checks the network every second; an error cancels the upload.
        val errorDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .flatMap { NetworkUtil.observeNetworkAvailable() }
                .subscribe({ }) {
                    // Any error from the network check stream cancels the whole upload.
                    cancelUpload()
                }
        disposables.add(errorDisposable)
        disposables.add(uploader.errors.subscribe {
            cancelUpload()
        })
        // The uploader gets the same composite, so disposing it also stops the upload work.
        uploader.start(disposables)
        return posting
    }

    override fun getBuilder() = notificationBuilder

    override fun setBuilder(builder: NotificationCompat.Builder?) { notificationBuilder = builder }

    /**
     * Lazy so that posting is set by canProcess before the uploader is built.
     */
    private val uploader: CelebVideoUploader by lazy {
        val ctx = service.applicationContext
        CelebVideoUploader(ApiManager.from(ctx).uploadService, ApiManager.from(ctx).contentService, posting, uploadConfiguration) { onUploadFinished() }
    }
}

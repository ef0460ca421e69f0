package com.naver.vapp.ui.channeltab.writing.worker

import androidx.core.app.NotificationCompat
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.uploader.PhotoUploader
import com.naver.vapp.base.uploader.UploadRepository
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.shared.V
import com.naver.vapp.shared.feature.upload.ImageConfiguration
import com.naver.vapp.shared.feature.upload.ImageServer
import com.naver.vapp.shared.feature.upload.util.UploadInfraUtils
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.writing.service.PostingNotificationManager
import com.naver.vapp.ui.channeltab.writing.service.PostingObject
import com.naver.vapp.ui.channeltab.writing.service.PostingPhase
import com.naver.vapp.ui.channeltab.writing.service.PostingService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

class PhotoUploadWorker(service: PostingService, repo: UploadRepository) :
    AbstractPostingWorker(service, PostingPhase.PHOTO_UPLOAD),
    PostingNotificationManager.ProgressBuilder {
    private var validFileCount = 0
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var disposables = CompositeDisposable()
    private val errorMessage: String = service.getString(R.string.video_upload_bar_fail)

    private val imageConfiguration = ImageConfiguration().apply {
        server = when {
            V.Config.isReal() -> ImageServer.Real
            // Stage builds upload to the same image server as real builds; only other builds use
            // the test server.
            V.Config.isStage() -> ImageServer.Real
            else -> ImageServer.Test
        }
    }

    /**
     * Built on first use, so it sees the photo map that canProcess has already filtered; only
     * photos marked new are handed to the uploader.
     */
    private val uploader by lazy {
        val photos = currentPosting.photos?.values?.toList()?.filter {
            it.isNew
        } ?: emptyList()
        val objectPath = UploadInfraUtils.toBoardKey(currentPosting.boardId)

        PhotoUploader(
            repo,
            PhotoUploader.UploadType.POST,
            objectPath, photos, imageConfiguration,
            { onUploadFinished() }
        )
    }

    /**
     * Moves on to the next posting step only when the posting was not cancelled, so a cancelled
     * upload that still completes does not advance.
     */
    private fun onUploadFinished() {
        if (currentPosting.postingPhase != PostingPhase.CANCEL) {
            postingService.processNextStep(currentPosting)
            disposables.dispose()
        }
    }

    /**
     * The CANCEL phase is set before the uploader is cancelled, so any finish callback that
     * follows is ignored by onUploadFinished.
     */
    private fun cancelUpload() {
        disposables.dispose()
        disposables.clear()
        handleException(currentPosting, Exception(errorMessage))
        currentPosting.postingPhase = PostingPhase.CANCEL
        uploader.cancelUpload()
    }

    override fun saveBuilder(builder: NotificationCompat.Builder) {
        notificationBuilder = builder
    }

    override fun getBuilder(): NotificationCompat.Builder? {
        return notificationBuilder
    }

    override fun onCancel() {
        disposables.dispose()
        uploader.cancelUpload()
    }

    /**
     * Also binds currentPosting and replaces its photo map with one that leaves out new photos
     * whose file is missing or empty. Returns true only when at least one new photo has a
     * non-empty file.
     */
    override fun canProcess(postingObject: PostingObject): Boolean {
        currentPosting = postingObject
        val photoMap = postingObject.photos as? HashMap<String, Photo>
        if (photoMap.isNullOrEmpty()) {
            return false
        }
        if (currentPosting.postingPhase == PostingPhase.CANCEL) {
            return false
        }

        val invalidList = mutableListOf<String>()
        photoMap.keys.forEach { key ->
            val photo = photoMap[key] ?: return@forEach
            if (photo.isNew && photo.url != null) {
                val file = File(photo.url)
                if (file.exists()) {
                    if (file.length() > 0) {
                        // validFileCount is never reset, so a second call on the same worker
                        // counts on from the previous total.
                        validFileCount++
                    } else {
                        val s = String.format("PhotoUploadWorker::FileSize = 0, %s", photo.url)
                        invalidList.add(key)
                        LogManager.log("PhotoUploadWorker", s)
                    }
                } else {
                    invalidList.add(key)
                }
            }
        }

        val map = mutableMapOf<String, Photo>().apply {
            photoMap.entries.forEach {
                if (!invalidList.contains(it.key)) {
                    put(it.key, it.value)
                }
            }
        }
        currentPosting.photos = map
        return validFileCount >= 1
    }

    override fun doInBackground(vararg params: PostingObject?): PostingObject? {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            handleException(currentPosting, Exception(errorMessage))
            return null
        }
        // Polls network state every second; an error from the network observable cancels the whole
        // upload.
        disposables.add(Observable.interval(1000, TimeUnit.MILLISECONDS).flatMap {
            NetworkUtil.getInstance().observeNetworkAvailable()
        }.subscribe({ /* with nothing */ }, {
            cancelUpload()
        }))

        disposables.add(uploader.errorSubject.subscribe {
            cancelUpload()
        })
        // The uploader is given the same disposables, so disposing them on cancel or finish also
        // stops its work.
        uploader.uploadPhotos(disposables)
        // Returns as soon as the upload has started; completion is reported through
        // onUploadFinished, not this result.
        return currentPosting
    }

    override fun onPostExecute(result: PostingObject?) {
        super.onPostExecute(result)
        disposables.dispose()
    }
}

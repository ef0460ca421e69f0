package com.naver.vapp.base.uploader

import android.accounts.NetworkErrorException
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.VApplication
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.shared.api.exception.ServiceException
import com.naver.vapp.shared.database.PostingVideoDBHelper
import com.naver.vapp.shared.database.model.PostingVideoModel
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.feature.upload.VideoConfiguration
import com.naver.vapp.shared.feature.upload.exception.FailedToSessionException
import com.naver.vapp.shared.feature.upload.exception.FailedToTokenException
import com.naver.vapp.shared.feature.upload.exception.FailedToUploadException
import com.naver.vapp.shared.feature.upload.exception.NoFileException
import com.naver.vapp.shared.feature.upload.exception.StatusParsingException
import com.naver.vapp.shared.feature.upload.exception.UnexpectedException
import com.naver.vapp.shared.feature.upload.exception.UploadCancelException
import com.naver.vapp.shared.feature.upload.exception.UploadException
import com.naver.vapp.shared.feature.upload.model.Session
import com.naver.vapp.shared.feature.upload.model.SessionBody
import com.naver.vapp.shared.feature.upload.model.Status
import com.naver.vapp.shared.feature.upload.model.Upload
import com.naver.vapp.shared.feature.upload.model.UploadBody
import com.naver.vapp.shared.feature.upload.model.VideoToken
import com.naver.vapp.shared.feature.upload.util.Attendant
import com.naver.vapp.shared.feature.upload.util.UploadInfraUtils
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.RxUtil
import com.naver.vapp.ui.channeltab.writing.service.PostingObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@Suppress("LocalVariableName")
class CelebVideoUploader(private val repo : UploadRepository,
                         private val postingObject : PostingObject,
                         private val videoConfig : VideoConfiguration,
                         private val onComplete : () -> Unit) {
    companion object {
        private const val tokenValidityMs : Long = 3600 * 1000
        private const val progressFactor = 0.05f
    }

    private lateinit var dbHelper : PostingVideoDBHelper

    var progressCallback : ((Int, Int, Int, Int) -> Unit)? = null
    private val uploaderTimeoutMs by lazy {GpopValue.optional_network_rmcuploadapi_timeout.getInt(VApplication.getContext(), 40000).toLong() }
    val errorValue : ObservableValue<Throwable> = ObservableValue.createEmpty()

    private val data = UploadData()
    private val newVideos = postingObject.videos?.values?.toList()?.filter { it.isNew } ?: emptyList()

    private val userId = LoginManager.getUserCode()

    private fun requestToken() : Observable<VideoToken> {
        var observer : Observable<VideoToken>

        val token = data.token

        // Reuses the cached token only while expireTime is at least tokenValidityMs in the future;
        // saveToken stores the fetch time as expireTime, so a token fetched by this uploader never
        // passes this check and a new one is requested for every video.
        if (token != null && token.expireTime - System.currentTimeMillis() >= tokenValidityMs) {
            observer = Observable.just(token)
        } else {
            observer = repo.requestVideoToken(UploadInfraUtils.toBoardKey(postingObject.boardId))
                .timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
                .flatMap { token -> saveToken(token) }
                .onErrorResumeNext { throwable : Throwable -> Observable.error(FailedToTokenException()) }
        }

        return observer
    }

    private fun saveToken(token : VideoToken) : Observable<VideoToken> {
        val observer = Observable.create<VideoToken> { e ->
            token.expireTime = System.currentTimeMillis()
            // The saved expiry is the moment the token was fetched, so requestToken and canResume
            // measure its age against tokenValidityMs rather than time left.
            data.token = token
            e.onNext(token)
        }

        return observer
    }

    private fun syncVideoInfo(statuses : Array<Status>, video : Video, index : Int) : Observable<Boolean> {
        val thumbnail = Attendant.getThumbnailPath(statuses)
        video.setUrl(thumbnail)

        val uploadId = Attendant.getVideoId2(statuses)
        video.setUploadId(uploadId)

        val info = Attendant.getVideoHeaderData(statuses)

        // Rotated videos store swapped dimensions so width and height match the displayed
        // orientation.
        if (info.isRotatedVideo) {
            video.setWidth(info.height)
            video.setHeight(info.width)
        } else {
            video.setWidth(info.width)
            video.setHeight(info.height)
        }

        return writeUploadedVideo(video, index).onErrorResumeNext { throwable : Throwable -> Observable.error(UploadException()) }
    }

    private fun uploadVideo(session : Session, file : File, pStart : Float, pTotal : Float) : Observable<Upload> {

        data.session = session
        // Counts raw bytes here and the 5% encoding share in waitEncoding, matching the (1 +
        // progressFactor) weighting in computeTotalSize.
        data.progress += file.length()
        // Reset per file, so every file starts again with the session's first server.
        data.serverIndex = 0

        return Observable.create<Upload> { e ->
            try {
                data.stream = BufferedInputStream(FileInputStream(file))
            } catch (e1 : IOException) {
                RxUtil.emitErrorIfActive(e, NoFileException())
                return@create
            }
            val openedStream = data.stream
            data.bytesRead = 0
            data.chunkIndex = 0
            data.sentBytes = 0

            val chunkSize = videoConfig.chunkSize
            // The buffer is sized once from available(), so a file smaller than one chunk sends a
            // buffer of exactly its length.
            val minChunkSize = Math.min(chunkSize, data.stream!!.available())
            val bytes = ByteArray(minChunkSize)
            val body = UploadBody(bytes)

            val onSent = io.reactivex.functions.Consumer<Int> { size ->
                data.sentBytes += size
                // Sent bytes are scaled by file size plus 5%, so the upload phase of a file
                // reaches at most about 95% of its share; e.g. 1000 bytes sent of 1000 gives 1000
                // / 1050 ≈ 0.952.
                val pPer = (data.sentBytes / (file.length() * (1 + progressFactor))).toDouble()
                // pStart is the progress already credited before this file, so the bar continues
                // from earlier videos; the result is clamped to 100 below.
                val totalProgress = (pStart / pTotal + (file.length() / pTotal) * pPer) * 100

                progressCallback?.invoke(postingObject.notificationId, Math.min(totalProgress.toInt(), 100), -1, -1)
            }
            body.sentSize.subscribe(onSent)


            val chunkUploads = selectServer(data.serverIndex, e)
                .flatMap {
                    data.bytesRead = data.stream!!.read(bytes)
                    val partBody = if (data.bytesRead in 0 until bytes.size) UploadBody(bytes.copyOf(data.bytesRead)).also { it.sentSize.subscribe(onSent) } else body

                    val fileName = Attendant.createStringPart("fileName", file.name)
                    val fileSize = Attendant.createNumberPart("fileSize", file.length())
                    val key = Attendant.createStringPart("key", session.key)
                    val chunkIndex = Attendant.createNumberPart("chunkIndex", data.chunkIndex + 1)
                    val chunkSize = Attendant.createNumberPart("chunkSize", videoConfig.chunkSize)
                    // Reports the number of bytes actually sent in this chunk.
                    val currentChunkSize = Attendant.createNumberPart("currentChunkSize", if (partBody === body) minChunkSize else data.bytesRead)
                    val chunkUpload = Attendant.createBooleanPart("chunkUpload", true)
                    val upPart = Attendant.createBodyPart("file", file.name, partBody)

                    repo.uploadVideoPart(it, fileName, fileSize, key, chunkIndex, chunkSize, currentChunkSize, chunkUpload, upPart).timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
                }.repeatUntil { (data.bytesRead == -1) || (data.stream!!.available() == 0) }
                .subscribe({ v ->
                    data.chunkIndex += 1

                    // Only the final chunk's response is emitted downstream; earlier responses
                    // just advance chunkIndex.
                    if ((data.bytesRead == -1) || (data.stream!!.available() == 0)) {
                        data.stream?.close()

                        RxUtil.emitNextAndCompleteIfActive(e, v)
                    }
                }, {
                    data.stream?.close()

                    if (it is TimeoutException) {
                        RxUtil.emitErrorIfActive(e, it)

                    } else {
                        if (NetworkUtil.getInstance().isNetworkAvailable()) {
                            RxUtil.emitErrorIfActive(e, FailedToUploadException())
                        } else {
                            RxUtil.emitErrorIfActive(e, NetworkErrorException())
                        }

                        RxUtil.emitErrorIfActive(e, FailedToUploadException())
                    }
                })
            e.setCancellable {
                chunkUploads.dispose()
                openedStream?.close()
            }
        }
        // Each failure moves on to the next server of the session
        .retryWhen { errors ->
            errors.flatMap { t ->
                // The pre-increment moves selectServer to the next server on each resubscription;
                // once every server has been tried, the last error is passed on.
                if (data.serverIndex + 1 < session.servers.size) Observable.just(++data.serverIndex) else Observable.error<Int>(t)
            }
        }
    }

    private fun resolveFilePath(video: Video) : String? {
        return if (video.path != null) {
            video.path
        } else {
            video.encodedPath
        }
    }

    private fun waitEncoding(length : Long, pStart : Float, pTotal : Float) : Observable<Array<Status>> {
        if (data.session == null) {
            return Observable.error(FailedToSessionException())
        }

        // Credits the encoding share of this file before polling, so the next file's pStart
        // already includes it.
        data.progress += length * progressFactor

        return Observable.create<Array<Status>> { e ->
            val key = "channel-${postingObject.channelCode}"
            val uploadKey = data.session!!.key
            e.setDisposable(repo.requestStatus(key, uploadKey).timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
                .repeatUntil { data.encoded }.subscribe({ v ->
                    val pPercentage = Attendant.getMaxEncodingPercentage(v).toInt()
                    val per = length * progressFactor / pTotal
                    // Encoding percent fills the 5% slice after pStart; e.g. length 1000, pTotal
                    // 2100, pStart 1000, 50% gives 47 + 0.0238 * 50 ≈ 48.
                    val notiProgress = ((100 * (pStart / pTotal)) + (per * pPercentage)).toInt()

                    progressCallback?.invoke(postingObject.notificationId, notiProgress, -1, -1)

                    // Thumbnails must also be present, because syncVideoInfo reads the first
                    // thumbnail as the video URL.
                    data.encoded = (pPercentage == 100) && Attendant.hasThumbnails(v)

                    if (data.encoded) {
                        RxUtil.emitNextAndCompleteIfActive(e, v)
                    }

                }, { t ->
                    if (t is UploadException) {
                        RxUtil.emitErrorIfActive(e, t)
                    } else if (t is ServiceException) {
                        RxUtil.emitErrorIfActive(e, StatusParsingException())
                    } else {
                        RxUtil.emitErrorIfActive(e, UnexpectedException())
                    }
                }))
        }
    }

    private fun writeUploadedVideo(video: Video, index : Int) : Observable<Boolean> {
        return Observable.create<Boolean> { e ->

            if (index > 1) {
                e.onNext(false)
                return@create
            }

            // The first finished video creates the record with the current session's server and
            // token so a later run can resume.
            if (dbHelper.findById(postingObject.notificationId) == null) {
                insertPostingRecord()
            }

            resolveFilePath(video)?.run {
                dbHelper.updateFilePath(postingObject.notificationId, this, index)
            }

            e.onNext(true)
        }
    }

    private fun insertPostingRecord() {
        dbHelper.insert(dbHelper.createModel(
            postingObject.notificationId,
            userId,
            ChannelCode.toChannelSeq(postingObject.channelCode!!) ?: -1,
            0,
            data.session!!.servers[data.serverIndex],
            data.token,
            0,
            data.session!!.key))
    }

    private fun computeTotalSize() : Float {
        var totalSize = 0f
        for (video : Video in newVideos) {
            val path = resolveFilePath(video)
            // A missing file restarts the sum from the following videos
            if (path == null || !File(path).exists()) {
                totalSize = 0f
                continue
            }

            totalSize += File(path).length()
        }

        // Adds 5% per file for the encoding phase, e.g. 1000 + 2000 bytes gives 3150.
        return totalSize * (1 + progressFactor)
    }

    private fun canResume(video : Video, postedObjectInfo : PostingVideoModel?) : Boolean {
        if (postedObjectInfo != null) {
            // Accepts a stored token younger than tokenValidityMs (one hour), measured from the
            // fetch time written into expireTime.
            if (!postedObjectInfo.token.isNullOrBlank() && tokenValidityMs > (System.currentTimeMillis() - postedObjectInfo.expireTime)) {
                // A video is resumable when its current path matches either stored completed path
                // and the stored token is still young enough.
                if ((postedObjectInfo.completeFilePath1 == resolveFilePath(video)) or
                    (postedObjectInfo.completeFilePath2 == resolveFilePath(video))) {
                    data.token = VideoToken().also {
                        it.token = postedObjectInfo.token
                        it.expireTime = postedObjectInfo.expireTime
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun selectServer(retryCount : Int, e : ObservableEmitter<Upload>) : Observable<String> {
        // get throws for an index past the server list rather than returning null.
        val server = data.session?.servers?.get(retryCount)

        if (server == null) {
            RxUtil.emitErrorIfActive(e, FailedToUploadException())
        }
        return Observable.just(server)
    }

    private fun requestSession(token : VideoToken, file : File) : Observable<Session> {
        val server = videoConfig.server

        return repo.createSession(server, SessionBody(videoConfig, token, file)).timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
            .onErrorResumeNext { e : Throwable -> Observable.error(FailedToSessionException()) }
    }

    fun startUpload(disposable : CompositeDisposable) {
        dbHelper = PostingVideoDBHelper()

        val model = dbHelper.findById(postingObject.notificationId)
        val totalSize = computeTotalSize()
        var chains = Observable.empty<Boolean>()

        for (i in 0 until newVideos.size) {
            val video = newVideos[i]

            val filePath = resolveFilePath(video)

            // Stops at the first missing file; subscriptions started for earlier videos continue.
            if (filePath == null || !File(filePath).exists()) {
                errorValue.setValue(NoFileException())
                break
            }

            val file = File(filePath)

            // A resumed video is counted as done and its full weighted size is credited to
            // progress.
            if (canResume(video, model)) {
                data.progress += file.length() * (1 + progressFactor)
                data.completedCount ++

            } else {
                progressCallback?.let {
                    it(postingObject.notificationId, 0, -1, -1)
                }

                chains = chains.concatWith(requestToken()
                    .flatMap { requestSession(it, file) }
                    .flatMap { uploadVideo(it, file, data.progress, totalSize) }
                    .flatMap { waitEncoding(file.length(), data.progress, totalSize) }
                    .flatMap { syncVideoInfo(it, video, i) }
                    .take(1))
            }
        }

        disposable.add(chains.subscribe({
            data.completedCount++
        }, {
            errorValue.setValue(it)
        }, {
            if (data.completedCount == newVideos.size) {
                progressCallback?.let {
                    it(postingObject.notificationId, 100, -1, -1)
                }

                onComplete()


                // The resume record is removed only after all videos finish, so a
                // failed run can resume later.
                dbHelper.deleteById(postingObject.notificationId)
                dbHelper.deleteExpiredAsync()
            }
        }))
    }

    fun cancel() {
        // Wrapped in a plain Throwable, so observers see the cancel exception as the cause.
        errorValue.setValue(Throwable(UploadCancelException()))
    }

    class UploadData {
        var token : VideoToken? = null
        var session : Session? = null
        var stream : BufferedInputStream? = null
        var bytesRead = 0
        var chunkIndex = 1
        var encoded = false
        var sentBytes = 0
        var completedCount = 0
        var progress = 0f
        var serverIndex = 0
    }
}

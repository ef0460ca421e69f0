package tv.vlive.feature.upload

import android.accounts.NetworkErrorException
import com.peldatia.vfan.entity.board.Video
import com.peldatia.vfan.feature.board.write.service.PostingObject
import com.naver.support.gpop.generated.GpopValue
import com.naver.support.util.ObservableValue
import com.naver.vapp.VApplication
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min
import tv.vlive.api.exception.ServiceException
import tv.vlive.api.service.RxContent
import tv.vlive.api.service.RxUpload
import tv.vlive.database.PostingVideoDBHelper
import tv.vlive.database.model.PostingVideoModel
import tv.vlive.feature.upload.exception.FailedToSessionException
import tv.vlive.feature.upload.exception.FailedToTokenException
import tv.vlive.feature.upload.exception.FailedToUploadException
import tv.vlive.feature.upload.exception.NoFileException
import tv.vlive.feature.upload.exception.StatusParsingException
import tv.vlive.feature.upload.exception.UnexpectedException
import tv.vlive.feature.upload.exception.UploadCancelException
import tv.vlive.feature.upload.exception.UploadException
import tv.vlive.feature.upload.model.Session
import tv.vlive.feature.upload.model.SessionBody
import com.naver.vapp.shared.feature.upload.model.Status
import tv.vlive.feature.upload.model.Token
import tv.vlive.feature.upload.model.Upload
import tv.vlive.feature.upload.model.UploadBody
import tv.vlive.feature.upload.util.Attendant
import tv.vlive.util.RxUtil

class CelebVideoUploader(
    private val api: RxUpload,
    private val syncApi: RxContent,
    private val postingObject: PostingObject,
    private val configuration: Configuration,
    private val onComplete: () -> Unit
) {
    private lateinit var dbHelper: PostingVideoDBHelper

    /**
     * The chunk arguments are always passed as -1 here; only the percentage is filled.
     */
    var progressListener: ((uploaded: Int, chunkCount: Int, chunkIndex: Int) -> Unit)? = null

    val errors: ObservableValue<Throwable> = ObservableValue.newEmpty()

    private val uploadData = UploadData()

    private val uploaderTimeoutMs: Long by lazy {
        GpopValue.optional_network_rmcuploadapi_timeout.getInt(VApplication.getContext(), 40000).toLong()
    }

    private val userId: String

    private val newVideos: List<Video> =
        postingObject.videos.values.filter(Video::isNew)

    private val totalSize: Float
        get() {
            var result = 0f
            for (it in newVideos) {
                val file = it.path ?: it.encodedPath
                // a missing file drops the size summed so far
                if (file == null || !File(file).exists()) {
                    result = 0F
                    continue
                }
                result += File(file).length().toFloat()
            }
            // The summed size is padded by SIZE_FACTOR so the encoding phase gets its own share of
            // the progress bar; two files of 100 and 300 bytes give 400 * 1.05 = 420.
            return result * (1 + SIZE_FACTOR)
        }

    init {
        val author = LoginManager.getUserCode()
        userId = author
    }

    private fun saveUploadRecord() {
        val notificationId = postingObject.notificationId
        val userId = userId
        val channelSeq = postingObject.channelSeq
        val encoderSeq = 0
        // The record stores the server chosen by the current retryCount, the one the last upload
        // went to.
        val currentServer = uploadData.session!!.servers[uploadData.retryCount]
        val tokenInfo = uploadData.token
        val testMode = 0
        val sessionKey = uploadData.session!!.key
        dbHelper.insert(
            dbHelper.createModel(
                notificationId, userId, channelSeq,
                encoderSeq, currentServer, tokenInfo, testMode, sessionKey
            )
        )
    }

    fun cancel() {
        // Cancellation is reported through errors, the same channel as upload failures.
        errors.value = Throwable(UploadCancelException())
    }

    private fun requestToken(): Observable<Token> = with(uploadData) {
        return token?.let {
            // The cached token is refetched when less than an hour is left before its expireTime;
            // otherwise it is reused without a request.
            if (it.expireTime - System.currentTimeMillis() < TOKEN_VALIDITY_MS) {
                api.token()
                    .timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
                    .flatMap { token -> storeToken(token) }
                    .onErrorResumeNext { _: Throwable ->
                        Observable.error(FailedToTokenException())
                    }
            } else {
                Observable.just(it)
            }
        } ?: api.token()
            .timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
            .flatMap { token -> storeToken(token) }
            .onErrorResumeNext { _: Throwable ->
                Observable.error(FailedToTokenException())
            }
    }

    private fun storeToken(token: Token): Observable<Token> = with(uploadData) {
        return Observable.create { emitter ->
            token.expireTime = System.currentTimeMillis()
            uploadData.token = token
            emitter.onNext(token)
        }
    }

    private fun requestSession(token: Token, file: File): Observable<Session> = with(uploadData) {
        return api.session(configuration.server, SessionBody(configuration, token, file))
            .timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
            .onErrorResumeNext { _: Throwable ->
                Observable.error(FailedToSessionException())
            }
    }

    private fun uploadChunks(
        session: Session,
        file: File,
        progress: Float,
        totalSize: Float
    ): Observable<Upload> {
        uploadData.session = session
        uploadData.totalBytes += file.length()
        uploadData.retryCount = 0
        return Observable.create { emitter: ObservableEmitter<Upload> ->
            try {
                uploadData.stream = BufferedInputStream(file.inputStream())
            } catch (e: IOException) {
                RxUtil.emitError(emitter, NoFileException())
                return@create
            }
            val openedStream = uploadData.stream

            uploadData.bytesRead = 0
            uploadData.chunkIndex = 0
            uploadData.uploadedBytes = 0
            val maxFileSize = configuration.maxFileSize
            var dataSize = maxFileSize
            val available = uploadData.stream!!.available()
            // The buffer is the smaller of the configured chunk size and the bytes still
            // available, so a 1 MB file with a 4 MB chunk size gets a 1 MB buffer.
            if (maxFileSize > available) {
                dataSize = available
            }
            val data = ByteArray(dataSize)
            val body = UploadBody(data)
            val onSent = io.reactivex.functions.Consumer<Int> { sent ->
                uploadData.uploadedBytes += sent
                val progressRatio =
                    uploadData.uploadedBytes.toDouble() / (file.length() * (1 + SIZE_FACTOR))
                val uploadProgress =
                    ((progress / totalSize + (file.length() / totalSize) * progressRatio) * 100).toInt()
                progressListener?.invoke(min(uploadProgress, 100), -1, -1)
            }
            body.sentSize.subscribe(onSent)

            val chunkUploads = resolveServer(uploadData.retryCount, emitter)
                .flatMap { server: String ->
                    uploadData.bytesRead = uploadData.stream!!.read(data)
                    // A shorter last chunk sends only the bytes read into it.
                    val partBody = if (uploadData.bytesRead in 0 until data.size) UploadBody(data.copyOf(uploadData.bytesRead)).also { it.sentSize.subscribe(onSent) } else body
                    api.upload(
                        server,
                        Attendant.createTextPart("fileName", file.name),
                        Attendant.createNumberPart("fileSize", file.length()),
                        Attendant.createTextPart("key", session.key),
                        Attendant.createNumberPart("chunkIndex", uploadData.chunkIndex + 1),
                        Attendant.createNumberPart("chunkSize", configuration.maxFileSize),
                        Attendant.createNumberPart("currentChunkSize", if (partBody === body) dataSize else uploadData.bytesRead),
                        Attendant.createBooleanPart("chunkUpload", true),
                        Attendant.createBodyPart("file", file.name, partBody)
                    ).timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
                }
                .repeatUntil {
                    (uploadData.bytesRead == -1 || uploadData.stream!!.available() == 0)
                }
                .subscribe({
                    ++uploadData.chunkIndex
                    // Intermediate chunk responses are swallowed; only the last chunk's response
                    // is emitted and completes the emitter, after the stream is closed.
                    if (uploadData.bytesRead != -1 && uploadData.stream!!.available() != 0) {
                        return@subscribe
                    }
                    uploadData.stream?.close()
                    RxUtil.emitNextAndComplete(emitter, it)
                }, { t: Throwable ->
                    uploadData.stream?.close()
                    when (t) {
                        is TimeoutException -> {
                            RxUtil.emitError(emitter, t)
                        }
                        else -> {
                            if (NetworkUtil.isNetworkAvailable()) {
                                RxUtil.emitError(emitter, FailedToUploadException())
                            } else {
                                RxUtil.emitError(emitter, NetworkErrorException())
                            }
                            RxUtil.emitError(emitter, FailedToUploadException())
                        }
                    }
                })
            emitter.setCancellable {
                chunkUploads.dispose()
                openedStream?.close()
            }

        }.retryWhen {
            // each retry moves on to the next server of the session
            it.flatMap { t ->
                // The pre-increment makes the resubscribed upload pick the next server; once every
                // server has been tried, the last error is passed on.
                if (uploadData.retryCount + 1 < session.servers.size) Observable.just(++uploadData.retryCount) else Observable.error<Int>(t)
            }
        }
    }

    private fun resolveServer(retryCount: Int, emitter: ObservableEmitter<Upload>): Observable<String> {
        val server = uploadData.session?.servers?.get(retryCount)
        if (server == null) {
            RxUtil.emitError(emitter, FailedToUploadException())
        }
        return Observable.just(server)
    }

    private fun waitEncoding(
        byteSize: Long,
        progress: Float,
        totalSize: Float
    ): Observable<Array<Status>> = with(uploadData) {
        if (session == null) {
            return Observable.error(FailedToSessionException())
        }
        // totalBytes, the progress offset for the next video, grows by this file's encoding share;
        // with upload (line 151) it totals 1.05 times the file size, the same weight line 363
        // gives a resumed video.
        totalBytes += byteSize * SIZE_FACTOR
        return Observable.create { emitter: ObservableEmitter<Array<Status>> ->
            emitter.setDisposable(api.status(session!!.key)
                .timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
                .repeatUntil { uploadData.encodingDone }
                .subscribe({
                    val encodingProgress = Attendant.getMaxEncodingPercentage(it).toInt()
                    // Encoding progress starts where this file's upload ended and fills its 5%
                    // share; with totalSize 420, offset 100 and a 100-byte file, 50% encoding adds
                    // 5/420 * 50, about 0.6 points.
                    val uploadProgress =
                        ((progress / totalSize * 100) + (byteSize * SIZE_FACTOR / totalSize) * encodingProgress).toInt()
                    progressListener?.invoke(uploadProgress, -1, -1)
                    encodingDone =
                        encodingProgress == 100 && Attendant.hasThumbnails(it)
                    if (encodingDone) {
                        RxUtil.emitNextAndComplete(emitter, it)
                    }
                }, {
                    when (it) {
                        is UploadException -> {
                            RxUtil.emitError(emitter, it)
                        }
                        is ServiceException -> {
                            RxUtil.emitError(emitter, StatusParsingException())
                        }
                        else -> {
                            RxUtil.emitError(emitter, UnexpectedException())
                        }
                    }
                }))
        }
    }

    private fun completeUpload(
        statuses: Array<Status>,
        video: Video,
        index: Int
    ): Observable<Boolean> {
        video.url = Attendant.getThumbnailPath(statuses)
        video.uploadId = Attendant.getVideoId(statuses)
        val videoInfo = Attendant.getVideoInfo(statuses)
        if (videoInfo.isRotatedVideo) {
            video.width = videoInfo.height
            // For rotated videos width and height are swapped so the stored size matches the
            // displayed orientation.
            video.height = videoInfo.width
        } else {
            video.width = videoInfo.width
            video.height = videoInfo.height
        }
        return syncApi.completeUploadVideo(
            postingObject.channelSeq,
            video.uploadId,
            video.url,
            "N"
        )
            .flatMap { syncVideoRecord(video, index) }
            .onErrorResumeNext { _: Throwable ->
                Observable.error(UploadException())
            }
    }

    private fun syncVideoRecord(video: Video, index: Int): Observable<Boolean> {
        return Observable.create { emitter ->
            if (index > 1) {
                emitter.onNext(false)
                return@create
            }
            // The upload record is created once per notificationId, then only its path slots are
            // updated.
            if (dbHelper.getById(postingObject.notificationId) == null) {
                saveUploadRecord()
            }
            val path = getVideoPath(video)
            if (path != null) {
                dbHelper.updatePath(postingObject.notificationId, path, index)
            }
            emitter.onNext(true)
        }
    }

    private fun getVideoPath(video: Video): String? {
        return video.path ?: video.encodedPath
    }

    private fun tryResume(video: Video, item: PostingVideoModel?): Boolean {
        item?.run {
            val storedToken = token
            if (item.token == null || storedToken.isNullOrBlank()) {
                return false
            }
            // A stored record counts as usable only if its expireTime is less than an hour in the
            // past.
            val sessionExpiration =
                System.currentTimeMillis() - item.expireTime < TOKEN_VALIDITY_MS
            if (sessionExpiration) {
                // Resume only applies when this video's path matches one of the two stored
                // completed paths.
                if (item.completeFilePath1 == getVideoPath(video) ||
                    item.completeFilePath2 == getVideoPath(video)
                ) {
                    // The resumed token is rebuilt from the stored record so later token requests
                    // can reuse it.
                    val tempToken = Token()
                    tempToken.token = storedToken
                    tempToken.expireTime = item.expireTime
                    uploadData.token = tempToken
                    return true
                } else {
                    return false
                }
            } else {
                return false
            }
        }
        return false
    }

    fun start(disposable: CompositeDisposable) {
        dbHelper = PostingVideoDBHelper()
        val item = dbHelper.getById(postingObject.notificationId)
        val totalSize = totalSize
        var chains = Observable.empty<Boolean>()
        newVideos.forEachIndexed { index, video ->
            val thumbPath = video.path ?: video.encodedPath
            if (thumbPath == null || !File(thumbPath).exists()) {
                errors.value = NoFileException()
                // The return leaves start() entirely, so no video is started.
                return
            }
            val file = File(thumbPath)
            if (tryResume(video, item)) {
                // A resumed video is counted as done and its padded size added to the offset, so
                // later videos' progress starts after it.
                uploadData.totalBytes += file.length() * (1 + SIZE_FACTOR)
                ++uploadData.completedCount
            } else {
                chains = chains.concatWith(requestToken()
                    .flatMap { requestSession(it, file) }
                    .flatMap {
                        uploadChunks(
                            it,
                            file,
                            uploadData.totalBytes,
                            totalSize
                        )
                    }
                    .flatMap {
                        waitEncoding(
                            file.length(),
                            uploadData.totalBytes,
                            totalSize
                        )
                    }
                    .flatMap { completeUpload(it, video, index) }
                    .take(1))
            }
        }
        // The videos are uploaded one after another, as they share uploadData.
        disposable.add(chains.subscribe({
            ++uploadData.completedCount
        }, {
            errors.value = it
        }) {
            // The upload finishes only when every new video, resumed ones included,
            // has been counted; the DB record is then dropped along with expired ones.
            if (uploadData.completedCount == newVideos.size) {
                progressListener?.invoke(100, -1, -1)
                onComplete()
                dbHelper.deleteById(postingObject.notificationId)
                dbHelper.deleteExpired()
            }
        })
    }

    companion object {
        private const val SIZE_FACTOR = 0.05F
        private const val TOKEN_VALIDITY_MS = 3600000L
    }

    /**
     * Mutable state shared by all uploads of one uploader; session, stream and counters are reset
     * per file in uploadChunks.
     */
    class UploadData {
        var token: Token? = null
        var session: Session? = null
        var stream: BufferedInputStream? = null
        var bytesRead = 0
        var encodingDone = false
        var uploadedBytes = 0
        var completedCount = 0
        var totalBytes = 0F
        var retryCount = 0
        var chunkIndex = 1
    }
}

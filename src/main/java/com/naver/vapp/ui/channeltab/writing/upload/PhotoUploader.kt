package com.naver.vapp.ui.channeltab.writing.upload

import com.google.gson.reflect.TypeToken
import com.naver.zentemex.utils.Extensions
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.VApplication
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.uploader.ImageResult
import com.naver.vapp.model.vfan.post.uploader.SessionKey
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.feature.upload.ImageConfiguration
import com.naver.vapp.shared.feature.upload.exception.FailedToTokenException
import com.naver.vapp.shared.feature.upload.exception.UploadCancelException
import com.naver.vapp.shared.feature.upload.util.Attendant
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.writing.service.UploadRepository
import com.naver.vapp.ui.error.UnknownException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

class PhotoUploader(
    private val repo: UploadRepository,
    private val type: UploadType,
    private val id: String,
    private val photoList: List<Photo>,
    private val imgConfig: ImageConfiguration,
    private val onComplete: () -> Unit) {

    private val uploaderTimeoutMs: Long by lazy {
        GpopValue.optional_network_rmcuploadapi_timeout.getInt(VApplication.context, 40 * 1000).toLong()
    }

    private val photoInfraBaseUrl: String by lazy {
        ConnInfoManager.getInstance().photoInfraBaseUrl
    }

    private val data: UploadData by lazy {
        UploadData(imgConfig.sessionPoolSize)
    }

    val errors: ObservableValue<Throwable> = ObservableValue.create()
    var progressListener: ((progress: Int, completeCount: Int, totalSize: Int) -> Unit)? = null

    fun cancelUpload() {
        // Cancelling only publishes an error; it does not dispose running uploads.
        errors.setValue(Throwable(UploadCancelException()))
    }

    enum class UploadType(type: String) {
        PROFILE("profile"), POST("post"), SCHEDULE("schedule"),
    }

    // Builds JSON from the <field>value</field> tags matching the target class's fields and parses it with Gson.
    @Throws(UnknownException::class)
    private inline fun <reified T> convertSimpleXmlToClass(xmlStr: String, targetClass: Class<T>): Single<T> {
        val fields = targetClass.declaredFields
        val size = fields.size
        var first = true
        var json = "{"
        for (field in fields) {
            val name = field.name
            val fStart = "<$name>"
            val fEnd = "</$name>"
            // indexOf returns -1 when the open tag is absent, so start becomes tag length minus
            // one and is never negative; a missing open tag is caught only by start >= end or end
            // < 0.
            val start = xmlStr.indexOf(fStart) + fStart.length
            val end = xmlStr.indexOf(fEnd)

            if (start < 0 || end < 0 || start >= end) {
                continue
            }

            val line = xmlStr.substring(start, end)

            json = if (first) {
                "$json\n"
            } else {
                "$json,\n"
            }
            first = false

            // String fields are quoted, all others are inserted raw, so a numeric field whose text
            // is not a valid JSON literal makes Gson fail.
            json = if (field.type.isAssignableFrom(String::class.java)) {
                "$json\"$name\" : \"$line\""
            } else {
                "$json\"$name\" : $line"
            }
        }

        json = "$json\n}"

        // Gson can return null for an empty document, which is also turned into UnknownException
        // below.
        val result: T? = try {
            GsonUtil.DEFAULT_GSON.fromJson<T>(json, object : TypeToken<T>() {

            }.type)
        } catch (e: Exception) {
            // Outside release builds a parse failure is rethrown as-is; in release it becomes a
            // null result and then UnknownException.
            if (!V.Build.RELEASE) {
                throw e
            }

            null
        }
        if (result == null) {
            throw UnknownException()
        }
        return Single.just(result)
    }

    private fun requestSessionKey(nextSize: Long): Single<SessionKey> {
        // A new session is requested when none is cached or when the remaining pool is at or below
        // the next file's size.
        return if (data.sessionKey == null || data.restSessionPool <= nextSize) {
            repo.requestImageSession(Extensions.V(type.name), id)
                    .timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
                    .onErrorResumeNext { Single.error(FailedToTokenException()) }
                    .flatMap { persistSessionKeyFor(it) }
                    .doOnSuccess { data.restSessionPool -= nextSize }
                    .onErrorResumeNext {
                        Single.error(FailedToTokenException())
                    }
        } else {
            data.restSessionPool -= nextSize
            Single.just(SessionKey(data.sessionKey!!))
        }
    }

    /**
     * Storing the key resets the remaining pool to the full configured size.
     */
    private fun persistSessionKeyFor(sessionKey: SessionKey): Single<SessionKey> {
        return Single.create<SessionKey> { emitter ->
            data.sessionKey = sessionKey.key
            data.restSessionPool = imgConfig.sessionPoolSize
            emitter.onSuccess(sessionKey)
        }
    }

    private fun uploadImage(idx: Int, file: File, sessionKey: SessionKey): Single<String> {
        return repo.uploadImage(
                imgConfig.serverConfig.serverName, sessionKey.key, idx, LoginManager.getUserId().toString(), sessionKey.key,
                Attendant.filePart("image", "image/jpeg", file.name, file),
                Attendant.part("imageFileName", file.name))
    }

    fun requestUpload(): Single<List<ImageResult>> {
        return Observable.fromIterable(photoList.withIndex())
                .subscribeOn(RxSchedulers.io())
                .filter { (_, value) ->
                    value.isNew
                }
                .flatMap { (index, value) ->
                    val file = File(value._url ?: "")
                    // flatMap runs uploads concurrently, so several photos can each request a
                    // session key before the first one is stored.
                    requestSessionKey(file.length()).toObservable().flatMap { key ->
                        uploadImage(idx = index, file = file, sessionKey = key).toObservable()
                    }.flatMap {
                        convertSimpleXmlToClass(it, ImageResult::class.java).toObservable()
                    }.doOnNext {
                        // The original list index is kept so results are written back to the
                        // matching photo even though completion order is not fixed.
                        data.completedCount++
                        photoList[index]._url = photoInfraBaseUrl + it.url
                        photoList[index].width = it.width.toInt()
                        photoList[index].height = it.height.toInt()
                        val progress = (data.completedCount.toFloat() / photoList.size.toFloat()) * 100f
                        progressListener?.invoke(progress.toInt(), -1, -1)
                    }
                }
                .observeOn(RxSchedulers.mainThread())
                .toList()
    }

    fun requestUpload(disposable: CompositeDisposable) {

        // Photos without a url are skipped; later photos are still uploaded.
        for (idx in 0 until photoList.size) {
            if (photoList[idx].url == null) {
                continue
            }

            val file = File(photoList[idx].url ?: "")

            disposable.add(
                    requestSessionKey(file.length())
                            .flatMap {
                                uploadImage(idx = idx, file = file, sessionKey = it)
                            }
                            .flatMap {
                                convertSimpleXmlToClass(it, ImageResult::class.java)
                            }
                            .subscribe({ result ->
                                data.completedCount++
                                photoList[idx]._url = photoInfraBaseUrl + result.url
                                photoList[idx].width = result.width.toInt()
                                photoList[idx].height = result.height.toInt()
                                val progress = (data.completedCount.toFloat() / photoList.size.toFloat()) * 100f
                                progressListener?.invoke(progress.toInt(), -1, -1)
                                // onComplete fires only after every photo with a url has
                                // uploaded; any failure goes to errors instead.
                                if (data.completedCount == photoList.count { it.url != null }) {
                                    onComplete()
                                }
                            }, { errors.setValue(it) }))
        }
    }

    class UploadData(restSessionPool: Long) {
        var sessionKey: String? = null

        var completedCount: Int = 0
        var restSessionPool: Long = restSessionPool
        var concurrency: Int = 1
    }
}

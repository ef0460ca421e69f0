package com.naver.vapp.base.uploader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.reflect.TypeToken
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
import com.naver.vapp.shared.util.CacheStorageType
import com.naver.vapp.shared.util.StorageFactory
import com.naver.vapp.ui.error.UnknownException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class PhotoUploader(
        private val repository: UploadRepository,
        private val uploadType: UploadType,
        private val uploadId: String,
        var photos: List<Photo>,
        private val imageConfig: ImageConfiguration,
        private val onComplete: (ImageResult) -> Unit
) {

    class UploadData(
            var restSessionPool: Long
    ) {
        var concurrency: String? = null
        var concurrency2 = 1
        var completedCount = 0
    }

    enum class UploadType(type: String) {
        PROFILE("profile"),
        POST("post"),
        SCHEDULE("schedule"),
        CHAT("chat")
    }

    val errorSubject = ObservableValue.createEmpty<Throwable>()
    private val timeoutMs by lazy {
        GpopValue.optional_network_rmcuploadapi_timeout.getInt(VApplication.getContext(), 40000).toLong()
    }

    private val infraBaseUrl by lazy {
        ConnInfoManager.getInstance().photoInfraBaseUrl
    }
    private val uploadData by lazy { UploadData(imageConfig.sessionPoolSize.toLong()) }
    var progressListener: ((totalPercentage: Int, eachPercentage: Int, completed: Int) -> Unit)? = null

    // Builds a flat JSON object from the <field>value</field> tags that match the target class's fields
    private inline fun <reified T> convertSimpleXmlToClass(xmlStr: String, targetClass: Class<T>): Single<T> {
        var jsonStr = "{"
        var first = true

        for (it in targetClass.declaredFields) {
            val key = it.name
            val startKey = "<$key>"
            val endKey = "</$key>"
            // The start tag must exist and end before the end tag; a missing start tag gives index
            // -1 plus the tag length, which this range check still rejects only if the end tag is
            // absent or earlier, so fields lacking either tag are left out of the JSON.
            if (xmlStr.indexOf(startKey) + startKey.length in 0 until xmlStr.indexOf(endKey)) {
                val value = xmlStr.substring(xmlStr.indexOf(startKey) + startKey.length, xmlStr.indexOf(endKey))
                jsonStr = if (first) {
                    "$jsonStr\n"
                } else {
                    "$jsonStr,\n"
                }
                // String fields get quoted; every other type is written raw, so the XML text must
                // already be a valid JSON literal such as a number or true.
                if (it.type.isAssignableFrom(String::class.java)) {
                    jsonStr += "\"$key\" : \"$value\""
                } else {
                    jsonStr += "\"$key\" : $value"
                }
                first = false
            }
        }
        jsonStr += "\n}"

        return try {
            val t: T? = GsonUtil.DEFAULT_GSON.fromJson(jsonStr, object : TypeToken<T?>() {}.type)
            t?.let {
                Single.just(it)
            } ?: throw UnknownException()
        } catch (e: Exception) {
            // Non-release builds rethrow the parse error as is; release builds hide it behind
            // UnknownException, which is also thrown when Gson yields null.
            if (!V.Build.isRelease) {
                throw e
            } else {
                throw UnknownException()
            }
        }
    }

    private fun requestSessionKey(nextSize: Long): Single<SessionKey> {
        // A stored key is reused only while the remaining pool is strictly larger than the next
        // file size; otherwise a fresh key is fetched, which also resets the pool.
        if (uploadData.concurrency != null && uploadData.restSessionPool > nextSize) {
            uploadData.restSessionPool -= nextSize
            return Single.just(SessionKey(uploadData.concurrency!!))
        }

        return repository.requestImageSessionKey(uploadType.name.lowercase(Locale.US), uploadId)
                .timeout(timeoutMs, TimeUnit.MILLISECONDS)
                .onErrorResumeNext { Single.error<SessionKey>(FailedToTokenException()) }
                .flatMap {
                    storeSessionKey(it)
                }
                .doOnSuccess { uploadData.restSessionPool -= nextSize }
                .onErrorResumeNext { Single.error(FailedToTokenException()) }
    }

    private fun resizeImage(file: File, scaleTo: Int): File {
        val options = BitmapFactory.Options()
        // The first decode only reads bounds; the second decodes pixels subsampled by scaleTo.
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(file.absolutePath, options)
        options.inJustDecodeBounds = false
        options.inSampleSize = scaleTo

        // If the bitmap cannot be decoded, the original file is uploaded unchanged.
        val newBitmap = BitmapFactory.decodeFile(file.absolutePath, options) ?: return file
        val resizedFile = File(StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.IMAGE), file.name + "_resize.jpg")
        FileOutputStream(resizedFile).use {
            // JPEG quality is 100 divided by the scale factor, using integer division; for
            // example, a scale of 3 gives quality 33.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100 / scaleTo, it)
            newBitmap.recycle()
        }
        return resizedFile
    }

    private fun storeSessionKey(sessionKey: SessionKey): Single<SessionKey> {
        return Single.create { emitter ->
            uploadData.concurrency = sessionKey.key
            // Storing a new key refills the pool to the configured size; requestSessionKey then
            // takes each file's size from it.
            uploadData.restSessionPool = imageConfig.sessionPoolSize.toLong()
            emitter.onSuccess(sessionKey)
        }
    }

    private fun uploadPhoto(index: Int, file: File, sessionKey: SessionKey): Single<String> {
        return repository.uploadImage(
                server = imageConfig.server.serverName,
                sessionKey2 = sessionKey.key,
                index = index,
                userId = LoginManager.getUserSeq().toString(),
                sessionKey1 = sessionKey.key,
                image = Attendant.createFilePart("image", "image/jpeg", file.name, file),
                imageFileName = Attendant.createStringPart("imageFileName", file.name)
        )
    }

    fun cancelUpload() {
        // Cancellation is only signalled through errorSubject; running uploads are not disposed
        // here.
        errorSubject.set(Throwable(UploadCancelException()))
    }

    /**
     * A maxSizeMb of zero or less disables resizing.
     */
    fun requestUpload(maxSizeMb: Long = -1): Single<List<ImageResult>> {
        return Observable.fromIterable(photos.withIndex())
                .subscribeOn(RxSchedulers.computationScheduler)
                .filter { it.value.isNew }
                .flatMap { (index, photo) ->
                    val imageFile = File(photo._url ?: "").let { file ->
                        val limitSize = maxSizeMb * 1024 * 1024
                        if (limitSize > 0 && limitSize < file.length()) {
                            // The sample size is the rounded-up ratio of file size to the limit;
                            // for example, a 5 MB file with a 2 MB limit gives 2.5, so it is
                            // decoded at 1/3 scale.
                            val scaleTo = file.length().toDouble() / limitSize
                            resizeImage(file, ceil(scaleTo).toInt())
                        } else {
                            file
                        }
                    }
                    // The key is checked against the possibly resized file's size, not the
                    // original's.
                    requestSessionKey(imageFile.length())
                            .toObservable()
                            .flatMap {
                                uploadPhoto(index, imageFile, it).toObservable()
                            }
                            .flatMap {
                                convertSimpleXmlToClass(it, ImageResult::class.java).toObservable()
                            }.doOnNext {
                                uploadData.completedCount++
                                photos[index]._url = infraBaseUrl + it.url
                                photos[index].width = it.width.toInt()
                                photos[index].height = it.height.toInt()
                                // Progress counts against all photos, including ones skipped as
                                // not new, so it may never reach 100 here.
                                val t = (uploadData.completedCount.toFloat() / photos.size * 100f)
                                progressListener?.invoke(t.toInt(), -1, -1)
                            }
                }.observeOn(RxSchedulers.mainScheduler)
                .toList()
    }

    fun uploadPhotos(disposable: CompositeDisposable) {
        val photoArray = photos
        for ((index, photo) in photoArray.withIndex()) {
            // Photos without a url are skipped; later photos are still uploaded.
            val url = photo.url ?: continue
            val photoFile = File(url)
            // Every photo is started at once, so several may request a session key before any key
            // is stored.
            disposable.add(
                    requestSessionKey(photoFile.length())
                            .flatMap {
                                uploadPhoto(index, photoFile, it)
                            }
                            .flatMap {
                                convertSimpleXmlToClass(it, ImageResult::class.java)
                            }
                            .subscribe({
                                uploadData.completedCount++
                                photos[index]._url = infraBaseUrl + it.url
                                photos[index].width = it.width.toInt()
                                photos[index].height = it.height.toInt()
                                val t = (uploadData.completedCount.toFloat() / photos.size * 100f)
                                progressListener?.invoke(t.toInt(), -1, -1)
                                // onComplete fires once, with the result of whichever upload
                                // finishes last; earlier results reach callers only through the
                                // updated photos.
                                if (uploadData.completedCount == photos.count { it.url != null }) {
                                    onComplete(it)
                                }
                            },
                                    {
                                        // An error on one photo does not stop the other uploads.
                                        errorSubject.set(it)
                                    })
            )
        }
    }
}

package com.naver.vapp.shared.api.service

import com.naver.vapp.model.AudioUploadResult
import com.naver.vapp.model.CreatePostContents
import com.naver.vapp.model.UploadImage
import com.naver.vapp.model.upload.AudioDownloadResult
import com.naver.vapp.model.upload.AudioPlayEventLog
import com.naver.vapp.model.upload.AudioToken
import com.naver.vapp.model.vfan.post.uploader.SessionKey
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.core.Config
import tv.vlive.api.core.Enabled
import tv.vlive.api.core.GpopPath
import com.naver.vapp.shared.feature.upload.VideoServer
import com.naver.vapp.shared.feature.upload.model.Session
import com.naver.vapp.shared.feature.upload.model.SessionBody
import com.naver.vapp.shared.feature.upload.model.Status
import com.naver.vapp.shared.feature.upload.model.Upload
import com.naver.vapp.shared.feature.upload.model.VideoToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Uploads: profile images, photo infra images, video infra (token, session, chunks, ingest status,
 * post creation) and chat audio.
 */
@Config
interface RxUpload {

    /**
     * Multipart image upload; retryPath names the path used when the request is retried.
     */
    @Multipart
    @POST("/globalV2/vam-app/old/uploadImg")
    @Config(retryPath = GpopPath.Binary)
    fun uploadImg(
        @Part file: MultipartBody.Part,
        @Part data: MultipartBody.Part
    ): Observable<VApi.Response<UploadImage>>

    /**
     * Opens an upload session on the host that the server value names (VideoServer.toString).
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("{server}/upload/v2/sessions")
    fun session(@Path(value = "server", encoded = true) server: VideoServer, @Body sessionBody: SessionBody): Observable<Session>

    /**
     * Uploads one chunk to the host from the session; debug logging is turned off for this request.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("https://{server}/upload/v1/files")
    @Config(debug = Enabled.False)
    fun upload(
        @Path("server") server: String?,
        @Part fileName: MultipartBody.Part?,
        @Part fileSize: MultipartBody.Part?,
        @Part key: MultipartBody.Part?,
        @Part chunkIndex: MultipartBody.Part?,
        @Part chunkSize: MultipartBody.Part?,
        @Part currentChunkSize: MultipartBody.Part?,
        @Part chunkUpload: MultipartBody.Part?,
        @Part file: MultipartBody.Part
    ): Observable<Upload>

    /**
     * Ingest status for an upload key, returned as an array.
     */
    @Headers("Accept: application/json")
    @GET("/globalV2/vam-app/old/videoInfra/v2/ingest/{key}/status")
    fun status(@Path("key") key: String): Observable<Array<Status>>

    /**
     * The same status as raw text, which the caller parses itself.
     */
    @Headers("Accept: application/json")
    @GET("/globalV2/vam-app/upload/v1.0/{id}/ingest/{key}/status")
    fun uploadStatus(@Path("id") id: String, @Path("key") key: String): Observable<String>

    @GET("/globalV2/vam-app/old/videoInfra/v2/token")
    fun videoToken(@Query("boardId") boardId: String): Observable<VideoToken>

    /**
     * The upload token without a board (the channel video upload of feature/upload's UploadWorker).
     */
    @GET("/globalV2/vam-app/old/videoInfra/v2/token")
    fun token(): Observable<VideoToken>

    /**
     * Creates the post from an uploaded video; the boolean fields are sent as true or false, not Y
     * or N.
     */
    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/videoInfra/v2/createPostContents")
    fun post(
        @Field("type") type: String?,
        @Field("title") title: String?,
        @Field("vodId") vodId: String?,
        @Field("encodingStatus") encodingStatus: String?,
        @Field("playTime") playTime: Long,
        @Field("thumb") thumb: String?,
        @Field("channelSeqs") channelSeqs: String?,
        @Field("representChannelSeq") representChannelSeq: Int,
        @Field("screenOrientation") screenOrientation: String?,
        @Field("channelPlusPublicYn") channelPlusPublic: Boolean,
        @Field("fanshipBundleSeqs") packageSeqs: String?,
        @Field("previewYn") preview: Boolean,
        @Field("onAirStartAt") onAirStartAt: String?,
        @Field("pushTarget") pushTarget: String?
    ): Observable<VApi.Response<CreatePostContents>>

    /**
     * videoMasterId and thumbnail are sent pre-encoded, so callers escape any URL text in them.
     */
    @POST("/globalV2/vam-app/old/chps/vod/completeVideoUpload")
    fun completeUploadVideo(
        @Query("channelSeq") channelSeq: Int,
        @Query(value = "videoMasterId", encoded = true) videoMasterId: String?,
        @Query(value = "thumbnail", encoded = true) thumbnail: String?,
        @Query("paidYn") paidYn: String?
    ): Observable<Void>

    /**
     * A photo infra session key for uploads of the given type (post, chat...) to the given board
     * or object.
     */
    @GET("/globalV2/vam-app/upload/v1.0/image/session-key")
    fun imageSessionKey(@Query("type") type: String, @Query("id") id: String): Single<SessionKey>

    /**
     * Uploads one image to the photo infra host of the session; the answer is its XML result.
     */
    @Multipart
    @POST("https://{server}/{sessionKey}/simpleUpload/{index}")
    fun uploadImage(
        @Path("server") server: String,
        @Path("sessionKey") sessionKey: String,
        @Path("index") index: Int,
        @Query("userId") userId: String,
        @Query("sessionKey") querySessionKey: String,
        @Query("autorotate") autorotate: Boolean,
        @Part imageFileName: MultipartBody.Part?,
        @Part image: MultipartBody.Part
    ): Single<String>

    @GET("/globalV2/vam-app/audio/v1.0/token")
    fun getAudioToken(@Query("type") type: String, @Query("objectId") objectId: String): Single<AudioToken>

    /**
     * The audio metadata goes as the "text" part, the audio itself as the "file" part.
     */
    @Multipart
    @POST("/globalV2/vam-app/audio/v1.0/{cpId}/upload")
    fun uploadAudio(
        @Path("cpId") cpId: String,
        @Part text: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Single<AudioUploadResult>

    /**
     * Completes when the audio has been processed; fails otherwise.
     */
    @GET("/globalV2/vam-app/audio/v1.0/{aid}/status")
    fun getAudioUploadStatus(@Path("aid") aid: String): Completable

    @GET("/globalV2/vam-app/audio/v1.0/{aid}")
    fun getAudioUrl(@Path("aid") aid: String, @Query("objectId") objectId: String): Single<AudioDownloadResult>

    @POST("/globalV2/vam-app/audio/v1.0/{cpId}/{audioId}/event")
    fun sendAudioPlayEventLog(
        @Path("cpId") cpId: String,
        @Path("audioId") audioId: String,
        @Body audioEventLog: AudioPlayEventLog
    ): Completable

    /**
     * The play log is sent as the JSON text the caller serialized.
     */
    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/audio/v1.0/playlog")
    fun sendAudioPlayLog(@Body playLog: String): Completable
}

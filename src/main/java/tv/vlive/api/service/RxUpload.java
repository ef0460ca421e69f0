package tv.vlive.api.service;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import tv.vlive.api.VApi;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import tv.vlive.feature.upload.Server;
import tv.vlive.feature.upload.model.Session;
import tv.vlive.feature.upload.model.SessionBody;
import com.naver.vapp.shared.feature.upload.model.Status;
import tv.vlive.feature.upload.model.Token;
import tv.vlive.feature.upload.model.Upload;
import tv.vlive.model.CreatePostContents;
import tv.vlive.model.UploadImage;

@Config
public interface RxUpload {
    /**
     * Multipart image upload; retryPath names the path used when the request is retried.
     */
    @Multipart
    @POST("/globalV2/globalV/uploadImg")
    @Config(retryPath = GpopPath.Binary)
    Observable<VApi.Response<UploadImage>> uploadImg(@Part MultipartBody.Part file,
                                                     @Part MultipartBody.Part data
    );

    /**
     * Opens an upload session on a host chosen by the server value.
     */
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    @POST("https://{server}.vod.example/upload/v2/sessions")
    Observable<Session> session(@Path("server") Server server, @Body SessionBody sessionBody);

    /**
     * Uploads one file to the host from the session; debug logging is turned off for this request.
     */
    @Headers({
        "Accept: application/json"
    })
    @Multipart
    @POST("https://{server}/upload/v1/files")
    @Config(debug = Enabled.False)
    Observable<Upload> upload(@Path("server") String path,
                              @Part MultipartBody.Part part,
                              @Part MultipartBody.Part signed,
                              @Part MultipartBody.Part length,
                              @Part MultipartBody.Part lastModified,
                              @Part MultipartBody.Part name,
                              @Part MultipartBody.Part type,
                              @Part MultipartBody.Part token,
                              @Part MultipartBody.Part key);

    /**
     * Ingest status for an upload key, returned as an array.
     */
    @Headers({
        "Accept: application/json"
    })
    @GET("/globalV2/globalV/videoInfra/v2/ingest/{key}/status")
    Observable<Status[]> status(@Path("key") String key);

    @GET("/globalV2/globalV/videoInfra/v2/token")
    Observable<Token> token();

    /**
     * Creates the post from an uploaded video; the boolean fields are sent as true or false, not Y
     * or N.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/videoInfra/v2/createPostContents")
    Observable<VApi.Response<CreatePostContents>> post(@Field("type") String type,
                                                       @Field("title") String title,
                                                       @Field("vodId") String vodId,
                                                       @Field("encodingStatus") String encodingStatus,
                                                       @Field("playTime") long playTime,
                                                       @Field("thumb") String thumb,
                                                       @Field("channelSeqs") String channelSeqs,
                                                       @Field("representChannelSeq") int representChannelSeq,
                                                       @Field("screenOrientation") String screenOrientation,
                                                       @Field("channelPlusPublicYn") boolean channelPlusPublic,
                                                       @Field("fanshipBundleSeqs") String packageSeqs,
                                                       @Field("previewYn") boolean preview,
                                                       @Field("onAirStartAt") String onAirStartAt,
                                                       @Field("pushTarget") String pushTarget
    );
}

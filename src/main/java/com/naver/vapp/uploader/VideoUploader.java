package com.naver.vapp.uploader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.uploader.broadcast.VideoUploadBroadcaster;
import com.naver.vapp.uploader.broadcast.VideoUploadObserver;
import com.naver.vapp.uploader.history.VideoUploadHistory;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.common.VideoUploadHistoryData;
import com.naver.vapp.uploader.model.common.VideoUploadVideoData;
import com.naver.vapp.uploader.process.VideoUploadContinueProcess;
import com.naver.vapp.uploader.process.VideoUploadNewProcess;
import com.naver.vapp.uploader.process.VideoUploadProcess;
import com.naver.vapp.uploader.process.common.VideoUploadProcessWhen;
import com.naver.vapp.uploader.protocol.VideoUploadProtocol;
import com.naver.vapp.uploader.protocol.VideoUploadWatermark;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starts, resumes and cancels uploads, keeping each running process under the id it was given.
 */
public class VideoUploader {

    private HashMap<Long, VideoUploadProcess> processes;
    private VideoUploadProtocol protocol;
    private VideoUploadHistory history;
    private VideoUploadBroadcaster broadcaster;
    private Retrofit.Builder retrofitBuilder;

    public VideoUploader(@NonNull Context context, @NonNull VideoUploadProtocol uploadProtocol) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Both timeouts use the current connection timeout, read once when the uploader is built.
        httpClient.a(ConnInfoManager.INSTANCE.getTimeoutConfig().getCurrentTimeout(), TimeUnit.MILLISECONDS);
        httpClient.b(ConnInfoManager.INSTANCE.getTimeoutConfig().getCurrentTimeout(), TimeUnit.MILLISECONDS);
        logging.a(HttpLoggingInterceptor.Level.HEADERS);
        httpClient.a(logging);
        // A User-Agent header is added only when the protocol supplies a non-empty value.
        if (!TextUtils.isEmpty(uploadProtocol.getUserAgent())) {
            httpClient.a(new UserAgentInterceptor(uploadProtocol.getUserAgent()));
        }

        this.processes = new HashMap<Long, VideoUploadProcess>();
        this.protocol = uploadProtocol;
        this.history = new VideoUploadHistory(context, uploadProtocol);
        this.broadcaster = new VideoUploadBroadcaster();

        // Every buildRetrofit call shares this client and base URL.
        this.retrofitBuilder =
                new Retrofit.Builder()
                        .baseUrl(uploadProtocol.getServer().getUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.a());
    }

    public VideoUploadHistory getHistory() {
        return this.history;
    }

    public VideoUploadProtocol getProtocol() { return this.protocol; }

    public Retrofit buildRetrofit() {
        return retrofitBuilder.build();
    }

    public long startNewUpload(
            @NonNull String channelCode,
            @NonNull VideoUploadFile videoUploadFile,
            @NonNull VideoUploadWatermark videoUploadWatermark,
            @Nullable VideoUploadObserver videoUploadObserver) {

        ProxyObserver proxyObserver = new ProxyObserver(this, videoUploadObserver);
        VideoUploadNewProcess newProcess =
                new VideoUploadNewProcess(this, videoUploadFile, channelCode, videoUploadWatermark, proxyObserver);
        // -1 means the upload could not be created; nothing is stored and the caller gets -1.
        long processId = newProcess.createUpload();
        if (processId != -1) {
            // The observer learns its id only after creation, so events sent before this still
            // carry id 0.
            proxyObserver.setProcessId(processId);
            this.processes.put(processId, newProcess);
        }
        return processId;
    }

    public long resumeUpload(VideoUploadHistoryData history, @Nullable VideoUploadObserver videoUploadObserver) {
        ProxyObserver proxyObserver = new ProxyObserver(this, videoUploadObserver);
        VideoUploadContinueProcess continueProcess =
                new VideoUploadContinueProcess(this, history, proxyObserver);

        long processId = continueProcess.resumeUpload();
        if (processId != -1) {
            proxyObserver.setProcessId(processId);
            this.processes.put(processId, continueProcess);
        }
        return processId;
    }

    /**
     * Unknown or already finished ids do nothing.
     */
    public void cancelUpload(long processId) {
        VideoUploadProcess process = this.processes.get(processId);
        if (process != null) {
            process.cancel();
        }
    }

    public VideoUploadBroadcaster getBroadcaster() {
        return this.broadcaster;
    }

    /**
     * Adds the User-Agent header to every request sent by this client.
     */
    private class UserAgentInterceptor implements Interceptor {
        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request requestWithUserAgent =
                    originalRequest.f().b("User-Agent", userAgent).a();
            return chain.a(requestWithUserAgent);
        }
    }

    /**
     * Passes events on to the caller's observer and drops the process from the map once it reports
     * video info, a process change or readiness.
     */
    private static class ProxyObserver implements VideoUploadObserver {
        long processId;
        VideoUploader uploader;
        VideoUploadObserver observer;

        ProxyObserver(VideoUploader uploader, VideoUploadObserver observer) {
            this.uploader = uploader;
            this.observer = observer;
            this.processId = 0;
        }

        public void setProcessId(long processId) {
            this.processId = processId;
        }

        @Override
        public void onCancel(@NonNull VideoUploadFile videoUploadFile) {
            // The caller's observer is skipped when null, as the @Nullable arguments above accept
            // null.
            if (observer != null) observer.onCancel(videoUploadFile);
        }

        @Override
        public void onPause(@NonNull VideoUploadFile videoUploadFile) {
            if (observer != null) observer.onPause(videoUploadFile);
        }

        @Override
        public void onResume(@NonNull VideoUploadFile videoUploadFile) {
            if (observer != null) observer.onResume(videoUploadFile);
        }

        @Override
        public void onProgress(@NonNull VideoUploadFile videoUploadFile, long sentSize, long totalSize, float percentage) {
            if (observer != null) observer.onProgress(videoUploadFile, sentSize, totalSize, percentage);
        }

        @Override
        public void onError(@NonNull VideoUploadFile videoUploadFile, int errorCode) {
            if (observer != null) observer.onError(videoUploadFile, errorCode);
        }

        @Override
        public void onVideoInfo(@NonNull VideoUploadFile videoUploadFile, @NonNull VideoUploadVideoData videoInfo) {
            if (observer != null) observer.onVideoInfo(videoUploadFile, videoInfo);
            // After this the id no longer maps to a process, so cancelUpload for it does nothing.
            this.uploader.processes.remove(this.processId);
        }

        @Override
        public void onProcessProgress(@NonNull VideoUploadFile videoUploadFile, @NonNull VideoUploadProcessWhen processWhen, int total, int sent) {
            if (observer != null) observer.onProcessProgress(videoUploadFile, processWhen, total, sent);
        }

        @Override
        public void onProcessChanged(@NonNull VideoUploadFile videoUploadFile, @NonNull VideoUploadProcessWhen processWhen) {
            if (observer != null) observer.onProcessChanged(videoUploadFile, processWhen);
            this.uploader.processes.remove(this.processId);
        }

        @Override
        public void onReady(@NonNull VideoUploadFile videoUploadFile) {
            if (observer != null) observer.onReady(videoUploadFile);
            this.uploader.processes.remove(this.processId);
        }
    }
}

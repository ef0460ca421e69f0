/*
 * initialize stores the static configuration that every later upload reads. Uploads started before
 * it fail at once through onUploadAllFailure. uploadFiles gives each path a random id, then start
 * makes one PerceivableFutureTask per file on a fixed thread pool. It hands the task map to the
 * listener before any task runs. Each task calls uploadFile, which builds and posts the multipart
 * body and reads the answer with parseResponse. Each task's done() counts down a shared counter,
 * and the last one to finish reports the collected results.
 */
package com.peldatia.core.sos.library.core;

import android.content.Context;
import android.util.Log;

import com.peldatia.core.sos.library.common.Environments;
import com.peldatia.core.sos.library.common.FileType;
import com.peldatia.core.sos.library.common.HttpContentType;
import com.peldatia.core.sos.library.common.RequestType;
import com.peldatia.core.sos.library.common.UploadType;
import com.peldatia.core.sos.library.common.UploadWay;
import com.peldatia.core.sos.library.export.ExtendedHttpRequestInterceopter;
import com.peldatia.core.sos.library.export.FileListUploadListener;
import com.peldatia.core.sos.library.export.FileUploadListener;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;
import com.peldatia.core.sos.library.model.RequestResult;
import com.peldatia.core.sos.library.model.Result;
import com.peldatia.core.sos.library.model.request.MetaData;
import com.peldatia.core.sos.library.model.request.http.HttpDataFactory;
import com.peldatia.core.sos.library.model.request.http.HttpMultiPartFormData;
import com.peldatia.core.sos.library.model.response.Message;
import com.peldatia.core.sos.library.model.response.ResponseBody;
import com.peldatia.core.sos.library.task.PerceivableFutureTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * SOS file upload client. Each file goes to the upload server of the environment in one
 * multipart POST (fields id, type, service, version, user and the file part); the answer is
 * JSON: {"code": 200, "sos": false, "message": {"id": "...", "url": "..."}}. The registered
 * interceptor adds headers, rewrites the URL and may change the form fields. Ids of started
 * uploads are kept for the process, so getMetaData(id) gives their metadata and resumeUploads(...)
 * sends them again.
 */
public final class SOS {
    private static final String TAG = "SOS";

    /**
     * Volatile, so the check in start on any thread sees the write made by initialize; no shown
     * code sets it back to false.
     */
    private static volatile boolean initialized;
    private static Context context;
    private static Environments environment;
    private static File cacheDir;
    private static String serviceId;
    private static String appVersion;
    private static String userId;
    private static ExtendedHttpRequestInterceopter interceptor;
    /** Upload host chosen from the server's geo-ip answer; null means the environment's default. */
    private static volatile String geoIpHost;

    /**
     * Maps file ids to their MetaData for the life of the process. An entry is added when a file's
     * upload begins and is not removed here.
     */
    private static final Map<String, MetaData> metaDataStore = new ConcurrentHashMap<>();

    private SOS() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized void initialize(Context context, Environments environment, File cacheDir, String serviceId, String appVersion) {
        // The application context is preferred, so this static field does not hold on to an
        // activity.
        SOS.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SOS.environment = environment;
        SOS.cacheDir = cacheDir;
        SOS.serviceId = serviceId;
        SOS.appVersion = appVersion;
        initialized = true;
    }

    public static void setRequestInterceptor(ExtendedHttpRequestInterceopter requestInterceptor) {
        interceptor = requestInterceptor;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Goes back to the environment's default upload host (asked for by a response with sos=true).
     */
    public static void resetGeoIpLocation() {
        geoIpHost = null;
    }

    public static MetaData getMetaData(String fileId) {
        return metaDataStore.get(fileId);
    }

    /**
     * Cancels every task in the map; a null map does nothing.
     */
    public static void cancelTasks(Map<Integer, List<PerceivableFutureTask>> futureTaskMap) {
        // cancel(true) interrupts tasks already running; each cancelled task's done() then reports
        // the cancellation and counts toward completion.
        if (futureTaskMap == null) {
            return;
        }
        for (List<PerceivableFutureTask> tasks : futureTaskMap.values()) {
            if (tasks == null) {
                continue;
            }
            for (PerceivableFutureTask task : tasks) {
                task.cancel(true);
            }
        }
    }

    public static void uploadFiles(List<String> filePaths, FileType fileType, UploadType uploadType, UploadWay uploadWay,
                                   UploadOptions options, FileListUploadListener listener) {
        List<MetaData> entries = new ArrayList<>();
        for (String path : filePaths) {
            // One random UUID per path; getMetaData and resumeUploads look files up by this id.
            entries.add(new MetaData(UUID.randomUUID().toString(), path, fileType));
        }
        start(entries, uploadType, uploadWay, options, listener);
    }

    /**
     * Sends the files of earlier uploads again under their ids.
     */
    public static void resumeUploads(List<MetaData> metaDataList, FileListUploadListener listener) {
        // Resumed files always use AUTO, PARALLEL and default options, whatever they were first
        // sent with.
        start(metaDataList, UploadType.AUTO, UploadWay.PARALLEL, new UploadOptions.Builder().build(), listener);
    }

    private static void start(final List<MetaData> entries, final UploadType uploadType, final UploadWay uploadWay,
                              final UploadOptions options, final FileListUploadListener listener) {
        // Without initialize, the failure is reported synchronously on the caller's thread and no
        // task is made.
        if (!initialized) {
            listener.onUploadAllFailure(new IllegalStateException("SOS is not initialized."));
            return;
        }

        // Keyed by entry index and written from worker threads, hence concurrent maps; a file that
        // failed or was cancelled has no key.
        final Map<Integer, Result> results = new ConcurrentHashMap<>();
        final Map<Integer, FileDataTransferInfo> transferInfos = new ConcurrentHashMap<>();
        // Counts tasks not yet done; the task that brings it to zero reports completion.
        final AtomicInteger remaining = new AtomicInteger(entries.size());
        final Map<Integer, List<PerceivableFutureTask>> taskMap = new HashMap<>();

        // PARALLEL with threadCount 4 and 2 files gives 2 threads; with no files, max(1, 0) gives
        // 1. SERIAL uses 1 thread, so files run in list order.
        int threads = uploadWay == UploadWay.PARALLEL ? Math.max(1, Math.min(options.getThreadCount(), entries.size())) : 1;
        final ExecutorService executor = Executors.newFixedThreadPool(threads);

        for (int index = 0; index < entries.size(); index++) {
            final int entryIndex = index;
            final MetaData entry = entries.get(index);
            // Exceptions are caught inside the task and reported as onFileUploadFailure, so the
            // task still completes normally and done() counts it.
            PerceivableFutureTask<Void> task = new PerceivableFutureTask<Void>(() -> {
                listener.onFileUploadStart(entryIndex);
                try {
                    RequestResult requestResult = uploadFile(entryIndex, entry, uploadType, uploadWay, options, listener);
                    results.put(entryIndex, requestResult.getResult());
                    transferInfos.put(entryIndex, requestResult.getFileDataTransferInfo());
                } catch (Exception e) {
                    Log.w(TAG, "upload failed: " + entry.getFilePath(), e);
                    listener.onFileUploadFailure(entryIndex, entry.getFilePath(), new Exception(e.getMessage(), e));
                }
                return null;
            }) {
                @Override
                protected void done() {
                    // A cancelled task still counts down below, so completion fires once every
                    // task has finished or been cancelled.
                    if (isCancelled()) {
                        listener.onFileUploadCancelled(entryIndex, new InterruptedException("Upload cancelled."));
                    }
                    if (remaining.decrementAndGet() == 0) {
                        // The last task shuts the pool down. The completion callback runs on
                        // whichever thread finished or cancelled that task.
                        executor.shutdown();
                        listener.onFileUploadComplete(results, transferInfos);
                    }
                }
            };
            // One task per index, wrapped in a list to fit the map shape that cancelTasks takes.
            taskMap.put(entryIndex, Collections.singletonList(task));
        }

        // The map is handed over before any task runs, so the listener can cancel any of them.
        listener.onFutureTaskMapCreated(taskMap);
        for (int index = 0; index < entries.size(); index++) {
            executor.execute(taskMap.get(index).get(0));
        }
        // With no entries no done() ever runs, so completion is reported here at once with empty
        // maps.
        if (entries.isEmpty()) {
            executor.shutdown();
            listener.onFileUploadComplete(results, transferInfos);
        }
    }

    private static RequestResult uploadFile(final int entryIndex, MetaData entry, UploadType uploadType, UploadWay uploadWay,
                                            UploadOptions options, final FileListUploadListener listener) throws Exception {
        // A missing path or a directory throws here. The task reports it as a failure and the
        // metadata is not stored.
        File file = new File(entry.getFilePath());
        if (!file.isFile()) {
            throw new IllegalArgumentException("File not found: " + entry.getFilePath());
        }

        // Stored before the request, so getMetaData works while the upload runs and after it
        // fails.
        metaDataStore.put(entry.getFileId(), entry);
        listener.onFileIdAssigned(entryIndex, uploadType, uploadWay, entry.getFileId());
        listener.onFileSizeKnown(entryIndex, file.length());

        String url = "https://" + (geoIpHost != null ? geoIpHost : environment.getHost()) + "/" + serviceId + "/upload";
        Map<String, String> headers = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("id", entry.getFileId());
        params.put("type", entry.getFileType().name());
        params.put("service", serviceId);
        params.put("version", appVersion);
        if (userId != null) {
            params.put("user", userId);
        }
        // The interceptor runs after the default fields are filled, and the map it returns
        // replaces them.
        if (interceptor != null) {
            interceptor.interceptHeaders(headers);
            url = interceptor.interceptUrl(url);
            params = interceptor.interceptParams(params);
        }

        HttpMultiPartFormData body = (HttpMultiPartFormData) HttpDataFactory.create(HttpContentType.MULTIPART_FORM_DATA);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Null values, e.g. left by the interceptor, are left out rather than sent as the text
            // "null".
            if (param.getValue() != null) {
                body.addPart(new BasicNameValuePair(param.getKey(), String.valueOf(param.getValue())));
            }
        }
        body.setFileParam(new HttpMultiPartFormData.FileParam("file", file, 0, 1, 0, file.length() - 1, options.getChunkSize()));

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Seconds become milliseconds for both timeouts, e.g. 30 gives 30000.
            connection.setConnectTimeout(options.getTimeoutSeconds() * 1000);
            connection.setReadTimeout(options.getTimeoutSeconds() * 1000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }

            // Running sum of every sentBytes value reported, passed along with each single value.
            final AtomicLong sent = new AtomicLong();
            body.write(connection, false, new FileUploadListener() {
                @Override
                public void onProgress(int sentBytes, int totalBytes, int index, int count) {
                    listener.onFileUploadProgress(entryIndex, sentBytes, sent.addAndGet(sentBytes), index, count);
                }
            });

            // Any exception thrown by checkResponse propagates to the task and becomes
            // onFileUploadFailure.
            ResponseBody responseBody = parseResponse(connection);
            responseBody.checkResponse(RequestType.UPLOAD);
            responseBody.applyDefaultGeoIpLocation();

            // The file goes in one request, so both sizes are the file length and the progress is
            // reported as chunk 1 of 1.
            FileDataTransferInfo transferInfo = new FileDataTransferInfo(file.length(), file.length());
            listener.onChunkUploadComplete(entryIndex, 1, 1, transferInfo);
            return new RequestResult(RequestType.UPLOAD, responseBody, transferInfo);
        } finally {
            // Runs in finally, so the connection is released on failure as well.
            connection.disconnect();
        }
    }

    private static ResponseBody parseResponse(HttpURLConnection connection) throws Exception {
        int status = connection.getResponseCode();
        // For 4xx and 5xx responses getInputStream throws, so the body is read from the error
        // stream instead; a null stream leaves the body empty.
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
        }

        ResponseBody responseBody = new ResponseBody();
        String text = out.toString("UTF-8");
        // An empty body takes the HTTP status as its code and has no message.
        if (text.isEmpty()) {
            responseBody.setResponseCode(status);
            return responseBody;
        }
        JSONObject json = new JSONObject(text);
        // A missing "code" falls back to the HTTP status. For example, status 413 with body
        // {"sos":true} gives code 413 and sos true.
        responseBody.setResponseCode(json.optInt("code", status));
        responseBody.setSos(json.optBoolean("sos", false));
        JSONObject message = json.optJSONObject("message");
        if (message != null) {
            responseBody.setMessage(new Message(message.optString("id", null), message.optString("url", null)));
        }
        return responseBody;
    }
}

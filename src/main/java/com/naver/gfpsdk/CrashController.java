package com.naver.gfpsdk;

import android.app.Application;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import com.naver.gfpsdk.service.ServiceGenerator;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a JSON crash report for uncaught exceptions, then hands the exception to the handler that
 * was installed before.
 */
public class CrashController {

    private static final String PROJECT_KEY = "gfp_sdk_aos";
    private static final String SDK_VERSION = "2.3.6";
    private static final String PROJECT_NAME = "projectName";
    private static final String PROJECT_VERSION = "projectVersion";
    private static final String BODY = "body";
    private static final String EXCEPTION = "exception";
    private static final String CAUSE = "cause";
    private static final String UNKNOWN = "unknown";

    private CrashController() {

    }

    public static void init(@NonNull final Application application) {
        // Captured before replacement so the previous handler still runs after the report. Calling
        // init twice would wrap it again and send duplicate reports.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
            (thread, throwable) -> {
                Map<String,String> extra = new HashMap<>();
                // Kept in its own try so a failure reading ad ID data records "unknown" and does
                // not stop the remaining fields.
                try {
                    final AdManager adManager = AdManager.getInstance();
                    extra.put("adId", adManager.getAdId());
                    extra.put("isLimitAdTrackingEnabled", String.valueOf(adManager.isLimitAdTrackingEnabled()));
                } catch(Exception ex) {
                    extra.put("adId", UNKNOWN);
                    extra.put("isLimitAdTrackingEnabled", UNKNOWN);
                }
                // Any exception here stops filling the later fields, but the report is still sent
                // with whatever was added.
                try {
                    extra.put(PROJECT_NAME, PROJECT_KEY);
                    extra.put(PROJECT_VERSION, SDK_VERSION);
                    extra.put(BODY, throwable.getMessage());
                    extra.put(EXCEPTION, getStackTrace(throwable));
                    extra.put(CAUSE, getCause(throwable));
                    extra.put("appName", SdkMetadata.getAppName(application));
                    extra.put("appVersion", SdkMetadata.getAppVersion(application));
                    extra.put("networkType", SdkMetadata.getNetworkType(application));
                    extra.put("carrier", SdkMetadata.getCarrier(application));
                    extra.put("manufacturer", SdkMetadata.getDeviceManufacturer());
                    extra.put("deviceModel", SdkMetadata.getDeviceModel());
                    extra.put("osVersion", SdkMetadata.getOsVersion());
                    extra.put("locale", SdkMetadata.getLocaleString(application));
                    extra.put("gfpPhase", "real");
                    extra.put("isEmulator", String.valueOf(SdkMetadata.isProbablyEmulator()));
                    extra.put("isRooted", String.valueOf(SdkMetadata.isRootAvailable()));
                } catch(Exception ex) {
                }

                JSONObject extraJson = new JSONObject(extra);
                // The request runs on a separate thread and the listener waits for it, at most 2
                // seconds, so the default handler runs only after the request completes or the
                // wait ends. The outcome is ignored.
                final Call<ResponseBody> reportCall = ServiceGenerator
                        .getInstance()
                        .getNelo2ApiService()
                        .sendExceptionLog(
                                RequestBody.create(MediaType.parse("application/json"), extraJson.toString()));
                final Thread sender = new Thread(() -> {
                    try {
                        reportCall.execute();
                    } catch (Exception ex) {
                    }
                });
                sender.start();
                try {
                    sender.join(2000);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }, defaultHandler));
    }

    private static String getStackTrace(@NonNull Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    private static String getCause(@NonNull Throwable throwable){
        // For example, a RuntimeException wrapping IOException("x") yields "java.io.IOException:
        // x". Without a cause it falls back to the message, which may be null.
        if (throwable.getCause() != null) {
            return throwable.getCause().toString();
        } else {
            return throwable.getMessage();
        }
    }
}

package tv.vlive.push.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.Remote;
import tv.vlive.push.worker.PushWorker;

public class MiRemote implements Remote {
    private static final String logTag = "[PushManager]";
    /**
     * Used as a fixed wait, because the Mi SDK does not confirm unregistration here.
     */
    private static final long unregisterDelayMillis = 2000;


    @Override
    public int getType() {
        return 18;
    }

    @Override
    public void setup(Context context) {
    }

    @Override
    public void register() {
        MiPushClient.registerPush(V.getContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        // Resumes push of every category (null) after registering.
        MiPushClient.resumePush(V.getContext(), null);
        // The SDK log is sent to LogManager only in debug builds.
        if (V.Config.isDebug()){
            LoggerInterface newLogger = new LoggerInterface() {

                @Override
                public void log(String content) {
                    LogManager.debug(MiRemote.logTag, content);
                }

                @Override
                public void log(String content, Throwable t) {
                    LogManager.debug(MiRemote.logTag, content, t);
                }

                @Override
                public void setTag(String content) {
                }
            };
            Logger.setLogger(V.getContext(), newLogger);
        }
    }

    @Override
    public void logPushType() {
        AnalyticsLogger.getInstance().setPushType(GA.PushType.MI);
    }

    @Override
    public void unregister() {
        MiPushClient.unregisterPush(V.getContext());
        // Uses the caller's looper, so a thread without a Looper would throw here.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            PushManager.from(V.getContext()).onUnregistered();
        }, unregisterDelayMillis);
    }

    @Override
    public void enqueueWorker(Data inputData) {
        OneTimeWorkRequest workRequest =
            new OneTimeWorkRequest.Builder(PushWorker.class)
                .setInputData(inputData)
                .build();

        WorkManager.getInstance(VApplication.getContext()).enqueue(workRequest);
    }
}

package com.navercorp.nni;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.navercorp.nelo2.android.NeloLog;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;
import com.navercorp.nelo2.android.HTTPSFactory;
import com.navercorp.nni.network.NNINetworkController;

/**
 * Hosts the network controller. Requests arrive as intents through onStartCommand.
 */
public class NNIMessageService extends Service {

    private NNINetworkController nniNetworkController;
    private Thread.UncaughtExceptionHandler defaultCrashHandler;

    private void handleRequestIntent(Intent intent) {
        if ((intent != null) && (nniNetworkController != null)) {
            nniNetworkController.SERVICE_handleRequestIntent(intent);
        }
    }

    private void nniStart() {
        nniNetworkController = NNINetworkController.getInstance();
        procOnCreate();
    }

    private void procOnCreate() {
        NNILogger.d("NNIMessageService procOnCreate");
        nniNetworkController.setServiceContext(this);
        NNIConstants.getServicePackageName();

        nniNetworkController.SERVICE_procOnCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The previous handler is saved so crashes still reach it after the shutdown flag is set.
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        //Main Thread의 예외를 gracefully 하게 catch하기 위해 UncaughtExceptionHandler를 설정함.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                NNILogger.e("Main Thread is going to Die!!!", ex);
                NNINetworkController.getInstance().setShutdown(true);
                defaultCrashHandler.uncaughtException(thread, ex);
            }
        });

        // Log collector setup failures, including Errors, are swallowed so the service still
        // starts.
        try {
            NeloLog.setSendInitLog(NNIConstants.NELO_INSTANCE_NAME, NeloSessionMode.NONE);
            NeloLog.initWithInstanceName(NNIConstants.NELO_INSTANCE_NAME, getApplication(),
                    "log-collector.example",
                    new HTTPSFactory(),
                    "NELO_PROJECT_NAME", NNIConstants.VERSION_NAME);
            NeloLog.setNeloSendMode(NNIConstants.NELO_INSTANCE_NAME, NeloSendMode.ONLY_WIFI_WITH_FILE_SAVE);
        } catch (Exception e) {
        } catch (Error e) {
        }

        // Clears cached static state first, since the process may outlive an earlier service
        // instance, then reloads the client type before the controller is rebuilt.
        NNIConstants.initClientType();
        NNIConstants.initServerAddress();
        NNIConstants.getClientType(getApplicationContext());

        NNINetworkController.initInstance();

        NNILogger.i("NNIMessageService onCreate : " + getApplication().getPackageName());
        NNILogger.i("----------------------- NNI Service Start -----------------------");
        // On Oreo and above an ongoing notification is posted, and it is checked again on each
        // start command.
        if (NotificationUtil.isAboveOreo()) {
            NotificationUtil.notifyOngoingNotification(this);
        }
        nniStart();
    }

    @Override
    public void onDestroy() {
        NNILogger.d("NNIMessageService onDestroy");
        // The shutdown flag is set before the controller is torn down.
        NNINetworkController.getInstance().setShutdown(true);

        nniNetworkController.SERVICE_onDestroy();
        if (NotificationUtil.isAboveOreo()) {
            NotificationUtil.cancelOngoingNotification(this);
        }
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            NNILogger.d("NNIMessageService onStartCommand : intent.getAction()=" + intent.getAction());
        }
        if (NotificationUtil.isAboveOreo()) {
            NotificationUtil.checkOnGoingNotification(this);
        }
        if (intent != null) {
            handleRequestIntent(intent);
        }
        // Asks the system to restart the service and redeliver the last intent if the process is
        // killed.
        return START_REDELIVER_INTENT;
    }

}

package com.naver.logrider.android;

import android.app.Application;

import com.naver.logrider.android.core.CoreInitializer;
import com.naver.logrider.android.core.Event;
import com.naver.logrider.android.core.JobFactory;
import com.naver.logrider.android.core.LibraryExceptionManager;
import com.naver.logrider.android.core.executor.JobExecutorFactory;
import com.naver.logrider.android.monitor.LogMonitorAgent;
import com.naver.logrider.android.property.APIProperty;
import com.naver.logrider.android.property.BuildTypeProperty;
import com.naver.logrider.android.utils.NetworkCheckerWrapper;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Entry point of the log library: sets up the log paths, then sends each event at once or stores it
 * in the chunk files and sends those.
 */
public class LogRiderAgent {

    /**
     * Called on the sending thread right before an event goes out.
     */
    public interface SendLogEventPreHandler {
        void onPreSend(Event event);
    }

    private final JobFactory jobFactory = new JobFactory();
    private final ThreadPoolExecutor saveExecutor;
    private final ThreadPoolExecutor sendFileExecutor;
    private final ThreadPoolExecutor sendStringExecutor;
    private SendLogEventPreHandler preHandler;
    private Application application;

    protected LogRiderAgent() {
        JobExecutorFactory executorFactory = new JobExecutorFactory();
        saveExecutor = executorFactory.createSaveLogToFile();
        sendFileExecutor = executorFactory.createSendLogFile();
        sendStringExecutor = executorFactory.createSendLogString();
    }

    public void initialize(Application application) {
        this.application = application;
        NetworkCheckerWrapper.getInstance().setApplication(application);
        new CoreInitializer().initialize(application);
        APIProperty.initialized = true;
    }

    public void setBuildType(BuildType buildType) {
        BuildTypeProperty.buildType = buildType;
    }

    public void setSendLogEventPreHandler(SendLogEventPreHandler preHandler) {
        this.preHandler = preHandler;
    }

    /**
     * Sends what earlier runs stored and could not send.
     */
    public void sendStoredLogs() {
        if (!APIProperty.initialized) {
            return;
        }
        sendFileExecutor.execute(jobFactory.createSendFileJob());
    }

    /**
     * Sends the event at once, without storing it.
     */
    public void sendEvent(final Event event) {
        if (!APIProperty.initialized || event == null) {
            return;
        }
        sendStringExecutor.execute(() -> {
            prepare(event);
            jobFactory.createSendStringJob(event).run();
        });
    }

    /**
     * Stores the event in the chunk files, then sends the stored files.
     */
    public void saveAndSendEvent(final Event event) {
        if (!APIProperty.initialized || event == null) {
            return;
        }
        saveExecutor.execute(() -> {
            prepare(event);
            jobFactory.createStoreFileJob(event).run();
            sendFileExecutor.execute(jobFactory.createSendFileJob());
        });
    }

    /**
     * Runs the pre-handler, then shows the event on the monitor when it is on.
     */
    protected void prepare(Event event) {
        try {
            if (preHandler != null) {
                preHandler.onPreSend(event);
            }
            if (application != null && LogMonitorAgent.isMonitorEnabled(application)) {
                LogMonitorAgent.addEvent(event);
            }
        } catch (Throwable t) {
            LibraryExceptionManager.report(t);
        }
    }
}

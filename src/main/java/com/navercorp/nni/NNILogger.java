package com.navercorp.nni;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Logs to logcat, and in debug mode also appends to a per-model, per-day file on external storage.
 */
public class NNILogger {

    public static boolean DEBUG_MODE = false;
    private static final int THREAD_POOL_SIZE = 1;
    private static BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    /**
     * One worker thread drains the queue, so file writes run off the caller's thread and in the
     * order they were queued.
     */
    private static ThreadPoolExecutor excutor = new ThreadPoolExecutor(THREAD_POOL_SIZE, THREAD_POOL_SIZE, 30, TimeUnit.SECONDS, queue);

    static {
        // The thread is started up front because tasks are offered straight to the queue, never
        // submitted to the executor, so without a running worker nothing would be written.
        excutor.prestartAllCoreThreads();
    }

    public static void d(String tag, String msg) {
        if (isDebugMode()) {
            msg = formatLog(msg);
            Log.d(tag, msg);
            writeLogToFile("[D]" + msg);
        }
    }

    public static void d(String msg) {
        d(NNIConstants.TAG, msg);
    }

    /**
     * The long-named variants check only DEBUG_MODE and never write to the file.
     */
    public static void debug(String msg) {
        if (DEBUG_MODE) {
            Log.d(NNIConstants.TAG, formatLog(msg));
        }
    }

    public static void e(Throwable throwable) {
        e(getStringFromThrowable(throwable));
    }

    public static void e(String msg) {
        if (isDebugMode()) {
            msg = formatLog(msg);
            Log.e(NNIConstants.TAG, msg);
            writeLogToFile("[E]" + msg);
        }
    }

    public static void error(String msg) {
        if (DEBUG_MODE) {
            Log.e(NNIConstants.TAG, formatLog(msg));
        }
    }

    public static void error(String msg, Throwable throwable) {
        error(msg + getStringFromThrowable(throwable));
    }

    public static String formatLog(String log) {
        return new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " [" + Thread.currentThread().getId() + "] " + log;
    }

    public static String getStringFromThrowable(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void i(String msg) {
        if (isDebugMode()) {
            msg = formatLog(msg);
            Log.i(NNIConstants.TAG, msg);
            writeLogToFile("[I]" + msg);
        }
    }

    /**
     * DEBUG_MODE forces logging on. Otherwise only the REAL_DEBUG, ALPHA and BETA types log, and
     * an unresolved type counts as not debug.
     */
    static boolean isDebugMode() {
        if (DEBUG_MODE) {
            return true;
        }
        if (NNIConstants.CLIENT_TYPE == null) {
            return false;
        }
        switch (NNIConstants.CLIENT_TYPE) {
            case REAL_DEBUG:
            case ALPHA:
            case BETA:
                return true;
            default:
                return false;
        }
    }

    /**
     * Logs unconditionally, unlike the other methods, and uses the caller's tag.
     */
    public static void m(String iClassString, String iMessage) {
        Log.i(iClassString, iMessage);
    }

    public static void v(String msg) {
        if (isDebugMode()) {
            Log.v(NNIConstants.TAG, formatLog(msg));
        }
    }

    public static void verbose(String msg) {
        if (DEBUG_MODE) {
            Log.v(NNIConstants.TAG, formatLog(msg));
        }
    }

    public static void w(String msg) {
        if (isDebugMode()) {
            msg = formatLog(msg);
            Log.w(NNIConstants.TAG, msg);
            writeLogToFile("[W]" + msg);
        }
    }

    public static void warn(String msg) {
        if (DEBUG_MODE) {
            Log.w(NNIConstants.TAG, formatLog(msg));
        }
    }

    /**
     * A task is queued only while external storage is mounted, and each line is appended to the
     * file, creating the directories if needed.
     */
    static void writeLogToFile(final String msg) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            queue.offer(new Runnable() {
                @Override
                public void run() {
                    File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "NPUSH");
                    if (!root.canWrite()) {
                        root.mkdirs();
                    }
                    if (!root.isDirectory()) {
                        return;
                    }
                    root = new File(root.getAbsolutePath(), "NNI");
                    if (!root.canWrite()) {
                        root.mkdirs();
                    }
                    if (root.canWrite()) {
                        File f = new File(root, Build.MODEL + new SimpleDateFormat("_yyyy_MM_dd").format(new Date()) + ".txt");
                        try {
                            FileOutputStream fileOutput = new FileOutputStream(f, true);
                            fileOutput.write((msg + "\n").getBytes());
                            fileOutput.close();
                        } catch (IOException e) {
                            Log.e(NNIConstants.TAG, "Could not write filen", e);
                        }
                    }
                }
            });
        }
    }

    public static void e(String mesg, Throwable iEx) {
        e(mesg + "\n" + getStringFromThrowable(iEx));
    }

}

package com.naver.vapp.shared.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

public final class Logger {

    /**
     * Tags longer than this are cut to 21 characters plus "+", keeping the result at 22.
     */
    private static final int MAX_TAG_LENGTH = 23;
    private final String tag;
    private final List<Printer> printers = new ArrayList<>(10);
    private String prefix;
    private String suffix;
    private boolean muted;

    private Logger(String tag) {
        this.tag = tag;

        printers.add(new LogManagerPrinter());
    }

    /**
     * callerDepth indexes the raw stack trace, so it counts getStackTrace and this method; an
     * out-of-range depth gives an empty string.
     */
    public static String getCallerInfo(int callerDepth) {
        String callerInfo = "";

        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        if (callerDepth < traces.length) {
            StackTraceElement caller = traces[callerDepth];

            String classPath = caller.getClassName();
            int lastDotIndex = classPath.lastIndexOf(".");
            String className = lastDotIndex >= 0 ? classPath.substring(lastDotIndex + 1) : "";
            String methodName = caller.getMethodName();
            int line = caller.getLineNumber();

            callerInfo = className + "." + methodName + "() #" + line;
        }

        return callerInfo;
    }

    public static String tagOf(Class cls) {
        return truncateTag(cls.getSimpleName());
    }

    public static String truncateTag(String tag) {
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH - 2) + "+";
        }
        return tag;
    }

    private String buildMessage(String message) {
        return (prefix != null ? prefix : "")
                + message
                + (suffix != null ? suffix : "");
    }

    public static Logger forClass(Class cls) {
        return new Logger(tagOf(cls));
    }

    public static Logger forTag(String tag) {
        return new Logger(truncateTag(tag));
    }

    public void debug(String message) {
        log(Log.DEBUG, message, null);
    }

    public void error(String message) {
        error(message, null);
    }

    public void error(String message, Throwable t) {
        log(Log.ERROR, message, t);
    }

    public void info(String message) {
        log(Log.INFO, message, null);
    }

    public boolean isEnabled() {
        return !muted && V.Config.notRelease;
    }

    public Logger mute() {
        muted = true;
        return this;
    }

    public Logger setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    /**
     * Logging is off in release builds and when muted, regardless of printers.
     */
    public void log(int level, String msg, Throwable t) {
        if (printers == null) {
            return;
        }

        if (muted || !V.Config.notRelease) {
            return;
        }

        for (Printer printer : printers) {
            printer.print(level, tag, msg, t);
        }
    }

    public Logger addPrinter(Printer printer) {
        this.printers.add(printer);
        return this;
    }

    public Logger setPrinters(Printer... printer) {
        this.printers.clear();
        this.printers.addAll(Arrays.asList(printer));
        return this;
    }

    public Logger setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public Logger unmute() {
        muted = false;
        return this;
    }

    public void verbose(String message) {
        log(Log.VERBOSE, message, null);
    }

    public void warn(String message) {
        warn(message, null);
    }

    public void warn(String message, Throwable t) {
        log(Log.WARN, message, t);
    }

    public interface Printer {
        void print(int level, String tag, String msg, Throwable throwable);
    }

    public static class LogManagerPrinter implements Printer {
        @Override
        public void print(int level, String tag, String msg, Throwable throwable) {
            switch (level) {
                case Log.VERBOSE:
                    LogManager.verbose(tag, msg, throwable);
                    break;

                case Log.DEBUG:
                    LogManager.debug(tag, msg, throwable);
                    break;

                case Log.INFO:
                    LogManager.info(tag, msg, throwable);
                    break;

                case Log.WARN:
                    LogManager.warn(tag, msg, throwable);
                    break;

                // ASSERT is written as an error; unknown levels are dropped.
                case Log.ASSERT:
                case Log.ERROR:
                    LogManager.e(tag, msg, throwable);
                    break;
            }
        }
    }

    /**
     * Writes log lines to a file on a background thread, batching events until the queue drains or
     * holds 20.
     */
    public static class FilePrinter implements Printer {
        private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Indexed by the android.util.Log level constant, e.g. DEBUG (3) maps to 'D'.
         */
        private static String levelChars = "  VDIWEA";

        private static synchronized String formatNow() {
            return dateFormat.format(System.currentTimeMillis());
        }
        private final Queue<SomeEvent> pending = new LinkedList<>();
        private File file;
        private HandlerThread thread;
        private Handler handler;

        public FilePrinter(String filename) {
            this(new File(filename));
        }

        /**
         * A directory gets a new timestamped file; if a missing parent cannot be created, file
         * stays null and print does nothing.
         */
        public FilePrinter(File file) {
            if (!file.exists()) {
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        LogManager.log("FilePrinter", "Failed to make dir: " + dir.getPath());
                        return;
                    }
                }
                this.file = file;
            } else if (file.isDirectory()) {
                String filename = formatNow().replace(" ", "_") + ".txt";
                this.file = new File(file, filename);
            } else {
                this.file = file;
            }

            thread = new HandlerThread("Logger.FilePrinter");
            thread.start();
            handler = new Handler(thread.getLooper(), this::handleMessage);
        }

        /**
         * On a write error the remaining pending events are discarded rather than retried.
         */
        private void flush() {
            try {
                final Writer writer = new BufferedWriter(new FileWriter(file, true));
                while (!pending.isEmpty()) {
                    SomeEvent event = pending.poll();
                    int level = event.arg1;
                    String tag = (String) event.obj1;
                    String msg = (String) event.obj2;
                    Throwable t = (Throwable) event.obj3;
                    String time = (String) event.obj4;
                    event.recycle();

                    writer.append(time).append(' ')
                            .append(levelChars.charAt(level)).append('/')
                            .append(tag).append(": ")
                            .append(msg).append('\n');
                    if (t != null) {
                        writer.append(Log.getStackTraceString(t));
                    }
                }
                writer.flush();
                writer.close();
            } catch (IOException e) {
                LogManager.debug("FilePrinter", "flush error:", e);
                pending.clear();
            }
        }

        private boolean handleMessage(Message message) {
            SomeEvent event = (SomeEvent) message.obj;
            pending.add(event);
            // Flushes when no more messages are queued behind this one, or when 20 events have
            // built up.
            if (!handler.hasMessages(0) || pending.size() >= 20) {
                flush();
            }
            return true;
        }

        @Override
        public void print(int level, String tag, String msg, Throwable throwable) {
            if (file == null) {
                return;
            }

            SomeEvent event = SomeEvent.obtain();
            event.arg1 = level;
            event.obj1 = tag;
            event.obj2 = msg;
            event.obj3 = throwable;
            // The time is taken on the caller's thread so lines reflect when they were logged, not
            // when written.
            event.obj4 = formatNow();

            if (thread.isAlive()) {
                handler.sendMessage(handler.obtainMessage(0, event));
            }
        }
    }
}

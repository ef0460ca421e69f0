package tv.vlive.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.naver.support.util.SomeEvent;
import com.naver.vapp.utils.LogManager;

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

import com.naver.vapp.shared.V;

/**
 * Logging class.
 */
public final class Logger {
  /**
   * {@link Printer} 인터페이스입니다.
   */
  public interface Printer {
    /**
     * 로그를 출력합니다.
     *
     * @param level     로그 레벨
     * @param tag       태그
     * @param message   메시지
     * @param throwable Throwable
     */
    void log(int level, String tag, String message, Throwable throwable);
  }

  /**
   * {@link File} 에 로그를 출력하는 {@link Printer} 구현체입니다.
   */
  public static class FilePrinter implements Printer {
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is only formatted through the
     * synchronized formatNow().
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Indexed by the Log level constant, so VERBOSE (2) maps to 'V' and ASSERT (7) maps to 'A';
     * indexes 0 and 1 are blanks.
     */
    private static String LEVEL_CHARS = "  VDIWEA";

    private static synchronized String formatNow() {
      return DATE_FORMAT.format(System.currentTimeMillis());
    }

    private final Queue<SomeEvent> pending = new LinkedList<>();
    private File file;
    private HandlerThread thread;
    private Handler handler;

    /**
     * 생성자입니다.
     *
     * @param pathname 로그를 출력할 파일이나 폴더의 경로
     */
    public FilePrinter(String pathname) {
      this(new File(pathname));
    }

    /**
     * 생성자입니다.
     *
     * @param file 로그를 출력할 파일이나 폴더
     */
    public FilePrinter(File file) {
      // If the parent directory cannot be made, file stays null, no thread is started, and log()
      // then drops every entry.
      if (!file.exists()) {
        File dir = file.getParentFile();
        if (dir.exists() || dir.mkdirs()) {
          this.file = file;
        } else {
          LogManager.debug("FilePrinter", "Failed to make dir: " + dir.getPath());
          return;
        }
      } else if (file.isDirectory()) {
        // Inside a directory the file is named by the creation time with the space turned into an
        // underscore, so each printer gets its own file.
        String baseName = formatNow().replace(" ", "_") + ".txt";
        this.file = new File(file, baseName);
      } else {
        this.file = file;
      }
      thread = new HandlerThread("Logger.FilePrinter");
      thread.start();
      handler = new Handler(thread.getLooper(), msg -> {
        SomeEvent event = (SomeEvent) msg.obj;
        pending.add(event);
        // Writes are batched: the flush waits while more messages are queued, unless 20 or more
        // entries are already pending.
        if (handler.hasMessages(0) && pending.size() < 20) {
          return true;
        }
        flush();
        return true;
      });
    }

    /**
     * This runs only on the handler thread, and it reopens the file in append mode for each batch.
     */
    private void flush() {
      try {
        Writer writer = new BufferedWriter(new FileWriter(file, true));
        for (; !pending.isEmpty(); ) {
          SomeEvent some = pending.poll();
          int level = some.arg1;
          String tag = (String) some.obj;
          String message = (String) some.obj2;
          Throwable throwable = (Throwable) some.obj3;
          String timestamp = (String) some.obj4;
          // The event is recycled as soon as its fields are read; it must not be touched after
          // this point.
          some.recycle();
          writer.append(timestamp).append(' ').append(LEVEL_CHARS.charAt(level)).append('/')
              .append(tag).append(": ").append(message).append('\n');
          if (throwable != null) {
            writer.append(Log.getStackTraceString(throwable));
          }
        }

        writer.flush();
        writer.close();
      } catch (IOException e) {
        LogManager.debug("FilePrinter", "flush error:", e);
        // On a write error the rest of the batch is dropped rather than retried.
        pending.clear();
      }
    }

    @Override
    public void log(int level, String tag, String message, Throwable throwable) {
      if (file == null) {
        return;
      }
      SomeEvent some = SomeEvent.acquire();
      some.arg1 = level;
      some.obj = tag;
      some.obj2 = message;
      some.obj3 = throwable;
      // The timestamp is taken at the call, not at the write, so batching does not shift the
      // times.
      some.obj4 = formatNow();
      if (thread.isAlive()) {
        handler.sendMessage(handler.obtainMessage(0, some));
      }
    }
  }

  private static final int MAX_TAG_LENGTH = 23;
  private final List<Printer> printers = new ArrayList<>(10);
  private final String tag;
  private boolean enabled;
  private String prefix;
  private String suffix;

  private Logger(String tag) {
    this.tag = tag;
    this.printers.add(new LogManagerPrinter());
  }

  /**
   * {@link Logger} 를 생성합니다.
   *
   * @param cls 클래스를 {@code tag} 로 사용합니다.
   * @return {@link Logger} 인스턴스
   */
  public static Logger create(Class cls) {
    return new Logger(tagOf(cls));
  }

  /**
   * {@link Logger} 를 생성합니다.
   *
   * @param tag 로그 태그 (길면 잘립니다)
   * @return {@link Logger} 인스턴스
   */
  public static Logger create(String tag) {
    return new Logger(truncateTag(tag));
  }

  /**
   * 주어진 {@code tag} 의 길이를 자릅니다.
   *
   * @param s 태그
   * @return 자른 태그
   */
  public static String truncateTag(String s) {
    if (s.length() > MAX_TAG_LENGTH) {
      // Android log tags are limited to 23 characters; longer tags keep 21 characters plus "+",
      // which makes 22.
      return s.substring(0, MAX_TAG_LENGTH - 2) + "+";
    }
    return s;
  }

  /**
   * A null prefix or suffix is treated as empty.
   */
  private String decorate(String s) {
    StringBuilder builder = new StringBuilder();
    return builder
        .append(prefix != null ? prefix : "")
        .append(s)
        .append(suffix != null ? suffix : "")
        .toString();
  }

  /**
   * {@link Logger} 를 생성합니다.
   *
   * @param tag 태그
   * @return {@link Logger} 인스턴스
   */
  public static Logger forTag(String tag) {
    return new Logger(truncateTag(tag));
  }

  /**
   * 로그프린터를 추가합니다.
   *
   * @param printer {@link Logger.Printer} 구현체
   * @return {@link Logger} 인스턴스
   */
  public Logger addPrinter(Logger.Printer printer) {
    printers.add(printer);
    return this;
  }

  /**
   * 플래그를 해제합니다. 해제된 상태에서만 로그가 출력됩니다.
   *
   * @return {@link Logger} 인스턴스
   */
  public Logger disable() {
    this.enabled = false;
    return this;
  }

  public Logger setPrefix(String prefix) {
    this.prefix = prefix;
    return this;
  }

  public Logger setSuffix(String suffix) {
    this.suffix = suffix;
    return this;
  }

  /**
   * 주어진 {@link Class} 의 태그를 구성합니다.
   *
   * @param cls 클래스
   * @return 태그
   */
  public static String tagOf(Class cls) {
    return truncateTag(cls.getSimpleName());
  }

  public void verbose(String message) {
    log(Log.VERBOSE, message, null);
  }

  public void warn(String message) {
    warn(message, null);
  }

  /**
   * 호출자 태그를 반환합니다.
   *
   * @param depth 호출 스택 깊이
   * @return 태그
   */
  public static String callerTag(int depth) {
    StackTraceElement[] elements = Thread.currentThread().getStackTrace();
    if (depth >= elements.length) {
      return "";
    }
    // The depth counts from the top of getStackTrace(), whose first frames belong to the
    // stack-walking calls themselves; past the end, an empty string is returned.
    StackTraceElement ste = elements[depth];
    int index = ste.getClassName().lastIndexOf(".");
    String caller = index >= 0 ? ste.getClassName().substring(index + 1) : "";
    caller += "." + ste.getMethodName() + "() #" + ste.getLineNumber();
    return caller;
  }

  public Logger setPrinters(Logger.Printer... printers) {
    this.printers.clear();
    this.printers.addAll(Arrays.asList(printers));
    return this;
  }

  /**
   * 플래그를 설정합니다. 설정된 동안에는 로그가 출력되지 않습니다.
   *
   * @return {@link Logger} 인스턴스
   */
  public Logger enable() {
    this.enabled = true;
    return this;
  }

  public void debug(String message) {
    log(Log.DEBUG, message, null);
  }

  public void warn(String message, Throwable tr) {
    log(Log.WARN, message, tr);
  }

  public boolean isEnabled() {
    return !enabled && V.Config.loggingEnabled;
  }

  public void error(String message) {
    error(message, null);
  }

  public void info(String message) {
    log(Log.INFO, message, null);
  }

  public void info(String message, Throwable tr) {
    log(Log.INFO, message, tr);
  }

  public void error(String message, Throwable tr) {
    log(Log.ERROR, message, tr);
  }

  /**
   * 로그를 출력합니다.
   *
   * @param level     로그 레벨
   * @param message   메시지
   * @param throwable Throwable
   */
  public void log(int level, String message, Throwable throwable) {
    if (printers == null) {
      return;
    }
    // Both conditions must hold: the instance flag must be clear and logging must be enabled
    // globally.
    if (!enabled && V.Config.loggingEnabled) {
      for (Printer printer : printers) {
        printer.log(level, tag, message, throwable);
      }
    }
  }

  public static class LogManagerPrinter implements Printer {
    @Override
    public void log(int level, String tag, String message, Throwable throwable) {
      // Levels outside VERBOSE to ASSERT are dropped silently.
      switch (level) {
        case Log.VERBOSE:
          LogManager.verbose(tag, message, throwable);
          break;
        case Log.DEBUG:
          LogManager.debug(tag, message, throwable);
          break;
        case Log.INFO:
          LogManager.info(tag, message, throwable);
          break;
        case Log.WARN:
          LogManager.warning(tag, message, throwable);
          break;
        case Log.ERROR:
        case Log.ASSERT:
          LogManager.error(tag, message, throwable);
          break;
      }
    }
  }
}

package tv.vlive.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.VApplication;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.naver.vapp.shared.annotation.FixMe;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;

@Keep
public class PostManager extends Manager {

  public static PostManager from(Context context) {
    return VApplication.getManager(context, PostManager.class);
  }

  /**
   * Using the class name as prefix keeps these extra keys unique across the app.
   */
  private static final String PREFIX = PostManager.class.getName();
  public static final String EXTRA_SHOW_LAST_COMMENT = PREFIX + ".show.last_comment";
  public static final String EXTRA_SHOW_TRANSLATE = PREFIX + ".show.translate";
  public static final String EXTRA_SHOW_COMMENT_MODE = PREFIX + ".show.comment_mode";

  /**
   * A post change broadcast through the manager. The type is one of the Type values, and the
   * postId is null only for errors.
   */
  public static class Event {

    public static final int TYPE_UPDATED = 0;
    public static final int TYPE_ADDED = 1;
    public static final int TYPE_REPORTED = 2;
    /**
     * Removal is -1, so the constants are not a sequential range.
     */
    public static final int TYPE_REMOVED = -1;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_MOVED = 4;

    @IntDef(value = {
        TYPE_ADDED, TYPE_REMOVED, TYPE_UPDATED, TYPE_REPORTED, TYPE_ERROR, TYPE_MOVED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    public final int type;
    public final String postId;

    Event(@PostManager.Event.Type int type, String postId) {
      this.type = type;
      this.postId = postId;
    }
  }

  public interface Delegate {

    Observable<Object> write2(@NonNull Context context, int communityId, @Nullable String boardId, int channelSeq, boolean adultOnly, boolean sticker);

    Observable<Object> report2(@NonNull Context context, @NonNull String postId);

    Observable<Object> show2(@NonNull Context context, @NonNull Post post, @Nullable String viewName, @NonNull Bundle params,
        boolean internal);

    Observable<Object> share2(@NonNull Context context, @NonNull Post post, @Nullable String viewName, @Nullable PostSource source, boolean internal);

    Observable<Object> edit2(@NonNull Context context, @NonNull Post post, @Nullable String viewName, boolean internal);

    Observable<Object> remove2(@NonNull Context context, @NonNull String postId);
  }

  /**
   * No-op delegate: every action completes empty without emitting. Used when null is passed to
   * setDelegate.
   */
  private final Delegate NULL_DELEGATE = new Delegate() {

    @Override
    public Observable<Object> write2(@NonNull Context context, int communityId, @Nullable String boardId, int channelSeq, boolean adultOnly, boolean sticker) {
      return Observable.empty();
    }

    @Override
    public Observable<Object> report2(@NonNull Context context, @NonNull String postId) {
      return Observable.empty();
    }

    @Override
    public Observable<Object> show2(@NonNull Context context, @NonNull Post post, @Nullable String viewName, @NonNull Bundle params, boolean internal) {
      return Observable.empty();
    }

    @Override
    public Observable<Object> share2(@NonNull Context context, @NonNull Post post, @Nullable String viewName, @Nullable PostSource source, boolean internal) {
      return Observable.empty();
    }

    @Override
    public Observable<Object> edit2(@NonNull Context context, @NonNull Post post, @Nullable String viewName, boolean internal) {
      return Observable.empty();
    }

    @Override
    public Observable<Object> remove2(@NonNull Context context, @NonNull String postId) {
      return Observable.empty();
    }
  };

  @FixMe("3.0 까지는 Vfan 구현 사항을 따른다.")
  private Delegate delegate = new VfanCompat.Delegate();

  /**
   * A hot subject: subscribers receive only the events sent after they subscribe, and nothing is
   * replayed.
   */
  private final PublishSubject<Event> eventSubject;

  PostManager(Context context) {
    super(context);
    this.eventSubject = PublishSubject.create();
  }

  /**
   * Filtered stream of ids for added posts. The other *Events methods work the same way for their
   * own type.
   */
  public final Observable<String> addEvents() {
    return events()
        .filter(event -> event.type == Event.TYPE_ADDED)
        .map(event -> event.postId);
  }

  public Observable<Object> edit(@NonNull Activity activity, @NonNull Post post, @Nullable String viewName, boolean postRegistActivity) {
    return delegate.edit2(activity, post, viewName, postRegistActivity);
  }

  public Observable<Event> events() {
    return eventSubject;
  }

  /**
   * Must not be called after release, because the completed subject ignores further events.
   */
  public void notify(Event event) {
    eventSubject.onNext(event);
  }

  public final void notifyAdded(@NonNull String postId) {
    notify(new Event(Event.TYPE_ADDED, postId));
  }

  public final void notifyError() {
    notify(new Event(Event.TYPE_ERROR, null));
  }

  public final void notifyMoved(@NonNull String postId) {
    notify(new Event(Event.TYPE_MOVED, postId));
  }

  public final void notifyRemoved(@NonNull String postId) {
    notify(new Event(Event.TYPE_REMOVED, postId));
  }

  public final void notifyReported(@NonNull String postId) {
    notify(new Event(Event.TYPE_REPORTED, postId));
  }

  public final void notifyUpdated(@NonNull String postId) {
    notify(new Event(Event.TYPE_UPDATED, postId));
  }

  @Override
  public void release() {
    // Completing the subject ends every events() stream, and the filtered streams end with it.
    eventSubject.onComplete();
    super.release();
  }

  public Observable<Object> remove(@NonNull Context context, @NonNull String postId) {
    return delegate.remove2(context, postId);
  }

  public final Observable<String> removeEvents() {
    return events()
        .filter(event -> event.type == Event.TYPE_REMOVED)
        .map(event -> event.postId);
  }

  public Observable<Object> report(@NonNull Context context, @NonNull String postId) {
    return delegate.report2(context, postId);
  }

  public final Observable<String> reportEvents() {
    return events()
        .filter(event -> event.type == Event.TYPE_REPORTED)
        .map(event -> event.postId);
  }

  /**
   * Passing null installs the no-op delegate instead, so the action methods never hit a null
   * delegate.
   */
  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
    if (this.delegate == null) {
      this.delegate = NULL_DELEGATE;
    }
  }

  public Observable<Object> share(@NonNull Activity activity, @NonNull Post post, @Nullable String viewName, @Nullable PostSource source, boolean postRegistActivity) {
    return delegate.share2(activity, post, viewName, source, postRegistActivity);
  }

  public final Observable<Object> show(@NonNull Activity activity, @NonNull Post post, @Nullable String viewName, boolean postRegistActivity) {
    // Shortcut that passes an empty parameter bundle.
    return show(activity, post, viewName, new Bundle(), postRegistActivity);
  }

  public final Observable<String> updateEvents() {
    return events()
        .filter(event -> event.type == Event.TYPE_UPDATED)
        .map(event -> event.postId);
  }

  public Observable<Object> write(@NonNull Activity activity, int communityId, @Nullable String boardId, int channelSeq, boolean adultOnly, boolean postRegistActivity) {
    return delegate.write2(activity, communityId, boardId, channelSeq, adultOnly, postRegistActivity);
  }

  public Observable<Object> show(@NonNull Activity activity, @NonNull Post post, @Nullable String viewName, @NonNull Bundle params, boolean postRegistActivity) {
    return delegate.show2(activity, post, viewName, params, postRegistActivity);
  }
}

package com.naver.vapp.ui.channeltab.writing;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.PostSource;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.api.managers.Manager;
import com.naver.vapp.shared.api.managers.ManagerHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Shared event bus for post changes. Subscribers get only events sent after they subscribe;
 * nothing is replayed.
 */
@Keep
public class PostManager extends Manager {
	/**
	 * type is mutable, but postId is fixed at construction and is null for error events.
	 */
	public static class Event {
		public static final int TYPE_UPDATED = 0;
		public static final int TYPE_ADDED = 1;
		public static final int TYPE_REPORTED = 2;
		public static final int TYPE_ERROR = 3;
		public static final int TYPE_MOVED = 4;
		/**
		 * Removal is -1, outside the 0 to 4 range of the other types.
		 */
		public static final int TYPE_REMOVED = -1;

		public int type;
		public final String postId;

		public Event(int type, String postId) {
			this.type = type;
			this.postId = postId;
		}
	}

	/**
	 * Fallback delegate whose loads complete at once with no items and no error.
	 */
	private final Delegate NULL_DELEGATE = new Delegate() {

		@Override
		public Observable<Object> loadPostById(@NonNull Context context, @NonNull String postId) {
			return Observable.empty();
		}

		@Override
		public Observable<Object> loadPostWithExtras(@NonNull Context context, @NonNull Post post, @Nullable String boardId, @NonNull Bundle extras, boolean isCeleb) {
			return Observable.empty();
		}

		@Override
		public Observable<Object> loadPostFromSource(@NonNull Context context, @NonNull Post post, @Nullable String boardId, @Nullable PostSource source, boolean isCeleb) {
			return Observable.empty();
		}

		@Override
		public Observable<Object> loadPostForCeleb(@NonNull Context context, @NonNull Post post, @Nullable String boardId, boolean isCeleb) {
			return Observable.empty();
		}

		@Override
		public Observable<Object> loadChannelPosts(@NonNull Context context, int channelSeq, @Nullable String boardId, int maybeHasSelectedCategoryFilter, boolean isCeleb, boolean isSubscribe) {
			return Observable.empty();
		}

		@Override
		public Observable<Object> loadPostSummary(@NonNull Context context, @NonNull String postId) {
			return Observable.empty();
		}
	};

	/**
	 * Static values only; PREFIX is not used to build the EXTRA keys below.
	 */
	private static final String PREFIX = "com.naver.vapp.ui.channeltab.writing.PostManager";
	public static final String EXTRA_SHOW_LAST_COMMENT = PostManager.class.getCanonicalName() + ".show.last_comment";
	public static final String EXTRA_SHOW_TRANSLATE = PostManager.class.getCanonicalName() + ".show.translate";
	public static final String EXTRA_SHOW_COMMENT_MODE = PostManager.class.getCanonicalName() + ".show.comment_mode";
	private final PublishSubject<Event> eventSubject;

	public PostManager(Context context) {
		super(context);
		eventSubject = PublishSubject.create();
	}

	public static PostManager from(Context context) {
		return ManagerHelper.getManager(context, PostManager.class);
	}

	@NonNull
	public final Observable<String> addEvents() {
		// Error events, whose postId is null, are filtered out before the map, so no null reaches
		// the mapped stream.
		return events().filter(event -> event.type == Event.TYPE_ADDED).map(event -> event.postId);
	}

	public Observable<Event> events() {
		return eventSubject;
	}

	public void notify(Event event) {
		// No-op once release() has completed the subject.
		eventSubject.onNext(event);
	}

	final public void notifyAdded(@NonNull String postId) {
		notify(new Event(Event.TYPE_ADDED, postId));
	}

	final public void notifyError() {
		notify(new Event(Event.TYPE_ERROR, null));
	}

	final public void notifyMoved(@NonNull String postId) {
		notify(new Event(Event.TYPE_MOVED, postId));
	}

	final public void notifyRemoved(@NonNull String postId) {
		notify(new Event(Event.TYPE_REMOVED, postId));
	}

	final public void notifyReported(@NonNull String postId) {
		notify(new Event(Event.TYPE_REPORTED, postId));
	}

	final public void notifyUpdated(@NonNull String postId) {
		notify(new Event(Event.TYPE_UPDATED, postId));
	}

	@Override
	public void release() {
		// Completes every subscriber's stream. Events sent after this are dropped.
		eventSubject.onComplete();
		super.release();
	}

	@NonNull
	public final Observable<String> removeEvents() {
		return events().filter(event -> event.type == Event.TYPE_REMOVED).map(event -> event.postId);
	}

	@NonNull
	public final Observable<String> reportEvents() {
		return events().filter(event -> event.type == Event.TYPE_REPORTED).map(event -> event.postId);
	}

	@NonNull
	public final Observable<String> updateEvents() {
		return events().filter(event -> event.type == Event.TYPE_UPDATED).map(event -> event.postId);
	}

	public interface Delegate {
		Observable<Object> loadPostById(@NonNull Context context, @NonNull String postId);

		Observable<Object> loadPostWithExtras(@NonNull Context context, @NonNull Post post, @Nullable String boardId, @NonNull Bundle extras, boolean isCeleb);

		Observable<Object> loadPostFromSource(@NonNull Context context, @NonNull Post post, @Nullable String boardId, @Nullable PostSource source, boolean isCeleb);

		Observable<Object> loadPostForCeleb(@NonNull Context context, @NonNull Post post, @Nullable String boardId, boolean isCeleb);

		Observable<Object> loadChannelPosts(@NonNull Context context, int channelSeq, @Nullable String boardId, int maybeHasSelectedCategoryFilter, boolean isCeleb, boolean isSubscribe);

		Observable<Object> loadPostSummary(@NonNull Context context, @NonNull String postId);
	}

}

package tv.vlive.ui.home.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.PreferenceManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last visit time of each Screen. Times are held in memory and persisted as a JSON
 * object keyed by enum name, in epoch milliseconds.
 */
public final class VisitHistory {

	private static final PreferenceManager.IntPreference LAST_VERSION_PREF
			= new PreferenceManager.IntPreference("VisitHistory.LAST_VERSION", 1);
	private static final PreferenceManager.StringPreference HISTORY_PREF
			= new PreferenceManager.StringPreference("VisitHistory.HISTORY", null);
	
	private static VisitHistory fromApplication(Context context) {
		VApplication application = VApplication.from(context);
		// One instance per application, created lazily by the application's singleton registry.
		return application.getSingleton(VisitHistory.class, VisitHistory::new);
	}

	public static VisitHistory getInstance(Context context) {
		return fromApplication(context);
	}
	
	private final VApplication application;
	private final Map<Screen, Long> visitTimes;
	private final PublishSubject<Screen> subject;

	@SuppressLint("CheckResult")
	private VisitHistory(VApplication application) {
		this.application = application;
		this.visitTimes = new HashMap<>();
		this.subject = PublishSubject.create();

		// History is loaded before the version check, so migrate works on the entries already
		// loaded.
		loadHistory();
		int lastVersion = LAST_VERSION_PREF.get(application);
		if (lastVersion != 1) {
			LAST_VERSION_PREF.put(application, 1);
			// The version is written before migrate runs. A migration that throws will not be
			// retried on the next start.
			migrate(1, lastVersion);
		}
		// persist at most once per second while visits keep coming in
		subject.debounce(1, TimeUnit.SECONDS)
				.observeOn(RxSchedulers.background())
				.subscribe(screen -> saveHistory());
	}
	
	private void migrate(int newVersion, int oldVersion) {
	}

	/**
	 * Missing history leaves the map empty. Malformed JSON is logged, and any entries read before
	 * the error are kept.
	 */
	private void loadHistory() {
		String history = HISTORY_PREF.get(application, null);
		if (history == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(history);
			Iterator keys = json.keys();
			while (keys.hasNext()) {
				String name = (String) keys.next();
				long value = json.optLong(name, 0);
				// Zero, or a value that is not a number, is treated as never visited.
				if (value == 0) {
					continue;
				}
				try {
					// Names no longer present in Screen throw here and are dropped.
					Screen screen = Screen.valueOf(name);
					visitTimes.put(screen, value);
				} catch (IllegalArgumentException e) {
					continue;
				}
			}
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	private void saveHistory() {
		JSONObject json = new JSONObject();
		// The map is a plain HashMap. This runs on the background scheduler while recordVisit
		// writes from the caller's thread, so both hold the map's lock.
		synchronized (visitTimes) {
			for (Screen screen : visitTimes.keySet()) {
				Long value = visitTimes.get(screen);
				if (value == null || value <= 0) {
					continue;
				}
				try {
					json.put(screen.name(), value);
				} catch (JSONException ignore) {
				}
			}
		}
		HISTORY_PREF.put(application, json.toString());
	}

	public void recordVisit(@NonNull Screen screen) {
		// The in-memory time updates at once. Persisting waits for a one-second pause in visits.
		synchronized (visitTimes) {
			visitTimes.put(screen, System.currentTimeMillis());
		}
		subject.onNext(screen);
	}

	/**
	 * Emits only visits recorded after subscribing, limited to the given screens. With no screens
	 * given, nothing is emitted.
	 */
	public Observable<Screen> observeVisits(Screen... screens) {
		return subject.filter(s -> {
			for (Screen screen : screens) {
				if (s == screen) {
					return true;
				}
			}
			return false;
		});
	}

	/**
	 * True only if every listed screen has a time. It is vacuously true when no screens are given.
	 */
	public boolean hasVisited(Screen... screens) {
		synchronized (visitTimes) {
			for (Screen screen : screens) {
				if (!visitTimes.containsKey(screen)) {
					return false;
				}
			}
		}
		return true;
	}
}

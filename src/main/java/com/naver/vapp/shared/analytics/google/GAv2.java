package com.naver.vapp.shared.analytics.google;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import app.analytics.tracking.GaV2Tracker;

import com.google.android.gms.analytics.HitBuilders;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ListUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;

/**
 * <pre>
 * GA v2 interface
 *
 * Screens and events are declared as annotated methods and dispatched through Geeay.
 * Custom dimensions and metrics are set per index.
 * </pre>
 */

@Keep
public interface GAv2 {

	/** The screen name. */
	@ScreenName
	String SPLASH   = "Splash";

	/** The screen name. */
	@ScreenName
	String REALLIGHTSTICK_CONNECT   = "Reallightstick_connect";

	/** The index to add this value in the next index. */
	int ADD_HERE = -1;

	/** The Constant UNDEFINED. */
	int UNDEFINED = -1;

	@Retention(RetentionPolicy.SOURCE)
	@StringDef({
		SPLASH,
		REALLIGHTSTICK_CONNECT,
	})
	@interface ScreenName {
	}

	/**
	 * ADD_HERE and UNDEFINED are both -1, so these two cannot be told apart by value.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({
		CHANNEL_NAME,
		VIDEO_SEQ,
	        ADD_HERE,
		UNDEFINED,
	})
	@interface Index {
	}

	@Index int CHANNEL_NAME = 1;
	@Index int VIDEO_SEQ = 11;

	interface Screen {

		@Geeay.Screen(SPLASH)
		void showSplash();

		@Geeay.Screen(REALLIGHTSTICK_CONNECT)
		void showReallightstickConnect();

		void trackScreen(@Geeay.Screen String screen);

	}

	interface Event {

		/* Click to connect a Reallightstick */
		@Geeay.Event(value = {REALLIGHTSTICK_CONNECT, "click_connect_reallightstick"})
		void connectReallightstick(@Geeay.Dimension(VIDEO_SEQ) long videoSeq);

		/* Get a membership */
		@Geeay.Event(value = {"premium", "buy_membership"})
		void buyMembership();

		/* Get a VLIVE plus */
		@Geeay.Event(value = {"premium", "buy_vliveplus"})
		void buyVliveplus();

	}

	/**
	 * Lazily created singleton that builds the Event and Screen proxies through Geeay and keeps a
	 * stack of the screens shown.
	 */
	final class Manager {

		private static final String LOG_TAG = "Manager";

		// ----------------------------------------------------------------------------
		// Member Variables
		// ----------------------------------------------------------------------------
		private static volatile Manager instance;

		// Last-in first out
		private final LinkedList<String> screenStack = new LinkedList<>();

		private final Event eventClient;
		private final Screen screenClient;

		// ----------------------------------------------------------------------------
		// Public Methods
		// ----------------------------------------------------------------------------
		public static Event getEvent() {
			return getEventClient();
		}

		public static void popScreen3(String screenName) {
			popScreenStatic(screenName);
		}

		public static boolean removeScreen3(String screenName) {
			return removeScreenStatic(screenName);
		}

		public static Screen getScreen() {
			return getScreenClient();
		}

		public static String getCurrentScreenName() {
			return getTopScreenInternal();
		}

		// ----------------------------------------------------------------------------
		// Private Methods
		// ----------------------------------------------------------------------------
		private Manager() {

			// The handlers route every proxied call into logEvent or logScreen on this instance.
			final Manager manager = this;

			Geeay.Builder builder = new Geeay.Builder()
				.setEventHandler((category, action, label, value, dimensions, metrics) -> manager.logEvent(category, action, label, value, dimensions, metrics))
				.setScreenHandler((screen, dimensions, metrics) -> manager.logScreen(screen, dimensions, metrics));

			eventClient = builder.create(Event.class, true);
			screenClient = builder.create(Screen.class, true);

		}

		private static Event getEventClient() {
			return getInstance().eventClient;
		}

		private static Manager getInstance() {

			// Double-checked locking; it relies on instance being volatile so other threads never
			// see a half-built Manager.
			if (instance == null) {
				synchronized (Manager.class) {
					if (instance == null) {
						instance = new Manager();
					}
				}
			}

			return instance;

		}

		@SuppressWarnings("deprecation")
		private void logEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value, @Nullable Geeay.DimensionValues dimensions, @Nullable Geeay.MetricValues metrics) {

			String log = "Event[" + GAClientManager.INSTANCE.getLastScreenName() + "] " + category;

			if (action != null) {
				log += ", action=" + action;
			}

			if (label != null) {
				log += ", label=" + label;
			}

			if (value != null) {
				log += ", value=" + value;
			}

			if (dimensions != null) {
				log += ", dimensions=" + dimensionsToString(dimensions);
			}

			if (metrics != null) {
				log += ", metrics=" + metrics;
			}

			LogManager.debug(LOG_TAG, log);

			// A missing action is sent as an empty string, while label and value are simply left
			// out.
			if (action == null) {
				action = "";
			}

			HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

			builder.setCategory(category).setAction(action);

			if (label != null) {
				builder.setLabel(label);
			}

			if (value != null) {
				builder.setValue(value);
			}

			int index, count;

			if (dimensions != null) {
				for (index = 0, count = dimensions.size(); index < count; ++index) {
					builder.setCustomDimension(dimensions.keyAt(index), dimensions.valueAt(index));
				}
			}

			if (metrics != null) {
				for (index = 0, count = metrics.size(); index < count; ++index) {
					// Metric values are narrowed to float for the hit.
					builder.setCustomMetric(metrics.keyAt(index), metrics.valueAt(index).floatValue());
				}
			}

			GAClientManager.INSTANCE.sendEvent(builder.build());

		}

		/**
		 * The screen is sent before it is pushed, so it becomes the top of the stack only after
		 * its hit.
		 */
		private void logScreen(@NonNull String screen, @Nullable Geeay.DimensionValues dimensions, @Nullable Geeay.MetricValues metrics) {

			sendScreen(screen, dimensions, metrics);

			// Every access to the stack locks on Manager.class, the same lock used by
			// getInstance().
			synchronized (Manager.class) {
				screenStack.push(screen);
			}

		}

		/**
		 * A null name pops the top. A named screen is expected at the top, index 0. When it sits
		 * lower it is removed with an error log and no screen is resent; when it is absent nothing
		 * changes.
		 */
		private void popScreenInternal(String screenName) {
			synchronized (Manager.class) {
				if (screenStack.isEmpty()) {
					LogManager.error(LOG_TAG, "popScreen error: empty stack! '" + screenName + "'");
					return;
				}

				if (screenName == null) {
					LogManager.debug(LOG_TAG, "popScreen(null) pop! " + screenStack.pop());
				} else {
					int index = ListUtils.indexOfFirst(screenStack, s -> s.equals(screenName));
					if (index != 0) {
						LogManager.error(LOG_TAG, "popScreen(" + screenName + ") index should be 0 but " + index);
						if (index < 0) {
							return;
						}
						// removing an entry below the top leaves the current screen unchanged
						screenStack.remove(index);
						LogManager.debug(LOG_TAG, "popScreen(" + screenName + ") pop!");
						return;
					}
					screenStack.remove(index);
					LogManager.debug(LOG_TAG, "popScreen(" + screenName + ") pop!");
				}

				// After a pop from the top, the new top is sent again as a screen view so the
				// current screen is restored; an emptied stack sends nothing.
				String newTop = screenStack.peek();
				if (newTop == null) {
					// 이미 다 지워졌다.
					return;
				}

				LogManager.debug(LOG_TAG, "popScreen(" + screenName + ") top changed to " + newTop);
				sendScreen(newTop, null, null);
			}
		}

		private static void popScreenStatic(String screenName) {
			getInstance().popScreenInternal(screenName);
		}

		/**
		 * Removes the first match wherever it sits and never sends a screen, even when the top
		 * changes. Returns false when the name is not on the stack.
		 */
		private boolean removeScreenInternal(String screenName) {
			synchronized (Manager.class) {
				int index = ListUtils.indexOfFirst(screenStack, s -> s.equals(screenName));
				if (index >= 0) {
					screenStack.remove(index);
					LogManager.debug(LOG_TAG, "removeScreen(" + screenName + ") removed!");
					return true;
				} else {
					return false;
				}
			}
		}

		private static boolean removeScreenStatic(String screenName) {
			return getInstance().removeScreenInternal(screenName);
		}

		private static Screen getScreenClient() {
			return getInstance().screenClient;
		}

		@SuppressWarnings("deprecation")
		private void sendScreen(@NonNull String screen, @Nullable Geeay.DimensionValues dimensions, @Nullable Geeay.MetricValues metrics) {

			String log = "Screen[" + screen + "] ";

			if (dimensions != null) {
				log += ", dimensions=" + dimensionsToString(dimensions);
			}

			if (metrics != null) {
				log += ", metrics=" + metrics;
			}

			LogManager.debug(LOG_TAG, log);

			HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> builder = new HitBuilders.ScreenViewBuilder();

			int index, count;

			if (dimensions != null) {
				for (index = 0, count = dimensions.size(); index < count; ++index) {
					builder.setCustomDimension(dimensions.keyAt(index), dimensions.valueAt(index));
				}
			}

			if (metrics != null) {
				for (index = 0, count = metrics.size(); index < count; ++index) {
					builder.setCustomMetric(metrics.keyAt(index), metrics.valueAt(index).floatValue());
				}
			}

			GAClientManager.INSTANCE.sendScreen(screen, builder.build());

		}

		/**
		 * Formats each entry as #index/name=value, with the name taken from
		 * GaV2Tracker.dimensionName.
		 */
		private String dimensionsToString(Geeay.DimensionValues dimensions) {

			if (dimensions == null) {
				return "null";
			}

			StringBuilder buffer = new StringBuilder();

			for (int index = 0, count = dimensions.size(); index < count; ++index) {
				if (index > 0) {
					buffer.append(", ");
				}
				int key = dimensions.keyAt(index);
				buffer.append('#');
				buffer.append(key);
				buffer.append('/');
				buffer.append(GaV2Tracker.dimensionName(key));
				buffer.append('=');
				buffer.append(dimensions.valueAt(index));
			}

			return buffer.toString();

		}

		/**
		 * Returns the most recently pushed screen that is still on the stack, or null when the
		 * stack is empty.
		 */
		private static String getTopScreenInternal() {
			Manager m = getInstance();
			synchronized (Manager.class) {
				if (m.screenStack.isEmpty()) {
					return null;
				}
				return m.screenStack.peek();
			}
		}
	}
}

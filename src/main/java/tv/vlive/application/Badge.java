package tv.vlive.application;

import android.app.Application;

import com.naver.vapp.utils.PreferenceManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.naver.vapp.shared.V;
import tv.vlive.ui.home.navigation.Screen;

public interface Badge {
    void setVisible(boolean visible);

    boolean isVisible();

    /**
     * Stored in preferences. Raising it makes Manager run migrate once on the next initialize.
     */
    int VERSION = 1;

    final class Manager {
        private final PreferenceManager.IntPreference versionPreference = new PreferenceManager.IntPreference(Badge.class.getCanonicalName() + ".version", 0);
        private Manager(Application application) {
            // A stored value of 0 (the default) means first run, which triggers migrateHistory.
            int version = versionPreference.get(application);
            if (version == VERSION) {
                return;
            }
            // The new version is written before migrating, so a migration runs at most once even
            // if it fails partway.
            versionPreference.set(application, VERSION);
            migrate(application, VERSION, version);
        }

        public static void initialize(Application application) {
            new Manager(application);
        }

        private void migrateHistory(Application application) {
            String json = new PreferenceManager.StringPreference("VisitHistory.HISTORY", null)
                    .getOrDefault(application, null);
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A positive last-visit time for Laboratory hides the labs badge. A missing
                    // key yields -1, and malformed JSON is ignored.
                    long lastVisited = jsonObject.optLong(Screen.Laboratory.name(), -1);
                    if (lastVisited > 0) {
                        labsBadge.setVisible(false);
                    }
                } catch (JSONException e) {
                }
            }
        }

        private void migrate(Application application, int newVersion, int oldVersion) {
            if (oldVersion == 0) {
                migrateHistory(application);
            }
            // Runs only when VERSION is 2 and the stored version is 1.
            if (newVersion == 2 && oldVersion == 1) {
                migrateToVersion2(application);
            }
        }

        private void migrateToVersion2(Application application) {

        }
    }
    /**
     * Interface fields are implicitly public static final, so each badge is shared app-wide. These
     * badges start visible.
     */
    Badge labsBadge = new PreferenceBadge("labs", true);
    Badge latencyOnPlaybackBadge = new PreferenceBadge("latency-on-playback", true);
    Badge playbackSpeedBadge = new PreferenceBadge("playback-speed", true);
    /**
     * Reports the labs badge's visibility, but setVisible through this badge has no effect.
     */
    Badge readOnlyLabsBadge = new CompositeBadge(new ReadOnlyBadge(Badge.labsBadge));
    Badge newMomentBadge = new PreferenceBadge("new_moment", true);

    class PreferenceBadge implements Badge {
        private final String key;
        private final PreferenceManager.BooleanPreference preference;

        PreferenceBadge(String name, boolean defaultValue) {
            // Preference key is "<Badge canonical name>.<name>", so names must be unique across
            // badges.
            this.key = Badge.class.getCanonicalName() + "." + name;
            this.preference = new PreferenceManager.BooleanPreference(this.key, defaultValue);
        }

        @Override
        public void setVisible(boolean visible) {
            // Unchanged values skip both the preference write and the posted event.
            if (isVisible() == visible) {
                return;
            }
            preference.set(V.getContext(), visible);
            Event.postObject(this);
        }

        @Override
        public boolean isVisible() {
            return preference.get(V.getContext());
        }
    }

    class BadgeWrapper implements Badge {
        private final Badge wrapped;

        BadgeWrapper(Badge wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void setVisible(boolean visible) {
            wrapped.setVisible(visible);
        }

        @Override
        public boolean isVisible() {
            return wrapped.isVisible();
        }
    }

    class ReadOnlyBadge extends BadgeWrapper {
        ReadOnlyBadge(Badge wrapped) {
            super(wrapped);
        }

        @Override
        public void setVisible(boolean visible) {
        }
    }

    class CompositeBadge implements Badge {
        private final List<Badge> badges;

        CompositeBadge(Badge... badges) {
            this.badges = Arrays.asList(badges);
        }

        @Override
        public void setVisible(boolean visible) {
            for (Badge badge : badges) {
                badge.setVisible(visible);
            }
        }

        @Override
        public boolean isVisible() {
            // Visible if any member is visible. An empty composite is never visible.
            for (Badge badge : badges) {
                if (badge.isVisible()) {
                    return true;
                }
            }
            return false;
        }
    }
}

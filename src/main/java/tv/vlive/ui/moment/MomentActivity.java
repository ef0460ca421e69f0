package tv.vlive.ui.moment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.reflect.TypeToken;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.shared.api.gson.GsonUtil;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.moment.MomentFragment;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import tv.vlive.ui.model.MomentModel;

/**
 * Full-screen moment viewer opened by ActivityUtils.startMoment*. It shows the current moment
 * screen (com.naver.vapp.ui.moment.MomentFragment, which loads the moments of the mode and shows
 * them in MomentEntryFragment's pager) as the start destination of a NavHostFragment, with the
 * same arguments that Navigator.openMoment* hands to that fragment. The moment fragments are Hilt
 * fragments, so this activity owns an activity component like the Hilt activities do.
 */
public class MomentActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private static final String NAV_HOST_TAG = "MomentActivity.NavHost";
    private static final String PARAM_MOMENT_MODE = "PARAM_MOMENT_MODE";
    private static final String PARAM_MOMENT_SEQ = "PARAM_MOMENT_SEQ";
    private static final String PARAM_MOMENT_CHANNEL_SEQ = "PARAM_MOMENT_CHANNEL_SEQ";
    private static final String PARAM_MOMENT_CACHE_DATA = "PARAM_MOMENT_CACHE_DATA";
    private static final String PARAM_MOMENT_VIDEO = "PARAM_MOMENT_VIDEO";

    /**
     * How the moment screen was opened; the constants are those of MomentFragment.MomentMode and
     * travel by name.
     */
    public enum MomentMode {
        UPLOAD,
        MY_OWN,
        MY_SAVED,
        CELEB,
        SCHEME,
        VIDEO,
        MORE,
        NONE
    }

    /**
     * A moment list already loaded by the caller (my own / my saved moments), the position of the
     * moment to start from and the paging cursor, so the viewer keeps paging from the same point.
     */
    public static class MomentCacheItem {
        public List<MomentModel> moments;
        public int index;
        public long recentBefore;

        public MomentCacheItem(List<MomentModel> moments, MomentModel current, long recentBefore) {
            this.moments = moments == null ? new ArrayList<>() : moments;
            // A moment not found in the list starts the viewer at the first one.
            this.index = Math.max(0, this.moments.indexOf(current));
            this.recentBefore = recentBefore;
        }
    }

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Moments of a channel (CELEB): the channel travels as PARAM_MOMENT_CHANNEL_SEQ.
     */
    public static Intent newChannelIntent(Intent intent, MomentMode mode, int channelSeq) {
        return intent.putExtras(MomentFragment.Companion.newChannelBundle(toFragmentMode(mode), -1L, channelSeq));
    }

    /**
     * Moments of a video (VIDEO, MORE): the video as JSON and its channel, as
     * MomentFragment.newVideoBundle writes them.
     */
    public static Intent newVideoIntent(Intent intent, MomentMode mode, VideoModel video) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_MOMENT_MODE, toFragmentMode(mode).name());
        if (video != null) {
            bundle.putString(PARAM_MOMENT_VIDEO, GsonUtil.toJson(video));
            bundle.putLong(PARAM_MOMENT_CHANNEL_SEQ, video.getChannelSeq());
        }
        return intent.putExtras(bundle);
    }

    /**
     * One moment and its channel (UPLOAD, SCHEME).
     */
    public static Intent newMomentIntent(Intent intent, MomentMode mode, long momentSeq, int channelSeq) {
        return intent.putExtras(MomentFragment.Companion.newChannelBundle(toFragmentMode(mode), momentSeq, channelSeq));
    }

    /**
     * A cached list (MY_OWN, MY_SAVED), handed on as the current MomentCacheItem JSON that
     * MomentFragment passes to MomentEntryFragment.
     */
    public static Intent newCacheIntent(Intent intent, MomentMode mode, MomentCacheItem cache) {
        MomentFragment.MomentMode fragmentMode = toFragmentMode(mode);
        if (cache == null || cache.moments == null || cache.moments.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString(PARAM_MOMENT_MODE, fragmentMode.name());
            return intent.putExtras(bundle);
        }
        // Both moment models carry the same JSON fields, so the list converts through JSON.
        List<com.naver.vapp.model.MomentModel> moments = GsonUtil.fromJson(GsonUtil.toJson(cache.moments),
                new TypeToken<List<com.naver.vapp.model.MomentModel>>() {}.getType(), false, null);
        if (moments == null) {
            moments = new ArrayList<>();
        }
        int index = Math.min(cache.index, moments.size() - 1);
        com.naver.vapp.ui.moment.MomentCacheItem item =
                new com.naver.vapp.ui.moment.MomentCacheItem(moments, Math.max(0, index), cache.recentBefore);
        return intent.putExtras(MomentFragment.Companion.newCacheBundle(fragmentMode, item));
    }

    private static MomentFragment.MomentMode toFragmentMode(MomentMode mode) {
        return MomentFragment.MomentMode.valueOf((mode == null ? MomentMode.NONE : mode).name());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity restarts the app instead when the process was lost.
        if (isFinishing()) {
            return;
        }
        showMoment(false);
    }

    private NavController getNavController() {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentByTag(NAV_HOST_TAG);
        if (host == null) {
            host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, host, NAV_HOST_TAG)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
        return host.getNavController();
    }

    /**
     * Shows MomentFragment with the intent's arguments; reload replaces the one shown.
     */
    private void showMoment(boolean reload) {
        NavController navController = getNavController();
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (!args.containsKey(PARAM_MOMENT_MODE)) {
            args.putString(PARAM_MOMENT_MODE, MomentMode.NONE.name());
        }
        if (reload && navController.getCurrentDestination() != null) {
            navController.navigate(R.id.v1, args, new NavOptions.Builder().setPopUpTo(R.id.v1, true).build());
            return;
        }
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.j);
        graph.setStartDestination(R.id.v1);
        navController.setGraph(graph, args);
    }

    /**
     * Moments are only shown to a signed-in user: after a logout the screen closes. While signed
     * in (the retry of MomentLoadingException) the moments are loaded again.
     */
    public void onLogout() {
        if (isFinishing()) {
            return;
        }
        if (!LoginManager.isLoggedIn()) {
            finish();
            return;
        }
        showMoment(true);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt view model factory, so the moment fragments get their injected view models.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}

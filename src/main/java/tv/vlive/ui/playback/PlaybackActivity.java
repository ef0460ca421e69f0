package tv.vlive.ui.playback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.naver.vapp.ui.common.BaseActivity;

/**
 * Full-screen player screen. PlaybackManager and PlayerManager start it with the extras of
 * PlaybackFragment.createArguments, and it shows one PlaybackFragment built from those extras.
 * The fragment is named rather than referenced, so the screens that only look this activity up
 * (ActivityUtils, BaseActivity, the playback services) do not depend on the player fragment.
 */
public class PlaybackActivity extends BaseActivity {

    private static final String PLAYBACK_FRAGMENT = "tv.vlive.ui.playback.PlaybackFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), PLAYBACK_FRAGMENT);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }

    /**
     * Minimizing the full-screen player leaves this screen; the player itself is kept by
     * PlayerManager.
     */
    public void minimize() {
        finish();
    }
}

package tv.vlive.log.ba.constants

import androidx.fragment.app.Fragment
import com.naver.vapp.ui.common.ActivityUtils
import tv.vlive.ui.home.HomeActivity

/**
 * Works out which screen name to log for a fragment.
 */
object BAClassTrackingUtils {
    private const val HOME_FRAGMENT_DEPTH = 2
    private const val DEFAULT_FRAGMENT_DEPTH = 1

    /**
     * Always returns a name and falls back to Etc when the screen cannot be found.
     */
    fun getScreenName(fragment: Fragment): String {

        // A fragment opened through a deep-link activity is logged as Url, whatever fragments are
        // on screen.
        if (ActivityUtils.getDeepLinkActivity(fragment) != null) {
            return BAScreen.Url.name
        } else {
            val activity = ActivityUtils.getHomeActivity()
            if (activity != null) {
                // Counts back from the top of the fragment list. Inside HomeActivity it skips one
                // extra entry, so depth 2 picks the second-to-last fragment.
                val depth =
                    if (fragment.activity is HomeActivity) HOME_FRAGMENT_DEPTH
                    else DEFAULT_FRAGMENT_DEPTH

                val fragmentManager = activity.supportFragmentManager
                val fragments = fragmentManager.fragments
                // A list shorter than the depth would give a negative index, so it falls back to
                // Etc instead.
                if (fragments.isNullOrEmpty() || fragments.size < depth) {
                    return BAScreen.Etc.name
                }
                // With 3 fragments and depth 2 this reads index 1. A fragment that does not
                // implement the tracker yields Etc.
                val fragmentTracker =
                    fragments[fragments.size - depth] as? BAClassTracker
                if (fragmentTracker != null) {
                    return fragmentTracker.getTrackingName()
                } else {
                    return BAScreen.Etc.name
                }
            } else {
                return BAScreen.Etc.name
            }
        }
    }
}

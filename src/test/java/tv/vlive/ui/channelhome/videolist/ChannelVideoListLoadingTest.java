/*
 * Inflates fragment_channel_video_list through DataBindingUtil into a detached FrameLayout and
 * checks that the binding's loadingView has an AnimationDrawable background.
 */
package tv.vlive.ui.channelhome.videolist;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChannelVideoListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ChannelVideoListFragment's layout, inflated as the fragment does (DataBindingUtil): its loading view animates the
 * v_loading drawable, which must be an animation-list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelVideoListLoadingTest {

    @Test
    public void layoutInflatesWithAnimatedLoadingView() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflation uses the application context's theme, so that context gets an AppCompat theme
        // first.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // attachToParent is false, so the FrameLayout only supplies layout parameters and the view
        // is not added to it.
        FragmentChannelVideoListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(app), R.layout.fragment_channel_video_list, new FrameLayout(app), false);
        assertTrue(binding.loadingView.getBackground() instanceof android.graphics.drawable.AnimationDrawable);
    }
}

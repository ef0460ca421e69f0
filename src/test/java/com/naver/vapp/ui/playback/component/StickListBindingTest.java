package com.naver.vapp.ui.playback.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackStickListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The light-stick list inflates its binding as StickListFragment does, with no view model set; its first binding pass
 * leaves the title empty for the fragment to fill in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickListBindingTest {

    @Test
    public void firstBindingPassWithoutViewModelLeavesTitleEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        FragmentPlaybackStickListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.fragment_playback_stick_list, new FrameLayout(app), false);

        binding.executePendingBindings();

        assertEquals("", binding.title.getText().toString());
    }
}

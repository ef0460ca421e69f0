/*
 * Inflates the live menu layout and checks four binding fields. Each must be the very view that
 * findViewById returns from the root for the matching id.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live menu holds the containers that the live menu fragment puts its portrait and landscape menus in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentLiveMenuBindingImplTest {

    @Test
    public void menuContainersAndButtonsAreTheLayoutsOwnViews() {
        FragmentLiveMenuBinding binding = FragmentLiveMenuBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        View root = binding.getRoot();

        // assertSame compares identity. A field pointing at a different view instance fails even
        // if that view looks the same.
        assertSame(root.findViewById(R.id.menu_portrait_fragment), binding.menuPortraitFragment);
        assertSame(root.findViewById(R.id.menu_landscape_fragment), binding.menuLandscapeFragment);
        assertSame(root.findViewById(R.id.btn_back), binding.btnBack);
        assertSame(root.findViewById(R.id.go), binding.go);
    }
}

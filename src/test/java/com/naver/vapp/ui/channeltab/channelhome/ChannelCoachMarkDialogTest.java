/*
 * Checks that FragmentFactory can build ChannelCoachMarkDialog from its class name, as the
 * fragment manager does when it rebuilds fragments; instantiate needs a public no-argument
 * constructor and throws if there is none.
 */
package com.naver.vapp.ui.channeltab.channelhome;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The coach mark dialog must be re-creatable by the fragment manager after its state was saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelCoachMarkDialogTest {

    @Test
    public void fragmentManagerCanRecreateTheDialog() {
        Fragment restored = new FragmentFactory().instantiate(
                ChannelCoachMarkDialog.class.getClassLoader(), ChannelCoachMarkDialog.class.getName());
        assertTrue(restored instanceof ChannelCoachMarkDialog);
    }
}

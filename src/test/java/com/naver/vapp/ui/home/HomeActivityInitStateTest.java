package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.naver.vapp.StartApp;
import com.naver.vapp.base.util.NoticePopupUtil;
import com.naver.vapp.shared.api.managers.NoticePopupManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The init state after the splash: once init is done the home runs the update-notice check (the notices are loaded,
 * a forced update would be shown) and the state moves on from NEED_FORCED_UPDATE. The sample data's notices are for
 * the current version, so no forced update is shown.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityInitStateTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void afterInitTheUpdateCheckRunsAndTheStateMovesOn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.idle(50);
        GlobalViewModel.InitState state = home.getGlobalViewModel().getInitState().getValue();
        assertTrue(NoticePopupManager.INSTANCE.isInitialize());
        assertFalse(String.valueOf(state), state == GlobalViewModel.InitState.NEED_INIT
                || state == GlobalViewModel.InitState.NEED_FORCED_UPDATE);
        assertFalse(NoticePopupManager.INSTANCE.isForcedUpdateState());
        assertNull(home.getSupportFragmentManager()
                .findFragmentByTag(NoticePopupUtil.DialogType.TAG_NOTICE_POPUP_FORCED_UPDATE.getTag()));
    }
}

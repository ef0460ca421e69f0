/*
 * Wraps an AccessDeniedException as the cause of a LOAD-type ZenteMexException, passes it through
 * convertTo and requires the NO_RIGHTS reason on the resulting UiPlaybackError. The playback
 * screen's message for missing rights therefore depends on this conversion recognising the cause
 * inside a load failure.
 */
package com.naver.vapp.base.playback.zentemex.error;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException;
import com.naver.zentemex.player.ErrorType;
import com.naver.zentemex.player.ZenteMexException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a player failure is turned into the error the playback screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackExceptionCoverterTest {
    @Test
    public void accessDeniedPlaybackErrorShowsNoRights() {
        ZenteMexException error = new ZenteMexException(ErrorType.LOAD, "denied", new AccessDeniedException(), 0, null);
        assertEquals(UiPlaybackError.Reason.NO_RIGHTS, PlaybackExceptionCoverterKt.convertTo(error).getReason());
    }
}

package tv.vlive.ui.moment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting a reused moment context clears its playback state but keeps the mute and pause choices. */
@RunWith(RobolectricTestRunner.class)
public class MomentContextTest {

    @Test
    public void resetValuesKeepsMuteAndPauseAndRestoresTheRest() {
        MomentContext context = new MomentContext(null);
        context.muted.setValue(true);
        context.paused.setValue(false);
        context.text.setValue("old caption");

        context.resetValues();

        assertEquals(Boolean.TRUE, context.muted.getValue());
        assertEquals(Boolean.FALSE, context.paused.getValue());
        assertEquals("", context.text.getValue());
    }
}

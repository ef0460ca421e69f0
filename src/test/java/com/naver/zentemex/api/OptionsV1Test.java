package com.naver.zentemex.api;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The player options of the connection-info policy, as the live status polling reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OptionsV1Test {
    @Test
    public void liveWithoutStartingIntervalKeepsTheDefaultTwoSeconds() throws JSONException {
        OptionsV1 options = OptionsV1.Companion.parse(new JSONObject("{\"live\":{}}"));
        assertEquals(2, options.getLive().getCallIntervalAtStarting());
    }
}

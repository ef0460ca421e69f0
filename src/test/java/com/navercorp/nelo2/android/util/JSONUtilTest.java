package com.navercorp.nelo2.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.navercorp.nelo2.android.NeloEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class JSONUtilTest {
    /** A native crash event saved to the device as JSON comes back with its dump when the file is read. */
    @Test
    public void storedEventWithNativeDumpIsRestored() throws Exception {
        NeloEvent event = new NeloEvent();
        event.setBody("native crash");
        event.setNdkDump(new byte[]{1, 2, -3});

        NeloEvent restored = JSONUtil.json2NeloEvent(JSONUtil.neloEvent2Json(event));

        assertEquals("native crash", restored.getBody());
        assertArrayEquals(new byte[]{1, 2, -3}, restored.getNdkDump());
    }
}

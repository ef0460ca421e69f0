/*
 * Queues a CHP_HOME log for channel 77 with result and network extras through
 * PaidDBManager.insertLog, reads it back with getAllLogs and converts it with toJson. Both extras
 * must appear in the JSON under their column names, which shows that they are written to and
 * restored from the database, not only held in memory.
 */
package com.naver.vapp.base.downloader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A paid log read back from the database carries the extras it was queued with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaidLogTest {
    @Test
    public void channelHomeLogKeepsResultAndNetworkThroughDatabase() {
        PaidDBManager manager = new PaidDBManager(RuntimeEnvironment.getApplication());
        PaidLog log = new PaidLog(PaidLogManager.PaidLogType.CHP_HOME, 77L);
        log.addExtra(PaidDBOpenHelper.COLUMN_RESULT, "E100");
        log.addExtra(PaidDBOpenHelper.COLUMN_NETWORK, "WIFI");
        manager.insertLog(log);

        // get(0) assumes this log is the only one stored in the test's fresh database.
        JSONObject json = manager.getAllLogs().get(0).toJson();
        // The null fallback makes a missing key fail as null instead of passing unnoticed as an
        // empty string.
        assertEquals("E100", json.optString("result", null));
        assertEquals("WIFI", json.optString("network", null));
    }
}

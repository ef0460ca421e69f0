package com.naver.vapp.ui.globaltab.more.store;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.naver.vapp.model.store.main.CelebStoreList;
import com.naver.vapp.shared.extension.ChannelCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * A store visited at one update time, then updated again, shows as new: the visit records the store's update time,
 * and a later update time means there is something the user has not seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreManagerTest {

    private static final String CHANNEL_CODE = "F21F";

    private static Application visitedAt(long updateTime) {
        Application app = RuntimeEnvironment.getApplication();
        Integer seq = ChannelCode.INSTANCE.toChannelSeq(CHANNEL_CODE);
        new StoreVisitor(app).saveReleaseTime(seq != null ? seq : 0, new Date(updateTime));
        return app;
    }

    @Test
    public void storeUpdatedAfterVisitIsNew() {
        Application app = visitedAt(1_000L);
        StoreManager manager = new StoreManager(app);

        assertTrue(manager.isNew(new CelebStoreList(CHANNEL_CODE, "", "Store", 2_000L)));
    }

    @Test
    public void storeUpdatedAfterVisitIsNewInGlobalStore() {
        Application app = visitedAt(1_000L);
        com.naver.vapp.ui.globaltab.more.store.main.StoreManager manager =
                new com.naver.vapp.ui.globaltab.more.store.main.StoreManager(app);

        assertTrue(manager.isNew(new CelebStoreList(CHANNEL_CODE, "", "Store", 2_000L)));
    }
}

package com.naver.vapp.ui.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sticker pane's new badges: a pack tab shows one while the pack's version is above the version recorded when
 * the tab was last opened, and the suggestion button while the stored time is below the latest sticker update.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerActionDbManagerTest {

    @Test
    public void laterRecordsReplaceTheEarlierOnePerPackAndForTheSuggestions() {
        StickerActionDbManager db = StickerActionDbManager.getInstance();
        assertTrue(db.updateTab(20, 1));
        assertTrue(db.updateTab(21, 5));
        assertTrue(db.updateTab(20, 2));
        assertEquals(2, db.getTabVersion(20));
        assertEquals(5, db.getTabVersion(21));
        assertEquals(-1, db.getTabVersion(-1));

        assertEquals(0, db.getSuggestion());
        assertTrue(db.updateSuggestion(1000L));
        assertTrue(db.updateSuggestion(2000L));
        assertEquals(2000L, db.getSuggestion());
    }
}

package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.R;

import org.junit.Test;

public class StickerDownloadFragmentDirectionsTest {

    /** R.id.U0 is the main graph's action to the global (main) tab; R.id.Ln leads to the login graph. */
    @Test
    public void actionMainLeadsToMainTab() {
        assertEquals(R.id.U0, StickerDownloadFragmentDirections.Companion.actionMain().getActionId());
    }
}

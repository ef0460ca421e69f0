package com.naver.vapp.ui.globaltab.more.setting.account.edit;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.R;

import org.junit.Test;

public class EditPhoneProfileFragmentDirectionsTest {

    /** R.id.U0 is the main graph's action to the global (main) tab; R.id.Ln leads to the login graph. */
    @Test
    public void openMainTabLeadsToMainTab() {
        assertEquals(R.id.U0, EditPhoneProfileFragmentDirections.Companion.openMainTab().getActionId());
    }
}

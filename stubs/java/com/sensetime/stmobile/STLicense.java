// Stand-in for the SenseTime face tracking SDK (com.sensetime.stmobile): its licence check.
// No licence can be had here, so the check never passes.
package com.sensetime.stmobile;

import android.content.Context;

public final class STLicense {

    private STLicense() {
    }

    public static Boolean checkLicense(Context context, String licensePath, boolean checkLicense) {
        return Boolean.FALSE;
    }
}

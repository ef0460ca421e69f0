package com.naver.vapp.alertdialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's common dialogs, as the screens show them on an error: the builder lays its content into the dialog
 * layout's root, and the OK button closes the dialog and, when asked, the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VDialogHelperTest {
    @Test
    public void temporaryErrorDialogShowsItsMessageAndOkFinishesTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = VDialogHelper.showTemporaryErrorDialog(activity, true);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertTrue(StartApp.shows(dialog.getWindow().getDecorView(), activity.getString(R.string.error_temporary)));

        TextView ok = dialog.findViewById(R.id.btn_positive);
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}

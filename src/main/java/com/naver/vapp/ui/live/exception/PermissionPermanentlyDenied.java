package com.naver.vapp.ui.live.exception;

import android.app.Activity;

import com.naver.vapp.base.util.permission.Permission;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.tool.ActivityChecker;

import java.util.List;

/**
 * Explains which permissions were denied, then finishes the activity whichever way the dialog
 * ends.
 */
public class PermissionPermanentlyDenied extends LiveException {

    public final Activity activity;
    public final List<Permission> permissions;

    public PermissionPermanentlyDenied(Activity activity, List<Permission> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("PermissionPermanentlyDenied", REQUEST_ACTIVITY_FINISH);

        // Both confirm and dismiss finish the activity, so the screen never stays open without its
        // permissions.
        VDialogHelper.showPermissionDeniedDialog(this.activity, this.permissions, new VDialogHelper.OnDialogDeniedListener() {
            @Override
            public void onConfirm() {
                ActivityChecker.finishActivity(PermissionPermanentlyDenied.this.activity);
            }

            @Override
            public void onDismiss() {
                ActivityChecker.finishActivity(PermissionPermanentlyDenied.this.activity);
            }
        });
    }
}

package tv.vlive.ui.live.exception;

import android.app.Activity;

import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.utils.permission.Permission;

import java.util.List;

import tv.vlive.ui.home.record.RecordLog;
import com.naver.vapp.ui.live.tool.ActivityChecker;

public class PermissionPermanentlyDenied extends LiveException {
    public final Activity activity;
    public final List<Permission> permissions;

    public PermissionPermanentlyDenied(Activity activity, List<Permission> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void handle() {
        RecordLog.logMessage(PermissionPermanentlyDenied.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        // Confirm and dismiss both finish the activity. Leaving the permissions dialog by either
        // reported path therefore closes the live screen; no path keeps it open.
        VDialogHelper.showPermissionsDeniedDialog(activity, permissions, new VDialogHelper.OnDialogDeniedListener() {
            @Override
            public void onConfirm() {
                ActivityChecker.finishActivity(activity);
            }

            @Override
            public void onDismiss() {
                ActivityChecker.finishActivity(activity);
            }
        });
    }
}

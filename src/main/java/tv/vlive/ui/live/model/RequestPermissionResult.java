package tv.vlive.ui.live.model;

import androidx.annotation.NonNull;

/**
 * Carries the arguments of a permission request callback so they can be passed on as one value.
 */
public class RequestPermissionResult {
    public final int requestCode;
    @NonNull
    public final String[] permissions;
    @NonNull
    public final int[] grantResults;

    public RequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}

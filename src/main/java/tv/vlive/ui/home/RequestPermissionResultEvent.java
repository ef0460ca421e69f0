package tv.vlive.ui.home;

import androidx.annotation.NonNull;

/**
 * Holds the result of a permission request so it can be passed along as an event. The arrays are
 * stored as given and returned as given, not copied.
 */
public class RequestPermissionResultEvent {

    private int requestCode;
    @NonNull
    private String[] permissions;
    @NonNull
    private int[] grantResults;

    public RequestPermissionResultEvent(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public int[] getGrantResults() {
        return grantResults;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }
}

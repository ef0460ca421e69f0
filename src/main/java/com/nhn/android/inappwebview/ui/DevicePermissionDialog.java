package com.nhn.android.inappwebview.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.PermissionRequest;

import com.nhn.android.webviewcore.R;

@SuppressLint("NewApi")
public class DevicePermissionDialog {

    /**
     * Each entry lines up with the name resource at the same index in
     * DEFAULT_PERMISSIONS_NAME_RES_ID, so both arrays must be edited together.
     */
    public String DEFAULT_PERMISSIONS[] = {
            PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID,
            PermissionRequest.RESOURCE_VIDEO_CAPTURE };

    /**
     * Only matched on API 23 and above; its names come from DEFAULT_PERMISSIONS_NAME_RES_ID_L23 by
     * index.
     */
    public String DEFAULT_PERMISSIONS_L23[] = {
            PermissionRequest.RESOURCE_MIDI_SYSEX,
    };

    public int DEFAULT_PERMISSIONS_NAME_RES_ID[] = { R.string.appcore_perm_name_mic,
            R.string.appcore_perm_name_protected_media, R.string.appcore_perm_name_camera, };

    public int DEFAULT_PERMISSIONS_NAME_RES_ID_L23[] = {
            R.string.appcore_perm_name_midi_device, };

    public Context mContext;
    public PermissionRequest mRequest;

    public DevicePermissionDialog(Context context, PermissionRequest request) {
        mRequest = request;
        mContext = context;
    }

    /**
     * Returns null when check is not in params, which tells the caller to try the next table or
     * skip the resource.
     */
    private String getMatchedMediaName(String check, String params[], int nameId[]) {
        int idx = 0;

        for (String permission : params) {
            if (permission.equals(check)) {
                return mContext.getResources().getString(nameId[idx]);
            }
            idx++;
        }

        return null;
    }

    public void cancel() {
        if (mRequest != null) {
            mRequest.deny();
        }
    }

    /**
     * Builds a comma-separated list of readable names; unknown resources are left out, e.g. camera
     * plus an unknown id gives just the camera name, and no match gives "".
     */
    public String getRequestMediaName() {
        String resources[] = mRequest.getResources();

        String nameArray = "";

        for (String res : resources) {

            String matchedPermName = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                matchedPermName = getMatchedMediaName(res, DEFAULT_PERMISSIONS, DEFAULT_PERMISSIONS_NAME_RES_ID);
            }

            if (matchedPermName == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                matchedPermName = getMatchedMediaName(res, DEFAULT_PERMISSIONS_L23,
                        DEFAULT_PERMISSIONS_NAME_RES_ID_L23);
            }

            if (matchedPermName != null) {
                if (nameArray.length() > 0) {
                    nameArray += ",";
                }

                nameArray += matchedPermName;
            }
        }

        return nameArray;
    }

    public void showDialog() {
        String message = String.format(mContext.getResources().getString(R.string.appcore_perm_msg_request_allow),
                mRequest.getOrigin(), getRequestMediaName());

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.appcore_perm_title_request);
        builder.setMessage(message);

        // Allow grants every requested resource, even ones missing from the name list shown in the
        // message.
        builder.setPositiveButton(R.string.appcore_perm_btn_allow, mOnClickListener);
        builder.setNegativeButton(R.string.appcore_perm_btn_deny, mOnDenyListener);

        // Dismissing the dialog by back or an outside touch denies the request, the same as the
        // deny button.
        builder.setOnCancelListener(mOnCancelListener);

        builder.show();
    }

    public DialogInterface.OnCancelListener mOnCancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            cancel();
        }
    };

    public DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            mRequest.grant(mRequest.getResources());
        }
    };

    public DialogInterface.OnClickListener mOnDenyListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            cancel();
        }
    };
}

package com.naver.vapp.base.photopicker;

import android.content.DialogInterface;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.shared.extension.CharSequenceExKt;
import com.naver.vapp.shared.vfan.Logger;

import java.io.File;

/**
 * Video variant of the photo picker viewer: same flow as the parent, but rotate and crop are never
 * offered.
 */
public class VideoSelectViewActivity extends PhotoSelectViewActivity {
    private static final Logger logger2 = Logger.forTag("VideoSelectViewActivity");

    @Override
    public void updateCurrentPhoto(View.OnClickListener clickListener, int position, int totalCount, boolean selected, boolean editable) {
        super.updateCurrentPhoto(clickListener, position, totalCount, selected, editable);
        // Hidden again after each update, since the parent refresh may make these buttons visible.
        rotateButton.setVisibility(View.GONE);
        cropButton.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(int errorType) {
        // Codes -7 to -10 are the ones returned by checkPhotoLimit below.
        CharSequence msg;
        switch (errorType) {
            case 0:
                getResources().getString(R.string.fU);
                msg = getResources().getString(R.string.DV);
                break;
            case -7:
                msg = getResources().getString(R.string.DV);
                break;
            case -8:
                msg = getResources().getString(R.string.SX);
                break;
            case -9:
                // The limit shown in the message is 3 items, or 10 when isCeleb is set; the number
                // is highlighted in the text.
                int maxCount = 3;
                if (isCeleb) {
                    maxCount = 10;
                }
                String strMaxCount = String.valueOf(maxCount);
                msg = CharSequenceExKt.setSpannableForTarget(getResources().getString(R.string.qs, maxCount), strMaxCount, "#8d54e6");
                break;
            case -10:
                msg = getResources().getString(R.string.GW);
                break;
            default:
                msg = getResources().getString(R.string.fU);
        }

        // A blank message shows no dialog at all.
        if (msg.toString().trim().length() > 0) {
            new VDialogBuilder(this)
                    .setMessageWrapper(msg)
                    .setPositiveButton(R.string.dU, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Video items have no rotate or crop, so both buttons are hidden as soon as views are
        // bound.
        rotateButton.setVisibility(View.GONE);
        cropButton.setVisibility(View.GONE);
    }

    @Override
    public int checkPhotoLimit(String path) {

        // Returns 1 when the video may be attached, otherwise a negative error code.
        File videoFile = new File(path);

        // Error codes match the cases handled in showErrorDialog.
        if (!videoFile.exists())
            return -7;
        if (videoFile.length() > 1125899906842624L)
            return -8;
        // Uses the inherited maxCount field, not the local limit used for the dialog text.
        if (attachedPaths.size() > maxCount)
            return -9;

        // The item previously failed to load.
        if (loadResultMap.containsKey(path)) {
            // A stored false means the load failed; a missing entry or true lets the item through.
            if (!loadResultMap.get(path)) {
                return -10;
            }
        }
        return 1;
    }
}

package com.peldatia.vfan.feature.photopicker;

import android.content.DialogInterface;
import android.view.View;

import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

import java.io.File;

public class VideoSelectViewActivity extends PhotoSelectViewActivity {

    private static final Logger LOG = Logger.forTag("VideoSelectViewActivity");

    /**
     * Video version of the select view; the photo-only options (cut and rotate) are always hidden.
     */
    @Override
    public void updateControls(View.OnClickListener clickListener, int position, int count, boolean visible, boolean isEditable) {
        super.updateControls(clickListener, position, count, visible, isEditable);
        cutView.setVisibility(View.GONE);
        rotationView.setVisibility(View.GONE);
    }

    @Override
    protected void showErrorDialog(int errorCode) {

        String msg = null;

        // Codes match validateFile: -7 missing, -8 too large, -9 too many, -10 type not allowed.
        switch (errorCode) {
            case 0: {
                msg = getResources().getString(R.string.vfan_common_error_unknown);
                // Overrides the line above, so code 0 shows the file-not-found message.
                msg = getResources().getString(R.string.vfan_photopicker_file_not_found);
            }
            break;

            case -7: {
                msg = getResources().getString(R.string.vfan_photopicker_file_not_found);
            }
            break;

            case -8: {
                msg = getResources().getString(R.string.vfan_write_video_size_over);
            }
            break;

            case -9: {
                msg = getResources().getString(R.string.vfan_write_video_maximum_dialog);
            }
            break;

            case -10: {
                msg = getResources().getString(R.string.vfan_postview_dialog_file_error);
            }
            break;

            default: {
                msg = getResources().getString(R.string.vfan_common_error_unknown);
            }
            break;
        }

        if (msg != null && msg.trim().length() > 0) {
            new VDialogBuilder(this)
                    .setMessage((CharSequence) msg)
                    .setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    }).show();
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        subTitleView.setText(R.string.vfan_photopicker_video_select_title);

        // Hidden from the start; updateControls hides them again for each page.
        cutView.setVisibility(View.GONE);
        rotationView.setVisibility(View.GONE);
    }

    // 1: ok, -7: file missing, -8: too large, -9: too many selected, -10: type not allowed
    @Override
    public int validateSelection(String videoPath) {

        File file = new File(videoPath);

        if (!file.exists()) {
            return -7;
        }

        long fileSize = file.length();
        if (fileSize > 1125899906842624L) {
            return -8;
        }

        // Strict check: with a max of 3, a fourth pick still passes and only a fifth is refused.
        int selCnt = selectedPaths.size();
        if (selCnt > maxCount) {
            return -9;
        }

        // Paths not in loadSuccess count as allowed.
        if (loadSuccess.containsKey(videoPath) && loadSuccess.get(videoPath) == false)
            return -10;

        return 1;
    }

}

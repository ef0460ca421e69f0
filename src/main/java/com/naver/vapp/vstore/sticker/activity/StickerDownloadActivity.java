package com.naver.vapp.vstore.sticker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.download.DownloadInfo;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.store.DownloadProgress;

import tv.vlive.log.analytics.AnalyticsLogger;

import java.io.Serializable;

/**
 * Downloads the sticker pack given in the intent and shows its progress. The result is RESULT_OK
 * on completion and RESULT_CANCELED on failure.
 */
public class StickerDownloadActivity extends BaseActivity {
    private StickerPack stickerPack = null;
    private boolean isUpdate = false;

    private ImageView representedImageView = null;
    private TextView stickerNameTextView = null;
    private DownloadProgress progressBar = null;
    private TextView progressTextView = null;
    private ImageButton cancelButton = null;

    /*************** Override **********************************/
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticker_download);

        readIntent();
        bindViews();
    }


    @Override
    protected void onStart() {
        super.onStart();

        AnalyticsLogger.trackScreen("vstore_sticker_download");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void readIntent() {
        final Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("INTENT_EXTRA_STICKER_PACK");
        // Without the extra, stickerPack stays null and bindViews goes straight to the failure
        // message.
        if (serializableExtra != null) {
            stickerPack = (StickerPack) serializableExtra;
        }
        // isUpdate only selects between the update and download wording of the messages.
        isUpdate = intent.getBooleanExtra("INTENT_EXTRA_STICKER_UPDATE_YN", false);
    }

    private void bindViews() {
        // With no pack, no views are bound and no download is started, so the view fields stay
        // null.
        if (stickerPack == null) {
            showFailure();
            return;
        }

        representedImageView = (ImageView) findViewById(R.id.iv_sticker_download_represented_img);
        stickerNameTextView = (TextView) findViewById(R.id.tv_sticker_download_sticker_name);
        progressBar = (DownloadProgress) findViewById(R.id.pb_sticker_download_progress);
        progressTextView = (TextView) findViewById(R.id.tv_sticker_download_progress);
        cancelButton = (ImageButton) findViewById(R.id.btn_sticker_download_cancel);

        ImageUtil.loadImage(stickerPack.representedImageUrl, this.representedImageView,
                R.drawable.non_sticker_img, R.drawable.non_sticker_img,
                ImageUtil.ImageType.STICKER_LARGE);
        stickerNameTextView.setText(stickerPack.packTitle);

        // Cancel only finishes the activity and makes no download manager call. Later callbacks
        // are then dropped by the isFinishing check.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        startDownload();
    }

    private void startDownload() {
        if (isFinishing()) {
            return;
        }

        if (stickerPack == null) {
            showFailure();
            return;
        }

        StickerManager.getInstance().download(stickerPack.convert(), new StickerManager.Callback<DownloadInfo>() {
            @Override
            public void onResult(final Result<DownloadInfo> result) {
                // Callbacks that arrive after finishing are ignored, so no view is touched on a
                // closing activity.
                if (!isFinishing()) {
                    // An unsuccessful result is treated as a failure without reading its data.
                    if (!result.hasValue()) {
                        showFailure();
                        return;
                    }

                    final DownloadInfo downloadEvent = result.getValue();
                    switch (downloadEvent.type) {
                        // The progress value is shown as a percentage, for example 42 becomes
                        // "42%". The return keeps the activity open for further updates.
                        case PROGRESS:
                            progressBar.showNormal();
                            progressBar.setProgress(downloadEvent.progress);
                            progressTextView.setText(String.valueOf(downloadEvent.progress) + "%");
                            return;
                        // Failures return without calling finish here, leaving the failure message
                        // to handle closing.
                        case CANCELED:
                        case EXCEPTION:
                            showFailure();
                            return;
                        case COMPLETED:
                            showCompleted();
                            break;
                        default:
                            break;
                    }
                    // Reached on COMPLETED and on any unlisted state. An unlisted state closes the
                    // activity without setting a result.
                    finish();
                }
            }
        });
    }

    private void showFailure() {
        // The result is set before the message, so it holds however the activity is later closed.
        setResult(RESULT_CANCELED);

        if (isUpdate) {
            VDialogHelper.showMessageFinishDialog(this, getString(R.string.update_fail), true);
        } else {
            VDialogHelper.showMessageFinishDialog(this, getString(R.string.download_fail), true);
        }
    }

    private void showCompleted() {
        setResult(RESULT_OK);

        if (isUpdate) {
            Toast.makeText(this, R.string.update_completed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.download_complete_toast, Toast.LENGTH_SHORT).show();
        }
    }
}

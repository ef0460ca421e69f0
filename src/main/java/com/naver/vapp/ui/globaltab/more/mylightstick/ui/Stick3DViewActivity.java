package com.naver.vapp.ui.globaltab.more.mylightstick.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.analytics.tracking.GaTracker;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.ActivityDownload3dBinding;
import com.naver.vapp.shared.donwloader.Dolo;
import com.naver.vapp.ui.error.NoNetworkException;

/**
 * Full-screen host: shows the loading fragment first, then the 3D viewer in a second container if
 * loading succeeds.
 */
public class Stick3DViewActivity extends AppCompatActivity {

    public static final String EXTRA_PRODUCT_ID = "product_id";

    private ActivityDownload3dBinding binding;

    private Dialog dialog;

    private String productId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.I);
        // Keeps the screen on while the download runs and the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readProductId();

        Stick3DLoadingFragment loadingFragment = Stick3DLoadingFragment.newInstance(productId);
        replaceFragment(R.id.KR, loadingFragment);

        // Subscribed before the fragment view exists, so the early result from the loading
        // fragment is not missed.
        loadingFragment.getResultObservable()
                .subscribe(
                        result -> onLoadSuccess(result),
                        error -> onLoadError(error)
                );

        GaTracker.getScreen().showLightstick3d(productId);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void readProductId() {
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        // finish() does not stop onCreate, so the loading fragment is still created with a null
        // id.
        if (productId == null) {
            finish();
        }
    }

    private void onLoadSuccess(Boolean result) throws Exception {
        if (result) {
            binding.stickLoadingHolder.setVisibility(View.GONE);
            // Shows the viewer only on true; the loading subject only ever emits true.
            replaceFragment(R.id.xR, Stick3DViewFragment.newInstance(productId));
        }
    }

    private void onLoadError(Throwable e) throws Exception {
        binding.stickLoadingHolder.setVisibility(View.GONE);

        if (e instanceof Dolo.OutOfStorageException) {
            // Every error shows one dialog whose only button closes the activity.
            showErrorDialog(getString(R.string.zf), getString(R.string.GA));
        } else if (e instanceof NoNetworkException) {
            showErrorDialog(getString(R.string.Ty), getString(R.string.GA));
        } else {
            showErrorDialog(getString(R.string.Bf), getString(R.string.GA));
        }

        // showErrorDialog only builds the dialog; showing it here depends on every branch
        // assigning the field first.
        dialog.show();
    }

    private void showErrorDialog(String message, String buttonText) {
        dialog = new VDialogBuilder(this)
                .setMessageWrapper(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelOnTouchOutside(false)
                .create();
    }

    private void replaceFragment(@IdRes int container, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, fragment)
                .commitAllowingStateLoss();
    }
}

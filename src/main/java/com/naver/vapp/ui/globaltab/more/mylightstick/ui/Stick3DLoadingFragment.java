package com.naver.vapp.ui.globaltab.more.mylightstick.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.widget.BaseFragment;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.Fragment3dLoadingBinding;
import com.naver.vapp.shared.donwloader.Dolo;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.error.NoNetworkException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Gets the 3D files ready for one product and reports the outcome once: true then complete, or an
 * error.
 */
public class Stick3DLoadingFragment extends BaseFragment {

    private Fragment3dLoadingBinding binding;

    private String productId;
    private Dolo.Download download;
    private StickManager stickManager;

    /**
     * A PublishSubject does not replay, so the host must subscribe before loading starts, which
     * happens when the view is created.
     */
    private PublishSubject<Boolean> resultSubject = PublishSubject.create();

    private Dialog dialog;

    public Observable<Boolean> getResultObservable() {
        return resultSubject;
    }

    public static Stick3DLoadingFragment newInstance(String productId) {
        Stick3DLoadingFragment instance = new Stick3DLoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here and used by later callbacks, so they must not run before the
        // view exists.
        this.binding = Fragment3dLoadingBinding.inflateWithRoot(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The stick manager is read here, so it must come before the local-file check in
        // startLoading.
        readArguments();
        bindCloseButton();
        startLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any download still in progress so it does not report to a fragment that is gone;
        // after completion the field is already null.
        if (download != null) {
            download.cancel();
        }

        dismissDialog();
    }

    private void startLoading() {
        if (hasLocalFile()) {
            publishSuccess();
        } else {
            checkNetworkAndDownload();
        }
    }

    private void checkNetworkAndDownload() {
        // On a non-Wi-Fi connection the user confirms first. With no network at all the error is
        // published without a download.
        if (!NetworkUtil.getInstance().isWifiConnected() && NetworkUtil.getInstance().isNetworkAvailable()) {
            showRetryDialog();
        } else if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            publishError(new NoNetworkException());
        } else {
            startDownload();
        }
    }

    private void startDownload() {
        download = stickManager.getStick3DViewDownload(productId);
        download.subscribe(
                progress -> updateProgress(progress),
                error -> onDownloadError(error),
                () -> onDownloadComplete()
        );
    }

    private void updateProgress(Integer progress) throws Exception {
        binding.progressBar.setProgress(progress);
        binding.progressText.setText(String.valueOf(progress).concat("%"));
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.productId = bundle.getString("product_id");
        }

        // Needs an attached context; requireContext throws otherwise.
        this.stickManager = VApplication.getService(requireContext(), StickManager.class);
    }

    private void bindCloseButton() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void onDownloadComplete() throws Exception {
        // Cleared so onDestroy does not cancel a download that has already finished.
        download = null;
        publishSuccess();
    }

    private void onDownloadError(Throwable error) throws Exception {
        publishError(error);
    }

    private void showRetryDialog() {
        dialog = new VDialogBuilder(getActivity())
                .setMessageWrapperRes(R.string.of)
                .setPositiveButton(R.string.GA, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Goes straight to the download and skips the Wi-Fi check, because the
                        // user has accepted the connection.
                        startDownload();
                    }
                })
                .setNegativeButton(R.string.K6, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .setCancelOnTouchOutside(false)
                .create();

        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void publishSuccess() {
        // Completes right after the value, so each instance reports its result only once.
        resultSubject.onNext(true);
        resultSubject.onComplete();
    }

    private void publishError(Throwable error) {
        resultSubject.onError(error);
    }

    private boolean hasLocalFile() {
        return stickManager.hasStick3DViewFile(productId);
    }

}

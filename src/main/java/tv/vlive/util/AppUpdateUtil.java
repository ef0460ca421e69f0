package tv.vlive.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import com.naver.vapp.shared.V;
import tv.vlive.ui.error.AppUpdateException;
import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.HomeActivity;

/**
 * Singleton that drives the in-app update flow for the home screen. It keeps the activity only
 * through a weak reference so the instance does not pin a finished activity in memory.
 */
public class AppUpdateUtil {
    private static final String TAG = "AppUpdateUtil";
    private static final int REQUEST_CODE_UPDATE = 9876;
    private static final String MARKET_PACKAGE = "com.android.vending";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.naver.vapp";

    private CompositeDisposable disposables = new CompositeDisposable();
    private WeakReference<Activity> activityRef;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateListener;

    /**
     * Private so that callers go through getInstance. The manager is created from the activity
     * that is live at construction time.
     */
    private AppUpdateUtil(HomeActivity activity) {
        activityRef = new WeakReference<>(activity);
        appUpdateManager = AppUpdateManagerFactory.create(activityRef.get());
    }

    /**
     * Shows the store-update dialog when Google Play is available, and the coupon dialog
     * otherwise. It does nothing while the activity is gone or finishing, or when the manager has
     * no update-info task.
     */
    public void promptUpdate() {
        if (isActivityInvalid()) {
            return;
        }
        if (appUpdateManager.getAppUpdateInfo() == null) {
            return;
        }
        if (isGooglePlayAvailable()) {
            VDialogHelper.showUpdateDialog((Context) activityRef.get(), (dialog, which) -> {
                dialog.dismiss();
                openPlayStore();
            });
        } else {
            VDialogHelper.showCouponUpdateDialog((Context) activityRef.get());
        }
    }

    /**
     * Step signal passed between the chained update observables. Only Next is emitted by the code
     * shown.
     */
    enum Flow {
        Start, Next, Stop
    }

    /**
     * Emits Next only after the user confirms the update dialog and the install referrer points to
     * Google Play. Every other path shows the coupon dialog and ends with an AppUpdateException
     * naming the reason.
     */
    private Observable<Flow> checkFromGooglePlay() {
        LogManager.debug(TAG, "[checkFromGooglePlay]");
        return Observable.create(emitter -> {
            if (!isGooglePlayAvailable()) { // 1. 구글 플레이 설치 여부 체크
                VDialogHelper.showCouponUpdateDialog((Context) activityRef.get());
                RxUtil.emitError(emitter,
                        new AppUpdateException(AppUpdateException.ErrorType.UNABLE_GOOGLE_API));
                return;
            }

            // 2. 인스톨 레퍼러 체크
            disposables.add(checkInstallReferrer()
                    .subscribe(fromPlay -> {
                        if (fromPlay) {
                            VDialogHelper.showUpdateDialog((Context) activityRef.get(), (dialog, which) -> {
                                dialog.dismiss();

                                RxUtil.emitNextAndComplete(emitter, Flow.Next);
                            });
                        } else {
                            VDialogHelper.showCouponUpdateDialog((Context) activityRef.get());
                            RxUtil.emitError(emitter,
                                    new AppUpdateException(AppUpdateException.ErrorType.FROM_OTHER_MARKET));
                        }
                    }));
        });
    }

    /**
     * Starts a flexible update using REQUEST_CODE_UPDATE. The flow then waits for the matching
     * activity result on RxBus: RESULT_OK continues the flow, and any other code is treated as a
     * user cancel.
     */
    private Observable<Flow> requestDownload(AppUpdateInfo appUpdateInfo) {
        LogManager.debug(TAG, "[requestDownload]");
        return Observable.create(emitter -> {
            if (appUpdateManager == null) {
                RxUtil.emitError(emitter,
                        new AppUpdateException(AppUpdateException.ErrorType.INVALID_COMPONENT));
                return;
            }
            try {
                // If the intent cannot be sent, the error is only logged. The flow then waits on
                // RxBus for a result that may never arrive.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,
                        activityRef.get(), REQUEST_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                LogManager.error(TAG, "[request download] " + e.getMessage());
                e.printStackTrace();
            }
            // Filtering on the request code keeps activity results meant for other screens from
            // finishing this flow.
            disposables.add(RxBus.get(activityRef)
                    .filter(v -> v instanceof ActivityResultEvent)
                    .cast(ActivityResultEvent.class)
                    .filter(v -> v.getRequestCode() == REQUEST_CODE_UPDATE)
                    .subscribe(resultEvent -> {
                        if (resultEvent.getResultCode() == Activity.RESULT_OK) {
                            RxUtil.emitNextAndComplete(emitter, Flow.Next);
                        } else {
                            RxUtil.emitError(emitter,
                                    new AppUpdateException(AppUpdateException.ErrorType.USER_CANCEL_UPDATE));
                        }
                    }, throwable -> RxUtil.emitError(emitter, throwable)));
        });

    }

    /**
     * Emits true only when the referrer service connects and reports a Google Play referrer. Any
     * response code other than OK counts as false rather than as an error.
     */
    private Observable<Boolean> checkInstallReferrer() {
        return Observable.create(emitter -> {
            final InstallReferrerClient client = InstallReferrerClient.newBuilder(activityRef.get()).build();
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        RxUtil.emitNextAndComplete(emitter, false);
                    } else {
                        RxUtil.emitNextAndComplete(emitter, isFromGooglePlay(client));
                    }
                    // The client is ended after the first response, so each subscription opens and
                    // closes its own connection.
                    client.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        });
    }

    /**
     * Classifies the current update state. Only an available flexible update is passed on; the
     * already-latest, already-downloaded and unknown states each show feedback and then end with
     * an error.
     */
    private Observable<AppUpdateInfo> checkUpdateStatus() {
        LogManager.debug(TAG, "[checkUpdateStatus]");
        return Observable.create(emitter -> appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) appUpdateInfo -> {
                    // This check runs before the downloaded check, so matching version codes win
                    // even if a download is pending.
                    if (isLatestVersion(appUpdateInfo)) {
                        Toast.makeText(activityRef.get(), "이미 최신버전입니다", Toast.LENGTH_SHORT)
                                .show();
                        RxUtil.emitError(emitter,
                                new AppUpdateException(AppUpdateException.ErrorType.LATEST_VERSION));
                    } else if (isDownloaded(appUpdateInfo)) {
                        // Prompts the user to install the downloaded update before the error ends
                        // the chain.
                        handleUpdateDownloadComplete();
                        RxUtil.emitError(emitter,
                                new AppUpdateException(AppUpdateException.ErrorType.ALREADY_DOWNLOADED));
                    } else if (isUpdateAvailable(appUpdateInfo)) {
                        RxUtil.emitNextAndComplete(emitter, appUpdateInfo);
                    } else {
                        Toast.makeText(activityRef.get(),
                                activityRef.get().getString(R.string.error_temporary),
                                Toast.LENGTH_SHORT).show();
                        RxUtil.emitError(emitter,
                                new AppUpdateException(AppUpdateException.ErrorType.UNKNOWN));
                    }
                }));
    }

    /**
     * Sets the package on the intent so the link opens in the Play Store app instead of a browser.
     */
    private void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(PLAY_STORE_URL));
        intent.setPackage(MARKET_PACKAGE);
        activityRef.get().startActivity(intent);
    }

    /**
     * Registers a listener that prompts for install once the download finishes. On failure or
     * cancel, the listener unregisters itself.
     */
    private void handleDownload() {
        LogManager.debug(TAG, "[handleDownload]");
        if (appUpdateManager == null) {
            return;
        }
        installStateListener = installState -> {
            LogManager.debug(TAG, "-- download status : " + installState.installStatus());
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                handleUpdateDownloadComplete();
            }

            // A cancel is logged the same way as a failure: a DOWNLOAD_FAILED exception is printed
            // but never thrown.
            if (installState.installStatus() == InstallStatus.FAILED
                    || installState.installStatus() == InstallStatus.CANCELED) {
                new AppUpdateException(AppUpdateException.ErrorType.DOWNLOAD_FAILED).printStackTrace();
                appUpdateManager.unregisterListener(installStateListener);
            }
        };

        appUpdateManager.registerListener(installStateListener);
    }

    /**
     * Both buttons dismiss the dialog. Only the update button asks the manager to complete the
     * install.
     */
    private void handleUpdateDownloadComplete() {
        LogManager.debug(TAG, "[handleUpdateDownloadComplete]");
        if (appUpdateManager == null || isActivityInvalid()) {
            return;
        }

        final DialogInterface.OnClickListener updateClickListener = (dialog, which) -> {
            dialog.dismiss();
            appUpdateManager.completeUpdate();
        };
        final DialogInterface.OnClickListener nothingClickListener =
                (dialog, which) -> dialog.dismiss();
        VDialogHelper.showAppUpdateDialog((Context) activityRef.get(), updateClickListener,
                nothingClickListener);
    }

    /**
     * True when the reference was released, the activity was collected, or the activity is
     * finishing. UI calls are skipped in all three cases.
     */
    private boolean isActivityInvalid() {
        return activityRef == null || activityRef.get() == null
                || activityRef.get().isFinishing();
    }

    /**
     * Volatile is needed so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile AppUpdateUtil instance;

    /**
     * Only the first activity passed in is kept. Later calls return the same instance until
     * release() clears it.
     */
    public static AppUpdateUtil getInstance(final HomeActivity activity) {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateUtil(activity);
                }
            }
        }
        return instance;
    }

    private boolean isGooglePlayAvailable() {
        return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(V.getContext())
                == ConnectionResult.SUCCESS;
    }

    /**
     * Returns true only if the referrer string contains "google-play". A null or empty referrer,
     * or a remote failure, counts as not from Play.
     */
    private boolean isFromGooglePlay(InstallReferrerClient client) {
        try {
            ReferrerDetails response = client.getInstallReferrer();
            return response != null && !TextUtils.isEmpty(response.getInstallReferrer())
                    && response.getInstallReferrer().contains("google-play");
        } catch (RemoteException e) {
            LogManager.error(TAG, "[check referrer] " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counts as downloaded only when an update is already in progress and its install status is
     * DOWNLOADED.
     */
    private boolean isDownloaded(AppUpdateInfo appUpdateInfo) {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED;
    }

    /**
     * Compares the installed versionCode with the available one. For example, 120 and 120 match
     * and count as latest. If the package lookup fails, the result is false so the flow continues.
     */
    private boolean isLatestVersion(AppUpdateInfo appUpdateInfo) {
        int currentVersion = 0;
        try {
            currentVersion = activityRef.get()
                    .getPackageManager()
                    .getPackageInfo(activityRef.get().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.error(TAG, "[isLatestVersion] " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        int newVersion = appUpdateInfo.availableVersionCode();
        return currentVersion == newVersion;
    }

    /**
     * An update is accepted only when one is available and the flexible type is allowed.
     * Immediate-only updates fall through to the unknown branch.
     */
    private boolean isUpdateAvailable(AppUpdateInfo appUpdateInfo) {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
    }

    /**
     * Order matters: subscriptions are disposed first, then the install listener is unregistered,
     * and the activity reference is cleared last. Nulling the instance lets the next getInstance
     * build a fresh one.
     */
    public void release() {
        LogManager.debug(TAG, "[release]");
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }

        if (appUpdateManager != null) {
            if (installStateListener != null) {
                appUpdateManager.unregisterListener(installStateListener);
                installStateListener = null;
            }
            appUpdateManager = null;
        }

        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }

        instance = null;
    }
}

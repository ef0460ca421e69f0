package com.naver.vapp.base.util.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.naver.vapp.R;
import com.naver.vapp.base.util.appupdate.AppUpdateException.ErrorType;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class AppUpdateUtil {

  private static final String TAG = AppUpdateUtil.class.getSimpleName();

  private static final int REQUEST_CODE_UPDATE = 9876;
  private static final String PLAY_STORE_PACKAGE = "com.android.vending";
  private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.naver.vapp";
  private static final String APK_DOWNLOAD_URL = "https://www.apk-download.example/download/apk";

  private AppUpdateManager appUpdateManager;

  private volatile static AppUpdateUtil instance;

  private WeakReference<Activity> activityRef;
  private InstallStateUpdatedListener installStateListener;
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Double-checked singleton: the activity passed on later calls is ignored until release() clears
   * the instance, so the first caller's activity is the one held.
   */
  public static AppUpdateUtil getInstance(Activity activity) {
    if (instance == null) {
      synchronized (AppUpdateUtil.class) {
        if (instance == null) {
          instance = new AppUpdateUtil(activity);
        }
      }
    }
    return instance;
  }

  private static Intent createApkDownloadIntent() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(APK_DOWNLOAD_URL));
    return intent;
  }

  /**
   * Any failure while reading the init model is swallowed and yields an empty string, so callers
   * never see an exception here.
   */
  private String getCountryCode() {
    try {
      return ModelManager.INSTANCE.getInitModel().getGcc();
    } catch (Exception ignored) {
    }
    return "";
  }

  /**
   * Pins the Play Store package so the link opens in the store app instead of a browser chooser.
   */
  public static Intent createPlayStoreIntent() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(PLAY_STORE_URL));
    intent.setPackage(PLAY_STORE_PACKAGE);
    return intent;
  }

  public static Intent createPlayStoreIntentForUrl(String urlAddress) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(urlAddress));
    intent.setPackage(PLAY_STORE_PACKAGE);
    return intent;
  }

  /**
   * The activity is held weakly so the singleton does not keep a finished screen alive; every use
   * of activityRef.get() can see null after it is collected.
   */
  private AppUpdateUtil(Activity activity) {
    activityRef = new WeakReference<>(activity);
    appUpdateManager = AppUpdateManagerFactory.create(activityRef.get());
  }

  public enum Flow {
    Start,
    Next,
    Stop,
    ;
  }

  private void openApkDownloadPage() {
    if (activityRef.get() == null) {
      return;
    }
    activityRef.get().startActivity(createApkDownloadIntent());
  }

  private void openPlayStore() {
    if (activityRef.get() == null) {
      return;
    }
    activityRef.get().startActivity(createPlayStoreIntent());
  }

  private void registerDownloadListener() {
    LogManager.info(TAG, "[handleDownload]");
    //  Flexible 업데이트의 다운로드 상태를 리스너로 확인한다.
    if (appUpdateManager == null) {
      return;
    }
    installStateListener = this::onInstallStateChanged;
    appUpdateManager.registerListener(installStateListener);
  }

  private void showUpdateCompleteDialog() {
    LogManager.info(TAG, "[handleUpdateDownloadComplete]");
    if (appUpdateManager == null || isActivityUnavailable()) {
      return;
    }
    DialogInterface.OnClickListener positiveListener = (dialog, which) -> onCompleteUpdateClicked(dialog, which);
    DialogInterface.OnClickListener negativeListener = (dialog, which) -> dialog.dismiss();
    VDialogHelper.showUpdateNoticeDialog(activityRef.get(), positiveListener, negativeListener);
  }

  private boolean isActivityUnavailable() {
    return activityRef == null || activityRef.get() == null || activityRef.get().isFinishing();
  }


  /**
   * Compares exact version codes; if the package cannot be found it reports false so the update
   * checks continue.
   */
  private boolean isLatestVersion(AppUpdateInfo info) {
    try {
      int installVersion = activityRef.get()
          .getPackageManager()
          .getPackageInfo(activityRef.get().getPackageName(), 0).versionCode;
      int latestVersion = info.availableVersionCode();
      return installVersion == latestVersion;
    } catch (PackageManager.NameNotFoundException e) {
      LogManager.d(TAG, "[isLatestVersion] " + e.getMessage());
      e.printStackTrace();
    }
    return false;
  }

  private boolean isFlexibleUpdateAvailable(AppUpdateInfo info) {
    return info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
        info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
  }

  /**
   * A downloaded update counts only while the update flow is marked as started by the app and the
   * install status is DOWNLOADED.
   */
  private boolean isUpdateDownloaded(AppUpdateInfo info) {
    return info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
        info.installStatus() == InstallStatus.DOWNLOADED;
  }

  private Observable<Flow> checkFromGooglePlay() {
    LogManager.info(TAG, "[checkFromGooglePlay]");
    return Observable.create(this::emitGooglePlayCheck);
  }

  /**
   * Without Play services the error is emitted at once; otherwise the result waits on the
   * asynchronous referrer check, whose subscription is kept in disposables so release() can cut it
   * off.
   */
  private void emitGooglePlayCheck(ObservableEmitter<Flow> emitter) throws Exception {
    if (!isGooglePlayServicesAvailable2()) {
      com.naver.vapp.alertdialog.VDialogHelper.showCouponUpdateDialog(activityRef.get());
      RxUtil.emitErrorIfActive(emitter, new AppUpdateException(ErrorType.UNABLE_GOOGLE_API));
      return;
    }
    disposables.add(checkReferrer()
        .subscribe(result -> onGooglePlayCheckResult(emitter, result)));
  }

  /**
   * On a Google Play referrer the flow continues only after the user presses the dialog button;
   * any other source ends with FROM_OTHER_MARKET.
   */
  private void onGooglePlayCheckResult(ObservableEmitter<Flow> emitter, Boolean result)
      throws Exception {
    if (result) {
      com.naver.vapp.alertdialog.VDialogHelper.showUpdateDialog(activityRef.get(),
          (dialog, which) -> {
            dialog.dismiss();
            RxUtil.emitNextIfActive(emitter, Flow.Next);
          });
    } else {
      com.naver.vapp.alertdialog.VDialogHelper.showCouponUpdateDialog(activityRef.get());
      RxUtil.emitErrorIfActive(emitter, new AppUpdateException(ErrorType.FROM_OTHER_MARKET));
    }
  }

  private boolean isGooglePlayServicesAvailable2() {
    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
    return googleApiAvailability.isGooglePlayServicesAvailable(activityRef.get())
        == ConnectionResult.SUCCESS;
  }

  private Observable<Boolean> checkReferrer() {
    return Observable.create(this::queryReferrer);
  }

  /**
   * The client is closed right after the first setup callback, so at most one value is emitted per
   * subscription; a non-OK response counts as "not from Google Play".
   */
  private void queryReferrer(ObservableEmitter<Boolean> emitter) throws Exception {
    InstallReferrerClient referrerClient =
        InstallReferrerClient.newBuilder(activityRef.get()).build();
    referrerClient.startConnection(new InstallReferrerStateListener() {
      @Override
      public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
          case InstallReferrerClient.InstallReferrerResponse.OK:
            RxUtil.emitNextIfActive(emitter, checkGooglePlayReferrer(AppUpdateUtil.this, referrerClient));
            break;
          default:
            RxUtil.emitNextIfActive(emitter, Boolean.FALSE);
            break;
        }
        referrerClient.endConnection();
      }

      @Override
      public void onInstallReferrerServiceDisconnected() {

      }
    });
  }

  /**
   * A missing or empty referrer, or a RemoteException, all count as not installed through Google
   * Play.
   */
  private boolean isGooglePlayReferrer(InstallReferrerClient referrerClient) {
    try {
      ReferrerDetails response = referrerClient.getInstallReferrer();
      //  referrer가 없으면 구글플레이가 아닌 다른 업데이트 환경으로 간주한다.
      if (response == null || TextUtils.isEmpty(response.getInstallReferrer())) {
        return false;
      }
      //  referrer에 "google-play" 가 포함된 경우에만 true 를 반환한다.
      return response.getInstallReferrer().contains("google-play");
    } catch (RemoteException e) {
      LogManager.d(TAG, "[check referrer] " + e.getMessage());
      e.printStackTrace();
    }
    return false;
  }

  private Observable<AppUpdateInfo> checkUpdateStatus() {
    LogManager.info(TAG, "[checkUpdateStatus]");
    return Observable.create(this::emitUpdateStatus);
  }

  /**
   * Only a success listener is attached, so if fetching update info fails the observable never
   * emits or terminates.
   */
  private void emitUpdateStatus(ObservableEmitter<AppUpdateInfo> emitter) throws Exception {
    appUpdateManager.getAppUpdateInfo()
        .addOnSuccessListener(info -> handleUpdateInfo(emitter, info));
  }

  /**
   * Checks run in order: same version code first, then an already downloaded update, then a
   * flexible update; only the flexible case emits a value, every other path ends in an error.
   */
  private void handleUpdateInfo(ObservableEmitter<AppUpdateInfo> emitter,
      AppUpdateInfo info) {
    if (isLatestVersion(info)) {
      Toast.makeText(activityRef.get(), "이미 최신버전입니다", Toast.LENGTH_SHORT).show();
      RxUtil.emitErrorIfActive(emitter, new AppUpdateException(ErrorType.LATEST_VERSION));
    } else if (isUpdateDownloaded(info)) {
      showUpdateCompleteDialog();
      RxUtil.emitErrorIfActive(emitter, new AppUpdateException(ErrorType.ALREADY_DOWNLOADED));
    } else if (isFlexibleUpdateAvailable(info)) {
      RxUtil.emitNextIfActive(emitter, info);
    } else {
      Toast.makeText(activityRef.get(), activityRef.get().getString(R.string.rh), Toast.LENGTH_SHORT).show();
      RxUtil.emitErrorIfActive(emitter, new AppUpdateException(ErrorType.UNKNOWN));
    }
  }

  private Observable<Flow> requestDownload(AppUpdateInfo info) {
    LogManager.info(TAG, "[requestDownload]");
    return Observable.create(emitter -> startUpdateFlow(info, emitter));
  }

  /**
   * The emitter is only completed with an error when the manager is missing; a successful start
   * emits nothing here, and a SendIntentException is logged and swallowed.
   */
  private void startUpdateFlow(AppUpdateInfo info, ObservableEmitter<Flow> emitter)
      throws Exception {
    //  업데이트 API 를 사용할 수 없는 환경인 경우
    if (appUpdateManager == null) {
      RxUtil.emitErrorIfActive(emitter, new AppUpdateException(ErrorType.INVALID_COMPONENT));
      return;
    }
    try {
      appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE,
          activityRef.get(), REQUEST_CODE_UPDATE);
    } catch (IntentSender.SendIntentException e) {
      LogManager.d(TAG, "[request download] " + e.getMessage());
      e.printStackTrace();
    }
  }

  private void onOpenPlayStoreClicked(DialogInterface dialog, int i) {
    dialog.dismiss();
    openPlayStore();
  }

  /**
   * A failed or cancelled download unregisters the listener, so later state changes are no longer
   * reported until it is registered again.
   */
  private void onInstallStateChanged(@NonNull InstallState state) {
    LogManager.info(TAG, "-- download status : " + state.installStatus());
    if (state.installStatus() == InstallStatus.DOWNLOADED) {
      showUpdateCompleteDialog();
    }
    if (state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.CANCELED) {
      new AppUpdateException(ErrorType.DOWNLOAD_FAILED).printStackTrace();
      appUpdateManager.unregisterListener(installStateListener);
    }
  }

  /**
   * Applies the downloaded flexible update, which restarts the app.
   */
  private void onCompleteUpdateClicked(DialogInterface dialog, int which) {
    dialog.dismiss();
    appUpdateManager.completeUpdate();
  }

  public static boolean checkGooglePlayReferrer(
      AppUpdateUtil updaterUtil, InstallReferrerClient referrerClient) {
    return updaterUtil.isGooglePlayReferrer(referrerClient);
  }

  /**
   * Clears every held reference and the singleton so the next getInstance() builds a fresh object
   * for a new activity; after this the object must not be used again.
   */
  public void release() {
    LogManager.info(TAG, "[release]");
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

  /**
   * Shows nothing while the activity is gone or finishing; the Play Store dialog appears only when
   * Play services report SUCCESS.
   */
  public void showUpdateDialog() {
    //  업데이트를 할 수 없는 환경이라면 아무것도 하지 않는다.
    if(isActivityUnavailable()) { return; }
    if(appUpdateManager.getAppUpdateInfo() == null) {
      return;
    }
    if(isGooglePlayServicesAvailable2()) {
      //  구글스토어가 있는 경우 마켓으로 이동
      com.naver.vapp.alertdialog.VDialogHelper.showUpdateDialog(activityRef.get(),
          (dialog, which) -> onOpenPlayStoreClicked(dialog, which));
    } else {
      //  구글스토어가 없는 경우 안내메시지
      com.naver.vapp.alertdialog.VDialogHelper.showCouponUpdateDialog(activityRef.get());
    }

  }

  public void launchUpdateStore() {
    // Only the country code "CN" gets the APK download page; an empty code from a failed lookup
    // falls through to the Play Store.
    if("CN".equalsIgnoreCase(getCountryCode())) {
      openApkDownloadPage();
    } else {
      openPlayStore();
    }
  }
}

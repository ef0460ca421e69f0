package tv.vlive.ui.home.record;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.text.style.CenteredImageSpan;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentRecordBinding;
import com.naver.vapp.model.v.LiveStartable;
import com.naver.vapp.model.v.common.AuthChannel;
import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.model.v.common.AuthVideo;
import com.naver.vapp.model.v.common.AuthVideoList;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.v.common.FanshipPackage;
import com.naver.vapp.ui.main.SelectBroadcastDialog;
import com.naver.vapp.ui.main.SelectChannelDialog;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.SecurityUtils;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.api.service.RxLive;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.application.UploadManager;
import tv.vlive.feature.upload.UploadWorker;
import tv.vlive.feature.upload.Uploader;
import tv.vlive.feature.upload.exception.AlreadyUploadingException;
import tv.vlive.feature.upload.service.UploadBinder;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.error.DfmException;
import tv.vlive.ui.live.LiveActivity;
import tv.vlive.ui.upload.UploadActivity;
import tv.vlive.util.dfm.DfmDownloadStatus;
import tv.vlive.util.dfm.DfmUtil;

public class RecordFragment extends RxFragment implements ServiceConnection {

    private static final String TAG = RecordFragment.class.getSimpleName();
    private static final String PRISM_PACKAGE = "com.prism.live";
    private FragmentRecordBinding binding;
    private UploadBinder uploadBinder;
    private RxContent contentService;
    private RxLive liveService;
    private Dialog dialog;

    private void showPrismDialog() {
        dialog = new VDialogBuilder(getContext())
                .setMessage(getContext().getString(R.string.live_prism))
                .setPositiveButton2(R.string.ok,
                        (dialog, which) -> {
                            PackageManager pm = getActivity().getPackageManager();
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent; that exception is the installed check.
                            try {
                                // Prism is installed: launch it
                                pm.getPackageInfo(PRISM_PACKAGE, PackageManager.GET_ACTIVITIES);
                                RecordLog.logMessage(TAG, "prism executePrism");
                                launchPrism();
                            } catch (PackageManager.NameNotFoundException e) {
                                // Prism is missing: open its store page
                                RecordLog.logMessage(TAG, "prism prismStore");
                                openPrismStore();
                            }
                        })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
        dialog.show();
    }

    private void openPrismStore() {
        String url = "market://details?id=com.prism.live";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    private void startLive() {
        dismissSelf();

        // Users with auth channels get the expanding wrapper; others use service channels with no
        // package expansion.
        if (LoginManager.hasInAuthChannels()) {
            LiveActivity.startFromAuthChannels(getActivity(), wrapChannels(Objects.requireNonNull(LoginManager.getAuthChannels())),
                    null, true, true, "");
        } else {
            LiveActivity.startFromAuthChannels(getActivity(), wrapChannelsPlain(LoginManager.getServiceChannels()),
                    null, true, true, "");
        }
    }

    private Single<Pair<VApi.Response<LiveStartable>, VApi.Response<AuthVideoList>>> requestLiveAndVideoList() {
        return Single.zip(
                liveService.liveStartable().subscribeOn(RxSchedulers.backgroundScheduler()),
                liveService.authVideoList().subscribeOn(RxSchedulers.backgroundScheduler()),
                Pair::create
        );
    }

    /**
     * State loss is allowed because this can run from async callbacks after state is saved.
     */
    private void dismissSelf() {
        if (getFragmentManager() == null) {
            return;
        }
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .remove(this)
                .commitAllowingStateLoss();
    }

    private void sendBroadcastMenuLog() {
        new BALog()
                .setSceneId("broadcast_menu")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("broadcast_menu")
                .send();
    }

    private void bindClickListeners() {
        binding.getRoot().setOnClickListener(view -> dismissSelf());

        binding.rehearsalLayout.setOnClickListener(view -> {
            RecordLog.logMessage(TAG, "rehearsal click");
            if (isReadyToStart()) {
                logBroadcastMode("rehearsal");
                startLive();
            }
        });

        binding.liveLayout.setOnClickListener(view -> {
            RecordLog.logMessage(TAG, "live click");
            if (isReadyToStart()) {
                logBroadcastMode("go live");
                startLiveFlow();
            }
        });

        binding.prismLayout.setOnClickListener(view -> {
            RecordLog.logMessage(TAG, "prism click");
            logBroadcastMode("prism");
            showPrismDialog();
        });

        binding.uploadLayout.setOnClickListener(view -> {
            RecordLog.logMessage(TAG, "upload click");
            logBroadcastMode("upload");
            startUpload();
        });
    }

    private void showReadyButtons() {
        binding.progressLayout.setVisibility(View.GONE);
        binding.group.setVisibility(View.VISIBLE);
        binding.prismLayout.setVisibility(View.VISIBLE);
    }

    private void startUpload() {
        if (getActivity() == null || getFragmentManager() == null) {
            return;
        }

        disposeOnDestroy(
            LoginManager.refreshUser()
                    .andThen(confirmUploadAllowed())
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe(answer -> {
                        dismissSelf();
                        List<AuthChannel> authChannels = LoginManager.getAuthChannels();
                        // A null channel list ends the flow after the fragment has already been
                        // dismissed.
                        if (authChannels == null) {
                            RecordLog.logMessage(TAG, "celeb authChannel list null");
                            return;
                        }
                        Activity activity = getActivity();
                        // With several channels the user picks one; with one or zero the whole
                        // wrapped list is passed on.
                        if (authChannels.size() > 1) {
                            new SelectChannelDialog(activity)
                                    .showChannels(wrapChannels(authChannels), (channel, video) ->
                                            UploadActivity.start(activity, channel)
                                    );
                        } else {
                            UploadActivity.start(activity, wrapChannels(authChannels));
                        }

                        Event.postRemoveUploadStatus();
                    }, e -> {
                        RecordLog.logError(TAG, "upload error", e);
                        if (getContext() == null) {
                            return;
                        }
                        if (e instanceof AlreadyUploadingException) {
                            SimpleDialog.builder(getContext())
                                    .setMessage(R.string.video_uploading_try)
                                    .show()
                                    .subscribe();
                        } else {
                            VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                        }
                        // Hides the progress view in every error case; the success path never
                        // shows it.
                        binding.loadingView.setVisibility(View.GONE);
                    })
            );
    }

    private boolean isReadyToStart() {

        // Taps are ignored unless the fragment is resumed, so callbacks never start a flow from
        // the background.
        if (!isResumed()) {
            return false;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showNetworkErrorNoFinishDialog(getActivity());
            return false;
        }

        return true;
    }

    private Single<SimpleDialog.Answer> confirmUploadAllowed() {
        // With no bound service or no worker, the upload is always allowed.
        if (uploadBinder == null || uploadBinder.getWorker() == null) {
            return Single.just(SimpleDialog.Answer.Positive);
        }

        UploadWorker worker = uploadBinder.getWorker();
        // Any step other than Complete, Exception or Cancel counts as an active upload and blocks
        // a new one.
        boolean uploading = !(worker.getStep() == Uploader.Step.Complete
                || worker.getStep() == Uploader.Step.Exception
                || worker.getStep() == Uploader.Step.Cancel
        );
        if (uploading) {
            return Single.error(new AlreadyUploadingException());
        } else {
            // A finished worker is paused before a new upload screen opens.
            uploadBinder.pause();
            return Single.just(SimpleDialog.Answer.Positive);
        }

    }

    private void launchPrism() {
        Activity activity = getActivity();
        Intent intent = activity.getPackageManager()
                .getLaunchIntentForPackage(PRISM_PACKAGE);
        try {
            // A null launch intent means no launchable activity, so the store page opens instead.
            if (intent != null) {
                Uri uri;
                // An empty encoded token gives a URI without the token parameter.
                String encryptForLogin = URLEncoder.encode(PrismTool.encryptForLogin(getActivity()), "utf-8");
                if (TextUtils.isEmpty(encryptForLogin)) {
                    uri = Uri.parse("prismlive://broadcastlogin?version=1&service=vlive");
                } else {
                    uri = Uri.parse("prismlive://broadcastlogin?version=1&service=vlive&token=" + encryptForLogin);
                }
                // The launch intent is reused but repointed to a VIEW of the login URI, in a new
                // cleared task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setPackage(PRISM_PACKAGE);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            } else {
                openPrismStore();
            }
        } catch (Exception ignored) {
        }
    }

    private void hideButtons() {
        binding.progressLayout.setVisibility(View.GONE);
        binding.group.setVisibility(View.GONE);
        binding.prismLayout.setVisibility(View.GONE);
    }

    private void setupViews() {
        // Users without auth channels get only the rehearsal button of the broadcast options.
        if (!LoginManager.hasInAuthChannels()) {
            binding.prismLayout.setVisibility(View.GONE);
            binding.liveLayout.setVisibility(View.GONE);
            binding.uploadLayout.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.GONE);
        }

        contentService = ApiManager.from(getContext()).getContentService();
        liveService = ApiManager.from(getContext()).getLiveService();

        setPrismGuideText();
        bindClickListeners();
    }

    private void startLiveFlow() {
        // This timer subscription has no observer and only lives until destroy.
        disposeOnDestroy(
                Observable
                        .timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe()
        );
        // The progress view doubles as an in-flight flag: while it is visible, a second tap does
        // nothing, so only one request runs at a time.
        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        showReadyButtons();
        disposeOnDestroy(
                LoginManager.refreshUser()
                        .andThen(requestLiveAndVideoList())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(pair -> {
                            binding.loadingView.setVisibility(View.GONE);

                            List<AuthChannel> authChannels = LoginManager.getAuthChannels();
                            // Wrapping can yield an empty list even when channels exist, since a
                            // premium channel with no fanship packages adds no entry; that case
                            // stops here.
                            if (authChannels == null || ListUtils.isEmpty(wrapChannels(authChannels))) {
                                RecordLog.logMessage(TAG, "celeb authChannel list null");
                                return;
                            }
                            LiveStartable liveStartable = pair.first.result;
                            AuthVideoList authVideoList = pair.second.result;
                            List<AuthChannelWrapper> wrappedAuthChannels = wrapChannels(authChannels);
                            boolean hasPackages = authVideoList != null && !ListUtils.isEmpty(authVideoList.getPackageProductList());
                            // When there are packages, a placeholder entry carrying the
                            // purchaser-only note is inserted at index 0, so the real packages
                            // start at index 1 in the list the dialog receives.
                            if (hasPackages) {
                                authVideoList.getPackageProductList().add(
                                        0,
                                        new AuthVideo("", getResources().getString(R.string.broadcast_purchaseronly_note),
                                                null)
                                );
                            }
                            boolean hasLive = liveStartable != null && !ListUtils.isEmpty(liveStartable.liveList);
                            boolean hasAnotherChannel = wrappedAuthChannels.size() > 1;
                            // A startable live takes precedence; the channel or package picker
                            // appears only when the live list is empty, or when no live is chosen
                            // in the selection dialog.
                            if (hasLive) {
                                showLiveSelection(liveStartable,
                                        wrappedAuthChannels, authVideoList, hasAnotherChannel, hasPackages);
                            } else if (hasAnotherChannel || hasPackages) {
                                new SelectChannelDialog(getActivity())
                                        .showChannelsWithVideo(
                                                wrappedAuthChannels,
                                                authVideoList,
                                                this::openLiveWithChannels
                                        );
                            } else {
                                openLiveWithChannels(wrappedAuthChannels, null);
                            }
                        }, e -> {
                            binding.loadingView.setVisibility(View.GONE);
                            RecordLog.logError(TAG, "can not start live ", e);
                            VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                        })
        );
    }

    private void setPrismGuideText() {
        // replace the "<arrow>" marker with an arrow image
        String prismGuideText = getString(R.string.prism_guide);
        int charsLength = prismGuideText.length();
        String arrowMarked = prismGuideText + " <arrow>";
        SpannableString prismGuide = new SpannableString(arrowMarked);
        CenteredImageSpan imageSpan = new CenteredImageSpan(getActivity(), R.drawable.btn_bnr_go);
        // Offsets come from the unspanned string length; any prefix added before the guide text
        // would shift the image off the marker.
        prismGuide.setSpan(imageSpan, charsLength + 1, charsLength + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.descTextView.setText(prismGuide);
    }

    private void showDownloadProgress() {
        LogManager.debug(TAG, "prepareDownloadProgress");

        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.group.setVisibility(View.GONE);
        binding.prismLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogManager.debug(TAG, "[onActivityResult]\nrequestCode : "
                + requestCode + "\nresultCode : " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding in onCreate and unbinding in onDestroy keep uploadBinder available for this
        // fragment's whole lifetime; the service callbacks set and clear it.
        UploadManager.from(getActivity()).bind(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        LogManager.debug(TAG, "onDestroy");
        UploadManager.from(getActivity()).unbind(getActivity(), this);
        DfmUtil.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LogManager.debug(TAG, "onPause");
        // The Prism dialog is dismissed on both pause and stop so it never outlives a visible
        // fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        uploadBinder = (UploadBinder) iBinder;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        uploadBinder = null;
    }

    @Override
    public void onStop() {
        LogManager.debug(TAG, "onStop");
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews();

        sendBroadcastMenuLog();
    }

    private void handleDfmStatus(DfmDownloadStatus status) {
        LogManager.debug(TAG, "handleDfmStatus : " + status.getStatus());

        // Status codes 1 to 4 map to starting, progress, hidden and ready; other codes change
        // nothing.
        switch (status.getStatus()) {
            case 1:
                showDownloadProgress();
                break;

            case 2:
                updateDownloadProgress(status);
                break;

            case 3:
                hideButtons();
                break;

            case 4:
                showReadyButtons();
                break;
        }
    }

    private int downloadProgress = 0;

    private static final int PROGRESS_STEP = 8;

    private void handleDownloadError(Throwable error) {
        // Progress is reset before release so a later download starts counting from 0.
        downloadProgress = 0;
        DfmUtil.getInstance().release();

        LogManager.error(TAG, "Error : " + error.getMessage());
        // Only DfmException carries a code; any other error is logged and leaves the view as it
        // is, without a dialog or dismissal.
        if (!(error instanceof DfmException)) {
            return;
        }
        int code = ((DfmException) error).getErrorCode();

        // error codes reported by DfmException
        int messageId = 0;
        switch (code) {
            // Code 7 restores the ready buttons and 100 returns silently; neither shows a message
            // nor dismisses the fragment.
            case 7:
                showReadyButtons();
                return;
            case 100:
                return;
            case -2:
                messageId = R.string.error_download_sdk;
                break;
            case -10:
                messageId = R.string.error_download_sdk_storage;
                break;
            case -6:
                messageId = R.string.error_network;
                break;
            case -5:
                messageId = R.string.error_download_sdk_market;
                break;
            default:
                messageId = R.string.temporary_error;
                break;
        }
        // Every other code, known or not, shows a message and then closes this fragment.
        VDialogHelper.showMessageDialog(getContext(),
                getString(messageId));
        dismissSelf();
    }

    private void updateDownloadProgress(DfmDownloadStatus status) {
        LogManager.debug(TAG, "setDownloadProgress");
        if (binding.progressLayout.getVisibility() == View.GONE) {
            showDownloadProgress();
        }
        // A report of 0 still advances the bar by PROGRESS_STEP, so progress moves even when no
        // figure is given; values add up rather than replace, e.g. three zero reports give 24.
        downloadProgress += (status.getProgress() == 0) ? PROGRESS_STEP : status.getProgress();
        // The running sum can pass 100; it is clamped there and the bar turns indeterminate
        // instead of showing a full fixed value.
        if (downloadProgress >= 100) {
            downloadProgress = 100;
            binding.progressBar.setIndeterminate(true);
        } else {
            binding.progressBar.setIndeterminate(false);
            binding.progressBar.setProgress(downloadProgress);
        }
        binding.statusText.setText(String.format(Locale.getDefault(), getString(R.string.rate), downloadProgress));
    }

    private void logBroadcastMode(String mode) {
        List<AuthChannel> channels = LoginManager.getAuthChannels();
        new BALog()
                .setSceneId("broadcast_menu")
                .setAction(BAAction.CLICK)
                .setClassifier("broadcast_mode")
                .putExtra("mode_type", mode)
                .putExtra("channel_id", ListUtils.isEmpty(channels) ? null : channels.get(0).channelSeq)
                .send();
    }

    /**
     * Premium channels expand to one entry per fanship package and are dropped when they have
     * none; every other channel gives one entry with no package. Two premium packages plus one
     * normal channel gives three entries.
     */
    private List<AuthChannelWrapper> wrapChannels(List<AuthChannel> authChannels) {
        List<AuthChannelWrapper> wrapped = new ArrayList<>();
        for (AuthChannel authChannel : authChannels) {
            if (authChannel.channelPlusType == ChannelPlusType.PREMIUM) {
                if (authChannel.fanshipPackageList != null && authChannel.fanshipPackageList.size() > 0) {
                    for (FanshipPackage fanshipPackage : authChannel.fanshipPackageList) {
                        wrapped.add(new AuthChannelWrapper(authChannel, fanshipPackage));
                    }
                }
            } else {
                wrapped.add(new AuthChannelWrapper(authChannel, null));
            }
        }
        return wrapped;
    }

    private void startBroadcast(@NonNull LiveStartable.Live live) {
        if (getFragmentManager() == null) {
            return;
        }
        RecordLog.logMessage(TAG, "broadcast videoSeq:" + live.videoSeq);
        binding.loadingView.setVisibility(View.VISIBLE);

        disposeOnDestroy(ApiManager.from(getActivity()).getPlaybackService()
                .live(live.videoSeq, -1, SecurityUtils.getDeviceUuid(), SecurityUtils.getDeviceName())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .takeUntil(lifecycle().destroyEvents())
                .subscribe(result -> {
                    binding.loadingView.setVisibility(View.GONE);
                    dismissSelf();
                    // A null result still opens the live, with HEVC off.
                    if (result.result != null) {
                        RecordLog.logMessage(TAG, "broadcast live result videoSeq:" + result.result.getVideoSeq() + " hevc:" + result.result.getHevc());
                        LiveActivity.startFromLive(getActivity(), live, false, result.result.getHevc(), "feed");
                    } else {
                        RecordLog.logMessage(TAG, "broadcast live result null");
                        LiveActivity.startFromLive(getActivity(), live, false, false, "feed");
                    }
                }, e -> {
                    RecordLog.logError(TAG, "broadcast live error", e);
                    VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                    binding.loadingView.setVisibility(View.GONE);
                })
        );
    }

    private void openLiveWithChannels(List<AuthChannelWrapper> authChannels, AuthVideo packageProduct) {
        RecordLog.logMessage(TAG, "broadcast authChannels:" + (authChannels != null ? authChannels.size() : "null)"));
        dismissSelf();
        LiveActivity.startFromAuthChannels(getActivity(), authChannels, packageProduct, false, true, "feed");
    }

    private void showLiveSelection(LiveStartable liveStartable,
                                   List<AuthChannelWrapper> wrappedAuthChannels, AuthVideoList authVideoList,
                                   boolean hasAnotherChannel, boolean hasPackages) {
        new SelectBroadcastDialog(getActivity())
                .showLives(liveStartable.liveList, live -> {
                    // A null selection means no existing live was picked, so the channel picker or
                    // a direct start follows.
                    if (live != null) {
                        startBroadcast(live);
                    } else if (hasPackages || hasAnotherChannel) {
                        new SelectChannelDialog(getActivity())
                                .showChannelsWithVideo(wrappedAuthChannels, authVideoList,
                                        this::openLiveWithChannels);
                    } else {
                        openLiveWithChannels(wrappedAuthChannels, null);
                    }
                });
    }

    /**
     * Every channel gives exactly one entry with no package, whatever its plus type.
     */
    private List<AuthChannelWrapper> wrapChannelsPlain(List<AuthChannel> authChannels) {
        List<AuthChannelWrapper> wrapped = new ArrayList<>();
        for (AuthChannel authChannel : authChannels) {
            wrapped.add(new AuthChannelWrapper(authChannel, null));
        }
        return wrapped;
    }
}

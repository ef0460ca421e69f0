package tv.vlive.ui.live.fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveMenuBinding;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.dialog.live.NotEnoughMemoryDialog;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.model.ScreenOrientation;
import com.naver.vapp.ui.live.tool.VEncodePreset;

/**
 * Holds both the portrait and landscape menu bars and turns their taps into LiveEvents, including
 * the checked broadcast start.
 */
public class MenuFragment extends LiveFragment {
    private final static String TAG = MenuFragment.class.getSimpleName();

    private CompositeDisposable disposables;

    private PortraitMenuFragment portraitFragment;
    private LandscapeMenuFragment landscapeFragment;
    private FragmentLiveMenuBinding binding;

    private Disposable timerDisposable;

    private void tryStartBroadcast() {
        // Ignore repeated taps within one second
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return;
        } else {
            // The one-second timer stays undisposed while it runs. This blocks even the checks
            // below for a repeated tap.
            timerDisposable = Observable
                    .timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

        // Start is refused only when both the profile image and the title are blank. Either one
        // filled is enough.
        if (TextUtils.isEmpty(liveContext.profileImage.getValue().trim()) &&
                TextUtils.isEmpty(liveContext.title.getValue().trim())) {
            Toast.makeText(getActivity(), R.string.noti_non_title, Toast.LENGTH_SHORT).show();
            return;
        } else if (!NetworkUtil.isNetworkAvailable()) {
            SimpleDialog.builder(liveContext.activity)
                    .setMessage(R.string.no_network_connection)
                    .show()
                    .subscribe();
            return;
        }

        VEncodePreset preset = liveContext.encodePreset.getValue();
        StatFs statFs;
        // Free space is measured on external storage when it is mounted, and on the system root
        // directory otherwise.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        } else {
            statFs = new StatFs(Environment.getRootDirectory().getPath());
        }

        // Keep 50 MB of storage in reserve
        long avail = statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();
        avail = avail - (50 * 1024 * 1024);
        // Clamped so a disk with less than the reserve reports zero and never a negative size.
        if (avail < 0) {
            avail = 0;
        }

        // Warn when there is not room for one hour at the preset bitrate
        if (avail < ((preset.mAudioBitrate + preset.mVideoBitrate) / 8 * 60 * 60)) {
            // For example, if the bitrates are in bits per second, 128,000 + 2,000,000 = 2,128,000
            // / 8 = 266,000 bytes/s, and times 3600 that is 957,600,000 bytes. Confirm opens
            // storage settings without starting. Cancel starts the broadcast anyway.
            new NotEnoughMemoryDialog(liveContext.activity).show(preset.mEncodePreset, avail, new NotEnoughMemoryDialog.OnAnswerListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                    liveContext.activity.startActivityForResult(intent, 0);
                }

                @Override
                public void onCancel() {
                    liveContext.sendEvent(LiveEvent.START_BROADCAST);
                }
            });
        } else {
            liveContext.sendEvent(LiveEvent.START_BROADCAST);
        }

        // This is reached whenever the checks pass, even if the dialog is still showing. The early
        // returns above skip it.
        logLivePrepare();
    }

    private void logLivePrepare() {
        // Nothing is logged for a rehearsal or when the entry source is unknown.
        if (TextUtils.isEmpty(liveContext.fromWhere) || liveContext.isRehearsal)
            return;

        new BALog()
                .setSceneId("live_prepare")
                .setAction(BAAction.CLICK)
                .setClassifier("go_live")
                .putExtra("channel_id", getChannelId())
                .putExtra("from_source", liveContext.fromWhere)
                .send();
    }

    private int getChannelId() {
        // -1 means there is no channel-plus seq, so the plain channel seq is used.
        int channelSeq = liveContext.channelPlusChannelSeq.getValue();
        if (channelSeq != -1)
            return channelSeq;

        return liveContext.channelSeq.getValue();
    }

    private void hideStartButton() {
        binding.go.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }

        disposables = new CompositeDisposable();
        portraitFragment = new PortraitMenuFragment();
        landscapeFragment = new LandscapeMenuFragment();
        ScreenOrientation orientation = liveContext.screenOrientation.getValue();

        // Both bars are added once. An orientation change only toggles which container is visible.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction
                .replace(R.id.menu_portrait_fragment, portraitFragment)
                .replace(R.id.menu_landscape_fragment, landscapeFragment);
        fragmentTransaction.commit();

        binding.btnBack.setVisibility((orientation.isPortrait() ? View.VISIBLE : View.GONE));
        binding.btnBack.setOnClickListener((view1) -> {
            getActivity().onBackPressed();
        });

        disposables.add(liveContext.screenOrientation.subscribe(this::onOrientationChanged));

        disposables.add(liveContext.getEventSubject()
                .filter((event) -> event == LiveEvent.BROADCASTING)
                .subscribe((event) -> hideStartButton()));

        // The start button does nothing until READY arrives.
        disposables.add(liveContext.getEventSubject()
                .filter((event) -> event == LiveEvent.READY)
                .subscribe((liveEvent) -> binding.go.setOnClickListener((view1) -> tryStartBroadcast())));
    }

    void toggleChat() {
        liveContext.sendEvent(LiveEvent.TOGGLE_CHAT);
    }

    void showFilter() {
        liveContext.sendEvent(LiveEvent.SHOW_FILTER);
    }

    void toggleFlash() {
        liveContext.sendEvent(LiveEvent.TOGGLE_FLASH);
    }

    void switchCamera() {
        // The camera does not switch while isFlashAvailable is true.
        if (liveContext.isFlashAvailable.getValue()) {
            return;
        }

        // audioVolume 1 sends CAMERA_BACK and 0 sends CAMERA_FRONT. Any other value sends nothing.
        Integer audioVolume = liveContext.audioVolume.getValue();
        if (audioVolume == 1) {
            liveContext.sendEvent(LiveEvent.CAMERA_BACK);
        } else if (audioVolume == 0) {
            liveContext.sendEvent(LiveEvent.CAMERA_FRONT);
        }
    }

    void showOption() {
        liveContext.sendEvent(LiveEvent.SHOW_OPTION);
    }

    /**
     * Asks for the orientation opposite to the current one.
     */
    void rotateScreen() {
        ScreenOrientation orientation = liveContext.screenOrientation.getValue();
        liveContext.sendEvent((orientation.isPortrait() ? LiveEvent.ROTATE_HORIZONTAL : LiveEvent.ROTATE_VERTICAL));
    }

    /**
     * Shows only the bar for the new orientation. The shared back button is visible only in
     * portrait.
     */
    void onOrientationChanged(ScreenOrientation screenOrientation) {
        if (screenOrientation.isPortrait()) {
            binding.menuPortraitFragment.setVisibility(View.VISIBLE);
            binding.menuLandscapeFragment.setVisibility(View.GONE);
        } else {
            binding.menuPortraitFragment.setVisibility(View.GONE);
            binding.menuLandscapeFragment.setVisibility(View.VISIBLE);
        }

        binding.btnBack.setVisibility((screenOrientation.isPortrait() ? View.VISIBLE : View.GONE));
    }
}

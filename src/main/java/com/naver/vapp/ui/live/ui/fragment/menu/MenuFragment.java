package com.naver.vapp.ui.live.ui.fragment.menu;

import android.annotation.SuppressLint;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.base.widget.dialog.live.NotEnoughMemoryDialog;
import com.naver.vapp.databinding.FragmentLiveMenuBinding;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.ScreenOrientation;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;
import com.naver.vapp.ui.live.tool.VEncodePreset;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Hosts the portrait and landscape menu fragments, shows only the one that matches the screen
 * orientation, and handles the go-live checks.
 */
public class MenuFragment extends LiveFragment {

    private final static String logTag = MenuFragment.class.getSimpleName();

    private CompositeDisposable disposables;

    private FragmentLiveMenuBinding binding;
    private PortraitMenuFragment portraitFragment;
    private LandscapeMenuFragment landscapeFragment;

    private Disposable goLiveDisposable;

    /**
     * This and liveContextFrom return the same field. Both are used from the anonymous dialog
     * listener in goLive.
     */
    public static LiveContext liveContextOf(MenuFragment fragment) {
        return fragment.liveContext;
    }

    public static LiveContext liveContextFrom(MenuFragment fragment) {
        return fragment.liveContext;
    }

    private void onGoLiveClicked(View v) {
        goLive();
    }

    private void onEndClicked(View v) {
        liveContext.postEvent(LiveEvent.END_BUTTON_PRESSED);
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // disposables is null if onViewCreated returned early because liveContext was null.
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

        // Fragments
        portraitFragment = new PortraitMenuFragment();
        landscapeFragment = new LandscapeMenuFragment();

        // The orientation is read once here to set the initial close-button visibility. Later
        // changes come through onOrientationChanged.
        ScreenOrientation o = liveContext.screenOrientation.getValue();

        FragmentManager fragmentManager = getChildFragmentManager();

        @SuppressLint("CommitTransaction")
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Both child menus are always attached, and only their container visibility is switched
        // per orientation.
        fragmentTransaction
                .replace(R.id.menu_portrait_fragment, portraitFragment)
                .replace(R.id.menu_landscape_fragment, landscapeFragment);

        fragmentTransaction.commit();

        // 포트레이트 모드용 닫기 버튼 설정.
        binding.portraitCloseImageView.setVisibility(o.isPortrait() ? View.VISIBLE : View.GONE);
        binding.portraitCloseImageView.setOnClickListener(this::onEndClicked);

        // 뒤로 가기 버튼
        binding.btnBack.setOnClickListener(this::onBackClicked);

        // Orientation
        disposables.add(liveContext.screenOrientation.subscribe(this::onOrientationChanged));

        // Broadcasting
        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.BROADCASTING)
                .subscribe(event -> onBroadcastingStarted(event))
        );

        // Ready
        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.READY)
                .subscribe(event -> bindGoLiveClick(event))
        );
    }

    private void onBroadcastingStarted(LiveEvent event) throws Exception {
        hideButtons();
    }

    private void bindGoLiveClick(LiveEvent event) throws Exception {
        binding.go.setOnClickListener(this::onGoLiveClicked);
    }

    private void hideButtons() {
        binding.go.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.GONE);
    }

    /**
     * Starts a broadcast after checking the title, the network, and free storage.
     */
    private void goLive() {
        // The click is logged before the double-tap guard, so every tap is logged.
        logGoLiveClick("click_go_live");

        // A 1-second timer acts as a debounce. Taps are ignored while it is still running.
        if (goLiveDisposable != null && !goLiveDisposable.isDisposed()) {
            return;
        }
        goLiveDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();


        // Live starts only if the title or the subtitle is non-blank after trimming.
        if (TextUtils.isEmpty(liveContext.subtitle.getValue().trim()) && TextUtils.isEmpty(liveContext.title.getValue().trim())) {
            Toast.makeText(getActivity(), R.string.live_title_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            SimpleDialog.builder(this)
                    .setMessage(R.string.network_error)
                    .show()
                    .subscribe();
            return;
        }

        VEncodePreset preset = liveContext.encodePreset.getValue();

        // This estimates bytes for two hours of recording, from bits per second divided by 8. For
        // example, 2,000,000 + 128,000 bits per second gives 266,000 bytes per second, times 7200
        // is 1,915,200,000 bytes. The result is computed in the bitrate fields' type before it
        // widens to long.
        long max = (preset.mAudioBitrate + preset.mVideoBitrate) / 8 * 60 * 60 * 2;
        StatFs stat = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                new StatFs(Environment.getExternalStorageDirectory().getPath()) :
                new StatFs(Environment.getRootDirectory().getPath());
        // 50 MiB of free space is held back and is not counted as usable.
        long cache = 50 * 1024 * 1024;
        long available = stat.getFreeBlocksLong() * stat.getBlockSizeLong() - cache;
        // The value is clamped so that a device with less than 50 MiB free reports 0 instead of a
        // negative number.
        if (available < 0) {
            available = 0;
        }
        if (available < max) {
            NotEnoughMemoryDialog dialog = new NotEnoughMemoryDialog(liveContext.activity);
            // If storage is short, the user can open storage settings. Cancelling starts the
            // broadcast anyway.
            dialog.show(preset.mEncodePreset, available, new NotEnoughMemoryDialog.OnAnswerListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                    liveContextOf(MenuFragment.this).activity.startActivityForResult(intent, 0);
                }

                @Override
                public void onCancel() {
                    liveContextFrom(MenuFragment.this).postEvent(LiveEvent.START_BROADCAST);
                }
            });

        } else {
            liveContext.postEvent(LiveEvent.START_BROADCAST);
        }

    }


    private void logGoLiveClick(String classifier) {
        new BALog()
                .setSceneId("channel_live_broadcast_pre")
                .setAction(BAAction.CLICK)
                .setClassifier(classifier)
                .putExtra("channel_code", liveContext.channelCode)
                .saveAndSend();
    }


    // Menu Actions
    public void toggleChat() {
        liveContext.postEvent(LiveEvent.TOGGLE_CHAT);
    }

    public void showFilter() {
        liveContext.postEvent(LiveEvent.SHOW_FILTER);
    }

    public void toggleFlash() {
        liveContext.postEvent(LiveEvent.TOGGLE_FLASH);
    }

    /**
     * Camera switching is blocked while isChatOn is true. Only focusIndex 1 (back) and 0 (front)
     * are handled, and any other value does nothing.
     */
    public void switchCamera() {
        if (liveContext.isChatOn.getValue()) {
            return;
        }

        Integer i = liveContext.focusIndex.getValue();
        // The comparison with int unboxes the Integer, so a null focusIndex throws here.
        if (i == 1) {
            liveContext.postEvent(LiveEvent.CAMERA_BACK);
        } else if (i == 0) {
            liveContext.postEvent(LiveEvent.CAMERA_FRONT);
        }
    }

    public void showOption() {
        liveContext.postEvent(LiveEvent.SHOW_OPTION);
    }

    public void rotateScreen() {
        ScreenOrientation o = liveContext.screenOrientation.getValue();
        // A portrait screen asks to rotate to horizontal, and any other orientation asks to rotate
        // to vertical.
        liveContext.postEvent(o.isPortrait() ? LiveEvent.ROTATE_HORIZONTAL : LiveEvent.ROTATE_VERTICAL);
    }


    // Show different menus
    public void onOrientationChanged(ScreenOrientation o) {
        if (o.isPortrait()) {
            binding.menuPortraitFragment.setVisibility(View.VISIBLE);
            binding.menuLandscapeFragment.setVisibility(View.GONE);
        } else {
            binding.menuPortraitFragment.setVisibility(View.GONE);
            binding.menuLandscapeFragment.setVisibility(View.VISIBLE);
        }

        // The portrait-only close button is kept in step with the visible menu.
        binding.portraitCloseImageView.setVisibility(o.isPortrait() ? View.VISIBLE : View.GONE);
    }
}

package tv.vlive.ui.home.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.databinding.FragmentStickerDownloadBinding;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.download.DownloadInfo;
import com.naver.vapp.sticker.model.StickerPackDownInfo;
import com.naver.vapp.ui.common.BaseActivity;

import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.StickerDownloadException;
import tv.vlive.ui.error.StickerUpdateException;
import tv.vlive.ui.error.UIException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.model.StickerDownloadViewModel;
import tv.vlive.util.gson.GsonUtil;

/**
 * Screen that runs one sticker pack download and shows its progress. The pack and its local
 * install state arrive as arguments. installed here means an older version is on the device, so
 * errors and toasts use the update wording.
 */
public class StickerDownloadFragment extends HomeFragment {
    /**
     * Guards trackScreen so the screen is popped at most once, whether the close button or a
     * completed download gets there first.
     */
    private boolean isScreenOpened = false;

    private FragmentStickerDownloadBinding binding;
    private StickerPack stickerPack;
    private StickerPackDownInfo packDownInfo;

    /**
     * Called from onViewCreated, so the download starts each time the view is recreated.
     */
    private void startDownload() {

        // A pack that failed to parse from the arguments is reported as a download or update error
        // instead of being started.
        if (stickerPack == null) {
            if (getActivity() == null) {
                return;
            }

            if (packDownInfo != null && packDownInfo.installed) {
                handleError(new StickerUpdateException((BaseActivity) getActivity()));
            } else {
                handleError(new StickerDownloadException((BaseActivity) getActivity()));
            }

            return;
        }

        // Results may arrive after the view is gone; updateProgress checks isAdded and
        // showDownloadError checks getActivity for that reason.
        StickerManager.getInstance().download(stickerPack.convert(), result -> {
            if (result.hasValue()) {
                DownloadInfo downloadInfo = result.getValue();

                switch (downloadInfo.type) {
                    case PROGRESS:
                        updateProgress(downloadInfo.progress);
                        break;
                    case COMPLETED:
                        onDownloadComplete();
                        break;
                    case CANCELED:
                    case EXCEPTION:
                        showDownloadError();
                        break;
                    default:
                        break;
                }
            } else {
                // A result with no value is treated the same as a canceled or failed download.
                showDownloadError();
                return;
            }
        });

        // The analytics event is sent when the download is requested, not when it completes.
        AnalyticsLogger event = AnalyticsLogger.gaEvent();
        event.sendStickerDownload(stickerPack.productId, stickerPack.packTitle);
    }

    private void showDownloadError() {
        if (getActivity() == null) {
            return;
        }

        if (packDownInfo != null && packDownInfo.installed) {
            handleError(new StickerUpdateException((BaseActivity) getActivity()));
        } else {
            handleError(new StickerDownloadException((BaseActivity) getActivity()));
        }
    }

    private void bindListeners() {
        binding.closeImage.setOnClickListener(v -> trackScreen());
    }

    /**
     * progress is a percentage; R.string.rate is a format string that takes it, so 42 is shown
     * through that template.
     */
    private void updateProgress(int progress) {
        if (!isAdded()) {
            return;
        }
        binding.downloadProgress.showLoading();
        binding.downloadProgress.setProgress(progress);
        String percentStr = String.format(getString(R.string.rate), progress);
        binding.progressTextView.setText(percentStr);
    }

    private void trackScreen() {
        if (getActivity() == null) {
            return;
        }
        if (!isScreenOpened) {
            Screen.onBackPressed(getActivity());
            isScreenOpened = true;
        }
    }

    /**
     * Forces the bar to 100 before the toast in case the last PROGRESS event came in below that.
     */
    private void onDownloadComplete() {
        updateProgress(100);
        if (packDownInfo != null && packDownInfo.installed) {
            Toast.makeText(VApplication.getAppContext(), R.string.update_completed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(VApplication.getAppContext(), R.string.download_complete_toast, Toast.LENGTH_SHORT).show();
        }
        trackScreen();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackingName("sticker_download");

        stickerPack = GsonUtil.fromBundle(getArguments(), StickerPack.class);
        packDownInfo = GsonUtil.fromBundle(getArguments(), StickerPackDownInfo.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStickerDownloadBinding.inflate(inflater, container, false);
        // The binding's view model is the new version's; apply the old one's values to its views.
        if (stickerPack != null) {
            StickerDownloadViewModel viewModel = new StickerDownloadViewModel(stickerPack);
            Converter.bindStickerImage(binding.stickerImage, viewModel.getImageUrl(), viewModel.isAnimation());
            binding.titleText.setText(stickerPack.packTitle);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bindListeners();
        startDownload();
    }

    /**
     * Only UIException subclasses are shown; any other Throwable is dropped without feedback.
     */
    private void handleError(Throwable e) {
        if (e instanceof UIException) {
            ((UIException) e).handle(getChildFragmentManager(), 0, false);
        }
    }
}

package tv.vlive.ui.home.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentDeviceSettingBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.disposables.Disposable;

import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ActivityManager;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Device;
import tv.vlive.model.Empty;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.viewmodel.uke.DeviceViewModel;
import tv.vlive.ui.widget.NoticeLineDotView;

public class DeviceSettingFragment extends HomeFragment {

    private static final String TAG = DeviceSettingFragment.class.getSimpleName();

    private RxContent contentService;

    private FragmentDeviceSettingBinding binding;

    private ZenroRex adapter;

    private UIExceptionExecutor exceptionExecutor;

    private Disposable loadDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentService = ApiManager.from(getContext()).getContentService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceSettingBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews();
        loadRegisteredDevices();
    }

    @Override
    public void onPrepareSelect() {
        loadRegisteredDevices();
    }

    private void loadRegisteredDevices() {
        // Clearing first drops rows from an earlier load, so calling this again from
        // onPrepareSelect does not append a second copy of the list.
        adapter.clear();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // The request only goes out after the network is reported available, and disposal is tied
        // to the fragment's destroy so a late response cannot touch a dead binding.
        disposeOnDestroy(loadDisposable =
                NetworkUtil.observeNetworkAvailable()
                        .flatMap(x -> contentService.registeredDeviceList())
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .doOnNext(response -> binding.loadingView.setVisibility(View.VISIBLE))
                        .map(response -> response.results)
                        .subscribe(results -> {
                            exceptionExecutor.clear();
                            binding.loadingView.setVisibility(View.GONE);
                            binding.deviceInfoGroup.setVisibility(View.VISIBLE);
                            binding.accountErrorFragment.setVisibility(View.GONE);
                            // Only the first result entry's devices are shown. A null or empty
                            // results list, or a first entry with no devices, falls through to the
                            // empty state.
                            if (!ListUtils.isEmpty(results) && !ListUtils.isEmpty(results.get(0).devices)) {
                                adapter.clear();
                                adapter.addAll(results.get(0).devices);
                                binding.dateLabelGroup.setVisibility(View.VISIBLE);
                                // The reset button gets its active color only when there are
                                // devices. trackScreen greys it out otherwise.
                                binding.resetButton.setTextColor(ContextCompat.getColor(getContext(), R.color.delete_account));
                                binding.resetButton.setClickable(true);
                            } else {
                                // trackScreen here shows the empty placeholder row and disables
                                // the reset button. Despite its name it sends no analytics.
                                trackScreen();
                            }
                        }, error -> {
                            LogManager.warning(TAG, error.toString());
                            // The executor fills errorContainer, which is then made visible while
                            // the content is hidden.
                            exceptionExecutor.handle(error);
                            binding.loadingView.setVisibility(View.GONE);
                            binding.deviceInfoGroup.setVisibility(View.GONE);
                            binding.accountErrorFragment.setVisibility(View.VISIBLE);
                        }));
    }

    private void resetRegisteredDevice() {
        // An empty adapter means nothing was loaded, so no reset request is sent. After
        // trackScreen the adapter holds one Empty row, so this guard alone does not block that
        // case.
        if (adapter.size() == 0) return;
        disposeOnDestroy(
                NetworkUtil.observeNetworkAvailable()
                        .flatMap(x -> contentService.resetRegisteredDevice())
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(response -> {
                            exceptionExecutor.clear();
                            Activity activity = ActivityManager.from(getContext()).getTopActivity();
                            // Inside a modal the whole modal closes after a reset. Otherwise the
                            // screen stays open and switches to the empty state.
                            if (activity instanceof ModalActivity) {
                                AnalyticsLogger.events().logDeviceResetInModal();
                                activity.finish();
                            } else {
                                AnalyticsLogger.events().logDeviceReset();
                                trackScreen();
                            }
                            // The toast uses the top activity captured before finish, so it is
                            // still shown when the modal closes.
                            Toast.makeText(activity, getContext().getString(R.string.toast_device_reset_complete), Toast.LENGTH_SHORT).show();
                        }, error -> {
                            // Codes 7013 and 9118 get the over_clear message. Every other failure,
                            // including non-API errors, gets the generic temporary error.
                            if (error instanceof VStoreApiException && (((VStoreApiException) error).getCode() == 7013 || ((VStoreApiException) error).getCode() == 9118)) {
                                Toast.makeText(getContext(), getContext().getString(R.string.over_clear), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getContext().getString(R.string.error_temporary), Toast.LENGTH_SHORT).show();
                            }
                            Activity activity = ActivityManager.from(getContext()).getTopActivity();
                            // The reset event is logged and a modal closed even when the reset
                            // failed, matching the success path.
                            if (activity instanceof ModalActivity) {
                                AnalyticsLogger.events().logDeviceResetInModal();
                                activity.finish();
                            } else {
                                AnalyticsLogger.events().logDeviceReset();
                            }
                            LogManager.warning(TAG, error.toString());
                            exceptionExecutor.handle(error);
                        }));
    }

    private void showResetConfirmDialog() {
        new VDialogBuilder(getContext())
                .setTitle(getContext().getString(R.string.popup_title_device_clear))
                .setMessage(getContext().getString(R.string.popup_description_device_clera))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton2(R.string.popup_btn_device_reset, (dialog, which) -> {
                    dialog.dismiss();
                    // Reset runs only from the positive button, after the dialog is dismissed.
                    resetRegisteredDevice();
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    private void trackScreen() {
        adapter.clear();
        adapter.add(new Empty());
        // Making the button unclickable is what keeps reset from being offered when the only row
        // is the Empty placeholder.
        binding.resetButton.setClickable(false);
        binding.dateLabelGroup.setVisibility(View.GONE);
        binding.resetButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black_opa20));
    }

    private void setupViews() {
        // Two row types: Empty shows the no-devices layout, and each Device.UserDevice is bound
        // through DeviceViewModel.
        adapter = new ZenroRex.Builder().addPresenter(JustSpace.presenter())
                .addBindingOfType(Empty.class, R.layout.view_device_empty)
                .addViewModelOfType(Device.UserDevice.class, R.layout.view_device_info, DeviceViewModel::new).build();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        binding.resetButton.setOnClickListener(v -> {
            // This mirrors the guard in resetRegisteredDevice, so no dialog opens before any row
            // exists.
            if (adapter.size() == 0) return;
            showResetConfirmDialog();
        });

        binding.noticeContainer.addView(new NoticeLineDotView(getContext(), getContext().getString(R.string.description_device_management_0)));
        binding.noticeContainer.addView(new NoticeLineDotView(getContext(), getContext().getString(R.string.description_device_management_1)));
        binding.noticeContainer.addView(new NoticeLineDotView(getContext(), getContext().getString(R.string.description_device_management_2)));
        binding.noticeContainer.addView(new NoticeLineDotView(getContext(), getContext().getString(R.string.description_device_management_3)));
        binding.noticeContainer.addView(new NoticeLineDotView(getContext(), getContext().getString(R.string.description_device_management_4)));
        binding.noticeContainer.addView(new NoticeLineDotView(getContext(), getContext().getString(R.string.description_device_management_5)));

        // The modal check is made once at view creation, so back or close is fixed for this view's
        // life. Both buttons go through Screen.onBackPressed.
        if (ActivityManager.from(getContext()).getTopActivity() instanceof ModalActivity) {
            binding.backIcon.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.VISIBLE);
            binding.closeIcon.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        } else {
            binding.backIcon.setVisibility(View.VISIBLE);
            binding.closeIcon.setVisibility(View.GONE);
            binding.backIcon.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // A screen view is logged only when the fragment becomes visible, split by modal versus
        // normal hosting.
        if (visibility) {
            Activity activity = ActivityManager.from(getContext()).getTopActivity();
            if (activity instanceof ModalActivity) {
                AnalyticsLogger.screens().logDeviceSettingInModal();
            } else {
                AnalyticsLogger.screens().logDeviceSetting();
            }
        }
    }
}

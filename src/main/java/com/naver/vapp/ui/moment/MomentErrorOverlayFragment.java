package com.naver.vapp.ui.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.base.util.ViewUtils;
import com.naver.vapp.databinding.FragmentMomentErrorOverlayBinding;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.NetworkUtil;

/**
 * Full-screen overlay shown in place of playback when a moment is deleted or failed to load; the
 * retry button appears only for network-type errors.
 */
public class MomentErrorOverlayFragment extends MomentBaseFragment {
    private FragmentMomentErrorOverlayBinding binding;
    private boolean hasMomentThumbnail = true;
    private boolean isDeletedMoment = false;

    /**
     * Does nothing while offline, so repeated taps without a connection leave the overlay in
     * place.
     */
    private void onRetryClicked(Object v) throws Exception {
        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            initMomentContext().setPlaybackPosition(momentNumber);
            try {
                // The lookup guards against a null remove() when the overlay was already taken
                // down.
                if (getParentFragmentManager().findFragmentByTag("ERROR_TAG") != null) {
                    // commitAllowingStateLoss lets the retry work even after the host state is
                    // saved, at the cost of the removal being lost if the activity is restored.
                    getParentFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(
                                    R.anim.J,
                                    R.anim.K
                            )
                            .remove(getParentFragmentManager().findFragmentByTag("ERROR_TAG"))
                            .commitAllowingStateLoss();
                }
            } catch (Exception e) {
                // A failed removal is only logged; the error state below is still cleared.
                LogManager.e("FragmentTransactionError", "MomentErrorOverlayFragment.onClickedRetry", e);
            }

            // clear the error state
            initMomentContext().playerError.setValue(Null.nullException);
        }
    }

    /**
     * Builds the overlay for a deleted moment; the thumbnail flag is always forced to false, so
     * the fallback colour scheme is used.
     */
    public static MomentErrorOverlayFragment newDeletedInstance(Bundle args, boolean isDeletedMoment) {
        MomentErrorOverlayFragment momentErrorOverlayFragment = new MomentErrorOverlayFragment();
        // Without arguments the current shared position and mode are used, so callers get the
        // moment that is selected at call time.
        if (args == null) {
            args = new Bundle();
            args.putInt("PARAM_MOMENT_NUMBER", MomentSharedContext.getSelectedPosition());
            args.putString("PARAM_MOMENT_MODE", MomentSharedContext.getMode().name());
        }
        // Existing args are modified in place, so the caller's Bundle gains these keys too.
        args.putBoolean("PARAM_HAS_MOMENT_THUMBNAIL", false);
        args.putBoolean("PARAM_DELETED_MOMENT", isDeletedMoment);
        momentErrorOverlayFragment.setArguments(args);
        return momentErrorOverlayFragment;
    }

    /**
     * Builds the overlay for a load error; the deleted flag is always false, so the error reason
     * decides the message.
     */
    public static MomentErrorOverlayFragment newInstanceWithThumbnail(Bundle args, boolean hasMomentThumbnail) {
        MomentErrorOverlayFragment momentErrorOverlayFragment = new MomentErrorOverlayFragment();
        if (args == null) {
            args = new Bundle();
            args.putInt("PARAM_MOMENT_NUMBER", MomentSharedContext.getSelectedPosition());
            args.putString("PARAM_MOMENT_MODE", MomentSharedContext.getMode().name());
        }
        args.putBoolean("PARAM_HAS_MOMENT_THUMBNAIL", hasMomentThumbnail);
        args.putBoolean("PARAM_DELETED_MOMENT", false);
        momentErrorOverlayFragment.setArguments(args);
        return momentErrorOverlayFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The missing-key default is false, unlike the field default of true, so a Bundle
            // lacking the key gives the no-thumbnail colours.
            hasMomentThumbnail = getArguments().getBoolean("PARAM_HAS_MOMENT_THUMBNAIL", false);
            isDeletedMoment = getArguments().getBoolean("PARAM_DELETED_MOMENT", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentMomentErrorOverlayBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Error UI 에 색상 변경 적용
        if (hasMomentThumbnail && !isDeletedMoment) {
            // The thumbnail colour scheme applies only when a thumbnail exists and the moment is
            // not deleted; every other case takes the else branch.
            binding.retryButtonText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.Hl));
            binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.la));

        } else {
            binding.retryButtonText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.Gl));
            binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.vh));
            binding.errorTitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Nl));
        }

        if (isDeletedMoment) {
            ViewUtils.setVisible(binding.deleteMomentIcon, true);

            // A deleted moment never offers retry, since reloading cannot bring it back.
            final String errorMessage = getString(R.string.xu);
            binding.errorTitleText.setText(errorMessage);
            ViewUtils.setVisible(binding.retryButtonText, false);

        } else {
            ViewUtils.setVisible(binding.deleteMomentIcon, false);

            // Assumes the shared context already holds an error; a null here would fail on
            // getReason().
            UiPlaybackError error = initMomentContext().getPlaybackError();
            boolean validRetry = false;
            String errorMessage;

            switch (error.getReason()) {
                case NETWORK:
                case DISCONNECTED:
                    // Only connectivity failures allow retry, because retrying is only useful once
                    // the network returns.
                    errorMessage = getString(R.string.Gu);
                    validRetry = true;
                    break;

                case FANSHIP_RIGHTS_ERROR:
                    // Rights errors show the error's own localized text and keep validRetry false.
                    errorMessage = error.toLocalizedString(requireContext());
                    break;
                default:
                    errorMessage = getString(R.string.Eu);
                    validRetry = false;
            }

            ViewUtils.setVisible(binding.retryButtonText, validRetry);
            if (validRetry) {
                // The click subscription is disposed with the fragment, so the retry handler
                // cannot outlive the view.
                disposeOnDestroy(RxView.clicks(binding.retryButtonText)
                        .subscribe(
                                v -> onRetryClicked(v),
                                throwable -> MomentEvent.logError("MomentErrorOverlayFragment", throwable)));
            }

            binding.errorTitleText.setText(errorMessage);
        }
    }
}

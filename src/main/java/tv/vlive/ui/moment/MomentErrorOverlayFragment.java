package tv.vlive.ui.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMomentErrorOverlayBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import tv.vlive.feature.playback.zentemex.error.UiPlaybackError;
import tv.vlive.model.Null;

/**
 * Overlay shown over a moment that failed to play or has been deleted. A network failure adds a
 * retry button.
 */
public class MomentErrorOverlayFragment extends MomentBaseFragment {

    private FragmentMomentErrorOverlayBinding binding;
    private boolean hasThumbnail = true;
    private boolean deleted = false;

    /**
     * When no args are passed, a fresh bundle is filled with the current shared position and mode.
     * A deleted overlay always records that there is no thumbnail.
     */
    public static MomentErrorOverlayFragment newDeletedInstance(@Nullable Bundle args, boolean deleted) {
        MomentErrorOverlayFragment fragment = new MomentErrorOverlayFragment();
        if (args == null) {
            args = new Bundle();
            args.putInt(MomentConstant.paramMomentNumber, MomentSharedContext.getPosition());
            args.putString(MomentConstant.paramMomentMode, MomentSharedContext.getMode().name());
        }
        // A bundle passed by the caller is changed in place and kept by the fragment.
        args.putBoolean(MomentConstant.paramHasMomentThumbnail, false);
        args.putBoolean(MomentConstant.paramDeletedMoment, deleted);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds an error overlay that is not for a deleted moment; hasThumbnail picks the lighter
     * styling meant for a frame behind it.
     */
    public static MomentErrorOverlayFragment newThumbnailInstance(@Nullable Bundle args,
                                                                  boolean hasThumbnail) {
        MomentErrorOverlayFragment fragment = new MomentErrorOverlayFragment();
        if (args == null) {
            args = new Bundle();
            args.putInt(MomentConstant.paramMomentNumber, MomentSharedContext.getPosition());
            args.putString(MomentConstant.paramMomentMode, MomentSharedContext.getMode().name());
        }
        args.putBoolean(MomentConstant.paramHasMomentThumbnail, hasThumbnail);
        args.putBoolean(MomentConstant.paramDeletedMoment, false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, the field defaults stay: with a thumbnail and not deleted.
            hasThumbnail = getArguments().getBoolean(MomentConstant.paramHasMomentThumbnail, false);
            deleted = getArguments().getBoolean(MomentConstant.paramDeletedMoment, false);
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

        boolean networkError = false;
        String errorString = null;
        // The see-through styling is only for an overlay over a thumbnail; without one, the solid
        // moment background and a dimmer text colour are used.
        if (hasThumbnail && !deleted) {
            binding.retryButtonText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_opa15));
            binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_opa60));
        } else {
            binding.retryButtonText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_opa10));
            binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.moment_playback_background_color));
            binding.errorTitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_opa70));
        }

        // A deleted moment shows its icon and message and returns early, so no retry button and no
        // error lookup happen.
        if (deleted) {
            ViewUtils.setVisible(binding.deleteMomentIcon, true);
            String deleteItem = getString(R.string.moment_play_deleted_moment);
            binding.errorTitleText.setText(deleteItem);
            ViewUtils.setVisible(binding.retryButtonText, false);
            return;
        } else {
            ViewUtils.setVisible(binding.deleteMomentIcon, false);
        }

        // getPlaybackError returns null when no exception is held, and its result is dereferenced
        // right below.
        UiPlaybackError error = getMomentContext().getPlaybackError();

        switch (error.getReason()) {
            case NETWORK:
            case DISCONNECTED:
                errorString = getString(R.string.moment_play_network_error);
                networkError = true;
                break;
            default:
                errorString = getString(R.string.moment_play_error);
                networkError = false;
                break;
        }
        ViewUtils.setVisible(binding.retryButtonText, networkError);

        if (networkError) {
            // Retry does nothing while the network is still down. When it is back, it reselects
            // this moment, removes the overlay by errorTag, then clears the stored exception.
            disposeOnDestroy(RxView.clicks(binding.retryButtonText).subscribe(v -> {
                if (NetworkUtil.isNetworkAvailable()) {
                    getMomentContext().selectMoment(momentNumber);
                    try {
                        // The lookup guards against an overlay that was already removed.
                        // commitAllowingStateLoss lets the removal go through even after state is
                        // saved.
                        if (getFragmentManager().findFragmentByTag(MomentConstant.errorTag) != null) {
                            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                    .remove(getFragmentManager().findFragmentByTag(MomentConstant.errorTag))
                                    .commitAllowingStateLoss();
                        }
                    } catch (Exception e) {
                        LogManager.error("FragmentTransactionError", "MomentErrorOverlayFragment.onClickedRetry", e);
                    }
                    getMomentContext().playbackException.setValue(Null.EXCEPTION);
                }
            }, t -> {
                MomentEvent.logError("MomentErrorOverlayFragment", t);
            }));
        }

        binding.errorTitleText.setText(errorString);
    }
}

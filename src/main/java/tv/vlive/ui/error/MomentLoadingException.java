package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.ui.moment.MomentActivity;

/**
 * Shows a moment error screen; only the network type offers a retry button.
 */
public class MomentLoadingException extends UIException {

    private MomentExceptionType exceptionType;

    private static final String MOMENT_EXCEPTION_KEY = "PARAM_MOMENT_EXCEPTION";

    public MomentLoadingException(MomentExceptionType exceptionType) {
        this.exceptionType = exceptionType;
    }

    public enum MomentExceptionType {
        NETWORK,
        DEFAULT,
    }

    /**
     * exceptionType must be non-null, since its name is stored unconditionally.
     */
    @Override
    public void handle(FragmentManager fragmentManager, int containerId, boolean isDarkMode) {
        Fragment fragment = new Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(MOMENT_EXCEPTION_KEY, exceptionType.name());
        fragment.setArguments(bundle);
        try {
            // State loss is allowed so the screen can be shown even after the host has saved its
            // state.
            fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception ex) {
            LogManager.error("FragmentTransactionError", "MomentLoadingException", ex);
        }
    }

    public static class Fragment extends RxFragment {

        private MomentExceptionType exceptionType;
        private FragmentErrorOneButtonBinding binding;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            if (getArguments() != null) {
                // Without arguments exceptionType stays null and the switch below throws.
                exceptionType = MomentExceptionType.valueOf(getArguments().getString(MOMENT_EXCEPTION_KEY));
            }
            // The moment colors are applied in code, replacing whatever the layout sets.
            binding.container.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.moment_playback_background_color));
            binding.descText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_opa70));
            binding.actionText.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_white));
            binding.actionText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_opa10));
            switch (exceptionType) {
                case NETWORK:
                    binding.descText.setText(R.string.moment_play_network_error);
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(R.string.retry);
                    disposeOnDestroy(RxView.clicks(binding.actionText).subscribe(o -> {
                        // Assumes the host context is a MomentActivity; another host makes the
                        // cast throw.
                        if (getContext() != null) {
                            ((MomentActivity) getContext()).onLogout();
                            // Retry removes this error screen after asking the activity to log
                            // out.
                            getFragmentManager().beginTransaction().remove(this).commit();
                        }
                    }));
                    break;
                default:
                    binding.descText.setText(R.string.moment_play_error);
                    binding.actionText.setVisibility(View.GONE);
                    break;
            }
        }
    }
}

package com.naver.vapp.ui.moment.exception;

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
import com.naver.vapp.shared.RxFragment;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.error.UIException;

/**
 * UI error for moment loading; it shows a one-button error page whose text depends on the
 * exception type.
 */
public class MomentLoadingException extends UIException {

    /**
     * Arguments key for the type's enum name, read back with valueOf in the fragment.
     */
    private static final String ARGUMENT_KEY = "PARAM_MOMENT_EXCEPTION";

    public enum MomentExceptionType {

        NETWORK, DEFAULT
    }

    private MomentExceptionType exceptionType;

    public MomentLoadingException(MomentExceptionType momentExceptionType) {
        exceptionType = momentExceptionType;
    }

    /**
     * Replaces the container's content with the error page and pushes onto the back stack so back
     * returns to the prior content.
     */
    @Override
    public void showError(FragmentManager fragmentManager, int containerViewId) {
        Fragment fragment = new Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, exceptionType.name());
        fragment.setArguments(bundle);
        // Committing allowing state loss lets the error show after state is saved; other
        // transaction failures are logged and skipped.
        try{
            fragmentManager
                    .beginTransaction()
                    .replace(containerViewId, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }catch(Exception e){
            LogManager.e("FragmentTransactionError", "MomentLoadingException", e);
        }
    }

    public static class Fragment extends RxFragment {

        private FragmentErrorOneButtonBinding binding;
        private MomentExceptionType exceptionType;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            if (getArguments() != null) {
                // valueOf throws if the stored name matches no constant, and a missing key passes
                // null, which also throws.
                exceptionType = MomentExceptionType.valueOf(getArguments().getString(ARGUMENT_KEY));
            }

            binding.container.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.moment_error_background));
            binding.descText.setTextColor(ContextCompat.getColor(getActivity(), R.color.moment_error_text));
            binding.actionText.setTextColor(ContextCompat.getColor(getActivity(), R.color.moment_error_button_text));
            binding.actionText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.moment_error_button_background));

            // Without arguments exceptionType stays null and this switch throws a
            // NullPointerException.
            switch (exceptionType) {
                case NETWORK:
                    binding.descText.setText(R.string.moment_error_network);
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(R.string.moment_error_network_action);
                    disposeOnDestroy(RxView.clicks(binding.actionText).subscribe(o -> {
                    }));

                    break;
                // Every type except NETWORK gets the default message and no action button.
                default:
                    binding.descText.setText(R.string.moment_error_default);
                    binding.actionText.setVisibility(View.GONE);
                    break;
            }
        }
    }
}

package com.naver.vapp.ui.globaltab.more.purchased.exception;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.base.theme.FanshipColorTheme;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding;
import com.naver.vapp.shared.RxFragment;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.ui.error.UIException;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Shown when the VLIVE+ purchase list is empty; swaps a message fragment into the given container.
 */
public class NoPurchasesVlivePlusItemException extends UIException {
    @Override
    public void showError(final FragmentManager supportFragmentManager, @IdRes final int containerId) {
        final Fragment fragment = new NoPurchasesVlivePlusItemException.Fragment();
        try {
            // Added to the back stack so Back returns to the previous screen; any transaction
            // failure is logged and the fragment is not shown.
            supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (final Exception e) {
            LogManager.e("FragmentTransactionError", "NoPurchasesVlivePlusItemException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        public FragmentErrorNormalErrorBinding binding;
        public boolean darkMode = false;

        private void openHomeTab() {
            final Activity activity = ContextUtil.INSTANCE.getFragmentActivity(getContext());
            // Selects tab 1, where the other empty screens select tab 0; needs a HomeActivity
            // host, otherwise it only logs.
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).tabNavigator.selectTab(1);
            } else {
                LogManager.D("NoPurchasesVlivePlusItemException", "homeActivity is missing");
            }
        }

        @Override
        public void onCreate(@Nullable final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // Without arguments, darkMode keeps its default of false.
                this.darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
            }
        }

        @Nullable
        @Override
        public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);

            binding.setColorTheme(new FanshipColorTheme(darkMode));
            binding.errorImage.setVisibility(View.GONE);

            // Title and description are joined by a newline into a single text.
            binding.messageText.setText(getContext().getString(R.string.my_buylist_empty) + "\n" + getContext().getString(R.string.buylist_empty_description_premium));
            binding.actionButton.setText(R.string.go_video_store);
            binding.actionButton.setOnClickListener((view) -> {
                openHomeTab();
            });

            return binding.getRoot();
        }
    }
}

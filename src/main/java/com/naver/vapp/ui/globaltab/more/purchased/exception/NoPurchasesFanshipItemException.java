package com.naver.vapp.ui.globaltab.more.purchased.exception;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Shown when the fanship purchase list is empty; swaps a message fragment into the given
 * container.
 */
public class NoPurchasesFanshipItemException extends UIException {
    @Override
    public void showError(final FragmentManager supportFragmentManager, final int containerId) {
        final Fragment fragment = new Fragment();
        try {
            // Added to the back stack so Back returns to the previous screen; any transaction
            // failure is logged and the fragment is not shown.
            supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (final Exception e) {
            LogManager.e("FragmentTransactionError", "NoPurchasesFanshipItemException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        public FragmentErrorNormalErrorBinding binding;
        public boolean darkMode = false;

        private void openHomeTab() {
            // Tab switching works only when hosted by HomeActivity; any other host just logs and
            // stays put.
            final Activity activity = ContextUtil.INSTANCE.getFragmentActivity(getContext());
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).tabNavigator.selectTab(0);
            } else {
                LogManager.D("NoPurchasesFanshipItemException", "homeActivity is missing");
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
            // Unlike the other empty screens, title and description are joined by a space, not a
            // newline.
            String buyListText = String.format(
                    "%s %s",
                    getContext().getString(R.string.my_buylist_no_fanship_subscription),
                    getContext().getString(R.string.buylist_empty_description_fanship)
            );
            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
            binding.errorImage.setVisibility(View.GONE);

            binding.setColorTheme(new FanshipColorTheme(darkMode));

            binding.messageText.setText(buyListText);
            binding.actionButton.setText(R.string.go_fanship_store);
            binding.actionButton.setOnClickListener((view) -> {
                openHomeTab();
            });

            return binding.getRoot();
        }
    }
}

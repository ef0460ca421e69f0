package com.naver.vapp.ui.globaltab.more.purchased.exception;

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
import com.naver.vapp.ui.error.UIException;

/**
 * Shown when the sticker purchase list is empty; swaps a message fragment into the given
 * container.
 */
public class NoPurchasesStickerItemException extends UIException {
    @Override
    public void showError(final FragmentManager supportFragmentManager, @IdRes final int containerId) {
        final Fragment fragment = new Fragment();
        // Added to the back stack so Back returns to the previous screen; any transaction failure
        // is logged and the fragment is not shown.
        try {
            supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (final Exception e) {
            LogManager.e("FragmentTransactionError", "NoPurchasesStickerItemException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        public FragmentErrorNormalErrorBinding binding;
        public boolean darkMode = false;

        private void openStickerStore() {
            // Does nothing for now.
        }

        @Override
        public void onCreate(@Nullable final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments, darkMode keeps its default of false.
            if (getArguments() != null) {
                this.darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
            }
        }

        @Nullable
        @Override
        public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
            binding.errorImage.setVisibility(View.GONE);

            binding.setColorTheme(new FanshipColorTheme(darkMode));

            // Only the description is shown here, with no separate title line.
            binding.messageText.setText(R.string.buylist_empty_description_stickers);
            binding.actionButton.setText(R.string.go_sticker_store);
            binding.actionButton.setOnClickListener((view) -> {
                openStickerStore();
            });

            return binding.getRoot();
        }
    }
}

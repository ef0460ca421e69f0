package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Empty channel plus purchase list screen with a button to the store.
 */
public class NoPurchasesChannelPlusItemException extends UIException {
    @Override
    public void handle(FragmentManager fm, @IdRes int host, boolean isDark) {
        try {
            Fragment fragment = new Fragment();
            Bundle args = new Bundle();
            args.putBoolean("Key_Is_Dark_Mode", isDark);
            fragment.setArguments(args);
            fm.beginTransaction()
                    .replace(host, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "NoPurchasesChannelPlusItemException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {

        private FragmentErrorNormalErrorBinding binding;
        private boolean isDark = false;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                isDark = getArguments().getBoolean("Key_Is_Dark_Mode");
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
            binding.tvTitle.setVisibility(View.GONE);
            binding.setTheme(new FanshipColorTheme(isDark));
            // ch+ 오류
            String errorMessage = getContext().getString(R.string.my_buylist_chplus_empty)
                    + "\n" + getContext().getString(R.string.buylist_empty_description_chplus);
            binding.tvContent.setText(errorMessage);
            binding.button.setText(R.string.go_chplus_store);
            binding.button.setOnClickListener(view -> openChPlusStore());

            return binding.getRoot();
        }

        private void openChPlusStore() {
            // Opens the store's fanship tab, the same tab as the fanship screen.
            VStore.show(getContext(), Tab.Code.FANSHIP);
        }
    }
}

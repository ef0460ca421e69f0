package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorFanshipBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;

/**
 * Screen for users without a fanship subscription, with a button into the store's fanship tab.
 */
public class NoFanshipException extends UIException {
    @Override
    public void handle(FragmentManager fm, int host, boolean isDark) {
        try {
            fm.beginTransaction()
                    .replace(host, new Fragment())
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "NoFanshipException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        private FragmentErrorFanshipBinding binding;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorFanshipBinding.inflate(inflater, container, false);
            // root 설정
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Replaces the inflated root's params so it fills a RelativeLayout parent; inflate
            // with attachToRoot false supplies them from container otherwise.
            binding.getRoot().setLayoutParams(params);
            binding.titleText.setVisibility(View.GONE);
            // 팬쉽 오류
            String errorMessage = String.format("%s %s",
                    getContext().getString(R.string.my_buylist_no_fanship_subscription),
                    getContext().getString(R.string.buylist_empty_description_fanship));
            binding.contentText.setText(errorMessage);
            binding.button.setText(R.string.go_fanship_store);
            binding.button.setOnClickListener(view -> openFanshipStore());

            return binding.getRoot();
        }

        private void openFanshipStore() {
            // getContext returns null once detached, so a click after detach passes null to the
            // store.
            VStore.show(getContext(), Tab.Code.FANSHIP);
        }
    }
}

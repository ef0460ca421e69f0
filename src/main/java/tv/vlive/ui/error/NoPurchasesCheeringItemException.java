package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.navercorp.vlive.uisupport.base.RxFragment;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding;

import com.naver.vapp.base.theme.FanshipColorTheme;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;

public class NoPurchasesCheeringItemException extends UIException {

    @Override
    public void handle(FragmentManager fragmentManager, int containerViewId, boolean isDarkmode) {
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putBoolean("Key_Is_Dark_Mode", isDarkmode);
        fragment.setArguments(args);
        fragmentManager.beginTransaction()
                .replace(containerViewId, fragment).commit();
    }

    /**
     * Error screen for having no purchased cheering items; its button opens store search.
     */
    public static class Fragment extends RxFragment {

        private boolean darkMode = false;
        private FragmentErrorNormalErrorBinding binding;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Dark mode stays off unless the arguments carry this flag.
            if (getArguments() != null) {
                darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager attaches the returned root.
            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
            // The title is blanked so only the message and the action button carry content.
            binding.tvTitle.setText("");
            binding.setTheme(new FanshipColorTheme(darkMode));
            binding.tvContent.setText("No purchased cheering items.\nExpress your love for your favorite celebs using awesome cheering items.");
            binding.button.setText("GO TO Cheering STORE");
            binding.button.setOnClickListener(view -> openStoreSearch());

            return binding.getRoot();
        }

        private void openStoreSearch() {
            Screen.StoreSearch.pushPlain(getActivity());
        }
    }
}

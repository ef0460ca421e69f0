package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Empty-result screen for a tag search; the message names the tag taken from the given model.
 */
public class NoChannelListException extends UIException {

    private static final String TAG_NAME_KEY = "TAG_NAME";

    private TagModel tagModel;

    /**
     * tagModel is only read in handle, so a null model fails there with a NullPointerException
     * before the try block.
     */
    public NoChannelListException(TagModel tagModel) {
        this.tagModel = tagModel;
    }

    @Override
    public void handle(FragmentManager fm, @IdRes int host, boolean isDark) {
        Fragment fragment = new NoChannelListFragment();
        Bundle args = new Bundle();
        args.putString(TAG_NAME_KEY, tagModel.getTagName());
        args.putBoolean("Key_Is_Dark_Mode", isDark);
        fragment.setArguments(args);
        try {
            fm.beginTransaction()
                    .replace(host, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "NoChannelListException.handle", e);
        }
    }

    public static class NoChannelListFragment extends RxFragment {
        private String tagName;
        private boolean isDark;
        private FragmentErrorOneButtonBinding binding;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            if (args != null) {
                tagName = args.getString(TAG_NAME_KEY);
            }
            // A null tag name becomes an empty string so the format below never prints "null".
            if (tagName == null) {
                tagName = "";
            }
            if (getArguments() != null) {
                isDark = getArguments().getBoolean("Key_Is_Dark_Mode");
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The string resource is expected to hold one placeholder for the tag name, e.g. a tag
            // "dance" fills that slot.
            String description = String.format(getString(R.string.no_channels_tag), tagName);
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(isDark));
            binding.descText.setText(description);
            binding.actionText.setVisibility(View.GONE);
            return binding.getRoot();
        }
    }

}

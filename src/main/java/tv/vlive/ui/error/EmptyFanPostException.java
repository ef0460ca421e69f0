package tv.vlive.ui.error;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentEmptyPostErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.model.LanguageFilter;
import com.naver.vapp.base.theme.FanshipColorTheme;
import tv.vlive.util.gson.GsonUtil;

/**
 * Shows an empty-post screen for one channel, with wording that depends on language filter and
 * membership.
 */
public class EmptyFanPostException extends UIException {

    private int channelSequence;
    private String channelName;
    private LanguageFilter languageFilter;

    public EmptyFanPostException(int channelSequence, String channelName, LanguageFilter languageFilter) {
        this.channelSequence = channelSequence;
        this.channelName = channelName;
        this.languageFilter = languageFilter;
    }

    /**
     * Transaction failures are logged rather than thrown, so a failed replace leaves the container
     * unchanged.
     */
    @Override
    public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
        try {
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Fragment.Key_Channel_Sequence, channelSequence);
            bundle.putString(Fragment.Key_Channel_Name, channelName);
            bundle.putBoolean(Fragment.Key_Is_Dark_Mode, isDarkMode);
            if (languageFilter != null) {
                // A filter that fails to serialize is dropped, and the fragment then shows the
                // generic no-post text.
                try {
                    bundle.putString(Fragment.Key_Language_Filter, GsonUtil.toJson(languageFilter));
                } catch (Exception ignore) {}
            }
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        } catch (Exception ex) {
            LogManager.error("FragmentTransactionError", "NoPostException.handle", ex);
        }
    }

    /**
     * Rebuilds all state from arguments, so the fields survive recreation only through the bundle.
     */
    public static class Fragment extends RxFragment {

        private static final String Key_Channel_Sequence = "Key_Channel_Sequence";
        private static final String Key_Channel_Name = "Key_Channel_Name";
        private static final String Key_Language_Filter = "Key_Language_Filter";
        private static final String Key_Is_Dark_Mode = "Key_Is_Dark_Mode";

        private int channelSequence = -1;
        private String channelName = "";
        private LanguageFilter languageFilter;
        private boolean darkMode = false;

        private FragmentEmptyPostErrorBinding binding;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments the defaults stay: sequence -1, empty name, light mode, no filter.
            if (getArguments() == null) {
                return;
            }
            channelSequence = getArguments().getInt(Key_Channel_Sequence);
            channelName = getArguments().getString(Key_Channel_Name);
            darkMode = getArguments().getBoolean(Key_Is_Dark_Mode);
            String strLanguagueFilter = getArguments().getString(Key_Language_Filter);
            // An absent or empty filter string leaves languageFilter null, which selects the
            // generic message.
            if (!TextUtils.isEmpty(strLanguagueFilter)) {
                languageFilter = GsonUtil.fromJson(strLanguagueFilter, LanguageFilter.class);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentEmptyPostErrorBinding.inflate(inflater, container, false);
            binding.setColorTheme(new FanshipColorTheme(darkMode));

            // A filter with a non-empty code means posts exist but none match the language.
            if (languageFilter != null && !TextUtils.isEmpty(languageFilter.code)) {
                binding.emptyPostText.setText(R.string.filter_lang_empty);
            } else {
                String noPost = getString(R.string.no_post) + "\n";
                // Members get the share guide; others get the guide formatted with the channel
                // name.
                if (LoginManager.isInAnyChannel(channelSequence)) {
                    noPost += getString(R.string.share_myhome_guide);
                } else {
                    noPost += String.format(getString(R.string.no_post_guide), channelName);
                }
                binding.emptyPostText.setText(noPost);
            }
            return binding.getRoot();
        }

    }
}

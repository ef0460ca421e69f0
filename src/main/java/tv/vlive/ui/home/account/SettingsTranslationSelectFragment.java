package tv.vlive.ui.home.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.setting.VSettings;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.SettingTranslationSelectPresenter;

/**
 * Settings screen for picking the translation language. A pick only takes effect when Done is
 * pressed or the unsaved-changes dialog is confirmed.
 */
public class SettingsTranslationSelectFragment extends HomeFragment implements OnChangeTranslationLanguageListener {
    private List<String> languageLabels = new ArrayList<>();
    private OnTranslationLanguageMenuItemClickListener menuItemClickListener;
    /**
     * Holds the label of the row last tapped; null means nothing has been picked on this visit.
     */
    public String selectedLanguage;
    private FragmentBackTitleAccountBinding binding;
    private PresenterAdapter adapter;

    public static class TranslationLanguageModel {
        public String label;

        public TranslationLanguageModel(String label) {
            this.label = label;
        }
    }

    /**
     * Called with the code looked up from the picked label, not with the label itself. It clears
     * selectedLanguage before leaving, so a later back press does not bring up the dialog again.
     */
    private void saveLanguage(String code) {
        AnalyticsLogger.events().logTranslationLanguage(code);
        VSettings.setLanguageCode(code);
        // Dereferenced without a check, so callers must make sure the parent fragment has been set
        // as the listener.
        menuItemClickListener.onLanguageMenuClosed();
        selectedLanguage = null;

        Toast.makeText(getActivity(), R.string.translate_language_complete, Toast.LENGTH_SHORT).show();
        Screen.onBackPressed(getActivity());
    }

    /**
     * Returns true only when a pick exists and differs from the saved language. The back press is
     * then used up, and the dialog decides whether to leave.
     */
    private boolean trackScreen() {
        if(selectedLanguage != null) {
            // The saved setting is a code but selectedLanguage is a display name, so the code is
            // turned into a name before comparing.
            if (!LocaleManager.getLanguageNameByCode(VSettings.getLanguageCode()).equals(selectedLanguage)) {
                showUnsavedChangesDialog();
                return true;
            }
        }

        return false;
    }

    private void showUnsavedChangesDialog() {
        new VDialogBuilder(getActivity())
                .setMessage(R.string.no_save_fail)
                .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // saveLanguage already navigates back, so this leads to a second back
                        // press after the first.
                        saveLanguage(LocaleManager.from(V.context()).getLanguageCodeByName(selectedLanguage));
                        dialogInterface.dismiss();
                        Screen.onBackPressed(getActivity());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedLanguage = null;
                        dialogInterface.dismiss();
                        Screen.onBackPressed(getActivity());
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing the dialog any other way leaves without saving and keeps
                    // selectedLanguage as it was.
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        Screen.onBackPressed(getActivity());
                    }
                })
                .show();
    }

    public void onDoneClicked(View view) {
        // With no pick, the completion toast still shows and the screen closes without writing any
        // setting.
        if(selectedLanguage == null) {
            Toast.makeText(getActivity(), R.string.translate_language_complete, Toast.LENGTH_SHORT).show();
            Screen.onBackPressed(getActivity());
        } else if(menuItemClickListener != null) {
            saveLanguage(LocaleManager.from(V.context()).getLanguageCodeByName(selectedLanguage));
        }
    }

    @Override
    public void onTranslationLanguageChanged(String label) {
        // Labels line up with adapter rows by index, but row 0 of the adapter is the top
        // EmptySpace. Index i in languageLabels therefore sits at adapter row i+1.
        int position = languageLabels.indexOf(label);
        if(position < 0 || position >= adapter.size()) {
            return;
        }

        adapter.notifyItemChanged(position);
        // Rebinds every row, so the old selection and the new one both redraw.
        adapter.notifyDataSetChanged();
        selectedLanguage = label;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement OnTranslationLanguageMenuItemClickListener, or this
        // cast throws.
        menuItemClickListener = (OnTranslationLanguageMenuItemClickListener) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.titleLayout.titleTextView.setText(getActivity().getString(R.string.translate_language));

        binding.titleLayout.okButton.setVisibility(View.VISIBLE);
        binding.titleLayout.okButton.setOnClickListener(this::onDoneClicked);

        binding.titleLayout.backButton.setOnClickListener((clickView) -> {
            if (selectedLanguage == null || LocaleManager.getLanguageNameByCode(VSettings.getLanguageCode()).equals(selectedLanguage)) {
                Screen.onBackPressed(getActivity());
            } else {
                showUnsavedChangesDialog();
            }
        });

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new SettingTranslationSelectPresenter(this));
        // top margin
        adapter.addObject(new EmptySpace(61.0F));

        // language data from LanguageFilter
        List<LanguageFilter> languageFilters = LocaleManager.from(getContext()).getLanguageFilters();
        // Cleared because onViewCreated runs again whenever the view is recreated; without this,
        // labels would pile up twice.
        languageLabels.clear();
        for (LanguageFilter li : languageFilters) {
            String labelLanguage = li.label;

            languageLabels.add(labelLanguage);
            adapter.addObject(new TranslationLanguageModel(labelLanguage));
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean handleBackPress() {
        // true means this fragment dealt with the back press itself.
        return trackScreen();
    }
}

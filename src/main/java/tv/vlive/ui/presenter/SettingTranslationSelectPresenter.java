package tv.vlive.ui.presenter;

import android.view.View;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewAccountTranslationSelectItemBinding;
import com.naver.vapp.setting.VSettings;

import tv.vlive.application.LocaleManager;
import tv.vlive.ui.home.account.OnChangeTranslationLanguageListener;
import tv.vlive.ui.home.account.SettingsTranslationSelectFragment;

/**
 * Presents one selectable translation language row; the checked language is kept in this
 * presenter, shared by all rows.
 */
public class SettingTranslationSelectPresenter extends StubPresenter<ViewAccountTranslationSelectItemBinding,
        SettingsTranslationSelectFragment.TranslationLanguageModel> {

    private String selectedLanguage;
    private OnChangeTranslationLanguageListener listener;

    public SettingTranslationSelectPresenter() {
        super(SettingsTranslationSelectFragment.TranslationLanguageModel.class);
    }

    public SettingTranslationSelectPresenter(OnChangeTranslationLanguageListener listener) {
        this();
        this.listener = listener;
    }

    @Override
    public void onCreate(ViewHolder viewHolder) {
        // The selected language is read from settings only once, by the first row created, and
        // later clicks overwrite it.
        if (selectedLanguage == null) {
            String currentLanguageCode = VSettings.getLanguageCode();
            selectedLanguage = LocaleManager.getLanguageNameByCode(currentLanguageCode);
        }
    }

    @Override
    public void onBind(ViewHolder<ViewAccountTranslationSelectItemBinding,
            SettingsTranslationSelectFragment.TranslationLanguageModel> holder,
                       SettingsTranslationSelectFragment.TranslationLanguageModel model) {
        holder.binder.itemContent.setText(model.label);
        // Rows are matched by display label, not by language code.
        if (selectedLanguage.equals(model.label)) {
            holder.binder.itemChecked.setVisibility(View.VISIBLE);
        } else {
            holder.binder.itemChecked.setVisibility(View.GONE);
        }

        // Rows are not recycled, so each keeps the check state it was bound with; only a rebind
        // after a click moves the check.
        holder.setIsRecyclable(false);

        holder.binder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = model.label;
                // Without a listener a click only changes the stored selection; nothing redraws.
                if (listener != null) {
                    listener.onTranslationLanguageChanged(selectedLanguage);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_account_translation_select_item;
    }
}

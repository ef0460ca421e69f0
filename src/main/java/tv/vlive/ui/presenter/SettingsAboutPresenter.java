package tv.vlive.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentSettingsAboutBinding;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.utils.VersionUtil;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;
import tv.vlive.ui.model.SettingsAboutModel;

/**
 * Presents the settings about screen: legal pages, version text and the update button.
 */
public class SettingsAboutPresenter extends StubPresenter<FragmentSettingsAboutBinding, SettingsAboutModel> {

    /**
     * Each URL is built once when the presenter is created, by replacing the ${0} placeholder with
     * the comment language code.
     */
    private String policyUrl = ConnInfoManager.INSTANCE.getPersonalInfoUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
    private String termsUrl = ConnInfoManager.INSTANCE.getUseUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
    private String paidServiceTermsUrl = ConnInfoManager.INSTANCE.getPaidUseUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
    private String programInfoUrl = ConnInfoManager.INSTANCE.getDisclaimerUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());

    private Bundle policyBundle;
    private Bundle paidServiceTermsBundle;
    private Bundle termsBundle;
    private Bundle programInfoBundle;

    public SettingsAboutPresenter() {
        super(SettingsAboutModel.class);
    }

    @Override
    public void onCreate(ViewHolder<FragmentSettingsAboutBinding, SettingsAboutModel> holder) {
        // The web view argument bundles need a context for their titles, so they are built in
        // onCreate rather than with the URLs.
        this.policyBundle = WebViewFragment.createTitleArgs(Uri.parse(policyUrl).toString(), holder.context.getString(R.string.policy));
        this.paidServiceTermsBundle = WebViewFragment.createTitleArgs(Uri.parse(paidServiceTermsUrl).toString(), holder.context.getString(R.string.paid_service_terms));
        this.termsBundle = WebViewFragment.createTitleArgs(Uri.parse(termsUrl).toString(), holder.context.getString(R.string.terms));
        this.programInfoBundle = WebViewFragment.createTitleArgs(Uri.parse(programInfoUrl).toString(), holder.context.getString(R.string.program_info_responsibility));
    }

    @Override
    public void onBind(ViewHolder<FragmentSettingsAboutBinding, SettingsAboutModel> holder, SettingsAboutModel model) {
        holder.binder.termsUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.WebView.openModalWithBundle(holder.context, termsBundle);
            }
        });
        holder.binder.paidServiceTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.WebView.openModalWithBundle(holder.context, paidServiceTermsBundle);
            }
        });
        holder.binder.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.WebView.openModalWithBundle(holder.context, policyBundle);
            }
        });
        holder.binder.legalNotices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.LegalNotice.openModalPlain(holder.context);
            }
        });
        holder.binder.disclaimerLegalNotices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.WebView.openModalWithBundle(holder.context, programInfoBundle);
            }
        });
        holder.binder.currentVersion.setText(String.format(holder.context.getString(R.string.settings_about_str_version),
                VersionUtil.getVersionName()));

        // With no stored latest version code the default 0 is never greater than the installed
        // code, so the up-to-date label is shown.
        if (V.Preference.LATEST_VERSION_CODE.get(holder.context, 0) > VersionUtil.getVersionCode()) {
            holder.binder.updateButton.setVisibility(View.VISIBLE);
            holder.binder.doNotUpdateText.setVisibility(View.GONE);
        } else {
            holder.binder.updateButton.setVisibility(View.GONE);
            holder.binder.doNotUpdateText.setVisibility(View.VISIBLE);
        }

        // With no stored update URL the button gets no click listener, even when it is visible.
        final String url = V.Preference.UPDATE_URL.get(holder.context, "");
        if (!TextUtils.isEmpty(url)) {
            holder.binder.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //웹뷰로 열 것인지, 외부앱으로 열 것인지
                    if (url.startsWith("market://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        holder.context.startActivity(intent);
                    } else {
                        Bundle args = WebViewFragment.createToolbarArgs(url, false);
                        Screen.WebView.pushWithBundle(holder.context, args);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settings_about;
    }
}

package com.naver.vapp.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.shared.util.PreferenceManager;
import com.nhn.android.minibrowser.MiniWebBrowser;

import tv.vlive.application.LocaleManager;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

/**
 * Lists version/update info followed by the legal document rows, each separated by dividers.
 */
public class SettingsAboutActivity extends BaseSettingsActivity {
    private SettingsItem termsRow;
    private SettingsItem paidServiceTermsRow;
    private SettingsItem policyRow;
    private SettingsItem legalRow;
    private SettingsItem responsibilityRow;;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupContent() {
        ViewGroup c = getContainer();

        // Each server URL template has its "${0}" placeholder replaced by the client locale code.
        // A template without the placeholder is used unchanged.
        String policyUrl = ConnInfoManager.INSTANCE.getPersonalInfoUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
        String termsUrl = ConnInfoManager.INSTANCE.getUseUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
        String paidServiceTermsUrl = ConnInfoManager.INSTANCE.getPaidUseUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
        String responsibilityUrl = ConnInfoManager.INSTANCE.getDisclaimerUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());

        // The web view arguments are built once per setupContent and reused by every click, so the
        // locale is fixed at the time the screen is built.
        final Bundle policyArgs = WebViewFragment.createTitleArgs(policyUrl, getString(R.string.policy));

        final Bundle paidServiceArgs = WebViewFragment.createTitleArgs(paidServiceTermsUrl, getString(R.string.paid_service_terms));

        final Bundle termsArgs = WebViewFragment.createTitleArgs(termsUrl, getString(R.string.terms));

        final Bundle responsibilityArgs = WebViewFragment.createTitleArgs(responsibilityUrl, getString(R.string.program_info_responsibility));

        termsRow = new SettingsItem.SimpleItem(this);
        termsRow.setTitle(R.string.terms);
        termsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.WebView.openModalWithBundle(SettingsAboutActivity.this, termsArgs);
            }
        });

        paidServiceTermsRow = new SettingsItem.SimpleItem(this);
        paidServiceTermsRow.setTitle(R.string.paid_service_terms);
        paidServiceTermsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.WebView.openModalWithBundle(SettingsAboutActivity.this, paidServiceArgs);
            }
        });

        policyRow = new SettingsItem.SimpleItem(this);
        policyRow.setTitle(R.string.policy);
        policyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.WebView.openModalWithBundle(SettingsAboutActivity.this, policyArgs);
            }
        });

        legalRow = new SettingsItem.SimpleItem(this);
        legalRow.setTitle(R.string.legal);
        legalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The legal row builds its intent at click time, unlike the WebView rows above.
                Intent legalNoticeIntent = new Intent(context, SettingsLegalNoticeActivity.class);
                SettingsAboutActivity.this.startActivity(legalNoticeIntent);
            }
        });

        responsibilityRow = new SettingsItem.SimpleItem(this);
        responsibilityRow.setTitle(R.string.program_info_responsibility);
        responsibilityRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Screen.WebView.openModalWithBundle(SettingsAboutActivity.this, responsibilityArgs);
            }
        });

        // The version block is added first so it appears above the first divider and the document
        // rows.
        addVersionInfo();

        // Dividers alternate with rows, so the list starts and ends with a divider.
        addDivider();
        c.addView(termsRow.view);
        addDivider();
        c.addView(paidServiceTermsRow.view);
        addDivider();
        c.addView(policyRow.view);
        addDivider();
        c.addView(legalRow.view);
        addDivider();
        c.addView(responsibilityRow.view);
        addDivider();
    }

    /**
     * Reads the version values stored in preferences. With nothing stored, the version text is
     * empty and both numbers are 0, so the button shows up-to-date and disabled.
     */
    private void addVersionInfo(){
        View version_view = LayoutInflater.from(context).inflate(R.layout.settings_about_v, null);

        final TextView version_txt = (TextView)version_view.findViewById(R.id.settings_about_tv_version);
        Button update = (Button)version_view.findViewById(R.id.settings_btn_update);

        final String current_version = PreferenceManager.getString(context, "SETTING_CURRENT_VERSION", "");
        final int update_number = PreferenceManager.getInt(context, "SETTING_UPDATE_NUMBER", 0);
        int current_number = PreferenceManager.getInt(context, "SETTING_CURRENT_NUMBER", 0);


        version_txt.setText(String.format(context.getString(R.string.settings_about_str_version), current_version));


        // Update is offered only when the stored update number is strictly greater than the
        // current one.
        if(update_number > current_number){
            update.setEnabled(true);
            update.setText(R.string.install_update);
        } else {
            update.setEnabled(false);
            update.setText(R.string.uptodate);
        }


        ViewGroup c = getContainer();
        c.addView(version_view);

        final String updateUrl = PreferenceManager.getString(context, "SETTING_UPDATE_VERSION_URL", "");
        // With no stored URL, no click listener is attached, even if the button is enabled.
        if (!TextUtils.isEmpty(updateUrl)) {
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Store URIs go to any ACTION_VIEW handler; every other URL opens in the
                    // in-app MiniWebBrowser.
                    if(updateUrl.startsWith("market://")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(updateUrl));
                        SettingsAboutActivity.this.startActivity(intent);
                    } else {
                        Intent webBrowserIntent =
                                new Intent(SettingsAboutActivity.this,
                                        MiniWebBrowser.class);
                        webBrowserIntent.setData(Uri.parse(updateUrl));
                        SettingsAboutActivity.this.startActivity(webBrowserIntent);
                    }

                }
            });
        }

    }

    @Override
    public String getTitleText() {
        return getString(R.string.about);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }
}

package com.naver.vapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.util.StateSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.base.auth.ServiceAgreementActivity;
import com.naver.vapp.shared.api.common.CountryLanguageSettings;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.extension.InitModelExtensionKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for the login screens and their data-binding attributes.
 */
public class LoginUtil {

    public static List<NeoIdIdProvier> getEnabledProviders(Context context) {
        String enabledProviders = GpopValue.optional_etc_login_v48.getString(context);
        // An empty remote value falls back to the full built-in provider list.
        enabledProviders = TextUtils.isEmpty(enabledProviders) ? "facebook,google,line,naver,twitter,weibo,qq,wechat" : enabledProviders;
        String[] providers = enabledProviders.split(",");

        List<NeoIdIdProvier> validProviders = new ArrayList<>();
        for (String provider : providers) {
            try {
                // Names are matched upper-cased in the US locale, so "line" maps to LINE whatever
                // the device locale is; unknown names are logged and skipped.
                validProviders.add(NeoIdIdProvier.valueOf(provider.toUpperCase(Locale.US)));
            } catch (Exception e) {
                LogManager.error("Login", "NeoIdProvider parsing error", e);
            }
        }
        return validProviders;
    }


    @BindingAdapter("agreementEnabled")
    public static void applyAgreementText(TextView textView, boolean agreementEnabled) {
        // Here true hides the notice entirely; the clickable agreement text is shown only when the
        // flag is false.
        if (agreementEnabled) {
            textView.setVisibility(View.GONE);
            return;
        }
        String serviceAgreement = textView.getResources().getString(R.string.fr);
        String serviceDescription = textView.getResources().getString(R.string.gr);

        SpannableString sb = new SpannableString(serviceAgreement);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(textView.getContext(), ServiceAgreementActivity.class);
                intent.putExtra("com.naver.vapp.serviceAgreementActivity.EXTRA_NO_CHECK", true);
                textView.getContext().startActivity(intent);
            }
        };

        int start = serviceAgreement.indexOf(serviceDescription);
        int end = serviceDescription.length() + start;
        // If the description is not found in the agreement string, the whole string becomes
        // clickable.
        if (start < 0) { // 문자열이 없다면 전체 스타일적용
            start = 0;
            end = serviceAgreement.length();
        }
        // The end is clamped to the string length so setSpan cannot throw on an out-of-range end.
        sb.setSpan(clickable, start, end > serviceAgreement.length() ? serviceAgreement.length() : end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(sb);
    }

    public static boolean isAgreementEnabledForCountry(Context context) {
        // Without an init model the agreement is treated as enabled.
        if (ModelManager.INSTANCE.getInitModel() == null) return true;

        String countryCodeString = GpopValue.optional_etc_agreement_enabled_country.getString(context);
        // An empty remote value falls back to the default "kr,vn" list.
        countryCodeString = TextUtils.isEmpty(countryCodeString) ? "kr,vn" : countryCodeString;
        String[] countryCodes = countryCodeString.split(",");

        String currentCountry = InitModelExtensionKt.resolveGcc(ModelManager.INSTANCE.getInitModel());
        if (currentCountry == null) {
            // When the init model gives no country, the configured locale's country is used
            // instead.
            currentCountry = CountryLanguageSettings.getInstance(context).getLocale().getCountry();
        }

        for (String countryCode : countryCodes) {
            if (currentCountry.equalsIgnoreCase(countryCode)) {
                return true;
            }
        }
        return false;
    }

    public static void removeUnsupportedProviders(@NonNull List<NeoIdIdProvier> providers, @NonNull List<NeoIdIdProvier> supportedProviders) {
        List<NeoIdIdProvier> removeList = new ArrayList<>();
        for (NeoIdIdProvier provider : providers) {
            if (!supportedProviders.contains(provider)) {
                removeList.add(provider);
            }
        }
        // Collected first and then removed in bulk, since removing while iterating over providers
        // would throw.
        if (removeList.size() > 0) {
            providers.removeAll(removeList);
        }
    }

    @BindingAdapter("defaultSelectorBackground")
    public static void setDefaultSelectorBackground(View view, int color) {
        float cornerSize = DimensionUtils.dpToPx(view.getContext(), 5f);

        // The OR only sets alpha bits, so a color that already has its own alpha keeps those bits;
        // with an alpha of 0 the pressed state becomes 0x77, roughly half opaque.
        PaintDrawable selectedItem = new PaintDrawable(0x77000000 | color);
        selectedItem.setCornerRadius(cornerSize);
        // The resting state is forced fully opaque.
        PaintDrawable unSelectedItem = new PaintDrawable(0xFF000000 | color);
        unSelectedItem.setCornerRadius(cornerSize);

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedItem);
        // The pressed state must be added before the wildcard, because StateListDrawable uses the
        // first state that matches.
        selectorDrawable.addState(StateSet.WILD_CARD, unSelectedItem);

        view.setBackground(selectorDrawable);
    }


    @BindingAdapter("textFontBlack")
    public static void highlightBoldText(final TextView textView, final String text) {

        if (TextUtils.isEmpty(textView.getText())) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }

        final String textViewText = textView.getText().toString();

        if (!textViewText.contains(text)) {
            return;
        }

        final SpannableStringBuilder textBuilder = new SpannableStringBuilder(textViewText);
        final TypefaceSpan font = new TypefaceSpan("sans-serif-black");

        // Only the first occurrence is styled; in "a b a" with text "a", only index 0 to 1 gets
        // the span.
        int index = textViewText.indexOf(text);
        int end = index + text.length();

        if (end > textViewText.length()) {
            end = textViewText.length();
        }

        textBuilder.setSpan(font, index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(textBuilder);
    }

}

/*
 * Provides static helpers for the login screen. They build provider lists from the remote config
 * value and from the saved recent-providers preference, which is stored "##"-separated. They keep
 * the most recently used provider first and drop providers the device cannot use or that are
 * missing from a reference list. Data-binding adapters style text, give buttons a pressed-state
 * rounded background and turn the agreement text into a link.
 */
package tv.vlive.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.util.StateSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.TencentQQAuthWrapper;
import com.naver.vapp.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.base.auth.snshelper.WeiboAuthWrapper;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.ui.common.ServiceAgreementActivity;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.naver.vapp.shared.V;

public class LoginUtil {

    /**
     * Splits the remote comma list, or the built-in default when it is empty, and maps each name
     * through valueOf after uppercasing. Unknown names are logged and skipped, so "line,foo"
     * yields [LINE]. Items are not trimmed, so " naver" also fails.
     */
    public static List<NeoIdIdProvier> getLoginProviders(Context context) {
        String list = GpopValue.optional_etc_login_v48.getString(context);
        String[] array = (TextUtils.isEmpty(list) ? "facebook,google,line,naver,twitter,weibo,qq,wechat" : list).split(",");
        List<NeoIdIdProvier> enumList = new ArrayList<>();
        for (String item : array) {
            try {
                // Locale.US keeps the uppercase conversion independent of the device locale, whose
                // casing rules can change letters such as i.
                enumList.add(NeoIdIdProvier.valueOf(item.toUpperCase(Locale.US)));
            } catch (Exception e) {
                LogManager.error("Login", "NeoIdProvider parsing error", e);
            }
        }
        return enumList;
    }

    @Nullable
    public static List<NeoIdIdProvier> getSavedProviders(Context context) {
        String saved = V.Preference.RECENT_LOGIN_PROVIDERS.get(context);
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        String[] array = saved.split("##");
        if (array.length == 0) {
            return null;
        }
        List<NeoIdIdProvier> list = new ArrayList<>(array.length);
        for (String item : array) {
            if (NeoIdIdProvier.fromName(item) == null) {
                continue;
            }
            list.add(NeoIdIdProvier.fromName(item));
        }
        return list;
    }

    public static boolean isAgreementEnabled(Context context) {
        // With no init model yet it returns true. Otherwise it matches the country code from the
        // init model, or from the locale settings when that is null, against the remote list, with
        // "kr,vn" as the default. The match ignores case, so "KR" matches "kr".
        if (ModelManager.INSTANCE.getInitModel() == null) {
            return true;
        }
        String countries = GpopValue.optional_etc_agreement_enabled_country
                .getString(context);
        String[] array = (TextUtils.isEmpty(countries)) ? "kr,vn".split(",") : countries.split(",");
        String gcc = ModelManager.INSTANCE.getInitModel().getGcc();
        if (gcc == null) {
            gcc = new CountryLanguageSettings().getLocale().getCountry();
        }
        for (String country : array) {
            if (gcc.equalsIgnoreCase(country)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the provider to the front of the saved list: saved "LINE##NAVER" with name "NAVER"
     * becomes "NAVER##LINE". Unknown names change nothing. With no saved list, the given name is
     * stored alone as passed.
     */
    public static void removeSavedProvider(Context context, String name) {
        NeoIdIdProvier provier = NeoIdIdProvier.fromName(name);
        if (provier == null) {
            return;
        }
        List<NeoIdIdProvier> savedProviers = getSavedProviders(context);
        if (savedProviers == null) {
            V.Preference.RECENT_LOGIN_PROVIDERS.set(context, name);
            return;
        }
        savedProviers.remove(provier);
        StringBuilder builder = new StringBuilder();
        builder.append(provier.name());
        if (savedProviers.size() > 0) {
            for (NeoIdIdProvier saved : savedProviers) {
                builder.append("##");
                builder.append(saved.name());
            }
        }
        V.Preference.RECENT_LOGIN_PROVIDERS.set(context, builder.toString());
    }

    /**
     * Edits the passed list in place. It removes WEIBO unless the context is an Activity that
     * supports Weibo, WECHAT unless the app is installed, and QQ unless it is supported.
     */
    public static void filterAvailableProviders(Context context, List<NeoIdIdProvier> remoteProviders) {
        boolean weiboAvailable = context instanceof Activity && WeiboAuthWrapper.isWeiboSupported((Activity) context);
        boolean wechatAvailable = WeChatAuthWrapper.getInstance().isInstalled();
        boolean qqAvailable = TencentQQAuthWrapper.getInstance().isSupported(context);

        if (!weiboAvailable) {
            remoteProviders.remove(NeoIdIdProvier.WEIBO);
        }
        if (!wechatAvailable) {
            remoteProviders.remove(NeoIdIdProvier.WECHAT);
        }
        if (!qqAvailable) {
            remoteProviders.remove(NeoIdIdProvier.QQ);
        }
    }

    // 내려준 수서 리스트와 현재 리스트 비교하여 내려준 순서리스트에 없는 현재 리스트 아이템 제거
    static void removeNotIn(@NonNull List<NeoIdIdProvier> list, @NonNull List<NeoIdIdProvier> referance) {
        // Items are collected first and removed afterwards, because removing from the list while
        // iterating over it would throw ConcurrentModificationException. removeAll drops every
        // duplicate of a collected item.
        List<NeoIdIdProvier> remover = new ArrayList<>();
        for (NeoIdIdProvier provider : list) {
            if (!referance.contains(provider)) {
                remover.add(provider);
            }
        }
        if (remover.size() > 0) {
            list.removeAll(remover);
        }
    }

    @BindingAdapter("textFontBlack")
    public static void applyBlackFont(TextView textView, String text) {
        if (TextUtils.isEmpty(textView.getText())) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String content = textView.getText().toString();
        if (!content.contains(text)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start = content.indexOf(text);
        int end = start + text.length();
        if (end > content.length()) {
            end = content.length();
        }
        TypefaceSpan span = new TypefaceSpan("sans-serif-black");
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    @BindingAdapter("defaultSelectorBackground")
    public static void applyDefaultSelectorBackground(View view, int color) {
        float corner = DimensionUtils.dpToPx(view.getContext(), 5.0F);
        PaintDrawable pressedDrawable = new PaintDrawable(0x77000000 | color);
        pressedDrawable.setCornerRadius(corner);
        PaintDrawable defaultDrawable = new PaintDrawable(0xff000000 | color);
        defaultDrawable.setCornerRadius(corner);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
        states.addState(StateSet.WILD_CARD, defaultDrawable);
        view.setBackground(states);
    }

    @BindingAdapter("agreementEnabled")
    public static void applyAgreementText(TextView textView, boolean value) {
        if (value) {
            textView.setVisibility(View.GONE);
            return;
        }
        String agreement = textView.getResources()
                .getString(R.string.login_agree);
        String agreementUnderline = textView.getResources()
                .getString(R.string.login_agree_underline);
        SpannableString spannable = new SpannableString(agreement);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(textView.getContext(), ServiceAgreementActivity.class);
                intent.putExtra("com.naver.vapp.serviceAgreementActivity.EXTRA_NO_CHECK", true);
                textView.getContext().startActivity(intent);
            }
        };
        int start = agreement.indexOf(agreementUnderline);
        int end = start + agreementUnderline.length();
        if (start < 0) {
            start = 0;
            end = agreement.length();
        }
        if (end > agreement.length()) {
            end = agreement.length();
        }
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers touches to the ClickableSpan; without it the link
        // does not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
    }
}

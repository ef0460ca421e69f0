package tv.vlive.ui.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.Keep;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.LocaleUtils;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.presenter.FooterPresenter;

/**
 * Footer view model; the fold state lives in model.enabled, and every visibility getter reads the
 * current model, so the model must be set before any getter runs.
 */
@Keep
public class FooterViewModel extends ViewModel<Footer> {

    public FooterViewModel() {
    }

    /**
     * The fold icon is turned 180 degrees while folded (enabled false) and left at 0 when
     * unfolded, in step with getTableVisibility.
     */
    public float getFoldRotation() {
        return model.enabled ? 0.0f : 180.0f;
    }

    /**
     * enabled true hides the table; toggle() flips enabled and then calls this method again to
     * apply the new state.
     */
    public int getTableVisibility() {
        return model.enabled ? View.GONE : View.VISIBLE;
    }

    public int getRefundVisibility() {
        return model.showTimer ? View.VISIBLE : View.GONE;
    }

    public int getTermsVisibility() {
        return model.showPrice ? View.VISIBLE : View.GONE;
    }

    public int getAboutVisibility() {
        return model.showBadge ? View.VISIBLE : View.GONE;
    }

    public int getHelpVisibility() {
        return model.showDivider ? View.VISIBLE : View.GONE;
    }

    public int getBusinessNumberVisibility() {
        // Shown for every footer type except Default.
        return model.type != Footer.Type.Default ? View.VISIBLE : View.GONE;
    }

    public int getFourthDividerVisibility() {
        return model.showDivider ? View.VISIBLE : View.GONE;
    }

    public int getPaymentMethod() {
        // Shown for every footer type except Store.
        return model.type != Footer.Type.Store ? View.VISIBLE : View.GONE;
    }

    public int getFirstDividerVisibility() {
        // Shown only when both neighbouring items, about and terms, are shown.
        return model.showBadge && model.showPrice ? View.VISIBLE : View.GONE;
    }

    public int getSecondDividerVisibility() {
        return model.showCoinIcon ? View.VISIBLE : View.GONE;
    }

    public int getThirdDividerVisibility() {
        return model.showTimer ? View.VISIBLE : View.GONE;
    }

    public int getBusinessSizeVisibility() {
        return model.showCoinIcon ? View.VISIBLE : View.GONE;
    }

    public int getRefundInfoVisibility() {
        return model.hidden ? View.VISIBLE : View.GONE;
    }

    public void executeNaverCorp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company-site.example"));
        context.startActivity(intent);
    }

    public void executeBusinessSize() {
        String lang = LocaleUtils.getLanguageCode();
        // Only "ko" and "en" are passed through, in either case; an empty code or any other
        // language falls back to "en".
        String effectiveLang = TextUtils.isEmpty(lang) ? "en" : (lang.equalsIgnoreCase("ko") || lang.equalsIgnoreCase("en")) ? lang : "en";
        // Lowercasing gives a stable path segment, so "KO" becomes "ko" in the URL.
        effectiveLang = effectiveLang.toLowerCase();

        String url = String.format("https://www.company-site.example/%s/investment/finances", effectiveLang);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public void executeAbout() {
        // Dev builds open the dev host; every other build opens the production page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(V.Config.isDev()
                ? "http://dev.www.video-service.example/about" : "http://www.video-service.example/about"));
        context.startActivity(intent);
    }

    public void executeHelp() {
        ActivityUtils.openSupportPage(context);
    }

    public void executeRefundRequest() {
        ActivityUtils.openHelpWebPage(context);
    }

    public void executeRefund() {
        String title = context.getString(R.string.footer_cancellation_info);
        // The "${0}" placeholder in the configured URL is replaced with the language code before
        // the page is opened.
        String url = ConnInfoManager.INSTANCE.getPersonalRefundUrl()
                .replace("${0}", LocaleManager.getLanguageCodeForComment());

        Screen.WebView.openModalWithBundle(context, WebViewFragment.createTitleArgs(url, title));
    }

    public void executeTerms() {
        String url = ConnInfoManager.INSTANCE.getUseUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
        String title = getString(R.string.terms);
        Screen.WebView.openModalWithBundle(context, WebViewFragment.createTitleArgs(url, title));
    }

    public String getRefundInfo1() {
        // Strips a leading "‐ " (U+2010 hyphen) prefix from the resource text.
        return getContext().getString(R.string.coin_note_2_1).replace("‐ ", "");
    }

    public String getRefundInfo2() {
        return getContext().getString(R.string.coin_note_2_2).replace("‐ ", "");
    }

    public String getRefundInfo3() {
        return getContext().getString(R.string.coin_note_2_3).replace("‐ ", "");
    }

    public String getRefundInfo4() {
        // Unlike the three methods above, this one strips the ASCII "- " prefix.
        return getContext().getString(R.string.coin_note_2_4).replace("- ", "");
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * setView must be called first, because both views are looked up from it. The new state is
     * pushed straight to the views instead of waiting for a rebind, and the listener then receives
     * the updated value.
     */
    public void toggle(FooterPresenter.OnFooterFoldListener listener) {
        TableLayout tableLayout = this.view.findViewById(R.id.table_layout);
        ImageView foldImageView = this.view.findViewById(R.id.fold_image_view);

        this.model.enabled = !model.enabled;
        tableLayout.setVisibility(getTableVisibility());
        foldImageView.setRotation(getFoldRotation());
        if (listener != null) {
            listener.onFoldChanged(model.enabled);
        }
    }

    public void setModel(Footer model) {
        this.model = model;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

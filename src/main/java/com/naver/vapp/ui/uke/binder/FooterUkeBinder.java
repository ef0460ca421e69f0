package com.naver.vapp.ui.uke.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.LocaleManager;
import com.naver.vapp.shared.util.HelpUrlUtils;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.ui.uke.FooterPresenter;
import com.naver.vapp.ui.uke.model.Footer;

/**
 * Footer를 그리기 위한 Uke 모델
 */
public class FooterUkeBinder extends ViewModel<Footer> {
    public void setContext(Context context) {
        this.context = context;
    }

    public void setModel(Footer model) {
        this.model = model;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Flips the stored fold state first, then reads the policy visibility and arrow rotation from
     * it, so both views follow the new state. The listener is optional and is told the new
     * expanded value.
     */
    public void toggleFold(final FooterPresenter.OnFooterFoldListener listener) {
        TableLayout policy = (TableLayout) view.findViewById(R.id.footer_policy_layout);
        ImageView arrow = (ImageView) view.findViewById(R.id.footer_arrow);
        // The model is shared state: after this line every visibility getter that reads expanded
        // gives the opposite result.
        model.expanded = !model.expanded;
        policy.setVisibility(getCollapsedVisibility());
        arrow.setRotation(getArrowRotation());
        if (listener != null) {
            listener.onFoldChanged(model.expanded);
        }
    }

    public void openAboutPage() {
        // The dev flag picks between the two about-page hosts; the page opens through an external
        // ACTION_VIEW intent, not the in-app web view.
        Uri uri = Uri.parse(
                V.Config.isDev() ? "http://dev.www.videoservice.example/about" : "http://www.videoservice.example/about");

        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(i);
    }

    public void openHelp() {
        // Help pages open only when the top activity is a HomeActivity, because its navigator
        // hosts the web view; otherwise the call does nothing.
        Activity activity = ActivityManager.from(V.getContext()).getTopActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).navigator.openWebView(HelpUrlUtils.getHelpUrl(), null);
        }
    }

    public void openWeverse() {
        Uri uri = Uri.parse("https://weverse.co/");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(i);
    }

    public void openPrivacyPolicy() {
        Activity activity = ActivityManager.from(V.getContext()).getTopActivity();
        if (activity instanceof HomeActivity) {
            // The server-provided URL carries a ${0} placeholder that is replaced with the current
            // comment language code before opening.
            String url = ConnInfoManager.getInstance()
                    .getEtcPrivacyPolicyUrl(activity)
                    .replace("${0}", LocaleManager.getLanguageCodeForComment());
            String title = getString(R.string.privacy_policy_title);
            ((HomeActivity) activity).navigator.openWebView(url, title);
        }
    }

    public void openRefundPolicy() {
        Activity activity = ActivityManager.from(V.getContext()).getTopActivity();
        if (activity instanceof HomeActivity) {
            // This reads the title through the held context, while the privacy and service pages
            // use the view model's getString.
            String title = context.getString(R.string.refund_policy_title);
            String url = ConnInfoManager.getInstance()
                    .getEtcPersonalRefund(activity)
                    .replace("${0}", LocaleManager.getLanguageCodeForComment());
            ((HomeActivity) activity).navigator.openWebView(url, title);
        }

    }

    public void openHelpCenter() {
        Activity activity = ActivityManager.from(V.getContext()).getTopActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).navigator.openWebView(HelpUrlUtils.getRefundCoinUrl(), null);
        }
    }

    public void openMenu() {
        Activity activity = ActivityManager.from(V.getContext()).getTopActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).navigator.openOptionsDefault();
        }
    }

    public void openServiceAgreement() {
        Activity activity = ActivityManager.from(V.getContext()).getTopActivity();
        if (activity instanceof HomeActivity) {
            String url = ConnInfoManager.getInstance()
                    .getEtcServiceAgreementUrl(activity)
                    .replace("${0}", LocaleManager.getLanguageCodeForComment());
            String title = getString(R.string.service_agreement_title);
            ((HomeActivity) activity).navigator.openWebView(url, title);
        }
    }

    /**
     * All visibility getters map a model flag to VISIBLE or GONE, so a hidden section takes no
     * layout space.
     */
    public int getHeaderVisibility() {
        return model.showHeader ? View.VISIBLE : View.GONE;
    }

    public int getNonDefaultVisibility() {
        return model.type != Footer.Type.Default ? View.VISIBLE : View.GONE;
    }

    public int getBannerVisibility() {
        return model.showBanner ? View.VISIBLE : View.GONE;
    }

    /**
     * Expanded shows the arrow at 0 degrees; folded turns it to 180.
     */
    public float getArrowRotation() {
        return model.expanded ? 0.f : 180.f;
    }

    public int getHelpVisibility() {
        return model.showHelp ? View.VISIBLE : View.GONE;
    }

    public int getNonStoreVisibility() {
        return model.type != Footer.Type.Store ? View.VISIBLE : View.GONE;
    }

    public String getPrivacyPolicyText() {
        // Strips a leading "‐ " (non-ASCII hyphen plus space) from the resource text; only the
        // company info text strips the ASCII "- ".
        return getContext().getString(R.string.footer_privacy_policy).replace("‐ ", "");
    }

    public String getRefundPolicyText() {
        return getContext().getString(R.string.footer_refund_policy).replace("‐ ", "");
    }

    public String getRefundMethodText() {
        return getContext().getString(R.string.footer_cancellation_info).replace("‐ ", "");
    }

    public String getTermsText() {
        return getContext().getString(R.string.footer_terms).replace("‐ ", "");
    }

    public String getCompanyInfoText() {
        return getContext().getString(R.string.footer_company_info).replace("- ", "");
    }

    public int getRefundVisibility() {
        return model.refundEnabled ? View.VISIBLE : View.GONE;
    }

    public int getPolicyVisibility() {
        return model.showPolicy ? View.VISIBLE : View.GONE;
    }

    public int getLegalVisibility() {
        return model.showLegal ? View.VISIBLE : View.GONE;
    }

    /**
     * Named for the collapsed state: the policy table is GONE while expanded and VISIBLE while
     * folded, the reverse of what the name suggests.
     */
    public int getCollapsedVisibility() {
        return model.expanded ? View.GONE : View.VISIBLE;
    }

    public int getDescriptionVisibility() {
        return model.showDescription ? View.VISIBLE : View.GONE;
    }
}

package com.naver.vapp.vstore.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.shared.V;
import com.naver.vapp.ui.common.ActivityUtils;

import tv.vlive.application.LocaleManager;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

/**
 * Company footer with switchable link sets: the IR and refund flags change both the link labels
 * and their targets.
 */
public class CompanyView extends LinearLayout {

    private RelativeLayout rootLayout;
    private LinearLayout titleLayout;
    private LinearLayout contentLayout;
    private ImageView arrowImageView;
    private View titleMarginView;
    private View linkMarginView;
    private TextView aboutTextView;
    private TextView termsTextView;
    private TextView helpTextView;
    private TextView corpTextView;

    private TableRow paidRow;
    private TableRow platformRow;

    /**
     * Set via setIsIrVisible. When true, the about slot opens the terms and the terms slot opens
     * the IR page.
     */
    private boolean irVisible = false;
    /**
     * Set via setIsRefundVisible. When true, help opens the cancellation help and the paid row is
     * shown.
     */
    private boolean refundVisible = false;

    private ListView listView;
    private ScrollView scrollView;

    public CompanyView(Context context) {
        super(context);
        initViews();
    }

    public CompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        ViewGroup rootView = (ViewGroup) inflate(getContext(), R.layout.company_view, this);
        rootLayout = (RelativeLayout) rootView.getChildAt(0);
        titleLayout = (LinearLayout) rootLayout.findViewById(R.id.title_layout);
        contentLayout = (LinearLayout) rootLayout.findViewById(R.id.content_layout);
        arrowImageView = (ImageView) rootLayout.findViewById(R.id.arrow_image_view);
        aboutTextView = (TextView) rootLayout.findViewById(R.id.about_text_view);
        termsTextView = (TextView) rootLayout.findViewById(R.id.terms_text_view);
        helpTextView = (TextView) rootLayout.findViewById(R.id.help_text_view);
        corpTextView = (TextView) rootLayout.findViewById(R.id.corp_text_view);
        paidRow = (TableRow) rootLayout.findViewById(R.id.paid_row);
        platformRow = (TableRow) rootLayout.findViewById(R.id.platform_row);
        titleMarginView = rootLayout.findViewById(R.id.title_margin_view);
        linkMarginView = rootLayout.findViewById(R.id.link_margin_view);

        contentLayout.setVisibility(GONE);
        titleMarginView.setVisibility(GONE);
        linkMarginView.setVisibility(GONE);


        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentLayout.getVisibility() == VISIBLE) {
                    contentLayout.setVisibility(GONE);
                    titleMarginView.setVisibility(GONE);
                    linkMarginView.setVisibility(GONE);
                    arrowImageView.setRotation(0);
                } else {
                    contentLayout.setVisibility(VISIBLE);
                    titleMarginView.setVisibility(VISIBLE);
                    linkMarginView.setVisibility(VISIBLE);
                    arrowImageView.setRotation(180);
                    // A list takes priority: it is jumped to its last item. Otherwise a set scroll
                    // view is scrolled to its bottom after layout.
                    if (listView != null && listView.getAdapter() != null) {
                        // A count of 0 gives selection -1.
                        listView.setSelection(listView.getAdapter().getCount() - 1);
                    } else if (scrollView != null) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, scrollView.getChildAt(0).getBottom());
                            }
                        });
                    }
                }
            }
        });

        setLinkListeners();
    }

    private void setLinkListeners() {
        aboutTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    if (irVisible) {
                        openTerms((Activity) getContext());
                    } else {
                        openAbout((Activity) getContext());
                    }
                }
            }
        });
        termsTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    if (irVisible) {
                        openIrPage((Activity) getContext());
                    } else {
                        openTerms((Activity) getContext());
                    }
                }
            }
        });
        helpTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancellation help needs an Activity, while the plain help opens from any context.
                if (refundVisible) {
                    if (getContext() instanceof Activity) {
                        String refundUrl = ConnInfoManager.INSTANCE.getPersonalRefundUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
                        Screen.WebView.openModalWithBundle(getContext(), WebViewFragment.createTitleArgs(refundUrl, getContext().getString(R.string.footer_cancellation_info)));
                    }
                } else {
                    ActivityUtils.openHelpWebPage(getContext());
                }
            }
        });
        corpTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example")));
                }
            }
        });
    }

    /**
     * Call after inflation; this keeps the label, the click target and the paid row in step.
     */
    public void setIsRefundVisible(boolean isRefundVisible) {
        this.refundVisible = isRefundVisible;
        helpTextView.setText(isRefundVisible ? R.string.footer_cancellation_info : R.string.help);
        paidRow.setVisibility(isRefundVisible ? VISIBLE : GONE);
    }

    /**
     * Swaps the labels to match the targets chosen in setLinkListeners.
     */
    public void setIsIrVisible(boolean isIrVisible) {
        this.irVisible = isIrVisible;
        aboutTextView.setText(isIrVisible ? R.string.terms : R.string.footer_about_v_vlive);
        termsTextView.setText(isIrVisible ? R.string.footer_scale : R.string.terms);
    }

    public void setPlatformVisibility(boolean value) {
        platformRow.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setMarginTop(int margin) {
        LayoutParams layoutParams = (LayoutParams) rootLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        margin = DimensionUtils.dpToPx(getContext(), margin);
        layoutParams.topMargin = margin;
        rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * The list view and the scroll view are mutually exclusive; setting one clears the other.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
        scrollView = null;
    }

    public void setScrollView(ScrollView scrollView) {
        listView = null;
        this.scrollView = scrollView;
    }

    private void openIrPage(Activity context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/ko/ir/financialStatements.nhn")));
    }

    private void openTerms(Activity context) {
        String format = ConnInfoManager.INSTANCE.getUseUrl();
        String languageCode = LocaleManager.getLanguageCodeForComment();
        String termsUrl = format.replace("${0}", languageCode);
        // The title is always the terms string, even when the link was shown under another label.
        Screen.WebView.openModalWithBundle(getContext(), WebViewFragment.createTitleArgs(termsUrl, getContext().getString(R.string.terms)));
    }

    private void openAbout(Activity context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(V.Config.isDev() ? "http://dev.www.app.example/about" : "http://www.app.example/about")));
    }
}

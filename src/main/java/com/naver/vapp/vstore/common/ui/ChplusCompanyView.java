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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Foldable company footer for channel-plus screens. It starts collapsed, and tapping the title
 * toggles the links.
 */
public class ChplusCompanyView extends RelativeLayout {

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

    private ScrollView scrollView;

    public ChplusCompanyView(Context context) {
        super(context);
        initViews();
    }

    public ChplusCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChplusCompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        // The view inflates into itself, so child 0 is the layout root that setMarginTop moves.
        ViewGroup rootView = (ViewGroup) inflate(getContext(), R.layout.chplus_company_view, this);
        rootLayout = (RelativeLayout) rootView.getChildAt(0);
        titleLayout = (LinearLayout) rootLayout.findViewById(R.id.title_layout);
        contentLayout = (LinearLayout) rootLayout.findViewById(R.id.content_layout);
        arrowImageView = (ImageView) rootLayout.findViewById(R.id.arrow_image_view);
        titleMarginView = rootLayout.findViewById(R.id.title_margin_view);
        linkMarginView = rootLayout.findViewById(R.id.link_margin_view);
        aboutTextView = (TextView) rootLayout.findViewById(R.id.about_text_view);
        termsTextView = (TextView) rootLayout.findViewById(R.id.terms_text_view);
        helpTextView = (TextView) rootLayout.findViewById(R.id.help_text_view);
        corpTextView = (TextView) rootLayout.findViewById(R.id.corp_text_view);


        // Starts collapsed; these three views always change visibility together.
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
                    // Rotation 0 is the collapsed arrow and 180 the expanded one.
                    arrowImageView.setRotation(0);
                } else {
                    contentLayout.setVisibility(VISIBLE);
                    titleMarginView.setVisibility(VISIBLE);
                    linkMarginView.setVisibility(VISIBLE);
                    arrowImageView.setRotation(180);
                    if (scrollView != null) {
                        // Posted so the scroll runs after layout, once the shown content has its
                        // height; scrolling to the child's bottom reveals the opened links.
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
                // Each link needs an Activity context to start screens; with any other context the
                // tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(V.Config.isDev() ? "http://dev.www.app.example/about" : "http://www.app.example/about")));
                }
            }
        });
        termsTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    String format = ConnInfoManager.INSTANCE.getUseUrl();
                    String languageCode = LocaleManager.getLanguageCodeForComment();
                    // The terms URL carries a ${0} placeholder that becomes the user's language
                    // code.
                    String termsUrl = format.replace("${0}", languageCode);
                    Screen.WebView.openModalWithBundle(getContext(), WebViewFragment.createTitleArgs(termsUrl, termsTextView.getText().toString()));
                }
            }
        });
        helpTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ActivityUtils.openHelpWebPage((Activity) getContext());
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
     * The margin is given in dp and converted to px. A fresh MATCH_PARENT/WRAP_CONTENT params
     * object is used only when none is set yet.
     */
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
     * Optional; without it, expanding does not auto-scroll.
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
}

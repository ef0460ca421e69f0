package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;

/**
 * Title bar with drawer, search and purchase buttons. Each button forwards its click to a
 * TitleListener.
 */
public class VStoreHomeTitleView extends InflatedLayoutView {
    public interface TitleListener {
        void onSearchClick();

        void onPurchaseClick();

        void onDrawerClick();
    }

    private class TitleNoOpListener implements TitleListener {

        @Override
        public void onSearchClick() {
        }

        @Override
        public void onPurchaseClick() {
        }

        @Override
        public void onDrawerClick() {
        }
    }

    private ImageView drawerButton;
    private ImageView searchButton;
    private ImageView purchaseButton;
    private TitleListener listener;

    public VStoreHomeTitleView(Context context) {
        super(context);
    }

    public VStoreHomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VStoreHomeTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_home_title_view;
    }

    @Override
    protected void onBindViews() {
        super.onBindViews();

        drawerButton = (ImageView) rootView.findViewById(R.id.drawer);
        searchButton = (ImageView) rootView.findViewById(R.id.search);
        purchaseButton = (ImageView) rootView.findViewById(R.id.purchase);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // The no-op default means clicks before setListener are ignored.
        listener = new TitleNoOpListener();
        bindClicks();
    }


    /**
     * Each handler reads the listener field at click time, so a later setListener takes effect
     * without binding the clicks again.
     */
    private void bindClicks() {
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDrawerClick();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSearchClick();
            }
        });

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPurchaseClick();
            }
        });
    }

    public void hideDrawerButton() {
        // GONE frees the button's space in the title bar.
        drawerButton.setVisibility(View.GONE);
    }

    /**
     * Must not be null, because the click handlers call it without a check.
     */
    public void setListener(TitleListener listener) {
        this.listener = listener;
    }
}

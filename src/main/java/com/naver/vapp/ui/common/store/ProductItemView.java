/*
 * Builds a vertical row in code with title, description, a PlayBuyButton and a one-pixel line.
 * Unlike AdditionItemView, it keeps no listener or product of its own; both are handed to the
 * button.
 */
package com.naver.vapp.ui.common.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.listener.PlayButtonListener;
import com.naver.vapp.model.v2.store.Product;

/**
 * A product content row: title and description over the product's play/buy button, and a bottom
 * line. A highlighted row shows its title in bold.
 */
public class ProductItemView extends LinearLayout {

    private final TextView titleText;
    private final TextView descriptionText;
    private final PlayBuyButton playBuyButton;
    private final View lineView;

    public ProductItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        addView(titleText);
        descriptionText = new TextView(context);
        addView(descriptionText);
        playBuyButton = new PlayBuyButton(context);
        addView(playBuyButton);
        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#ebebeb"));
        // Height 1 is in pixels.
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setListener(PlayButtonListener listener) {
        // The listener is only forwarded; the row itself sets no click handler.
        playBuyButton.setListener(listener);
    }

    public void setLineVisibility(boolean visibility) {
        lineView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void bind(Product product, boolean highlighted) {
        titleText.setText(product.title);
        // NORMAL is set explicitly so that a reused row drops a previous bold title.
        titleText.setTypeface(null, highlighted ? Typeface.BOLD : Typeface.NORMAL);
        descriptionText.setText(product.description);
        // The button gets the same product that the texts came from.
        playBuyButton.setModel(product);
    }
}

/*
 * Builds a vertical row in code: title, description, then a full-width line one pixel high. The
 * title's click handler reads the listener and product fields at tap time, so setListener and bind
 * can be called in either order before a tap.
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
import com.naver.vapp.model.v2.store.AdditionProduct;

/**
 * An addition product row: title and description, and a bottom line. Tapping the title reports the
 * addition product to the listener; a highlighted row shows its title in bold.
 */
public class AdditionItemView extends LinearLayout {

    private final TextView titleText;
    private final TextView descriptionText;
    private final View lineView;
    private PlayButtonListener listener;
    private AdditionProduct additionProduct;

    public AdditionItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before bind, or with no listener set, is ignored.
                if (listener != null && additionProduct != null) {
                    listener.onAdditionProductClick(additionProduct);
                }
            }
        });
        addView(titleText);
        descriptionText = new TextView(context);
        addView(descriptionText);
        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#ebebeb"));
        // Height 1 is in pixels, so the line stays one pixel thick on every screen density.
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setListener(PlayButtonListener listener) {
        this.listener = listener;
    }

    public void setLineVisibility(boolean visibility) {
        lineView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void bind(AdditionProduct additionProduct, boolean highlighted) {
        // Kept for the title's click handler, which reports this product.
        this.additionProduct = additionProduct;
        titleText.setText(additionProduct.title);
        // A null typeface with a style keeps the default family, and NORMAL resets a reused row
        // that was bold before.
        titleText.setTypeface(null, highlighted ? Typeface.BOLD : Typeface.NORMAL);
        descriptionText.setText(additionProduct.description);
    }
}

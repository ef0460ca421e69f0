package com.peldatia.vfan.feature.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;

/**
 * Toolbar that draws its own back button and title from vfan_toolbar_w_back. The style argument is
 * not used.
 */
public class VfanBackButtonToolbar extends VfanDefaultToolbar {

    private TextView titleView2;
    private ImageView backButton;

    public VfanBackButtonToolbar(final Context context) {
        super(context);
    }

    @Override
    public void inflateContent(LayoutInflater inflater, ToolbarType style) {
        View view = inflater.inflate(R.layout.vfan_toolbar_w_back, null);

        titleView2 = (TextView) view.findViewById(R.id.toolbar_title_w_back);
        backButton = (ImageView) view.findViewById(R.id.toolbar_back_button);
        // The back button consumes clicks but performs no action.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });

        addView(view);
    }

    /**
     * Sets titleView2 only. The inherited titleView stays null, so the inherited title setters do
     * nothing here.
     */
    public void setTitle(String title) {
        this.titleView2.setText(title);
    }

    public VfanBackButtonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VfanBackButtonToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.peldatia.vfan.feature.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.naver.vapp.R;

/**
 * Endpage toolbar with a close button, back image and dot. It has no navigation back button.
 */
public class VFanEndpageToolbar extends VfanDefaultToolbar {

    private ImageView closeButton;
    private ImageView backImageView;
    private View toolDot;
    private ButtonClickListener buttonClickListener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks are ignored until a ButtonClickListener is set. Only the close button is
            // routed here.
            if (buttonClickListener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.close_button:
                    buttonClickListener.onButtonClick();
                    break;
            }
        }
    };

    public VFanEndpageToolbar(final Context context) {
        super(context);
    }

    /**
     * Requires inflateContent to have run; the back image replaces the dot.
     */
    public void showBackImage() {
        backImageView.setVisibility(View.VISIBLE);
        toolDot.setVisibility(View.GONE);
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public void setStyle(ToolbarType style) {
        super.setStyle(style);
    }

    @Override
    public void inflateContent(LayoutInflater inflater, ToolbarType style) {

        // WRAP_CONTENT centred content, unlike the full-width AttachCountToolbar layout.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        View view = inflater.inflate(R.layout.vfan_view_toolbar_endpage_content, null);
        view.setLayoutParams(params);

        // contentView is the title_view child, not the inflated root, so setTitleViewClickListener
        // targets only the title area.
        contentView = view.findViewById(R.id.title_view);
        titleView = (TextView) view.findViewById(R.id.title_text_view);
        subtitleView = (TextView) view.findViewById(R.id.sub_title_text_view);
        closeButton = (ImageView) view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(clickListener);

        backImageView = (ImageView) view.findViewById(R.id.back_image_view);

        toolDot = view.findViewById(R.id.tool_dot);

        closeButton.setImageResource(R.drawable.close_n);
        backImageView.setImageResource(R.drawable.back);
        addView(view);
    }

    @Override
    boolean hasBackButton() {
        return false;
    }

    public interface ButtonClickListener {
        void onButtonClick();
    }

    public VFanEndpageToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VFanEndpageToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setCloseButtonVisible(boolean b) {
        closeButton.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}

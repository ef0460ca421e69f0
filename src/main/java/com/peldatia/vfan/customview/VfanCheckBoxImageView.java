package com.peldatia.vfan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that works as a check box: a click toggles the checked state (shown through the
 * selected state of the image) after the listener agrees to the change, then tells the listener.
 */
public class VfanCheckBoxImageView extends AppCompatImageView {

    public interface VfanCheckBoxImageViewListener {
        void onCheckedChanged(boolean isChecked, View view);

        /**
         * Asked before the state flips; false keeps the current state.
         */
        boolean confirmChange(boolean willCheck, View view);
    }

    private boolean checked;
    private VfanCheckBoxImageViewListener listener;

    public VfanCheckBoxImageView(Context context) {
        this(context, null);
    }

    public VfanCheckBoxImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VfanCheckBoxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> toggle());
    }

    public void setCheckBoxImageViewListener(VfanCheckBoxImageViewListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    private void toggle() {
        boolean willCheck = !checked;
        if (listener != null && !listener.confirmChange(willCheck, this)) {
            return;
        }
        setChecked(willCheck);
        if (listener != null) {
            listener.onCheckedChanged(willCheck, this);
        }
    }
}

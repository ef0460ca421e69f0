package com.naver.vapp.ui.main.chart;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.naver.vapp.util.DeviceUtils;

import java.lang.reflect.Field;

/**
 * Spinner whose width follows the selected item's natural width rather than the widest entry.
 */
public class CustomSpinner extends AppCompatSpinner
{
    public CustomSpinner(Context context) { super(context); }
    public CustomSpinner(Context context, int mode) { super(context, mode); }
    public CustomSpinner(Context context, AttributeSet attr) { super(context, attr); }
    public CustomSpinner(Context context, AttributeSet attr, int style) { super(context, attr, style); }
    public CustomSpinner(Context context, AttributeSet attr, int style, int mode) { super(context, attr, style, mode); }
    public CustomSpinner(Context context, AttributeSet attr, int style, int mode, Resources.Theme popupTheme) { super(context, attr, style, mode, popupTheme); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int _widthSize = getMeasuredWidth();
        final int _heightSize = getMeasuredHeight();

        // Requires an adapter with a valid selection; the view is inflated with no parent only to
        // be measured.
        View view = getAdapter().getView(getSelectedItemPosition(), null, null);
        // On older OS versions a view without layout params can fail to measure, so dummy params
        // are attached first.
        if(!DeviceUtils.isRecentOsVersion()) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        }
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        // Falls back to the normally measured width when the item measures zero wide.
        final int _measuredWidth = (view.getMeasuredWidth() > 0) ? view.getMeasuredWidth() : _widthSize;
        setMeasuredDimension(_measuredWidth, _heightSize);
    }

    /**
     * Reads Spinner's private popup field by reflection; any failure, including a dialog-mode
     * popup that is not a ListPopupWindow, is silently ignored.
     */
    public void setDropdownHeight(int px)
    {
        try
        {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            ListPopupWindow popupWindow = (ListPopupWindow)popup.get(this);
            popupWindow.setHeight(px);
        }
        catch(Exception e) {}
    }
}

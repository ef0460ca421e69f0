package com.naver.vapp.ui.common.profile;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;

/**
 * 내 프로필 아이템
 */

public class ProfileItemView extends RelativeLayout {


  private View iconView;
  private TextView textView;
  private ImageView errorView;

  private CharSequence text, hintText;
  private Drawable iconDrawable;
  private int hintColor, textColor;
  private boolean showError;




  public ProfileItemView(Context context) {
    this(context, null);
  }

  public ProfileItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context, attrs, defStyleAttr, 0);
  }

  public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    init(context, attrs, defStyleAttr, defStyleRes);
  }


  private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    LayoutInflater.from(context).inflate(R.layout.view_profile_item, this);

    hintColor = Color.parseColor("#b2b2b2");
    textColor = Color.parseColor("#222222");
    showError = false;

    if (attrs != null) {
      Resources.Theme theme = context.getTheme();

      // Attributes are read by index (0 text color, 1 hint color, 2 text, 3 hint, 4 icon, 5 error
      // flag), so this order must match the order of the attributes in the styleable array.
      TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.ProfileItemView, defStyleAttr, defStyleRes);

      try {
        textColor = ta.getColor(0, textColor);
        hintColor = ta.getColor(1, hintColor);
        text = ta.getString(2);
        hintText = ta.getString(3);
        iconDrawable =  ta.getDrawable(4);
        showError = ta.getBoolean(5, showError);
      } finally {
        // Recycled in finally so the TypedArray is returned even if a read throws.
        ta.recycle();
      }

    }


    // Views are looked up only after the layout is inflated into this view; they are null before
    // that.
    iconView = findViewById(R.id.icon);
    textView = (TextView)findViewById(R.id.text);
    errorView = (ImageView)findViewById(R.id.error);

    // Without an icon attribute the layout's own icon background is kept.
    if (iconDrawable != null) {
      iconView.setBackground(iconDrawable);
    }

    updateText();

    errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
  }


  private void updateText() {

    // Empty text falls back to the hint, drawn in the hint color; if both are empty the view shows
    // an empty string, still in the hint color.
    if (TextUtils.isEmpty(text)) {

      if (TextUtils.isEmpty(hintText)) {
        textView.setText("");
      } else {
        textView.setText(hintText);

      }
      textView.setTextColor(hintColor);

    } else {
      textView.setText(text);
      textView.setTextColor(textColor);
    }
  }

  public void setText(CharSequence text) {
    this.text = text;

    updateText();
  }

  public void setText(int resId) {
    this.setText(getResources().getString(resId));
  }

  public void setHint(CharSequence hint) {
    this.hintText = hint;

    updateText();
  }

  public void setHint(int resId) {
    this.setHint(getResources().getString(resId));
  }

  public void setIconDrawable(Drawable drawable) {
    iconDrawable = drawable;

    iconView.setBackground(iconDrawable);
  }

  public void setIcon(int resId) {
    iconView.setBackgroundResource(resId);
  }
}

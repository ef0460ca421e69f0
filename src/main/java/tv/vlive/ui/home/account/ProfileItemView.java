package tv.vlive.ui.home.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.naver.vapp.R;
import com.naver.vapp.utils.FrameAnimationUtil;

/**
 * Profile row with an icon, a text that falls back to a hint in hint colour, and an error mark.
 */
public class ProfileItemView extends RelativeLayout {

    private View iconView;
    private TextView textView;
    private ImageView errorView;
    private Drawable iconDrawable;
    private @ColorInt int textColor;
    private @ColorInt int hintColor;
    private boolean errorVisible;
    private CharSequence text;
    private CharSequence hint;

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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the layout first so the findViewById calls below find children. Colours default to
     * dark grey and light grey, and XML attributes override them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view_profile_item, this);

        textColor = Color.parseColor("#222222");
        hintColor = Color.parseColor("#b2b2b2");
        errorVisible = false;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProfileItemView, defStyleAttr, defStyleRes);
            try {
                // The indices follow the order of R.styleable.ProfileItemView; reordering that
                // declaration breaks these reads.
                textColor = a.getColor(3, textColor);
                hintColor = a.getColor(4, hintColor);
                text = a.getString(2);
                hint = a.getString(1);
                iconDrawable = a.getDrawable(0);
                errorVisible = a.getBoolean(5, errorVisible);
            } finally {
                // TypedArray must be recycled even if a read throws.
                a.recycle();
            }
        }

        iconView = findViewById(R.id.icon);
        textView = (TextView)findViewById(R.id.text);
        errorView = (ImageView)findViewById(R.id.error);

        if (iconDrawable != null) {
            iconView.setBackground(iconDrawable);
        }

        updateText();

        errorView.setVisibility(errorVisible ? VISIBLE : GONE);
    }

    public void setIcon(@DrawableRes int drawableRes) {
        iconView.setBackgroundResource(drawableRes);
    }

    public void setIconDrawable(Drawable drawable) {
        iconDrawable = drawable;
        iconView.setBackground(drawable);
    }

    public void setText(@StringRes int stringRes) {
        setText(getResources().getString(stringRes));
    }

    public void setText(CharSequence text) {
        this.text = text;
        updateText();
    }

    public void setHint(@StringRes int stringRes) {
        setHint(getResources().getString(stringRes));
    }

    public void setHint(CharSequence text) {
        this.hint = text;
        updateText();
    }

    /**
     * Empty text shows the hint, or nothing, and always uses hintColor.
     */
    private void updateText() {
        if (TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(hint)) {
                textView.setText("");
            } else {
                textView.setText(hint);
            }
            textView.setTextColor(hintColor);
        } else {
            textView.setText(text);
            textView.setTextColor(textColor);

        }
    }

    /**
     * Fades over 200 ms instead of toggling visibility at once, unlike the initial state set in
     * init.
     */
    public void setErrorVisible(boolean visible) {
        errorVisible = visible;
        if (visible) {
            FrameAnimationUtil.fadeIn(errorView, 200L);
        } else {
            FrameAnimationUtil.fadeOut(errorView, 200L);
        }
    }
}

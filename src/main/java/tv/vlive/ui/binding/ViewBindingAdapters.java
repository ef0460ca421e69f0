package tv.vlive.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.naver.support.util.DimensionUtils;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

/**
 * Static data-binding adapters. Almost every adapter ignores a null view, so a binding that runs
 * before the view exists does nothing instead of throwing.
 */
@SuppressWarnings("unused")
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /**
     * False maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
     */
    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visibility) {
        if (view != null) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @BindingAdapter("layoutVisibility")
    public static void setLayoutVisibility(View view, boolean visibility) {
        if (view != null) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @BindingAdapter("animatedVisibility")
    public static void setAnimatedVisibility(View view, boolean visibility) {
        AnimationUtils.animateVisibility(view, visibility);
    }

    @BindingAdapter("animatedAlpha")
    public static void setAnimatedAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        // Cancelling first makes the newest bound value win. The new fade starts from the current
        // alpha and runs 250 ms, instead of racing an earlier animation.
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(250).start();
    }

    @BindingAdapter("clickable")
    public static void setClickable(View view, boolean clickable) {
        if (view != null) {
            view.setClickable(clickable);
        }
    }

    /**
     * When muted, click sounds are turned off and a no-op click listener is installed. Setting
     * that listener makes the view clickable and replaces any earlier listener. Unmuting only
     * turns the sound back on; the no-op listener stays.
     */
    @BindingAdapter("mute")
    public static void setMute(View view, boolean mute) {
        if (view != null) {
            if (mute) {
                view.setSoundEffectsEnabled(false);
                view.setOnClickListener(view1 -> {
                });
            } else {
                view.setSoundEffectsEnabled(true);
            }
        }
    }

    @BindingAdapter("backgroundResource")
    public static void setBackgroundResource(View view, @DrawableRes int resource) {
        if (view != null) {
            view.setBackgroundResource(resource);
        }
    }

    @BindingAdapter("backgroundColor")
    public static void setBackgroundColor(View view, @ColorInt int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * String overload. The value is parsed as a dimension with the view's context and then passed
     * to the int overload. Data binding picks the overload from the type of the bound expression.
     */
    @BindingAdapter("paddingTop")
    public static void setPaddingTopDimension(View view, String paddingTop) {
        if (view != null) {
            setPaddingTop(view, DimensionUtils.parseDimension(view.getContext(), paddingTop));
        }
    }

    /**
     * The int value is taken as pixels. The other three paddings keep their current values.
     */
    @BindingAdapter("paddingTop")
    public static void setPaddingTop(View view, int paddingTop) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @BindingAdapter("paddingBottom")
    public static void setPaddingBottomDimension(View view, String paddingBottom) {
        if (view != null) {
            setPaddingBottom(view, DimensionUtils.parseDimension(view.getContext(), paddingBottom));
        }
    }

    @BindingAdapter("paddingBottom")
    public static void setPaddingBottom(View view, int paddingBottom) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        }
    }

    @BindingAdapter("paddingLeft")
    public static void setPaddingLeftDimension(View view, String paddingLeft) {
        if (view != null) {
            setPaddingLeft(view, DimensionUtils.parseDimension(view.getContext(), paddingLeft));
        }
    }

    @BindingAdapter("paddingLeft")
    public static void setPaddingLeft(View view, int paddingLeft) {
        if (view != null) {
            view.setPadding(paddingLeft, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @BindingAdapter("paddingRight")
    public static void setPaddingRightDimension(View view, String paddingRight) {
        if (view != null) {
            setPaddingRight(view, DimensionUtils.parseDimension(view.getContext(), paddingRight));
        }
    }

    @BindingAdapter("paddingRight")
    public static void setPaddingRight(View view, int paddingRight) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), paddingRight, view.getPaddingBottom());
        }
    }

    /**
     * The value is a dimension string (e.g. "18dp"), parsed with the view's context; only the right
     * margin changes, and only when the view has margin layout params.
     */
    @BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(View view, String marginRight) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.rightMargin = DimensionUtils.parseDimension(view.getContext(), marginRight);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("textColor")
    public static void setTextColor(TextView textView, @ColorInt int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView imageView, @DrawableRes int resource) {
        if (imageView != null) {
            imageView.setImageResource(resource);
        }
    }

    /**
     * The float is truncated, not rounded, so 12.7 becomes 12 px. The same LayoutParams object is
     * set back on the view so the new width takes effect.
     */
    @BindingAdapter(value = {"layout_width"})
    public static void setLayoutWidth(View view, float width) {
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }
}

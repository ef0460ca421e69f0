package com.naver.vapp.base.bindingadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DimensionUtils;

/**
 * Static data-binding adapters; every setter that checks for null does nothing on a null view
 * instead of throwing.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {}

    @BindingAdapter("backgroundColor")
    public static void setBackgroundColor(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    @BindingAdapter({"animatedVisibility"})
    public static void setAnimatedVisibility(View view, boolean isVisibility) {
        AnimationUtils.toggleFade(view, isVisibility);
    }

    @BindingAdapter({"animatedVisibility", "animatedDuration"})
    public static void setAnimatedVisibilityWithDuration(View view, boolean isVisibility, long duration) {
        AnimationUtils.toggleFadeDuration(view, isVisibility, duration);
    }

    @BindingAdapter({"animatedVisibility", "animatedDuration", "translation", "translationValue"})
    public static void setAnimatedVisibilityWithTranslation(View view, boolean isVisibility, long duration, int translation, int translationValue) {
        AnimationUtils.toggleFadeTranslate(view, isVisibility, duration, translation, translationValue);
    }

    @BindingAdapter({"clickable"})
    public static void setClickable(View view, boolean clickable) {
        if (view != null) {
            view.setClickable(clickable);
        }
    }

    @BindingAdapter("mute")
    public static void setMute(View view, boolean isMute) {
        if (view != null) {
            if (isMute) {
                view.setSoundEffectsEnabled(false);
                // An empty click listener makes the view clickable, so a muted view swallows
                // clicks; unmuting only re-enables sound effects and keeps this listener.
                view.setOnClickListener(v -> {});
            } else {
                view.setSoundEffectsEnabled(true);
            }
        }
    }

    @BindingAdapter("animatedAlpha")
    public static void setAnimatedAlpha(View view, float alpha) {
        if (view != null) {
            // Cancel first so a rebinding mid-fade starts from the current alpha instead of racing
            // the previous 250 ms animation.
            view.animate().cancel();
            view.animate().alpha(alpha).setDuration(250).start();
        }
    }

    @BindingAdapter("backgroundResource")
    public static void setBackgroundResource(View view, int res) {
        if (view != null) {
            view.setBackgroundResource(res);
        }
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visibility) {
        if (view != null) {
            // False maps to GONE, not INVISIBLE, so the view gives up its layout space.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @BindingAdapter("layoutVisibility")
    public static void setLinearVisibility(LinearLayout linearLayout, boolean visibility) {
        if (linearLayout != null) {
            linearLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @BindingAdapter("layout_width")
    public static void setLayoutWidth(View view, float width) {
        if (view != null) {
            // getLayoutParams is null until the view has been attached to a parent with params,
            // and the next line would then throw.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The float is truncated, so 12.9 becomes 12 pixels; the value is used as raw pixels,
            // not converted from dp.
            layoutParams.width = (int)width;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, int imageResource) {
        if (view != null) {
            view.setImageResource(imageResource);
        }
    }

    /**
     * Each single-side padding adapter reads the other three sides first so only the named side
     * changes.
     */
    @BindingAdapter({"paddingLeft"})
    public static void setPaddingLeft(View view, int padding) {
        if (view != null) {
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();

            view.setPadding(padding, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Same attribute as the int overload; data binding picks this one when the bound value is a
     * String and parses it against the view's context.
     */
    @BindingAdapter({"paddingLeft"})
    public static void setPaddingLeftDimen(View view, String dimen) {
        if (view != null) {
            setPaddingLeft(view, DimensionUtils.parseDimension(view.getContext(), dimen));
        }
    }

    /**
     * Sets all four margins, like android:layout_margin, from a dimension string such as "18dp".
     */
    @BindingAdapter({"layoutMargin"})
    public static void setLayoutMargin(View view, String dimen) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int margin = DimensionUtils.parseDimension(view.getContext(), dimen);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter({"paddingTop"})
    public static void setPaddingTop(View view, int padding) {
        if (view != null) {
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();

            view.setPadding(paddingLeft, padding, paddingRight, paddingBottom);
        }
    }

    @BindingAdapter({"paddingTop"})
    public static void setPaddingTopDimen(View view, String dimen) {
        if (view != null) {
            setPaddingTop(view, DimensionUtils.parseDimension(view.getContext(), dimen));
        }
    }

    @BindingAdapter({"paddingRight"})
    public static void setPaddingRight(View view, int padding) {
        if (view != null) {
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingBottom = view.getPaddingBottom();

            view.setPadding(paddingLeft, paddingTop, padding, paddingBottom);
        }
    }

    @BindingAdapter({"paddingRight"})
    public static void setPaddingRightDimen(View view, String dimen) {
        if (view != null) {
            setPaddingRight(view, DimensionUtils.parseDimension(view.getContext(), dimen));
        }
    }

    @BindingAdapter({"paddingBottom"})
    public static void setPaddingBottom(View view, int padding) {
        if (view != null) {
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();

            view.setPadding(paddingLeft, paddingTop, paddingRight, padding);
        }
    }

    @BindingAdapter({"paddingBottom"})
    public static void setPaddingBottomDimen(View view, String dimen) {
        if (view != null) {
            setPaddingBottom(view, DimensionUtils.parseDimension(view.getContext(), dimen));
        }
    }

    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, int textColor) {
        if (view != null) {
            view.setTextColor(textColor);
        }
    }

    @BindingAdapter("textColorRes")
    public static void setTextColorRes(TextView view, @ColorRes int textColorRes) {
        if (view != null) {
            // Resources.getColor without a theme resolves the plain color, not a themed state
            // list.
            view.setTextColor(view.getContext().getResources().getColor(textColorRes));
        }
    }
}

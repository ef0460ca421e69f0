package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds the views of the pages widget layout, whose root is a LinearLayout holding the count,
 * divider and page text views.
 */
public final class WidgetPagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dividerText;
    @NonNull
    public final TextView pageText;

    private WidgetPagesBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull TextView dividerText, @NonNull TextView pageText) {
        this.rootView = rootView;
        this.countText = countText;
        this.dividerText = dividerText;
        this.pageText = pageText;
    }

    @NonNull
    public static WidgetPagesBinding bind(@NonNull View view) {
        // id always names the view being looked up, so a failure message names the first missing
        // view, not the last one searched.
        int id = R.id.countText;
        TextView countText = (TextView) view.findViewById(R.id.countText);
        if (countText != null) {
            id = R.id.dividerText;
            TextView dividerText = (TextView) view.findViewById(R.id.dividerText);
            if (dividerText != null) {
                id = R.id.pageText;
                TextView pageText = (TextView) view.findViewById(R.id.pageText);
                if (pageText != null) {
                    return new WidgetPagesBinding((LinearLayout) view, countText, dividerText, pageText);
                }
            }
        }
        // Reached only when one of the three lookups returns null; getResourceName turns the id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WidgetPagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetPagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching so the caller decides via attachToParent;
        // viewGroup may be null only when attachToParent is false, or addView throws.
        View root = layoutInflater.inflate(R.layout.widget_pages, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

public final class ViewResolutionItemBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView check;
    @NonNull
    public final ImageView resolutionIcon;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView text;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Callers must pass views already found under rootView2; the constructor stores them without
     * checking, so bind is the only path that guarantees none is null.
     */
    private ViewResolutionItemBinding(@NonNull RelativeLayout rootView2, @NonNull CheckedTextView check2, @NonNull ImageView resolutionIcon2, @NonNull TextView size2, @NonNull TextView text2) {
        this.rootView = rootView2;
        this.check = check2;
        this.resolutionIcon = resolutionIcon2;
        this.size = size2;
        this.text = text2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewResolutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the layout params come from parent while adding stays
        // under this method's control; attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewResolutionItemBinding bind(@NonNull View rootView2) {
        int missingId;
        CheckedTextView checkedTextView = (CheckedTextView) rootView2.findViewById(R.id.pb);
        if (checkedTextView == null) {
            missingId = R.id.pb;
        } else {
            ImageView imageView = (ImageView) rootView2.findViewById(R.id.UL);
            if (imageView == null) {
                missingId = R.id.UL;
            } else {
                TextView textView = (TextView) rootView2.findViewById(R.id.RP);
                if (textView == null) {
                    missingId = R.id.RP;
                } else {
                    TextView textView2 = (TextView) rootView2.findViewById(R.id.MV);
                    if (textView2 != null) {
                        // The root is cast to RelativeLayout, so binding a view whose root is
                        // another type fails with ClassCastException even when all four children
                        // exist.
                        return new ViewResolutionItemBinding((RelativeLayout) rootView2, checkedTextView, imageView, textView, textView2);
                    }
                    missingId = R.id.MV;
                }
            }
        }
        String missingIdName = rootView2.getResources().getResourceName(missingId);
        // Reaching here means one required child was absent; the resource name is looked up so the
        // message names the ID rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

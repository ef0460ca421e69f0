package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * Binds the eight child views of the join-event template by id; every field is required, so a
 * binding exists only when all of them were found.
 */
public final class TemplateJoineventViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final TextView descTextView;
    @NonNull
    public final View eventBottomLine;
    @NonNull
    public final RelativeLayout eventLayout;
    @NonNull
    public final View eventUpperLine;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView whatTextView;

    private TemplateJoineventViewBinding(@NonNull View rootView, @NonNull ImageView arrowImageView, @NonNull TextView descTextView, @NonNull View eventBottomLine, @NonNull RelativeLayout eventLayout, @NonNull View eventUpperLine, @NonNull ImageView iconImageView, @NonNull TextView titleTextView, @NonNull TextView whatTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.descTextView = descTextView;
        this.eventBottomLine = eventBottomLine;
        this.eventLayout = eventLayout;
        this.eventUpperLine = eventUpperLine;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.whatTextView = whatTextView;
    }

    /**
     * Looks the views up in a fixed order and stops at the first one missing, so the error names
     * only the first absent id even when several are absent.
     */
    @NonNull
    public static TemplateJoineventViewBinding bind(@NonNull View view) {
        // i holds the id of the view currently looked up, for the error message
        int i = R.id.M3;
        ImageView arrowImageView = (ImageView) view.findViewById(i);
        if (arrowImageView != null) {
            i = R.id.wg;
            TextView descTextView = (TextView) view.findViewById(i);
            if (descTextView != null) {
                i = R.id.Bk;
                View eventBottomLine = view.findViewById(i);
                if (eventBottomLine != null) {
                    i = R.id.Gk;
                    RelativeLayout eventLayout = (RelativeLayout) view.findViewById(i);
                    if (eventLayout != null) {
                        i = R.id.Kk;
                        View eventUpperLine = view.findViewById(i);
                        if (eventUpperLine != null) {
                            i = R.id.Np;
                            ImageView iconImageView = (ImageView) view.findViewById(i);
                            if (iconImageView != null) {
                                i = R.id.zY;
                                TextView titleTextView = (TextView) view.findViewById(i);
                                if (titleTextView != null) {
                                    i = R.id.R60;
                                    TextView whatTextView = (TextView) view.findViewById(i);
                                    if (whatTextView != null) {
                                        return new TemplateJoineventViewBinding(view, arrowImageView, descTextView, eventBottomLine, eventLayout, eventUpperLine, iconImageView, titleTextView, whatTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds the id of that failed lookup, so
        // the message names exactly the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the layout into the parent and binds against the parent itself, so the binding's
     * root is the parent, not a new child.
     */
    @NonNull
    public static TemplateJoineventViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent", before inflation runs.
        Objects.requireNonNull(viewGroup, "parent");
        // Passing the parent as root attaches the inflated content to it, which is why the next
        // line can find the children under viewGroup.
        layoutInflater.inflate(R.layout.Xc, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

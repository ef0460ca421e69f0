package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for a notice list item; bind throws if any of the eight named children is missing
 * from the inflated layout.
 */
public final class MainNaverNoticeListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bodyArea;
    @NonNull
    public final TextView bodyButton;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final CheckBox showButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout titleCard;
    @NonNull
    public final TextView typeText;
    @NonNull
    private final FrameLayout rootView;

    private MainNaverNoticeListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bodyArea, @NonNull TextView bodyButton, @NonNull TextView bodyText, @NonNull TextView dateText, @NonNull CheckBox showButton, @NonNull TextView titleText, @NonNull FrameLayout titleCard, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.bodyArea = bodyArea;
        this.bodyButton = bodyButton;
        this.bodyText = bodyText;
        this.dateText = dateText;
        this.showButton = showButton;
        this.titleText = titleText;
        this.titleCard = titleCard;
        this.typeText = typeText;
    }

    @NonNull
    public static MainNaverNoticeListItemBinding bind(@NonNull View view) {
        // Eight required children are looked up in nesting order; the first null stops the chain,
        // and id then holds that view's id for the exception message.
        int id = R.id.hD;
        LinearLayout bodyArea = (LinearLayout) view.findViewById(R.id.hD);
        if (bodyArea != null) {
            id = R.id.iD;
            TextView bodyButton = (TextView) view.findViewById(R.id.iD);
            if (bodyButton != null) {
                id = R.id.jD;
                TextView bodyText = (TextView) view.findViewById(R.id.jD);
                if (bodyText != null) {
                    id = R.id.kD;
                    TextView dateText = (TextView) view.findViewById(R.id.kD);
                    if (dateText != null) {
                        id = R.id.oD;
                        CheckBox showButton = (CheckBox) view.findViewById(R.id.oD);
                        if (showButton != null) {
                            id = R.id.pD;
                            TextView titleText = (TextView) view.findViewById(R.id.pD);
                            if (titleText != null) {
                                id = R.id.rD;
                                FrameLayout titleCard = (FrameLayout) view.findViewById(R.id.rD);
                                if (titleCard != null) {
                                    id = R.id.tD;
                                    TextView typeText = (TextView) view.findViewById(R.id.tD);
                                    if (typeText != null) {
                                        // The root is cast to FrameLayout only at the end, after
                                        // every child lookup has succeeded.
                                        return new MainNaverNoticeListItemBinding((FrameLayout) view, bodyArea, bodyButton, bodyText, dateText, showButton, titleText, titleCard, typeText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MainNaverNoticeListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainNaverNoticeListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.W9, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;

/**
 * View binding for the comment edit screen; the root must be a RelativeLayout, and it is exposed
 * both as the root and as rootLayout.
 */
public final class VfanActivityCommentEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final View divider;
    @NonNull
    public final View dummyKeyboard;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final StickerImageView previewImageView;
    @NonNull
    public final RelativeLayout previewLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView stickerAttachImageView;
    @NonNull
    public final RelativeLayout stickerAttachLayout;
    /**
     * The included toolbar is wrapped in its own binding, so its children are reached through this
     * field.
     */
    @NonNull
    public final VfanViewToolbarAttachCountBinding toolbarLayout;

    private VfanActivityCommentEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImageView, @NonNull View divider, @NonNull View dummyKeyboard, @NonNull EditText editText, @NonNull RelativeLayout footerLayout, @NonNull StickerImageView previewImageView, @NonNull RelativeLayout previewLayout, @NonNull RelativeLayout rootLayout, @NonNull ImageView stickerAttachImageView, @NonNull RelativeLayout stickerAttachLayout, @NonNull VfanViewToolbarAttachCountBinding toolbarLayout) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.divider = divider;
        this.dummyKeyboard = dummyKeyboard;
        this.editText = editText;
        this.footerLayout = footerLayout;
        this.previewImageView = previewImageView;
        this.previewLayout = previewLayout;
        this.rootLayout = rootLayout;
        this.stickerAttachImageView = stickerAttachImageView;
        this.stickerAttachLayout = stickerAttachLayout;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * The cast on rootLayout throws ClassCastException if the view is not a RelativeLayout; a
     * missing child raises NullPointerException instead.
     */
    @NonNull
    public static VfanActivityCommentEditBinding bind(@NonNull View view) {
        View dummyKeyboard;
        // i holds the id of the view currently looked up, for the error message
        int i = R.id.kc;
        ImageView closeImageView = (ImageView) view.findViewById(i);
        if (closeImageView != null) {
            i = R.id.vh;
            View divider = view.findViewById(i);
            // The assignment inside the condition updates i before the lookup, so a missing
            // dummyKeyboard is still reported by its own id.
            if (divider != null && (dummyKeyboard = view.findViewById((i = R.id.Ai))) != null) {
                i = R.id.fj;
                EditText editText = (EditText) view.findViewById(i);
                if (editText != null) {
                    i = R.id.Pm;
                    RelativeLayout footerLayout = (RelativeLayout) view.findViewById(i);
                    if (footerLayout != null) {
                        i = R.id.MJ;
                        StickerImageView previewImageView = (StickerImageView) view.findViewById(i);
                        if (previewImageView != null) {
                            i = R.id.NJ;
                            RelativeLayout previewLayout = (RelativeLayout) view.findViewById(i);
                            if (previewLayout != null) {
                                // The root is not looked up; the bound view itself is used, so it
                                // is never null.
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                i = R.id.QR;
                                ImageView stickerAttachImageView = (ImageView) view.findViewById(i);
                                if (stickerAttachImageView != null) {
                                    i = R.id.RR;
                                    RelativeLayout stickerAttachLayout = (RelativeLayout) view.findViewById(i);
                                    if (stickerAttachLayout != null) {
                                        i = R.id.KY;
                                        View toolbarView = view.findViewById(i);
                                        // Only the existence of the toolbar root is checked here;
                                        // the nested bind checks that toolbar's own children and
                                        // can fail on its own.
                                        if (toolbarView != null) {
                                            return new VfanActivityCommentEditBinding(rootLayout, closeImageView, divider, dummyKeyboard, editText, footerLayout, previewImageView, previewLayout, rootLayout, stickerAttachImageView, stickerAttachLayout, VfanViewToolbarAttachCountBinding.bind(toolbarView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static VfanActivityCommentEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VfanActivityCommentEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent still supplies layout params; the view is then
        // added by hand only on request.
        View inflated = layoutInflater.inflate(R.layout.od, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(inflated);
        }
        return bind(inflated);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

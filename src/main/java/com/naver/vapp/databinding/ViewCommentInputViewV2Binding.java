package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.base.widget.AlphaPressedImageView;

import java.util.Objects;

/**
 * View binding for the comment input bar. All nine views are required, and bind fails if any is
 * absent.
 */
public final class ViewCommentInputViewV2Binding implements ViewBinding {

    @NonNull
    public final AlphaPressedConstraintLayout pressableLayout;

    @NonNull
    public final FrameLayout startContainer;

    @NonNull
    public final AlphaPressedImageView startButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout endContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AlphaPressedImageView endButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    @NonNull
    private final View rootView;

    private ViewCommentInputViewV2Binding(@NonNull View view, @NonNull AlphaPressedConstraintLayout alphaPressedConstraintLayout, @NonNull FrameLayout frameLayout, @NonNull AlphaPressedImageView alphaPressedImageView, @NonNull EditText editText, @NonNull FrameLayout frameLayout2, @NonNull ConstraintLayout constraintLayout, @NonNull AlphaPressedImageView alphaPressedImageView2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = view;
        this.pressableLayout = alphaPressedConstraintLayout;
        this.startContainer = frameLayout;
        this.startButton = alphaPressedImageView;
        this.editText = editText;
        this.endContainer = frameLayout2;
        this.contentLayout = constraintLayout;
        this.endButton = alphaPressedImageView2;
        this.iconView = imageView;
        this.textView = textView;
    }

    /**
     * Each lookup first records its id in i. The exception therefore names the first view that is
     * missing.
     */
    @NonNull
    public static ViewCommentInputViewV2Binding bind(@NonNull View view) {
        int i = R.id.k10;
        AlphaPressedConstraintLayout alphaPressedConstraintLayout = (AlphaPressedConstraintLayout) view.findViewById(R.id.k10);
        if (alphaPressedConstraintLayout != null) {
            i = R.id.l10;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.l10);
            if (frameLayout != null) {
                i = R.id.m10;
                AlphaPressedImageView alphaPressedImageView = (AlphaPressedImageView) view.findViewById(R.id.m10);
                if (alphaPressedImageView != null) {
                    i = R.id.n10;
                    EditText editText = (EditText) view.findViewById(R.id.n10);
                    if (editText != null) {
                        i = R.id.p10;
                        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.p10);
                        if (frameLayout2 != null) {
                            i = R.id.q10;
                            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.q10);
                            if (constraintLayout != null) {
                                i = R.id.r10;
                                AlphaPressedImageView alphaPressedImageView2 = (AlphaPressedImageView) view.findViewById(R.id.r10);
                                if (alphaPressedImageView2 != null) {
                                    i = R.id.s10;
                                    ImageView imageView = (ImageView) view.findViewById(R.id.s10);
                                    if (imageView != null) {
                                        i = R.id.t10;
                                        TextView textView = (TextView) view.findViewById(R.id.t10);
                                        if (textView != null) {
                                            return new ViewCommentInputViewV2Binding(view, alphaPressedConstraintLayout, frameLayout, alphaPressedImageView, editText, frameLayout2, constraintLayout, alphaPressedImageView2, imageView, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. The message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The two-argument inflate attaches the layout to the parent and returns the parent. bind then
     * searches the parent, so getRoot is the parent itself, not a new view.
     */
    @NonNull
    public static ViewCommentInputViewV2Binding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The layout is inflated straight into this parent, so a null parent is rejected first.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.Md, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

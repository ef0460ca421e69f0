package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * View binding for a photo list row; the public names differ from the layout ids (icoComment
 * becomes commentText, for example).
 */
public final class VfanViewPhotoListviewItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView commentEmotionAloneText;

    @NonNull
    public final TextView emotionText;

    @NonNull
    public final LinearLayout feedBackground;

    @NonNull
    public final UrlImageView image;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final FrameLayout selectArea;

    /**
     * Parameters use layout id names; each is stored under the renamed public field.
     */
    private VfanViewPhotoListviewItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView icoComment, @NonNull TextView icoCommentEmotionAlone,
            @NonNull TextView icoEmotion, @NonNull LinearLayout icoFeedBackground,
            @NonNull UrlImageView img, @NonNull Button select,
            @NonNull FrameLayout selectarea) {
        this.rootView = rootView;
        this.commentText = icoComment;
        this.commentEmotionAloneText = icoCommentEmotionAlone;
        this.emotionText = icoEmotion;
        this.feedBackground = icoFeedBackground;
        this.image = img;
        this.selectButton = select;
        this.selectArea = selectarea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VfanViewPhotoListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VfanViewPhotoListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the view is attached by hand below.
        View root = inflater.inflate(R.layout.vfan_view_photo_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VfanViewPhotoListviewItemBinding bind(@NonNull View rootView) {
        // Views are checked in this order, and the first missing one ends the search and is
        // reported.
        int id;
        missingId: {
            id = R.id.icoComment;
            TextView icoComment = (TextView) rootView.findViewById(id);
            if (icoComment == null) {
                break missingId;
            }

            id = R.id.icoCommentEmotionAlone;
            TextView icoCommentEmotionAlone = (TextView) rootView.findViewById(id);
            if (icoCommentEmotionAlone == null) {
                break missingId;
            }

            id = R.id.icoEmotion;
            TextView icoEmotion = (TextView) rootView.findViewById(id);
            if (icoEmotion == null) {
                break missingId;
            }

            id = R.id.icoFeedBackground;
            LinearLayout icoFeedBackground = (LinearLayout) rootView.findViewById(id);
            if (icoFeedBackground == null) {
                break missingId;
            }

            id = R.id.img;
            // The cast assumes the img view is a UrlImageView; another type throws
            // ClassCastException rather than the missing-view error.
            UrlImageView img = (UrlImageView) rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.select;
            Button select = (Button) rootView.findViewById(id);
            if (select == null) {
                break missingId;
            }

            id = R.id.selectarea;
            FrameLayout selectarea = (FrameLayout) rootView.findViewById(id);
            if (selectarea == null) {
                break missingId;
            }

            return new VfanViewPhotoListviewItemBinding((FrameLayout) rootView, icoComment,
                    icoCommentEmotionAlone, icoEmotion, icoFeedBackground, img, select, selectarea);
        }
        // getResourceName throws if id is not a valid resource, but every id tried here comes from
        // R.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.shared.util.ImageHelper;

/**
 * Photo block; its height follows the image's aspect ratio.
 */
public class DragDropPhotoViewHolder extends DragDropBaseViewHolder {
    public UrlImageView photoView;
    public View handleView;

    public DragDropPhotoViewHolder(View itemView) {
        super(itemView);
        photoView = (UrlImageView) itemView.findViewById(R.id.Rq);
        photoView.setOnClickListener(this);
        photoView.setPlaceHolderResId(R.drawable.Fv);

        handleView = itemView.findViewById(R.id.uF);
    }

    @Override
    public void setHandleVisible(boolean visible) {
        handleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof Photo) {
            Photo photo = (Photo) item;
            String photoPath = photo.getUrl();
            // Measures only when both sides are 0, and the result is stored on the item so later
            // binds skip the lookup.
            if (photo.getWidth() == 0 && photo.getHeight() == 0) {
                measurePhoto(photo, photoPath);
            }
            applyRatio(photo.getWidth(), photo.getHeight());

            photoView.setUrl(photoPath);
        }
    }

    private void measurePhoto(Photo photo, String photoPath) {
        Point size = ImageHelper.getOrientedSize(photoPath);
        int width = size.x;
        int height = size.y;
        // Falls back to 1:1 when the size cannot be read, so the ratio is never 0:0.
        if (width <= 0 && height <= 0) {
            width = 1;
            height = 1;
        }
        photo.setWidth(width);
        photo.setHeight(height);
    }

    private void applyRatio(int width, int height) {
        photoView.setHorizontalRatio(width);
        photoView.setVerticalRatio(height);
        ViewGroup.LayoutParams params = photoView.getLayoutParams();
        // The width is set from getTopSpacing.
        params.width = itemViewDecorator.getTopSpacing();

        photoView.setLayoutParams(params);
    }

}

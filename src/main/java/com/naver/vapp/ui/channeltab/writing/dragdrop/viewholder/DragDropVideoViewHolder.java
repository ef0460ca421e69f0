package com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.shared.util.ImageHelper;
import com.naver.vapp.shared.util.StringUtils;

/**
 * Video block; expired videos show a placeholder instead of the thumbnail.
 */
public class DragDropVideoViewHolder extends DragDropBaseViewHolder {
    public UrlImageView thumbnailView;
    public View handleView;
    public View contentView;
    public View expiredView;

    public DragDropVideoViewHolder(View itemView) {
        super(itemView);
        expiredView = itemView.findViewById(R.id.vl);
        contentView = itemView.findViewById(R.id.l50);
        thumbnailView = (UrlImageView) contentView.findViewById(R.id.Rq);
        thumbnailView.setPlaceHolderResId(R.drawable.Fv);
        handleView = itemView.findViewById(R.id.uF);
        itemView.findViewById(R.id.ve).setOnClickListener(this);
    }

    @Override
    public void setHandleVisible(boolean visible) {
        handleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof Video) {
            Video video = (Video) item;
            if (video.isExpired()) {
                expiredView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else {
                expiredView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                // Measures only local videos that have a path and no size.
                if (video.getWidth() <= 0 && video.getHeight() <= 0 && StringUtils.isNotEmpty(video.getPath())) {
                    measureVideo(video, video.getPath());
                }
                applyRatio(video.getWidth(), video.getHeight());
                // Prefers the remote URL and falls back to the local path.
                String videoPath = StringUtils.isNotEmpty(video.getUrl()) ? video.getUrl() : video.getPath();
                thumbnailView.setUrl(videoPath);
            }
        }
    }

    private void measureVideo(Video video, String videoPath) {
        Point size = ImageHelper.getOrientedSize(videoPath);
        int width = size.x;
        int height = size.y;
        // Uses 1:1 when the size is unknown so the ratio is never 0:0.
        if (width <= 0 && height <= 0) {
            width = 1;
            height = 1;
        }
        video.setWidth(width);
        video.setHeight(height);
    }

    private void applyRatio(int width, int height) {
        thumbnailView.setHorizontalRatio(width);
        thumbnailView.setVerticalRatio(height);

        ViewGroup.LayoutParams params = thumbnailView.getLayoutParams();
        params.width = itemViewDecorator.getTopSpacing();

        thumbnailView.setLayoutParams(params);
    }
}

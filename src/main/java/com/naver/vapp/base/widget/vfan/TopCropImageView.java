package com.naver.vapp.base.widget.vfan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
import com.naver.vapp.ui.post.util.ThumbnailUrlHelper;

public class TopCropImageView extends AppCompatImageView {
    private ThumbnailType thumbnailType = ThumbnailType.ORIGIN;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;

    public TopCropImageView(Context context) {
        super(context);
        initialize();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * The view starts invisible and stays so until setFrame has applied the scale, so an unscaled
     * first frame is never drawn. MATRIX scale type is needed for setImageMatrix to take effect.
     */
    private void initialize() {
        // Imageview 데피니션 설정부분
        setVisibility(View.INVISIBLE);

        ScaleType scaleType = getScaleType();
        ScaleType matrix = ScaleType.MATRIX;
        if (scaleType != matrix) {
            setScaleType(matrix);
        }
    }

    /**
     * 이미지 너비를 뷰 너비에 맞춰 좌측 상단 기준으로 확대한다
     */
    private void adjustMatrixScale() {
        try {
            Matrix matrix = getImageMatrix();

            // 가로를 뷰의 너비에 맞춤 (이미지가 잘릴수도 있음)
            float scaleWidthFactor = (float) getWidth() / getDrawable().getIntrinsicWidth();

            matrix.setScale(scaleWidthFactor, scaleWidthFactor, 0, 0);
            setImageMatrix(matrix);
        } catch (Exception e) {
        }
    }

    /**
     * Returns early for a finishing Activity, so no load starts for a closing screen. The image is
     * loaded into iv, which may be a different view than this one.
     */
    public void loadThumbnail(String url, ImageView iv) {
        Context context = getContext();

        if (null == context) {
            return;
        }

        if (context instanceof Activity == true) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() == true) {
                return;
            }
        }

        Glide
                .with(context)
                .load(ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }

    /**
     * Applies the new frame size first, so getWidth holds the new width when the scale is computed.
     */
    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // 뷰가 배치 되기 전에 프레임을 생성하는 부분 이므로, 뷰의 설정을 한다.
        boolean changed = super.setFrame(l, t, r, b);
        adjustMatrixScale();
        setVisibility(View.VISIBLE);

        return changed;
    }
}

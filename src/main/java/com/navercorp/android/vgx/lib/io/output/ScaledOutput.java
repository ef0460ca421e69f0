package com.navercorp.android.vgx.lib.io.output;

import android.graphics.Rect;
import android.renderscript.Matrix4f;

import com.navercorp.android.vgx.lib.VgxGLTextureView.ScaleType;
import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.filter.TransformFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

// 설명)
//   스케일을 반영한 출력
//
// 용도)
//   스케일을 반영한 출력
//
//
public class ScaledOutput extends OutputTarget {
    /**
     * Used by getMatrix() in update(), with FIT_XY as the default, which gives the identity
     * matrix.
     */
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int width;
    private int height;

    public ScaledOutput(VgxResourceManager manager, int width, int height, boolean isKeepForAlways) {
        // Passes false for ownsSprite, so the empty sprite is only referenced and release() will
        // not free it.
        super(manager, new VgxSprite(), isKeepForAlways, false);

        this.width = width;
        this.height = height;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
        if (ownsSprite) {
            if (sprite != null) sprite.release();
        }
        sprite = null;
    }

    @Override
    public void update() {
        // Does nothing until a ready sprite is present.
        if (sprite == null || !sprite.isReady()) return;

        // 매트릭스를 가져온다.
        Matrix4f matrix = getMatrix();

        // 매트릭스를 백업한다.
        float[] backup = sprite.getModelMatrix();

        // filter 준비
        TransformFilter filter = new TransformFilter();
        filter.load(resourceManager);

        // 설정할 매트릭스를 적용한다.
        sprite.setModelMatrix(matrix.getArray());

        // 매트릭스를 적용한 결과로 그린다.
        filter.drawSprite(null, sprite, new Rect(0, 0, width, height));
        filter.release();

        // 매트릭스를 복원한다.
        sprite.setModelMatrix(backup);
    }

    @Override
    public void finish() {
    }

    @Override
    public void onFrame() {
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    /**
     * Returns a matrix in clip space, where a scale of 1 fills the output. Example: a 200x100
     * texture into 400x400 gives base ratios 0.5 and 0.25.
     */
    public Matrix4f computeMatrix(ScaleType type) {
        Matrix4f matrix = new Matrix4f();

        // 원본 가로, 세로 크기
        float rx = sprite.getTextureWidth();
        float ry = sprite.getTextureHeight();

        // 가로, 세로 스케일 비율
        float sx;
        float sy;

        // FIT_XY 등 아래에서 처리하지 않는 타입은 단위 행렬을 그대로 반환한다.
        switch (type) {
            // TODO: FIT_*는 영역을 벗어나는 경우 어떻게 해야할까?

            // matrix
            case MATRIX:
                // 가로, 세로 스케일 비율
                sx = sprite.getTextureWidth() / (float) width;
                sy = sprite.getTextureHeight() / (float) height;

                // The translate term (±w ∓ r)*2/(2w) is an offset in normalized units over a clip
                // width of 2.
                matrix.translate((-width + rx) * 2 / (width * 2), (height - ry) * 2 / (height * 2), 0);
                matrix.scale(sx, sy, 1.0f);
                return matrix;

            // 종횡비를 변경하지 않고 출력 크기에 맞게 조정
            case FIT_CENTER:
                // 가로, 세로 스케일 비율
                sx = sprite.getTextureWidth() / (float) width;
                sy = sprite.getTextureHeight() / (float) height;

                // FIT_CENTER takes the smaller of the inverse ratios, min(2, 4) = 2, so the final
                // scales are 1.0 and 0.5. The whole image fits with its aspect ratio kept.
                sx = sy = Math.min(1.0f / sx, 1.0f / sy);

                sx = (sprite.getTextureWidth() / (float) width) * sx;
                sy = (sprite.getTextureHeight() / (float) height) * sy;

                matrix.scale(sx, sy, 1.0f);
                return matrix;

            // 종횡비를 변경하지 않고 출력 크기에 맞게 조정
            case FIT_END:
                // 가로, 세로 스케일 비율
                sx = sprite.getTextureWidth() / (float) width;
                sy = sprite.getTextureHeight() / (float) height;

                sx = sy = Math.min(1.0f / sx, 1.0f / sy);

                matrix.translate((width - rx * sx) * 2 / (width * 2), (-height + ry * sy) * 2 / (height * 2), 0);

                sx = (sprite.getTextureWidth() / (float) width) * sx;
                sy = (sprite.getTextureHeight() / (float) height) * sy;

                matrix.scale(sx, sy, 1.0f);
                return matrix;

            // 종횡비를 변경하지 않고 출력 크기에 맞게 조정
            case FIT_START:
                // 가로, 세로 스케일 비율
                sx = sprite.getTextureWidth() / (float) width;
                sy = sprite.getTextureHeight() / (float) height;

                sx = sy = Math.min(1.0f / sx, 1.0f / sy);

                // For FIT_START with 200x100 into 400x400, x shifts by (-400+400)/400 = 0 and y by
                // (400-200)/400 = 0.5. The image sits against the top.
                matrix.translate((-width + rx * sx) * 2 / (width * 2), (height - ry * sy) * 2 / (height * 2), 0);

                sx = (sprite.getTextureWidth() / (float) width) * sx;
                sy = (sprite.getTextureHeight() / (float) height) * sy;

                matrix.scale(sx, sy, 1.0f);
                return matrix;

            // 원본 크기 그대로 가운데에 출력
            case CENTER:
                // 가로, 세로 스케일 비율
                sx = sprite.getTextureWidth() / (float) width;
                sy = sprite.getTextureHeight() / (float) height;

                matrix.scale(sx, sy, 1.0f);
                break;

            // 종횡비를 변경하지 않고 출력 크기로 자름
            case CENTER_CROP:
                // 가로, 세로 스케일 비율
                sx = sprite.getTextureWidth() / (float) width;
                sy = sprite.getTextureHeight() / (float) height;

                // CENTER_CROP takes the larger of the inverse ratios, max(2, 4) = 4, giving 2.0
                // and 1.0. The image covers the output and overflows in x.
                sx = sy = Math.max(1.0f / sx, 1.0f / sy);

                sx = (sprite.getTextureWidth() / (float) width) * sx;
                sy = (sprite.getTextureHeight() / (float) height) * sy;

                matrix.scale(sx, sy, 1.0f);
                break;

            // 종횡비를 변경하지 않고 출력 크기에 맞게 조정, 필요 시 1:1로 보여짐
            case CENTER_INSIDE:
                // 가로, 세로 스케일 비율
                sx = sprite.getTextureWidth() / (float) width;
                sy = sprite.getTextureHeight() / (float) height;

                // The extra cap at 1 stops enlarging. In the example, min(2, 4, 1) = 1 leaves the
                // image at 0.5 by 0.25, its native size.
                sx = sy = Math.min(Math.min(1.0f / sx, 1.0f / sy), 1.0f);

                sx = (sprite.getTextureWidth() / (float) width) * sx;
                sy = (sprite.getTextureHeight() / (float) height) * sy;

                matrix.scale(sx, sy, 1.0f);
                break;
        }

        return matrix;
    }

    public Matrix4f getMatrix() {
        return computeMatrix(scaleType);
    }
}

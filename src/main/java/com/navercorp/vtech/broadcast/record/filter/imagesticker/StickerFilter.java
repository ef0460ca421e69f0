package com.navercorp.vtech.broadcast.record.filter.imagesticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorEvent;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.record.filter.Filter2;
import com.navercorp.vtech.broadcast.record.filter.ImageHelper;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerItemMetaInfo;
import com.navercorp.vtech.broadcast.util.ExifRotation;
import com.navercorp.vtech.util.opengl.Drawable2d;
import com.navercorp.vtech.util.opengl.FullFrameRectOrig;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.Texture2dProgram;
import com.navercorp.vtech.util.opengl.math.Matrix;
import com.navercorp.vtech.util.opengl.math.Vector2;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one static image sticker over the frame, positioned from its metadata in normalized device
 * coordinates.
 */
public class StickerFilter implements Filter2 {
    /**
     * The V coordinates are flipped relative to the vertex order, so the bitmap appears upright.
     */
    private static final float[] TEX_COORDS = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    private Context context;
    private FullFrameRectOrig frameRect;
    private int imageHeight;
    private int imageWidth;
    private StickerItemMetaInfo metaInfo;
    private boolean ready = false;
    private Matrix transform = new Matrix();
    private FloatBuffer texCoordBuffer = null;
    private int textureId;
    private int viewHeight;
    private int viewWidth;

    private Vector2 computeOffset(@NonNull final StickerItemMetaInfo item, float aspectRatio) {
        Vector2 ret = new Vector2();
        switch (item.getAnchorType()) {
            case TOP:
                ret.y = 1.0f - getScaledHeight(item, aspectRatio);
                break;
            case BOTTOM:
                ret.y = -1.0f + getScaledHeight(item, aspectRatio);
                break;
            case LEFT:
                ret.x = -1.0f + getScale(item, aspectRatio);
                break;
            case RIGHT:
                ret.x = 1.0f - getScale(item, aspectRatio);
                break;
            default:
                break;
        }
        // Translations are in view-size fractions; NDC spans 2 units, hence the factor of 2. Y is
        // negated because NDC y points up, and it is scaled by aspect ratio.
        ret.x += 2.0f * item.getTranslateX();
        ret.y += (-item.getTranslateY()) * 2.0f * aspectRatio;
        return ret;
    }

    private float getAspectRatio() {
        // Zero height gives infinity or NaN, which then propagates into the transform.
        return ((float) this.viewWidth) / ((float) this.viewHeight);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Loads GL resources immediately, so a GL context must be current on the calling thread.
     */
    public StickerFilter(Context context, StickerItemMetaInfo metaInfo, int width, int height) {
        this.context = context;
        this.metaInfo = metaInfo;
        this.viewWidth = width;
        this.viewHeight = height;
        this.textureId = -1;
        init(context, metaInfo);
        this.ready = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Recreates the texture and program after the surface is recreated; the old texture id is
        // not deleted here.
        init(this.context, this.metaInfo);
        this.ready = true;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void release() {
        hide();
        // The load failure value is -1; this check skips deleting both -1 and 0.
        if (this.textureId > 0) {
            ImageHelper.deleteTexture(this.textureId);
        }
        this.texCoordBuffer = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void hide() {
        this.ready = false;
    }

    @Override
    public void onTouch(View v, MotionEvent e) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    private float getScaledHeight(@NonNull StickerItemMetaInfo item, float aspectRatio) {
        // The height scale keeps the image's own aspect ratio on a view of a different aspect. For
        // example, scale 0.5 with a 2:1 image on a view of aspect 0.5 gives 0.5 / 2 * 0.5 = 0.125.
        return (getScale(item, aspectRatio) / (((float) this.imageWidth) / ((float) this.imageHeight))) * aspectRatio;
    }

    private float getScale(@NonNull StickerItemMetaInfo item, float aspectRatio) {
        return item.getScale();
    }

    @Override
    public void draw(GLFrameBuffer inBuffer) {
        if (!this.ready) {
            return;
        }
        updateTransform(this.transform, this.metaInfo);
        GLES20.glEnable(3042);
        // 3042 is GL_BLEND. GL_ONE with GL_ONE_MINUS_SRC_ALPHA expects premultiplied-alpha texels.
        GLES20.glBlendFunc(1, 771);
        Texture2dProgram program = this.frameRect.getProgram();
        Drawable2d drawable = this.frameRect.getDrawable();
        program.draw(this.transform.m, drawable.getVertexArray(), 0, drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(), GLUtil.IDENTITY_MATRIX, getTexCoordBuffer(), this.textureId, 0);
        GLES20.glDisable(3042);
        GLES20.glUseProgram(0);
    }

    @Override
    public void onRotationChanged(ExifRotation displayRotation) {
    }

    @Override
    public void onCameraFacingChanged(boolean isFront) {
    }

    private int loadTexture(Context context, StickerItemMetaInfo metaInfo) {
        int textureId;
        // Only the first resource file is used, and it is always loaded from assets.
        Bitmap bitmap = ImageHelper.loadBitmapFromAsset(context, (String) metaInfo.getResourceFileNames().get(0));
        if (bitmap != null) {
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
            textureId = ImageHelper.bitmapToTexture(bitmap);
            bitmap.recycle();
        } else {
            textureId = -1;
            Log.e("StickerItemLoader", "Failed to read " + ((String) metaInfo.getResourceFileNames().get(0)));
        }
        return textureId;
    }

    private void init(Context context, StickerItemMetaInfo metaInfo) {
        this.textureId = loadTexture(context, metaInfo);
        this.texCoordBuffer = GLUtil.createFloatBuffer(8);
        this.texCoordBuffer.position(0);
        this.frameRect = new FullFrameRectOrig(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
    }

    private FloatBuffer getTexCoordBuffer() {
        // Rewrites the same 8 floats on every draw and rewinds, so the buffer never overflows.
        this.texCoordBuffer.put(TEX_COORDS);
        this.texCoordBuffer.position(0);
        return this.texCoordBuffer;
    }

    private void updateTransform(@NonNull Matrix transform, @NonNull StickerItemMetaInfo metaInfo) {
        float scale = getScale(metaInfo, getAspectRatio());
        float scaledHeight = getScaledHeight(metaInfo, getAspectRatio());
        Vector2 offset = computeOffset(metaInfo, getAspectRatio());
        // The translate is applied before the scale, so the quad is scaled about its own centre
        // and then moved by the offset.
        transform.setIdentity();
        transform.translate(offset.x, offset.y, 0.0f);
        transform.scale(scale, scaledHeight, 1.0f);
    }
}

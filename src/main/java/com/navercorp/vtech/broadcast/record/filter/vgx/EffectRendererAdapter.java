package com.navercorp.vtech.broadcast.record.filter.vgx;

import android.content.Context;
import android.content.res.AssetManager;

import com.navercorp.android.vgx.lib.VgxGLTextureView;
import com.navercorp.android.vgx.lib.VgxRenderer;
import com.navercorp.android.vgx.lib.filter.VgxDelayedFilter;
import com.navercorp.android.vgx.lib.filter.VgxFilter;
import com.navercorp.android.vgx.lib.io.input.VgxInputManager;
import com.navercorp.android.vgx.lib.io.output.VgxOutputManager;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;
import com.navercorp.vtech.util.OrientationUtil;

import javax.microedition.khronos.opengles.GL10;

/**
 * Wraps one VgxRenderer and at most one active effect controller; currentEffect is replaced
 * through setEffect, which releases the previous one first.
 */
public class EffectRendererAdapter {

    private Context context;
    private StickerMetaInfo stickerInfo;
    private VgxResourceManager resourceManager;
    private VgxInputManager inputManager;
    private VgxOutputManager outputManager;

    private VgxRenderer renderer = null;
    private VgxGLTextureView.ScaleType scaleType = VgxGLTextureView.ScaleType.FIT_XY;
    private int frameWidth, frameHeight;
    private int effectIndex;
    private FilterController currentEffect = null;


    /**
     * Delegates renderer setup to the AssetManager constructor, then keeps the Context; the other
     * constructor leaves context null.
     */
    public EffectRendererAdapter(Context context, GL10 gl) {
        this(context.getAssets(), gl);
        this.context = context;
    }

    public StickerMetaInfo getStickerInfo() {
        return stickerInfo;
    }

    public void stopRendering() {
        renderer.i();
    }

    /**
     * True only for a user rotation of exactly 90 or 270 degrees; any other angle, including 180,
     * counts as upright.
     */
    public boolean isRotatedSideways() {
        final int userRotationAngle = OrientationUtil.getUserRotationAngle();
        if (90 == userRotationAngle || 270 == userRotationAngle) {
            return true;
        }
        return false;
    }

    /**
     * Sets effectIndex to -1 and releases the effect, the renderer and the three managers; each
     * manager is nulled so a second call skips it, but currentEffect and renderer stay set.
     */
    public void release() {
        effectIndex = -1;
        if (currentEffect != null) {
            currentEffect.release();
        }
        if (renderer != null) {
            renderer.t();
        }
        if (resourceManager != null) {
            resourceManager.i();
            resourceManager = null;
        }
        if (inputManager != null) {
            inputManager.n();
            inputManager = null;
        }
        if (outputManager != null) {
            outputManager.q();
            outputManager = null;
        }
    }

    /**
     * Returns -1 when no effect is active, otherwise the controller's current value.
     */
    public int getEffectId() {
        int id = -1;
        if (currentEffect != null) {
            id = currentEffect.getValue();
        }
        return id;
    }

    public void setStickerInfo(StickerMetaInfo stickerInfo) {
        this.stickerInfo = stickerInfo;
    }

    /**
     * Ignored when no effect is active.
     */
    public void setEffectIntensity(int value) {
        if (currentEffect != null) {
            currentEffect.setValue(value);
        }
    }

    /**
     * The scale type is set on the renderer before it receives the GL handle.
     */
    public EffectRendererAdapter(AssetManager assetManager, GL10 gl) {

        renderer = new VgxRenderer(assetManager);
        renderer.A(scaleType);
        renderer.r(gl);
    }


    public void addFilter(VgxFilter filter) {
        renderer.e(filter);
    }

    /**
     * Builds and applies the controller for the given type, then makes it current. Returns false
     * and leaves no current effect for any type without a case here.
     */
    private boolean createEffect(FilterType item) {
        switch (item) {
            case COLOR_EFFECT_RB: {
                DelayColorEffectController colorEffectController = new DelayColorEffectController(this);
                colorEffectController.applyEffect(VgxDelayedFilter.MOVIE_EFFECT_TYPE.RED_BLUE);
                currentEffect = colorEffectController;
            }
            break;
            case COLOR_EFFECT_YB: {
                DelayColorEffectController colorEffectController = new DelayColorEffectController(this);
                colorEffectController.applyEffect(VgxDelayedFilter.MOVIE_EFFECT_TYPE.YELLOW_BLUE);
                currentEffect = colorEffectController;
            }
            break;
            case COLOR_EFFECT_CR: {
                DelayColorController gcontroller = new DelayColorController(this);
                gcontroller.apply();
                currentEffect = gcontroller;
            }
            break;
            case SCALE_EFFECT: {
                ScaleController scaleController = new ScaleController(this);
                scaleController.apply();
                currentEffect = scaleController;
            }
            break;
            case MIRROR_EFFECT_VERTICAL: {
                MirrorController mirror = new MirrorController(this);
                mirror.apply(MirrorController.MirrorDirection.VERTICAL);
                currentEffect = mirror;
            }
            break;
            case MIRROR_EFFECT_HORIZON: {
                MirrorController mirror = new MirrorController(this);
                mirror.apply(MirrorController.MirrorDirection.HORIZON);
                currentEffect = mirror;
            }
            break;
            case TONE_EFFECT_RED: {
                ToneController tone = new ToneController(this);
                tone.apply(ToneController.ToneColor.RED);
                currentEffect = tone;
            }
            break;
            case TONE_EFFECT_BLACK: {
                ToneController tone = new ToneController(this);
                tone.apply(ToneController.ToneColor.BLACK);
                currentEffect = tone;
            }
            break;
            case TONE_EFFECT_BLUE: {
                ToneController tone = new ToneController(this);
                tone.apply(ToneController.ToneColor.BLUE);
                currentEffect = tone;
            }
            break;
            case TONE_EFFECT_GREEN: {
                ToneController tone = new ToneController(this);
                tone.apply(ToneController.ToneColor.GREEN);
                currentEffect = tone;
            }
            break;
            case BLINDS: {
                BlindsController shutters = new BlindsController(this);
                shutters.apply();
                currentEffect = shutters;
            }
            break;
            case PRISM: {
                PrismController prism = new PrismController(this);
                prism.apply();
                currentEffect = prism;
            }
            break;
            case MULTI_LUT: {
                MultiLutController multiLut = new MultiLutController(this);
                multiLut.apply();
                currentEffect = multiLut;
            }
            break;
            case ZOOM_RGB: {
                ZoomRgbEffect zoomRgbEffect = new ZoomRgbEffect(this);
                zoomRgbEffect.applyEffect();
                currentEffect = zoomRgbEffect;
            }
            break;
            case BOUNCE_RGB: {
                BounceRgbController bounceRgbController = new BounceRgbController(this);
                bounceRgbController.apply();
                currentEffect = bounceRgbController;
            }
            break;
            case SHAKE_RGB: {
                ShakeRgbController shakeRgbController = new ShakeRgbController(this);
                shakeRgbController.apply();
                currentEffect = shakeRgbController;
            }
            break;
            case VHS: {
                VhsEffect vhsEffect = new VhsEffect(this);
                vhsEffect.applyEffect();
                currentEffect = vhsEffect;
            }
            break;
            default: {
                currentEffect = null;
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the size from the last onSizeChanged; before the first call both are 0.
     */
    public int processTexture(int texId) {
        return renderer.k(frameWidth, frameHeight, texId);
    }

    public void onSizeChanged(final int width, final int height) {
        renderer.q(width, height);

        // width와 height가 바뀔 경우 다시 연산이 필요한 effect일 경우 recalc
        if ((frameWidth > frameHeight) ^ (width > height)) {
            if (currentEffect instanceof VhsEffect) {
                ((VhsEffect) currentEffect).applyEffect();
            } else if (currentEffect instanceof MultiLutController) {
                ((MultiLutController) currentEffect).apply();
            } else if (currentEffect instanceof PrismController) {
                ((PrismController) currentEffect).apply();
            } else if (currentEffect instanceof ScaleController) {
                ((ScaleController) currentEffect).apply();
            }
        }

        // Stored after the comparison so the check above sees the previous size.
        frameWidth = width;
        frameHeight = height;
    }

    /**
     * The old effect is released before the new one is created, so a false return leaves no effect
     * active.
     */
    public boolean setEffect(FilterType item) {
        if (currentEffect != null) {
            currentEffect.release();
            currentEffect = null;
        }
        return createEffect(item);
    }
}

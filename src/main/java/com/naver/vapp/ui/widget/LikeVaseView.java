package com.naver.vapp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.naver.vapp.R;

public class LikeVaseView extends View {
    private Paint fillPaint;
    private Paint borderPaint;
    private Paint waterPaint;
    private Paint maskPaint;
    private Bitmap heartBitmap;
    private int color = 0;
    /**
     * Captured from the first canvas drawn; it stays 0 until then, so animated heights before the
     * first draw are 0.
     */
    private int viewHeight = 0;
    private int count = 0;
    /**
     * The height of the water measured from the bottom: 0 leaves the view empty and viewHeight fills it.
     */
    private float currHeight = 0;
    private LikeHandler handler;
    private HeightAnimation growAnimation;
    private HeightAnimation shrinkAnimation;

    LikeVaseView selfView = this;
    private Canvas bufferCanvas;
    private Bitmap bufferBitmap;

    public LikeVaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LikeVaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeVaseView(Context context) {
        super(context);
        init();
    }

    private void init() {

        handler = new LikeHandler(getContext().getMainLooper());
        color = getResources().getColor(android.R.color.white);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#444444"));
        waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        waterPaint.setColor(color);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.parseColor("#ffffff"));

        heartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_r_btn_like_heart);
    }


    public void setColor(int color) {
        this.color = color;
        waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        waterPaint.setColor(this.color);
        postInvalidate();
    }


    public int getCount() {
        return count;
    }


    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Likes are routed through the main-looper handler so count and animations are only changed on
     * the UI thread.
     */
    public void addLike() {
        handler.sendEmptyMessage(240);
    }


    public float getCurrHeight() {
        return currHeight;
    }

    public void setCurrHeight(float currHeight) {
        this.currHeight = currHeight;
    }

    /**
     * Restores a saved state and then starts draining from it, so the fill is animated back down.
     */
    public void setCountAndHeight(int cnt, float currentHeight) {
        count = cnt;
        currHeight = currentHeight;
        handler.sendEmptyMessage(241);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            maskPaint.setColor(Color.parseColor("#ffffff"));
        } else {
            // When disabled the mask is 60% opaque (alpha 0x99), so the whole heart is drawn
            // translucent.
            maskPaint.setColor(Color.parseColor("#99ffffff"));
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen buffer is sized once from the first canvas; a later size change would keep
        // the old buffer and the old viewHeight.
        if (bufferCanvas == null) {
            bufferBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(bufferBitmap);
            viewHeight = canvas.getHeight();
        } else {
            // A fully transparent drawColor keeps the destination under the default SRC_OVER mode,
            // so the previous frame is not cleared here; the two rectangles below paint over the
            // whole area instead.
            bufferCanvas.drawColor(Color.parseColor("#00000000"));

        }
        bufferCanvas.drawRect(0, canvas.getHeight() - currHeight, canvas.getWidth(), canvas.getHeight(), waterPaint);
        bufferCanvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight() - currHeight, borderPaint);

        // the heart bitmap masks both rectangles into the heart shape
        bufferCanvas.drawBitmap(heartBitmap, 0, 0, maskPaint);

        // Drawing through a separate buffer keeps the DST_IN mask from cutting into whatever is
        // already on the window canvas.
        canvas.drawBitmap(bufferBitmap, 0, 0, fillPaint);
    }


    private class HeightAnimation extends Animation {
        private float fromHeight;
        private float toHeight;

        private LikeVaseView vase;

        public HeightAnimation(LikeVaseView vase, float fromHeight, float toHeight) {
            super();
            this.vase = vase;
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // The last frame is skipped, so currHeight keeps the value from the frame before the
            // end rather than landing exactly on toHeight.
            if (interpolatedTime == 1) return;

            // Linear interpolation between the two heights, for example from 0 to 40 at t=0.5
            // gives 20.
            vase.currHeight = fromHeight + (toHeight - fromHeight) * interpolatedTime;
            vase.postInvalidate();
        }
    }

    private class LikeHandler extends Handler {
        public LikeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // count up, at most 5 steps
                case 240:
                    if (count < 5) {
                        count++;

                        if (growAnimation == null) {
                            growAnimation = new HeightAnimation(selfView, 0.0f,
                                    (viewHeight * count) / 5);
                            growAnimation.setDuration(200);
                            growAnimation.setInterpolator(new LinearInterpolator());
                            growAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // When the rise ends, the drain loop starts.
                                    handler.sendEmptyMessage(241);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else {
                            // The animation object is reused, so a new like restarts it from the
                            // current level instead of from 0.
                            growAnimation.fromHeight = currHeight;
                            growAnimation.toHeight = (viewHeight * count) / 5;
                        }
                        selfView.startAnimation(growAnimation);

                    }
                    break;
                // count down step by step until below zero
                case 241:
                    if (count < 0) {
                        count = 0;
                        currHeight = 0;
                    } else {
                        if (shrinkAnimation == null) {
                            shrinkAnimation = new HeightAnimation(selfView, currHeight,
                                    (viewHeight * count) / 5);
                            shrinkAnimation.setInterpolator(new LinearInterpolator());
                            shrinkAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Each finished step lowers count and schedules the next one.
                                    // Once count drops below zero the loop stops and the state
                                    // resets to empty, so it ends on its own.
                                    count--;
                                    handler.sendEmptyMessage(241);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else {
                            shrinkAnimation.fromHeight = currHeight;
                            shrinkAnimation.toHeight = (viewHeight * count) / 5;
                        }

                        // Below the full count of 5 each step drains slowly over 1500 ms; a full
                        // vase starts with a faster 600 ms step.
                        if (count < 5) {
                            shrinkAnimation.setDuration(1500);
                        } else {
                            shrinkAnimation.setDuration(600);
                        }

                        selfView.startAnimation(shrinkAnimation);

                    }
                    break;
            }
        }
    }

}

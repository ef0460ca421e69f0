package com.naver.vapp.base.util.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/**
 * Glide 관련 유틸
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Request 의 성공 Callback 을 통해 Ready된 이미지를 반환한다.
     * 1회용 Listener 로, Consumer 가 처리가 끝나면 null 이 대입된다.
     */
    public static <R> Listener<R> createListener(@Nullable Consumer<R> fnReady) {
        return createListener(fnReady, null);
    }

    /**
     * Request 의 성공, 실패 Callback 을 통해 Ready된 이미지 및 예외를 반환한다.
     * 1회용 Listener 로, Consumer 가 처리가 끝나면 null 이 대입된다.
     */
    public static <R> Listener<R> createListener(@Nullable Consumer<R> fnReady, @Nullable Consumer<GlideException> fnError) {
        return new Listener<>(fnReady).setOnError(fnError);
    }

    public static Observable<Bitmap> loadBitmap(@NonNull Activity activity, String url) {
        return createBitmapObservable(Glide.with(activity), url);
    }

    public static Observable<Bitmap> loadBitmap(@NonNull Fragment fragment, String url) {
        return createBitmapObservable(Glide.with(fragment), url);
    }

    public static Observable<Bitmap> loadBitmap(@NonNull Context context, String url) {
        return createBitmapObservable(Glide.with(context), url);
    }

    public static Observable<Bitmap> loadBitmap(FragmentActivity activity, String url) {
        return createBitmapObservable(Glide.with(activity), url);
    }

    /**
     * The request starts when subscribed; a success emits the bitmap and completes, a failure
     * emits a generic exception, and both are skipped once the subscriber has disposed.
     */
    public static Observable<Bitmap> createBitmapObservable(RequestManager requestManager, String url) {
        return Observable.create(emitter -> requestManager.asBitmap().load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(resource);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception("Resource not founds"));
                        }
                    }
                }));
    }

    /**
     * Request 의 성공 Callback 에서 Function 의 결과를 반환한다. 예외가 발생하면 false 를 반환한다.
     */
    public static <R> RequestListener<R> createRequestListener(Function<R, Boolean> fnReady) {
        // An exception from the function becomes false, which leaves Glide to deliver the resource
        // as usual.
        return new RequestListenerAdapter<R>() {
            @Override
            public boolean handleResource(R resource) {
                try {
                    return fnReady.apply(resource);
                } catch (Exception e) {
                    return false;
                }
            }
        };
    }


    /**
     * One-shot listener: after the first success or failure callback both consumers are set to
     * null, so later callbacks do nothing and exceptions thrown by a consumer are swallowed.
     */
    public static class Listener<R> extends RequestListenerAdapter<R> {
        private Consumer<R> fnReady;
        private Consumer<GlideException> fnError;

        public Listener(@Nullable Consumer<R> fnReady) {
            setOnReady(fnReady);
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
            // With no error consumer set, the ready consumer stays in place after a failure.
            if (fnError != null) {
                try {
                    fnError.accept(e);
                } catch (Exception ignored) {
                } finally {
                    fnReady = null;
                    fnError = null;
                }
            }
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
            if (fnReady != null) {
                try {
                    fnReady.accept(resource);
                } catch (Exception ignored) {
                } finally {
                    fnReady = null;
                    fnError = null;
                }
            }
            return false;
        }


        public Listener<R> setOnError(@Nullable Consumer<GlideException> fnError) {
            this.fnError = fnError;
            return this;
        }

        public Listener<R> setOnReady(@Nullable Consumer<R> fnReady) {
            this.fnReady = fnReady;
            return this;
        }
    }

    /**
     * Default callbacks return false so Glide keeps its normal handling; subclasses override
     * handleResource to decide per resource.
     */
    public static abstract class RequestListenerAdapter<R> implements RequestListener<R> {

        @Override
        public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
            return handleResource(resource);
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
            return false;
        }

        public boolean handleResource(R resource) {
            return false;
        }
    }

    public static class Rotate extends BitmapTransformation {

        private float angle = 0f;

        public Rotate(float rotateRotationAngle) {
            this.angle = rotateRotationAngle;
        }

        @Override
        public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The angle is part of the disk cache key so bitmaps rotated by different angles are
            // cached apart, e.g. "rotate90.0".
            messageDigest.update(("rotate" + angle).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }

    public static class RotateTransformation extends BitmapTransformation {
        private int rotationAngle = 0;
        private int targetWidth;
        private int targetHeight;

        public RotateTransformation(int rotateRotationAngle) {
            this.rotationAngle = rotateRotationAngle;
        }

        @Override
        public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // A bitmap without a known config falls back to ARGB_8888.
            Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

            // Quarter turns swap width and height; 180 and 360 keep them. Other angles keep the
            // source size.
            switch (rotationAngle) {
                case 90:
                    targetWidth = toTransform.getHeight();
                    targetHeight = toTransform.getWidth();
                    break;
                case 180:
                    targetWidth = toTransform.getWidth();
                    targetHeight = toTransform.getHeight();
                    break;
                case 270:
                    targetWidth = toTransform.getHeight();
                    targetHeight = toTransform.getWidth();
                    break;
                case 360:
                    targetWidth = toTransform.getWidth();
                    targetHeight = toTransform.getHeight();
                    break;
                default:
                    targetWidth = toTransform.getWidth();
                    targetHeight = toTransform.getHeight();
                    break;
            }

            Bitmap b = pool.get(targetWidth, targetHeight, config);

            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle, toTransform.getWidth() / 2f, toTransform.getHeight() / 2f);
            matrix.postTranslate((targetWidth - toTransform.getWidth()) / 2f, (targetHeight - toTransform.getHeight()) / 2f);
            Canvas canvas = new Canvas(b);
            canvas.drawBitmap(toTransform, matrix, null);

            return b;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("rotate" + rotationAngle).getBytes());
        }

        // 회전 각도를 EXIF orientation 값으로 바꾼다.
        private int exifToDegrees(int exifOrientation) {
            switch (exifOrientation) {
                case 90:
                    return 6;
                case 180:
                    return 3;
                case 270:
                    return 8;
                default:
                    return 1;
            }
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }

        @Override
        public int hashCode() {
            return 0;
        }

    }
}

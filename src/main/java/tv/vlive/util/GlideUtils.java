package tv.vlive.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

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
 * Adapters that bridge Glide loads and listeners to RxJava and to consumer callbacks.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    public static Observable<Bitmap> loadBitmap(Context context, String url) {
        return loadBitmap(Glide.with(context), url);
    }

    public static Observable<Bitmap> loadBitmap(Fragment fragment, String url) {
        return loadBitmap(Glide.with(fragment), url);
    }

    public static Observable<Bitmap> loadBitmap(Activity activity, String url) {
        return loadBitmap(Glide.with(activity), url);
    }

    public static Observable<Bitmap> loadBitmap(FragmentActivity activity, String url) {
        return loadBitmap(Glide.with(activity), url);
    }


    /**
     * Emits the bitmap once and then completes, or errors if the load fails. Emissions are skipped
     * after disposal, but the Glide request itself is not cancelled.
     */
    public static Observable<Bitmap> loadBitmap(RequestManager requestManager, String url) {
        return Observable.create(emitter -> {
            requestManager.asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Exception("Resource not founds"));
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(resource);
                                emitter.onComplete();
                            }
                        }
                    });
        });
    }


    /**
     * Any exception thrown by the function is swallowed and treated as false, which lets Glide
     * continue its normal handling.
     */
    public static <R> RequestListener<R> toRequestListener(Function<R, Boolean> listener) {
        return new RequestListenerAdapter<R>() {
            @Override
            public boolean handleResource(R resource) {
                try {
                    return listener.apply(resource);
                } catch (Exception ignored) {
                    return false;
                }
            }
        };
    }

    public static <R> Listener<R> toListener(Consumer<R> resourceConsumer) {
        return toListener(resourceConsumer, null);
    }

    public static <R> Listener<R> toListener(Consumer<R> resourceConsumer, Consumer<GlideException> errorConsumer) {
        return new Listener<>(resourceConsumer)
                .setErrorConsumer(errorConsumer);
    }

    /**
     * 이미지 회전 변환
     */
    public static class Rotate extends BitmapTransformation {
        /**
         * The rotation angle is in degrees.
         */
        private float angle = 0.0f;

        public Rotate(float angle) {
            this.angle = angle;
        }

        @Override
        protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Matrix transformationMatrix = new Matrix();
            transformationMatrix.postRotate(angle);

            // Rotates the whole source bitmap. The requested output size is ignored.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), transformationMatrix, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(("rotate" + angle).getBytes());
        }

        /**
         * Because equals always returns false, no two instances ever compare equal, even when
         * their angles are the same.
         */
        @Override
        public boolean equals(Object o) {
            return false;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }

    /**
     * 90 and 270 swap the target size; any other rotation value keeps the source size.
     */
    public static class RotateTransformation extends BitmapTransformation {
        private int rotation = 0;
        private int targetWidth, targetHeight;

        public RotateTransformation(int rotation) {
            this.rotation = rotation;
        }

        @Override
        protected Bitmap transform(@NonNull Context context,
                                   @NonNull BitmapPool pool,
                                   @NonNull Bitmap toTransform,
                                   int outWidth,
                                   int outHeight) {
            Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() :
                    Bitmap.Config.ARGB_8888;

            switch (rotation) {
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

            Bitmap bitmap = pool.get(targetWidth, targetHeight, config);
            Matrix transformationMatrix = new Matrix();
            transformationMatrix.postRotate(rotation, toTransform.getWidth() / 2f, toTransform.getHeight() / 2f);
            transformationMatrix.postTranslate((targetWidth - toTransform.getWidth()) / 2f, (targetHeight - toTransform.getHeight()) / 2f);
            new Canvas(bitmap).drawBitmap(toTransform, transformationMatrix, null);

            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("rotate" + rotation).getBytes());
        }

        private int toExifOrientation(int rotation) {
            switch (rotation) {
                case 90:
                    return ExifInterface.ORIENTATION_ROTATE_90;
                case 180:
                    return ExifInterface.ORIENTATION_ROTATE_180;
                case 270:
                    return ExifInterface.ORIENTATION_ROTATE_270;
                default:
                    return ExifInterface.ORIENTATION_NORMAL;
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

    /**
     * Base listener: both callbacks return false, so Glide keeps doing its default target
     * handling.
     */
    public abstract static class RequestListenerAdapter<R> implements RequestListener<R> {

        @Override
        public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean b) {
            return handleResource(resource);
        }

        public boolean handleResource(R resource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean b) {
            return false;
        }
    }

    /**
     * Listener that fires once: after either callback, both consumers are cleared so later results
     * are ignored.
     */
    public static class Listener<R> extends RequestListenerAdapter<R> {
        private Consumer<R> resourceConsumer;
        private Consumer<GlideException> errorConsumer;

        Listener(Consumer<R> resourceConsumer) {
            setResourceConsumer(resourceConsumer);
        }

        public Listener<R> setErrorConsumer(Consumer<GlideException> errorConsumer) {
            this.errorConsumer = errorConsumer;
            return this;
        }

        public Listener<R> setResourceConsumer(Consumer<R> resourceConsumer) {
            this.resourceConsumer = resourceConsumer;
            return this;
        }


        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
            // When no error consumer was set, the resource consumer is not cleared here.
            if (errorConsumer != null) {
                try {
                    errorConsumer.accept(e);
                } catch (Exception ignored) {

                } finally {
                    resourceConsumer = null;
                    errorConsumer = null;
                }
            }

            return false;
        }

        @Override
        public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
            if (resourceConsumer != null) {
                try {
                    resourceConsumer.accept(resource);
                } catch (Exception ignored) {
                } finally {
                    resourceConsumer = null;
                    errorConsumer = null;
                }
            }

            return false;
        }
    }
}

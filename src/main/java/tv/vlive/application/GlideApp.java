package tv.vlive.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry point to Glide. Request builders are cast to GlideRequests, which depends on Glide
 * being configured to produce that type.
 */
public final class GlideApp {

  private GlideApp() {
    // utility class
  }



  @Nullable
  public static File getCacheFile(@NonNull final Context context, @NonNull final String safeKey) {
    return com.bumptech.glide.Glide.getPhotoCacheDir(context, safeKey);
  }

  @Nullable
  public static File getCacheDirectory(@NonNull final Context context) {
    return com.bumptech.glide.Glide.getPhotoCacheDir(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull final Context context) {
    // The cast throws ClassCastException if Glide returns a request manager of another type.
    return (GlideRequests) com.bumptech.glide.Glide.with(context);
  }

  @NonNull
  public static com.bumptech.glide.Glide getGlide(@NonNull final Context context) {
    return com.bumptech.glide.Glide.get(context);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setGlide(final com.bumptech.glide.Glide glide) {
    // Replaces the global Glide instance. Intended for tests only.
    com.bumptech.glide.Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(
      @NonNull final Context context, @NonNull final GlideBuilder builder) {

    com.bumptech.glide.Glide.init(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // Releases the global Glide instance. A later call lazily builds a new one.
    com.bumptech.glide.Glide.tearDown();
  }

  @NonNull
  public static GlideRequests with(@NonNull final Activity activity) {
    return (GlideRequests) com.bumptech.glide.Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull final FragmentActivity activity) {
    return (GlideRequests) com.bumptech.glide.Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull final Fragment fragment) {
    return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull final android.app.Fragment fragment) {
    return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull final View view) {
    return (GlideRequests) com.bumptech.glide.Glide.with(view);
  }
}

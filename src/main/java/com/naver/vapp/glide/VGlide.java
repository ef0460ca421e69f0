package com.naver.vapp.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;

import c.ab;
import c.ac;
import c.w;
import c.z;

import com.bumptech.glide.g.b.j;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.b.b.g;
import com.bumptech.glide.load.c.d;
import com.bumptech.glide.load.c.l;
import com.bumptech.glide.load.c.m;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.config.ServerConfig;
import com.naver.vapp.util.ImageLoader2;
import com.naver.vapp.util.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class VGlide implements com.bumptech.glide.e.a_2 {

  private static final AtomicBoolean enabled = new AtomicBoolean(true);

  private static final VolleyImageLoader imageLoader = new VolleyImageLoader();

  private final int memoryCacheBytes;

  private final float memoryCacheScale;

  public VGlide() {
    // Floor for the memory cache: 3 MiB.
    memoryCacheBytes = 3 * 1024 * 1024;
    memoryCacheScale = 1.5f;
  }

  public static boolean isEnabled() {
    return enabled.get();
  }

  public static i_2 priorityOf(ImageLoader2.ImageSize size) {
    switch (size) {
    case FULL:
    case BIG:
    case SERIES_BANNER_FULL:
    case PREMIUM_BG_IMAGE:
      return i_2.NORMAL;
    default:
      return i_2.HIGH;
    }
  }

  private static class SizeLimitedMemoryCache extends g {

    private final int sizeLimit;

    public SizeLimitedMemoryCache(int size, int sizeLimit) {
      super(size);
      this.sizeLimit = sizeLimit;
    }

    @Override
    public com.bumptech.glide.load.b.k<?> b(com.bumptech.glide.load.c_2 key, com.bumptech.glide.load.b.k<?> value) {
      com.bumptech.glide.load.b.k<?> result;
      // 제한보다 큰 리소스는 캐시에 넣지 않고 바로 내보낸다.
      if (a(value) > sizeLimit) {
        // An oversize value is passed at once to the removal callback, as if evicted, and null is
        // returned, so nothing was replaced.
        a(key, value);
        result = null;
      } else {
        result = super.b(key, value);
      }
      return result;
    }
  }

  public static com.android.volley.toolbox.ImageLoader.ImageContainer loadImage(final j<Bitmap> target,
                                                                         String url) {
    return imageLoader.newImageContainer(target, url);
  }

  /**
   * Example: a 1080x1920 screen at 4 bytes per pixel is 8,294,400 bytes, times 1.5 gives
   * 12,441,600. Results below 3 MiB are raised to the floor. The memoryCacheScale field is unused;
   * 1.5 is written inline.
   */
  private int computeMemoryCacheSize(Context context) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    int screenArea = displayMetrics.widthPixels * 4 * displayMetrics.heightPixels;
    return Math.max((int) (1.5f * screenArea), memoryCacheBytes);
  }

  @Override
  public void a(Context context, h_2 builder) {
    int memSize = computeMemoryCacheSize(context);
    Log.i("VGlide", "apply MemoryCache: mem-size=" + memSize);
    // A single resource over a tenth of the cache bypasses it, so one big bitmap can't push out
    // everything else.
    builder.a(new SizeLimitedMemoryCache(memSize, memSize / 10));
  }

  @Override
  public void a(Context context, g_2 registry) {
    // The Glide switch is read from the server config only once the model context exists; until
    // then it keeps its default of true.
    boolean isInitialized = ModelManager.INSTANCE.getContext() != null;

    long timeout = ServerConfig.INSTANCE.getTimeoutPolicy().getCurrentTimeout();

    Log.i("VGlide", "registerComponents: timeout=" + (timeout / 1000) + ", is initialized ? " + isInitialized);

    if (isInitialized) {
      enabled.set(ServerConfig.INSTANCE.isGlideEnabled());
    }

    // The current server timeout, in milliseconds, is used for all three client timeouts.
    w.a_2 builder = new w.a_2()
        .a(timeout, TimeUnit.MILLISECONDS)
        .b(timeout, TimeUnit.MILLISECONDS)
        .c(timeout, TimeUnit.MILLISECONDS);

    registry.a(
        d.class,
        InputStream.class,
        new OkHttpUrlLoader.OkHttpUrlLoaderFactory(builder.a()));
  }


  private static class OkHttpUrlLoader implements l<d, InputStream> {

    private final w client;

    public OkHttpUrlLoader(w client) {
      this.client = client;
    }

    @Override
    public com.bumptech.glide.load.a.c_2<InputStream> a(d model, int width,
                                                              int height) {
      return new OkHttpStreamFetcher(client, model);
    }

    public static class OkHttpUrlLoaderFactory implements m<d, InputStream> {

      private static volatile w internalClient;
      private w client;

      /**
       * Constructor for a new Factory that runs requests using a static singleton client.
       */
      public OkHttpUrlLoaderFactory() {
        this(getInternalClient());
      }

      /**
       * Constructor for a new Factory that runs requests using given client.
       */
      public OkHttpUrlLoaderFactory(w client) {
        this.client = client;
      }

      /**
       * Double-checked lazy init. The volatile field keeps other threads from seeing a partly
       * built client.
       */
      private static w getInternalClient() {
        if (internalClient == null) {
          synchronized (OkHttpUrlLoaderFactory.class) {
            if (internalClient == null) {
              internalClient = new w();
            }
          }
        }
        return internalClient;
      }

      @Override
      public l<d, InputStream> a(Context context,
                                             com.bumptech.glide.load.c.c_2 multiFactory) {
        return new OkHttpUrlLoader(client);
      }

      @Override
      public void a() {
        // Do nothing.
      }
    }
  }

  /**
   * Fetches an {@link InputStream} over HTTP with the given client.
   */
  private static class OkHttpStreamFetcher implements com.bumptech.glide.load.a.c_2 {
    private final w client;
    private final d model;
    private InputStream stream;
    private ac response;

    public OkHttpStreamFetcher(w client, d model) {
      this.client = client;
      this.model = model;
    }

    @Override
    public Object a(i_2 priority) throws Exception {
      return fetchStream(priority);
    }

    public InputStream fetchStream(i_2 priority) throws Exception {
      z.a_2 requestBuilder =
          new z.a_2().a(model.b());
      for (Map.Entry<String, String> headerEntry : model.c().entrySet()) {
        requestBuilder.b(headerEntry.getKey(), headerEntry.getValue());
      }
      z request = requestBuilder.a();
      ab r;
      try {
        r = client.a(request).b();
      } catch (SocketTimeoutException | SocketException e) {
        NetworkUtils.reportNetworkFailure();
        throw e;
      }

      NetworkUtils.reportNetworkSuccess();

      response = r.g();
      // The body is kept before the status check so that a() can close it even when the request
      // failed.
      if (!r.c()) {
        throw new IOException("Request failed with code: " + r.b());
      }

      long contentLength = response.contentLength();
      // Wraps the body using the declared content length.
      stream = com.bumptech.glide.i.b_2.a(response.byteStream(), contentLength);
      return stream;
    }

    @Override
    public void a() {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException ignored) {
          // Ignored
        }
      }
      if (response != null) {
        try {
          response.close();
        } catch (Exception e) {
          // ignored
        }
      }
    }

    @Override
    public void c() {

    }

    @Override
    public String b() {
      return model.d();
    }

  }

  /**
   * 최소한의 기능을 제공하는 ImageLoader 의 Wrapper.
   */
  static class VolleyImageLoader extends com.android.volley.toolbox.ImageLoader {
    private VolleyImageLoader() {
      // No request queue or cache is given; this wrapper only creates containers and never loads
      // through Volley.
      super(null, null);
    }

    public com.android.volley.toolbox.ImageLoader.ImageContainer newImageContainer(final j<Bitmap> target,
                                                                                   final String url) {
      return new com.android.volley.toolbox.ImageLoader.ImageContainer(null, url, url, null) {
        @Override
        public final void cancelRequest() {
          // Cancelling the container clears the Glide target, which stops that target's request.
          g_2.a(target);
        }
      };
    }
  }
}

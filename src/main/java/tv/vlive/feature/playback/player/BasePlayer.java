package tv.vlive.feature.playback.player;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.decorator.AdaptablePlayer;
import com.naver.media.nplayer.decorator.ClippingPlayer;
import com.naver.media.nplayer.factory.DefaultFactory;
import com.naver.media.nplayer.httpproxy.HttpProxyPlayer;
import com.naver.media.nplayer.httpproxy.Interceptor;
import com.naver.media.nplayer.source.ClippingPeriod;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.AbTest;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.player.ad.GfpAdPlayer;
import tv.vlive.feature.playback.player.livestreamer.LiveStreamerPlayer;
import tv.vlive.feature.playback.player.log.AnalogPlayer;
import tv.vlive.feature.playback.player.log.FieldTestLogPlayer;
import tv.vlive.feature.playback.player.log.PaidLogPlayer;
import tv.vlive.feature.playback.player.lowlatency.UllPlayer;
import tv.vlive.feature.playback.player.proxy.SecureLiveRequestInterceptor;
import tv.vlive.feature.playback.player.proxy.SecureVodResponseInterceptor;
import tv.vlive.feature.playback.player.proxy.VodRequestInterceptor;
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.feature.playback.source.AdSource;
import tv.vlive.feature.playback.source.LiveSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.feature.playback.source.VodSource;
import tv.vlive.util.gson.GsonUtil;

public class BasePlayer extends AdaptablePlayer {

    static String debugPrefix;
    static int playerCount;
    final protected PlaybackApi api;

    private final CompositeDisposable disposables;

    protected PlaybackApi m() { return api; }

    /**
     * Not synchronized: playerCount is a plain static counter, and each call raises it by one, so
     * tags number players in creation order since the last setDebugPrefix.
     */
    static String debugTag(NPlayer player) {

        playerCount += 1;
        String tag = debugPrefix + "[" + playerCount + "]" + player.getClass().getSimpleName();
        return Debug.truncateTag(tag);

    }

    public BasePlayer(@NonNull Context context) {
        this(new PlaybackApi(context));
    }

    public BasePlayer(@NonNull PlaybackApi playbackApi) {
        super(playbackApi.getContext(), new BasePlayer.Factory(playbackApi));

        setTag(debugTag(this));
        api = playbackApi;
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadSource(Source source) {
        Debug.debug(tag, "onPrepare: " + source);

        // The source is announced before verification. An unverified VideoSource returns early,
        // and loadVideoModel is handed the verify result; prepare only goes on if the verified
        // path prepares again.
        getEventDispatcher().dispatchEventId(101);
        sendSource(source);
        if(source instanceof VideoSource) {
            VideoSource s = (VideoSource)source;
            if(!s.isVerified()) {
                // The subscription is cleared in k, so verification still in flight is cancelled
                // on reset.
                addDisposables(s.verify(api).subscribe(this::loadSource, error -> handleError(error)));
                return;
            }
            VideoModel v = s.getVideo();
            VLivePlayer.Metadata metadata = new VLivePlayer.Metadata();
            metadata.playCount = v.getPlayCount();
            metadata.likeCount = v.getLikeCount();
            metadata.commentCount = v.getCommentCount();
            metadata.sticks = v.getLightSticks();
            sendMetadata(metadata);
        }
        super.loadSource(source);
    }

    @Override
    public void setSource(Source source) {
        Debug.info(tag,"prepare: "+source);
        // Errors thrown by prepare are reported through the error event instead of reaching the
        // caller.
        try{
            super.setSource(source);
        }catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public boolean onInfo(int what, Bundle extra) {
        if (extra == null) {
            return super.onInfo(what, extra);
        }
        return super.onInfo(what, extra);
    }

    protected void addDisposables(Disposable... d) { disposables.addAll(d); }

    protected void handleError(Throwable e) {
        Debug.error(tag, "handleError: "+e);
        // Playback is stopped before the error event, so listeners see the player not set to play.
        setPlayWhenReady(false);
        getEventDispatcher().dispatchError(new NPlayerException(e));
    }

    @Override
    public void onReset() {
        Debug.info(tag,"onReset");
        disposables.clear();
    }

    static void setDebugPrefix(String prefix) {
        debugPrefix = prefix;
        playerCount = 0;
    }

    protected void sendMetadata(VLivePlayer.Metadata metadata){
        Bundle b = new Bundle();
        String meta = GsonUtil.toJson(metadata);
        b.putString(VLivePlayer.EXTRAS_METADATA, meta);
        getEventDispatcher().dispatchEvent(105, b);
    }

    protected void sendText(String text) {
        Bundle b = new Bundle();
        b.putString(VLivePlayer.EXTRAS_FAILOVER_REASON, text);
        getEventDispatcher().dispatchEvent(106, b);
        invoke(VLivePlayer.EXTRAS_FAILOVER_REASON, new Object[]{text});
    }

    protected void sendSource(Source source) {
        Bundle b = new Bundle();
        Bundle vsource = source.toBundle();
        b.putBundle(VLivePlayer.EXTRAS_SOURCE, vsource);
        getEventDispatcher().dispatchEvent(104, b);
    }

    Observable<VideoModel> loadVideo(VideoSource source) {
        VideoModel video = source.getVideo();
        boolean canPlayPremium = source.canPlayPremium();
        // && binds tighter than ||: the access checks run when the user is logged out under the
        // test flag, or whenever premium play is not allowed.
        if (!LoginManager.isLoggedIn() && AbTest.INSTANCE.canPlayLogoutPlayback() || !canPlayPremium) {
            if(video.getChannelPlusPublicYn()) {
                return Observable.error(new AccessDeniedException(2));
            }
            if(VideoModelKt.isPaidVideo(video)) {
                return Observable.error(new AccessDeniedException(1));
            }
        }

        return loadVideoModel(video);
    }

    Observable<VideoModel> loadVideoModel(VideoModel model) {
        if (model.getChannelPlusPublicYn()) {
            return api.getChannelPlusRightsCode(model, false)
                    .flatMap(api::checkRightsCode)
                    .map(result -> model);
        } else if(VideoModelKt.isPaidVideo(model)) {
            return api.getVideoProduct(model)
                    .doOnNext(product -> {
                        VLivePlayer.Metadata metadata = new VLivePlayer.Metadata();
                        metadata.product = product;

                        sendMetadata(metadata);
                    })
                    .flatMap(api::checkStreamingRight)
                    .map(isCanPlayVideo -> {
                        return model;
                    });
        } else {
            return Observable.just(model);
        }
    }

    /**
     * Sources are matched in order; a VideoSource is split into rehearsal, live or VOD, and
     * anything left over gets a concrete player built in layers.
     */
    private static class Factory implements NPlayer.Factory {

        private final PlaybackApi api;

        Factory(@NonNull PlaybackApi api) {
            this.api = api;
        }

        @Nullable
        @Override
        public NPlayer create(@NonNull Context context, @NonNull Source source) {
            if (source instanceof VideoSource) {
                VideoSource videoSource = (VideoSource)source;
                VideoModel video = videoSource.getVideo();
                if(video.isRehearsal()) {
                    return new RehearsalPlayer(api);
                } else if(VideoModelKt.isLive(video)) {
                    return new LivePlayer(api);
                } else {
                    return new VodPlayer(api);
                }
            } else if(source instanceof AdSource) {
                return new GfpAdPlayer(context);
            } else if (source instanceof VodSource) {
                return new VodPlayer(api);
            } else if (source instanceof LiveSource) {
                return new LivePlayer(api);
            } else if (source instanceof SourceList && !(source instanceof PlaybackSource)) {
                return new SequentialPlayer(api);
            } else {
                NPlayer player;

                if (source.hasFlags(8)) {
                    player = new UllPlayer(context);
                } else {
                    player = new VExoPlayer(context);
                }

                // The wrapping order sets call order: each wrapper added later is further out and
                // sees calls first.
                if(source.getBooleanExtra("async")) {
                    player = new AsyncPlayer(player);
                }

                if(ClippingPeriod.fromSource(source) != null){
                    player = new ClippingPlayer(player);
                }

                boolean secure = PlaybackSource.isSecure(source);

                // true once the source is handed over to a cast player
                boolean sent = false;

                if (secure || PlaybackSource.getDrmKey(source) != null) {

                    // Local files go through LiveStreamerPlayer; remote protected sources go to
                    // cast if possible, otherwise through an HTTP proxy with interceptors.
                    boolean local = Protocol.guess(source.getUri()) == Protocol.FILE;
                    NPlayer cast = null;

                    if (local) {
                        player = new LiveStreamerPlayer(player);
                    } else if (PlaybackSource.isCastable(source) && CastManager.isAvailable(context)
                            && (cast = CastManager.getInstance(context).createPlayer(source)) != null) {
                        player = cast;
                        sent = true;
                    } else {
                        HttpProxyPlayer p = new HttpProxyPlayer(player);
                        player = p;
                        if (source.hasFlags(2)) {
                            p.addRequestInterceptors(new Interceptor[]{new SecureLiveRequestInterceptor(source)});
                        } else {
                            p.addRequestInterceptors(new Interceptor[]{new VodRequestInterceptor(source)});
                            p.addResponseInterceptors(new Interceptor[]{new SecureVodResponseInterceptor(source)});
                        }
                    }

                    // Every protected path, cast included, is wrapped in copy protection and paid
                    // logging.
                    player = new CopyProtectionPlayer(player, api);
                    player = new PaidLogPlayer(context, player);

                } else if (PlaybackSource.isCastable(source) && CastManager.isAvailable(context)) {
                    NPlayer cast = CastManager.getInstance(context).createPlayer(source);
                    if (cast != null) {
                        player = cast;
                        sent = true;
                    }
                }

                if (!PlaybackSource.isAd(source)
                        && !PlaybackSource.isPreview(source)
                        && !PlaybackSource.isRehearsal(source)) {
                    if (PlaybackSource.isLoggable(source)) {
                        player = new AnalogPlayer(context, player);
                    }
                }

                if (!PlaybackSource.isAd(source)
                        && !PlaybackSource.isPreview(source)
                        && !PlaybackSource.isRehearsal(source)) {
                    if (PlaybackSource.isLoggable(source) && DebugSettings.isFieldTestLog()) {
                        player = new FieldTestLogPlayer(context, player);
                    }
                }

                // The 360 view is skipped once the source has been handed to a cast player; a
                // Decoratable view wraps the built chain.
                if (!sent && source.hasFlags(1)) {
                    NPlayer vr = DefaultFactory.MD360_VIEW_FACTORY.create(context, source);
                    if (vr != null) {
                        if (vr instanceof NPlayer.Decoratable) {
                            ((NPlayer.Decoratable) vr).decorate(player);
                        }
                        player = vr;
                    }
                }
                return player;
            }
        }

        /**
         * Every handled source type scores 75; others score 0 and are left to other factories.
         */
        @Override
        public int score(@NonNull Source source) {
            if (source instanceof VSource) {
                return 75;
            } else if (source instanceof PlaybackSource) {
                return 75;
            } else if (source instanceof SourceList) {
                return 75;
            } else {
                return 0;
            }
        }
    }
}

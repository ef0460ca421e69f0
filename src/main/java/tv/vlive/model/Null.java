package tv.vlive.model;

import android.graphics.Bitmap;

import com.naver.zentemex.player.ErrorType;
import com.naver.zentemex.player.ZenteMexException;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.model.v.common.ShoppingBanner;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.ui.end.model.PlayInfoSpriteModel;

import io.reactivex.disposables.Disposable;

import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.ui.model.MomentModel;

/**
 * Shared sentinel objects used in place of null. Compare against them by identity, and do not
 * mutate them, because every user shares the same instance.
 */
public final class Null {
    public static final VideoModel VIDEO;
    public static final ChannelModel CHANNEL;
    public static final VideoSource VIDEO_SOURCE;
    public static final PlaybackSource PLAYBACK_SOURCE;
    public static final Product PRODUCT;
    public static final Chemi CHEMI;
    public static final Bitmap BITMAP;
    public static final Stick STICK;
    public static final NoticeLegacy NOTICE;
    public static final Boolean NONSET;
    public static final Disposable DISPOSABLE;
    public static final ShoppingBanner SHOPPING_BANNER;
    public static final PlayInfoSpriteModel SPIRTE;
    public static final PlayerSource PLAYER_SOURCE;
    public static final MomentModel MOMENT;
    public static final ZenteMexException EXCEPTION;
    public static final String TRACK_ID = "";

    private Null() {
    }

    static {
        // Sequence numbers of -1 mark the video, channel and stick sentinels as invalid ids.
        VideoModel video = new VideoModel();
        video.setVideoSeq(-1);
        ChannelModel channel = new ChannelModel();
        channel.setChannelSeq(-1);
        Stick stick = new Stick();
        stick.stickSeq = -1;
        // VIDEO must be assigned before VIDEO_SOURCE and PLAYER_SOURCE are derived from it below.
        VIDEO = video;
        CHANNEL = channel;
        VIDEO_SOURCE = VideoSource.from(VIDEO);
        PLAYBACK_SOURCE = new PlaybackSource("null");
        PRODUCT = new Product();
        PRODUCT.productId = "Null.Product";
        CHEMI = new Chemi();
        // Allocates a real 5x5 ARGB_8888 bitmap once, when the class loads. That is 100 bytes of
        // pixels.
        BITMAP = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        STICK = stick;
        NOTICE = new NoticeLegacy();
        NONSET = false;
        // Reports that it is already disposed, so dispose() has nothing to do.
        DISPOSABLE = new Disposable() {
            @Override
            public void dispose() {

            }

            @Override
            public boolean isDisposed() {
                return true;
            }
        };
        SHOPPING_BANNER = new ShoppingBanner();
        SPIRTE = new PlayInfoSpriteModel();
        PLAYER_SOURCE = PlayerSource.create(VIDEO);
        MOMENT = new MomentModel();
        // TRACK_ID is declared before this block runs, so its value is available here.
        EXCEPTION = new ZenteMexException(ErrorType.UNKNOWN, TRACK_ID, null, 0, "");
    }
}

package tv.vlive.feature.playback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.naver.media.nplayer.NPlayerException;
import com.naver.vapp.R;

import tv.vlive.api.exception.VApiException;
import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.feature.playback.zentemex.error.CanceledException;
import tv.vlive.feature.playback.zentemex.error.LoginRequiredException;
import tv.vlive.feature.playback.zentemex.error.NotExposedException;
import tv.vlive.feature.playback.zentemex.error.PlaybackException;

public class PlaybackError extends NPlayerException {
    public enum Reason {

        LIVE_CANCELED(R.string.sorry_live),
        CANCELED(R.string.sorry_video),
        NOT_EXPOSED(R.string.video_error_closed),
        RESTRICTED_COUNTRY(R.string.error_closed_video),

        NO_RIGHTS(R.string.buy_guide),
        EXCEED_DEVICE_LIMIT(R.string.buy_device_error),
        EXCEED_DEVICE_LIMIT_ON_LIVE(R.string.buy_device_error_play),
        UPCOMING(R.string.live_end_no_series),
        UNSUPPORTED_VERSION(R.string.previous_version_buy_restrict),
        ROOT_DETECTED(R.string.rooting_play_restrict),
        RECORDING_DETECTED(R.string.buy_error_mirroring),
        LOGIN_REQUIRED(R.string.please_login),

        BAD_BROADCAST(R.string.watching_error),

        DISCONNECTED(R.string.tv_disconnected),
        TEMPORARY(R.string.error_temporary),
        NETWORK(R.string.error_network),

        // internal use
        EXO_INTERNAL_ERROR(0),
        INTERNAL_ERROR(0);

        final public int messageRes;

        Reason(int messageRes) {
            this.messageRes = messageRes;
        }
    }

    /**
     * Bundle key for the reason, shared by writeToBundle and the Bundle constructor; changing it
     * breaks restoring bundles written earlier.
     */
    private static final String REASON_KEY = "PlaybackError.Reason";

    /**
     * A null reason becomes TEMPORARY, so reason is never null, as the NonNull field promises.
     */
    public PlaybackError(PlaybackError.Reason reason, Throwable cause) {
        super(NPlayerException.Reason.UNKNOWN, cause);
        this.reason = reason != null ? reason : Reason.TEMPORARY;
    }

    public static PlaybackError ofTemporaryOrNetwork(boolean prism) {
        PlaybackError.Reason temporaryOrNetwork = prism ? Reason.TEMPORARY : Reason.NETWORK;
        return new PlaybackError(temporaryOrNetwork, null);
    }

    @SuppressLint("SwitchIntDef")
    public static PlaybackError fromThrowable(Throwable throwable, boolean isLive, boolean prism) {
        if (throwable == null) {
            return ofTemporaryOrNetwork(prism);
        }
        if (throwable instanceof PlaybackError) {
            return (PlaybackError) throwable;
        }

        if (throwable instanceof NPlayerException) {
            NPlayerException.Reason r = ((NPlayerException) throwable).reason;
            if (r == NPlayerException.Reason.DISCONNECTED) {
                return new PlaybackError(Reason.DISCONNECTED, throwable);

            } else if (r == NPlayerException.Reason.MESSAGED) {
                return new PlaybackError(Reason.INTERNAL_ERROR, throwable);

            } else if (r == NPlayerException.Reason.UNEXPECTED && throwable.getCause() instanceof ExoPlaybackException) {
                return new PlaybackError(prism ? Reason.EXO_INTERNAL_ERROR : Reason.NETWORK, throwable);
            }
            // Any other NPlayerException reason is unwrapped and its cause is mapped instead; a
            // null cause ends in ofTemporaryOrNetwork.
            return fromThrowable(throwable.getCause(), isLive, prism);

        } else if (throwable instanceof PlaybackException) {
            if (throwable instanceof CanceledException) {
                return new PlaybackError(isLive ? Reason.LIVE_CANCELED : Reason.CANCELED, throwable);

            } else if (throwable instanceof AccessDeniedException) {
                // 접근 거부.
                return new PlaybackError(PlaybackError.Reason.NO_RIGHTS, throwable);

            } else if (throwable instanceof LoginRequiredException) {
                // 인증 필요
                return new PlaybackError(PlaybackError.Reason.LOGIN_REQUIRED, throwable);

            } else if (throwable instanceof NotExposedException) {
                return new PlaybackError(PlaybackError.Reason.NOT_EXPOSED, throwable);

            } else if (throwable instanceof tv.vlive.feature.playback.zentemex.error.SecurityException) {
                int securityReason = ((tv.vlive.feature.playback.zentemex.error.SecurityException) throwable).reason;
                // Codes 1, 2 and 3 have their own reasons, and every other security code,
                // including 0, is treated as ROOT_DETECTED.
                switch (securityReason) {
                    case 1:
                        return new PlaybackError(PlaybackError.Reason.UNSUPPORTED_VERSION, throwable);
                    case 2:
                    case 3:
                        // 녹화 및 화면 복제 사용 재생 불가
                        return new PlaybackError(PlaybackError.Reason.RECORDING_DETECTED, throwable);
                }
                return new PlaybackError(PlaybackError.Reason.ROOT_DETECTED, throwable);
            }
        } else if (throwable instanceof VStoreApiException) {
            // Codes not listed here fall through to the generic TEMPORARY or NETWORK result at the
            // end.
            switch (((VStoreApiException) throwable).getCode()) {
                case 7001:
                case 7002:
                case 7003:
                case 7004:
                    // 구매 필요
                    return new PlaybackError(PlaybackError.Reason.NO_RIGHTS, throwable);
                case 7010:
                case 7011:
                    // 허용 디바이스 초과
                    return new PlaybackError(PlaybackError.Reason.EXCEED_DEVICE_LIMIT, throwable);
                case 4030:
                case 4040:
                    // 비공개 여부 확인.
                    return new PlaybackError(PlaybackError.Reason.NOT_EXPOSED, throwable);
                case 6012:
                    // 국가별 재생 제한
                    return new PlaybackError(PlaybackError.Reason.RESTRICTED_COUNTRY, throwable);
            }
        } else if (throwable instanceof VApiException) {
            switch (((VApiException) throwable).getCode()) {
                case 9114:
                case 9115:
                    return new PlaybackError(PlaybackError.Reason.NOT_EXPOSED, throwable);
                case 9113:
                    return new PlaybackError(PlaybackError.Reason.RESTRICTED_COUNTRY, throwable);
                case 9117:
                    return new PlaybackError(PlaybackError.Reason.NO_RIGHTS, throwable);
                case 9118:
                case 9119:
                    return new PlaybackError(PlaybackError.Reason.EXCEED_DEVICE_LIMIT, throwable);
                case 9116:
                    return new PlaybackError(PlaybackError.Reason.UPCOMING, throwable);
                case 9121:
                    return new PlaybackError(PlaybackError.Reason.EXCEED_DEVICE_LIMIT_ON_LIVE, throwable);
            }
        } else if (throwable instanceof ExoPlaybackException) {
            final ExoPlaybackException exception = (ExoPlaybackException) throwable;
            if (exception.type == ExoPlaybackException.TYPE_SOURCE) {
                if (exception.getSourceException() instanceof HttpDataSource.HttpDataSourceException) {
                    HttpDataSource.HttpDataSourceException dataSourceException = (HttpDataSource.HttpDataSourceException) exception.getSourceException();
                    if (dataSourceException.type == HttpDataSource.HttpDataSourceException.TYPE_OPEN) {
                        // Only a failure to open an .m3u8 playlist counts as BAD_BROADCAST; other
                        // source errors get the generic result.
                        if (dataSourceException.dataSpec.uri != null && dataSourceException.dataSpec.uri.getPath() != null
                                && dataSourceException.dataSpec.uri.getPath().contains(".m3u8")) {
                            return new PlaybackError(Reason.BAD_BROADCAST, throwable);
                        }
                    }
                }
            } else if (exception.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                return new PlaybackError(prism ? Reason.EXO_INTERNAL_ERROR : Reason.NETWORK, throwable);
            }
        }
        return new PlaybackError(prism ? Reason.TEMPORARY : Reason.NETWORK, throwable);
    }

    public final @NonNull
    Reason reason;

    @Override
    public void writeToBundle(Bundle bundle) {
        super.writeToBundle(bundle);
        bundle.putString(REASON_KEY, reason.name());
    }

    /**
     * INTERNAL_ERROR and EXO_INTERNAL_ERROR have messageRes 0, which must not reach getString, so
     * these two are handled first.
     */
    public String getDisplayMessage(Context context) {
        if (reason == Reason.INTERNAL_ERROR) {
            // The cause's message is shown as is and may be null.
            return getCause() != null ? getCause().getMessage()
                    : context.getString(Reason.TEMPORARY.messageRes);
        } else if (reason == Reason.EXO_INTERNAL_ERROR) {
            return context.getString(Reason.TEMPORARY.messageRes);
        } else {
            return context.getString(reason.messageRes);
        }
    }

    @Override
    public String toString() {
        return "Error: " + reason + ", cause=" + getCause();
    }

    public PlaybackError(Bundle bundle) {
        super(bundle);
        // If the key is missing, the reason defaults to TEMPORARY. A stored name that no longer
        // matches a constant makes valueOf throw IllegalArgumentException.
        this.reason = Reason.valueOf(bundle.getString(REASON_KEY, Reason.TEMPORARY.name()));
    }
}

package com.naver.vapp.ui.gfp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.model.GfpError;
import com.naver.zentemex.glad.GladAdParams;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.debug.DebugToast;
import com.naver.vapp.base.widget.share.ShareInterfaceUtil;
import com.naver.vapp.model.Gender;
import com.naver.vapp.model.gfp.GfpAdParam;
import com.naver.vapp.model.init.AdBlockPolicy;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.InitModel;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.debug.DebugPreferences;
import com.naver.vapp.shared.debug.DebugSettings;
import com.naver.vapp.shared.gfp.AdIdManager;
import com.naver.vapp.shared.gfp.GfpExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.shared.util.VersionUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AdHelper {

    /**
     * These are filled lazily on first use and kept until reset(), so every request uses the same
     * values.
     */
    private static Integer birthYear = null;
    private static String country = null;
    private static AdParam.Gender gender = null;

    private static final String VIDEO_LOG_TAG = "GFP-VIDEO";
    private static final String BANNER_LOG_TAG = "GFP-BANNER";

    private static Logger LOG = Logger.forTag( "GlobalAd" );

    public static final DebugPreferences.DebugBooleanPreference FILE_LOG = new DebugPreferences.DebugBooleanPreference( "tv.vlive.feature.gfp.AdHelper.FILE_LOG", false );

    private static String videoAdUnitId() {
        return "NEW_AOS_VIDEO_AD";
    }

    public static File getLogFile( final String type ) {
        return createLogFile( type );
    }

    public static String getAdUnitName( final String tag ) {
        return resolveAdUnitName( tag );
    }

    public static void sendClickLog( String adType, String provider, String position, String unitId ) {
        sendGladClick( adType, provider, position, unitId );
    }

    public static void sendLoadLog( String adType, String provider, String position, String unitId, float loadingTime,
                                    float impressionTime, int errorWhat, String errorMessage ) {
        sendGladLoad( adType, provider, position, unitId, loadingTime, impressionTime, errorWhat, errorMessage );
    }

    public static String getVideoUnitId() {
        return videoAdUnitId();
    }

    /**
     * Fails closed: ads are blocked when the init model is missing, or when it has no policy
     * outside debug mode.
     */
    @NonNull
    private static AdBlockPolicy getAdBlockPolicy() {
        final InitModel model = ModelManager.INSTANCE.getInitModel();

        if ( model == null ) {
            return AdBlockPolicy.BLOCK_ALL;
        } else {
            final AdBlockPolicy adBlockPolicy = model.getAdBlockPolicy();
            if( adBlockPolicy != null ) {
                return adBlockPolicy;
            } else if ( DebugSettings.getInstance().isGfpAdOn() ) {
                return AdBlockPolicy.BLOCK_NONE;
            } else {
                return AdBlockPolicy.BLOCK_ALL;
            }
        }
    }

    /**
     * Clears the cached profile and country values so the next request reads them again, for
     * example after the login state changes.
     */
    public static void reset() {
        birthYear = null;
        country = null;
        gender = null;
    }

    /**
     * Gender and birth year are sent only for logged-in users; country and the fixed user params
     * are always sent. An empty cpid falls back to "naver".
     */
    private static AdParam.Builder createAdParamBuilder( String adUnitId, String cpid ) {
        AdParam.Builder builder = new AdParam.Builder();
        builder.setAdUnitId( adUnitId );

        if ( LoginManager.isLoggedIn() ) {
            applyGender(builder);
            applyBirthYear(builder);
        }

        applyCountry( builder );

        builder.addUserParam( "SvId", "globalv" );

        if ( TextUtils.isEmpty( cpid ) ) {
            builder.addUserParam( "CpId", "naver" );
        } else {
            builder.addUserParam( "CpId", cpid );
        }
        builder.addUserParam( "appversion", VersionUtil.getVersionName() );
        return builder;
    }

    private static File createLogFile( String type ) {
        try {
            File extFolder = VApplication.getInstance().getExternalFilesDir( "ad" );
            String timeString = TimeUtils.formatDate( new Date() );
            String filename = timeString + "." + type + ".txt";
            return new File( extFolder, filename );
        } catch ( Exception e ) {
            // ignore
            return null;
        }
    }

    public static AdParam buildAdParam( AdDisplay display ) {
        String cpId = display.getCpId();
        String channelSeq = display.getChannelSeq();
        String areaTag = display.getTag();

        String clipId = display.getClipId();

        AdParam.Builder builder = createAdParamBuilder( resolveAdUnitName( areaTag ), cpId );

        // AREA_HOME_NA shares the AreaId "home" with AREA_HOME but keeps its own ad unit through
        // resolveAdUnitName.
        String tag = areaTag.equals( AdDisplay.AREA_HOME_NA ) ? AdDisplay.AREA_HOME : areaTag;
        builder.addUserParam( "AreaId", tag );

        if ( !TextUtils.isEmpty( channelSeq ) ) {
            builder.addUserParam( "ChannelId", channelSeq );
        }

        if ( !TextUtils.isEmpty( clipId ) ) {
            builder.addUserParam( "ClipId", clipId );
        }

        // The home and discover areas take keywords from the remote list; other areas use the
        // channel name as the only keyword, and only if it is set.
        if ( AdDisplay.AREA_HOME.equals( areaTag ) || AdDisplay.AREA_DISCOVER_1ST.equals( areaTag )
                || AdDisplay.AREA_DISCOVER_2ND.equals( areaTag ) || AdDisplay.AREA_HOME_NA.equals( areaTag ) ) {
            List<String> keywordList = GpopValue.optional_settings_globalad_common_keyword.getList(VApplication.getInstance(), String.class);
            if ( !ListUtils.isEmptyOrNull( keywordList ) ) {
                for ( String keyword : keywordList ) {
                    builder.addKeyword( keyword );
                }
            }
        } else if ( !TextUtils.isEmpty( display.getChannelName() ) ) {
            builder.addKeyword( display.getChannelName() );
        }

        // Without a channel code the page URL is the home URL, which avoids the "" that
        // getShareUrl would return.
        if ( TextUtils.isEmpty( display.getChannelCode() ) ) {
            builder.setCurrentPageUrl( V.Contract.HOME_URL );
        } else {
            builder.setCurrentPageUrl( display.getShareUrl() );
        }

        return builder.build();
    }

    /**
     * Tags not listed here, including home and both discover tags, fall to the default unit.
     */
    private static String resolveAdUnitName( @NonNull final String areaTag ) {
        String adUnitTag;

        switch ( areaTag ) {
            case AdDisplay.AREA_HOME_NA:
                adUnitTag = "AOS_COMMON_NA";
                break;
            case AdDisplay.AREA_FANBOARD_ALL:
            case AdDisplay.AREA_CLIPEND:
            case AdDisplay.AREA_HOME_1ST:
            case AdDisplay.AREA_HOME_2ND:
            case AdDisplay.AREA_STARBOARD_ALL:
            case AdDisplay.AREA_STARBOARD_CLIP:
                adUnitTag = "AOS_CHANNEL_DA";
                break;
            default:
                adUnitTag = "AOS_COMMON_DA";
                break;
        }
        return adUnitTag;
    }

    public static AdParam buildVideoAdParam( String channelCode, final String adPlacementId, final long videoSeq, boolean live, final String videoTitle,
                                             final String channelName, boolean preType, GfpAdParam gfpAdParam ) {
        LOG.debug( "videoAd cpid:" + adPlacementId + " channelId:" + channelCode + " isLive:" + live + " videoSeq:" + videoSeq + " videoTitle:"
                       + videoTitle + " channel:" + channelName + " type:" + (preType ? "PRE" : "POST" )
                       + " adParam:" + gfpAdParam );

        AdParam.Builder builder = createAdParamBuilder( videoAdUnitId(), adPlacementId );
        builder.addUserParam( "ChannelId", channelCode );
        builder.addUserParam( "ClipId", String.valueOf( videoSeq ) );
        builder.addUserParam( "AreaId", "clip" );
        builder.addUserParam( "VideoType", live ? "LIVE" : "VOD" );

        if ( !TextUtils.isEmpty( videoTitle ) ) {
            builder.addKeyword( videoTitle );
        }

        if ( !TextUtils.isEmpty( channelName ) ) {
            builder.addKeyword( channelName );
        }

        builder.setCurrentPageUrl( ShareInterfaceUtil.buildVideoUrl( videoSeq, -1L ) );

        // The vip param and the extra GfpAdParam targeting are added only for Korea users and only
        // when a param object is given.
        if ( isKoreaUser() && gfpAdParam != null ) {
            builder.addUserParam( "vip", preType ? "pre" : "post" );
            GfpExKt.applyTo( gfpAdParam, builder );
        }

        return builder.build();
    }

    /**
     * The two nulls are left to the defaults of GladAdParams; the map is an empty, mutable set of
     * extra params.
     */
    public static GladAdParams buildGladAdParams( String channelCode, final String adPlacementId, final long videoSeq, boolean live,
                                                  final String videoTitle, final String channelName, boolean preType, GfpAdParam gfpAdParam,
                                                  String scheduleZone ) {
        AdParam adParam = AdHelper.buildVideoAdParam( channelCode, adPlacementId, videoSeq, live, videoTitle, channelName, preType, gfpAdParam );
        return new GladAdParams( adParam, scheduleZone, true, true, true,
                                 1000L, null, new HashMap< String, String >() );
    }

    public static boolean isAdEnabled() {
        return getAdBlockPolicy() != AdBlockPolicy.BLOCK_ALL;
    }

    private static boolean isKoreaUser() {
        final InitModel initModel = ModelManager.INSTANCE.getInitModel();
        return initModel != null && initModel.isKorea();
    }

    /**
     * Stricter than isAdEnabled: BLOCK_NATIVE also makes this false.
     */
    public static boolean isAdAvailable() {
        return isAdEnabled() && AdBlockPolicy.BLOCK_NATIVE != getAdBlockPolicy();
    }

    @SuppressLint("CheckResult")
    private static void sendGladClick( String adType, String provider, String position, String unitId ) {

        String adId = AdIdManager.Companion.getInstance( VApplication.getInstance() ).getAdId();
        final GladAdLog gladAdLog = new GladAdLog( adId, adType, provider, position, "click",
                                                   unitId );

        final RequestBody requestBody = RequestBody.create( MediaType.parse( "application/json; charset=utf-8" ),
                                                            gladAdLog.toJson() );
        ApiManager.from( VApplication.getInstance() ).getContentService().logGlad( requestBody ).subscribeOn( RxSchedulers.io() )
                  .observeOn( RxSchedulers.mainThread() )
                  .subscribe( vAppApiResult -> LogManager.debug( "AdHelper", "sendGladLog:click:" +
                          vAppApiResult.code + " message:" + vAppApiResult.message ), throwable -> {
                      LogManager.error( "AdHelper", "sendGladLog: exception", throwable );
                  } );
    }

    @SuppressLint("CheckResult")
    private static void sendGladLoad( String adType, String provider, String position, String unitId, float loadingTime,
                                      float impressionTime, int errorWhat, String errorMessage ) {

        // An empty error message counts as success, whatever errorWhat holds.
        String status = TextUtils.isEmpty( errorMessage ) ? "success" : "error";
        final GladAdLog gladAdLog;
        // Only video load logs carry the "Pre" value; every other ad type sends null in that
        // position.
        if ( adType.equals( "Video" ) ) {
            gladAdLog = new GladAdLog( AdIdManager.Companion.getInstance( VApplication.getInstance() ).getAdId(), adType, provider, status,
                                       position, "Pre", unitId, loadingTime, impressionTime,
                                       errorWhat, errorMessage );
        } else {
            gladAdLog = new GladAdLog( AdIdManager.Companion.getInstance( VApplication.getInstance() ).getAdId(), adType, provider, status,
                                       position, null, unitId, loadingTime, impressionTime, errorWhat, errorMessage );
        }

        final RequestBody requestBody = RequestBody.create( MediaType.parse( "application/json; charset=utf-8" ),
                                                            gladAdLog.toJson() );
        ApiManager.from( VApplication.getInstance() ).getContentService().logGlad( requestBody ).subscribeOn( RxSchedulers.io() )
                  .observeOn( RxSchedulers.mainThread() )
                  .subscribe( vAppApiResult -> LogManager.debug( "AdHelper", "sendGladLog:" + status + ":" +
                          vAppApiResult.code + " message:" + vAppApiResult.message ), throwable -> {
                      LogManager.error( "AdHelper", "sendGladLog: exception", throwable );
                  } );
    }

    /**
     * On an exception the method returns with country still null, so the next call tries again. An
     * empty gcc is cached as "" and is never retried until reset().
     */
    private static void applyCountry( AdParam.Builder builder ) {
        if ( country == null ) {
            try {
                country = ModelManager.INSTANCE.getInitModel().getGcc().toUpperCase( Locale.US );
            } catch ( Exception ignored ) {
                return;
            }
        }
        if ( !TextUtils.isEmpty( country ) ) {
            builder.setCountry( country );
            builder.addUserParam( "Country", country );
        }
    }

    /**
     * Any failure or unmapped value is cached as UNKNOWN and is not retried until reset().
     */
    private static void applyGender( AdParam.Builder builder ) {
        if ( gender == null ) {
            try {
                final Gender g = LoginManager.getPersonalInfo().gender;
                switch ( g ) {
                    case MALE:
                        gender = AdParam.Gender.MALE;
                        break;
                    case FEMALE:
                        gender = AdParam.Gender.FEMALE;
                        break;
                    default:
                        gender = AdParam.Gender.UNKNOWN;
                }
            } catch ( Exception ignored ) {
                gender = AdParam.Gender.UNKNOWN;
            }
        }

        builder.setGender( gender );
    }

    private static void applyBirthYear( AdParam.Builder builder ) {
        if ( birthYear == null ) {
            try {
                birthYear = LoginManager.getPersonalInfo().getBirthdayYear();
            } catch ( Exception ignored ) {
                birthYear = -1;
            } finally {
                // Years of 1900 or earlier, and a missing value, are treated as unknown (-1), so
                // setYob is skipped.
                if (birthYear == null || birthYear <= 1900) {
                    birthYear = -1;
                }
            }
        }
        if ( birthYear > 0 ) {
            builder.setYob( birthYear );
        }
    }

    /**
     * Times one video ad load from creation. Loading and impression times are recorded only once,
     * and the result is sent at most once.
     */
    public static class VideoLog {
        private static Logger LOG;
        public static int instanceCount = 0;

        @Inject
        public Context context;

        private final int sequence;
        private final long startTimeMs;
        private long loadingTimeMs;
        private long impressionTimeMs;
        private String protocol;
        private String provider;

        private int errorCode;
        private String errorReason;
        private int initialVideoHeight;
        private int initialBitrate;
        private boolean sent;

        /**
         * The static logger is built by the first instance only. The context is read here before
         * any member injection can run, so it is null at this point unless it was set some other
         * way.
         */
        public VideoLog() {
            if ( LOG == null ) {
                LOG = Logger.forTag( VIDEO_LOG_TAG );
                if ( FILE_LOG.readValue( context ) ) {
                    LOG.addPrinter( new Logger.FilePrinter( getLogFile( "video" ) ) );
                }
            }
            // The sequence numbers count up across instances in this process; the counter is not
            // synchronized.
            sequence = ++instanceCount;
            startTimeMs = System.currentTimeMillis();
        }

        private String buildJson( int videoHeight, int videoBitrate, long estimatedBandwidth ) {
            JSONObject obj = new JSONObject();
            long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;

            try {
                obj.put( "sequence", sequence );
                obj.put( "provider", provider );
                obj.put( "protocol", protocol );
                obj.put( "time", TimeUtils.formatDate( new Date() ) );

                obj.put( "loadingTime", loadingTimeMs / 1000.0  );
                obj.put( "impressionTime", impressionTimeMs / 1000.0 );
                obj.put( "errorReason", TextUtils.isEmpty( errorReason ) ? "" : errorCode + " / " + errorReason );
                obj.put( "initialVideoHeight",  initialVideoHeight + " (" + initialBitrate  / 1000.0 + " Kbps)" );
                obj.put( "elapsedTime", elapsedTimeMs  / 1000.0 );

                // If both height and bitrate are 0, as when send() is called, the entry is marked
                // as canceled.
                if ( videoHeight > 0 || videoBitrate > 0 ) {
                    obj.put( "videoHeight", videoHeight + " (" + videoBitrate  / 1000.0 + " Kbps)" );
                } else {
                    obj.put( "canceled", true );
                }

                obj.put( "bandwidth", estimatedBandwidth  / 1000.0 + " Kbps" );

            } catch ( JSONException e ) {
                e.printStackTrace();
            }

            return obj.toString();
        }

        public VideoLog setError( int what, String message ) {
            if ( !TextUtils.isEmpty( message ) ) {
                this.errorCode = what;
                this.errorReason = message;
            }

            return this;
        }

        public double getImpressionTime() {
            return impressionTimeMs / 1000.0;
        }

        public double getLoadingTime() {
            return loadingTimeMs / 1000.0;
        }

        /**
         * Only the first call counts, because 0 means "not yet marked". A mark in the same
         * millisecond as creation stays 0 and can be overwritten later.
         */
        public VideoLog markImpression( int videoHeight, int videoBitrate ) {
            if ( impressionTimeMs == 0 ) {
                impressionTimeMs = System.currentTimeMillis() - startTimeMs;
                initialVideoHeight = videoHeight;
                initialBitrate = videoBitrate;
            }
            return this;
        }

        public VideoLog markLoaded() {
            if ( loadingTimeMs == 0 ) {
                loadingTimeMs = System.currentTimeMillis() - startTimeMs;
            }
            return this;
        }

        public VideoLog setProtocol( String protocol ) {
            if ( !TextUtils.isEmpty( protocol ) ) {
                this.protocol = protocol;
            }
            return this;
        }

        public VideoLog setProvider( String provider ) {
            if ( !TextUtils.isEmpty( provider ) ) {
                this.provider = provider;
            }
            return this;
        }

        public void send() {
            logAndSend( 0, 0, 0L );
        }

        /**
         * A second call does nothing. The (long) cast cuts the times to whole seconds before
         * sending, so 1500 ms is sent as 1.
         */
        public void logAndSend( int videoHeight, int videoBitrate, long estimatedBitrate ) {
            if ( sent ) {
                return;
            }

            sent = true;

            sendLoadLog( "Video", provider, "clip",
                         AdHelper.getVideoUnitId(),
                         (long) (loadingTimeMs / 1000.0),
                         (long) (impressionTimeMs / 1000.0),
                         errorCode, errorReason );

            String json = buildJson( videoHeight, videoBitrate, estimatedBitrate );
            LOG.info( json );

            if ( V.Config.LOG_ENABLED ) {
                LogManager.log( LogManager.LogType.INFO, VIDEO_LOG_TAG, json );
            }

            DebugToast.showWithDuration( context, json, Toast.LENGTH_LONG );
        }
    }

    /**
     * The banner version of VideoLog. The location is both the UI area tag and the key used to
     * pick the ad unit.
     */
    public static class BannerLog {
        private static Logger LOG;
        public static int instanceCount = 0;

        @Inject
        public Context context;

        private final int sequence;
        private final long startTimeMs;
        private long loadingTimeMs;
        private long impressionTimeMs;

        private String provider;
        private String location;
        private String unitName;

        private int errorCode;
        private String errorReason;
        private boolean sent;

        public BannerLog( String location ) {
            if ( LOG == null ) {
                LOG = Logger.forTag( BANNER_LOG_TAG );
                if ( FILE_LOG.readValue( context ) ) {
                    LOG.addPrinter( new Logger.FilePrinter( getLogFile( "banner" ) ) );
                }
            }
            sequence = ++instanceCount;
            startTimeMs = System.currentTimeMillis();
            this.location = location;
            this.unitName = getAdUnitName( location );
        }

        private String buildJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put( "sequence", sequence );
                obj.put( "time", TimeUtils.formatDate( new Date() ) );

                obj.put("loadingTime", loadingTimeMs / 1000.0  );
                obj.put("impressionTime", impressionTimeMs / 1000.0 );
                obj.put("provider", provider );

                obj.put( "errorReason", TextUtils.isEmpty( errorReason ) ? "" : errorCode + " / " + errorReason );
                obj.put( "locationOnUi", location );

            } catch ( JSONException e ) {
                e.printStackTrace();
            }

            return obj.toString();
        }

        /**
         * Unlike VideoLog.setError, this overwrites both fields even when the reason is empty or
         * null.
         */
        public BannerLog setError( int errorCode, String errorReason ) {
            this.errorCode = errorCode;
            this.errorReason = errorReason;
            return this;
        }

        /**
         * When a sub code is present the reason reads as: subCode 'message'.
         */
        public BannerLog setErrorFrom( @NonNull GfpError error ) {
            if ( !TextUtils.isEmpty( error.getErrorSubCode() ) ) {
                this.errorReason = error.getErrorSubCode() + " '" + error.getErrorMessage() + "'";
            } else {
                this.errorReason = error.getErrorMessage();
            }
            this.errorCode = error.getErrorCode();

            return this;
        }

        /**
         * Integer division drops the fraction, so 1999 ms gives 1.
         */
        public int getImpressionTime() {
            return (int) ( impressionTimeMs / 1000L );
        }

        public int getLoadingTime() {
            return (int) ( loadingTimeMs / 1000L );
        }

        public BannerLog markImpression() {
            if ( impressionTimeMs == 0 ) {
                impressionTimeMs = System.currentTimeMillis() - startTimeMs;
            }
            return this;
        }

        public BannerLog markLoaded( String providerName ) {
            if ( loadingTimeMs == 0 ) {
                loadingTimeMs = System.currentTimeMillis() - startTimeMs;
            }
            if ( !TextUtils.isEmpty( providerName ) ) {
                this.provider = providerName;
            }
            return this;
        }

        public void send() {
            if ( sent ) {
                return;
            }

            sent = true;
            // Here the float cast keeps fractions, unlike VideoLog, so 1500 ms is sent as 1.5.
            sendLoadLog( "Banner", provider, location, unitName, (float)( loadingTimeMs / 1000.0 ), (float) ( impressionTimeMs / 1000.0 ), errorCode, errorReason );

            String prompt = "#" + sequence + " ";
            prompt += "time: \"" + TimeUtils.formatDate( new Date() ) + "\",\n";

            if ( loadingTimeMs > 0 ) {
                prompt += "loadingTime: " + loadingTimeMs / 1000.0 + ",\n";
            }

            if ( impressionTimeMs > 0 ) {
                prompt += "impressionTime: " + impressionTimeMs / 1000.0 + ",\n";
            }

            if ( !TextUtils.isEmpty( provider ) ) {
                prompt += "provider: " + provider + ",\n";
            }

            if ( !TextUtils.isEmpty( errorReason ) ) {
                prompt += "errorReason: " + errorCode + " / " + errorReason + ",\n";
            }

            prompt += "locationOnUi: " + location;
            if (V.Config.LOG_ENABLED) {
                String json = buildJson();
                LogManager.log(LogManager.LogType.INFO, BANNER_LOG_TAG, json);
            }
            LOG.info( prompt );
        }

        /**
         * May be called any number of times; it does not check sent.
         */
        public void logClick() {
            sendClickLog( "Banner", provider, location, unitName );

            String prompt = "#" + sequence + " ";
            prompt += "time: \"" + TimeUtils.formatDate( new Date() ) + "\",\n";

            if ( !TextUtils.isEmpty( provider ) ) {
                prompt += "provider: " + provider + ",\n";
            }

            prompt += "locationOnUi: " + location + ",\n";
            prompt += "eventType: click ";

            if (V.Config.LOG_ENABLED) {
                LogManager.log(LogManager.LogType.INFO, BANNER_LOG_TAG, prompt);
            }
            LOG.info( prompt );
        }
    }
}

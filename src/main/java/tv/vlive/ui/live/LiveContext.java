package tv.vlive.ui.live;

import android.net.Uri;
import android.widget.FrameLayout;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.LiveStart;
import com.naver.vapp.model.v.PPReservation;
import com.naver.vapp.model.v.PrismFilter;
import com.naver.vapp.model.v.PrismFilterCategory;
import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.model.v.common.AuthVideo;
import com.naver.vapp.utils.LogManager;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import tv.vlive.feature.playback.player.log.FieldTestLogInfo;
import tv.vlive.model.Stick;
import tv.vlive.model.gpop.PublishQualityPolicy;
import tv.vlive.ui.home.record.RecordLog;
import com.naver.vapp.ui.live.filter.AudioFilter;
import tv.vlive.ui.live.model.EncoderQuality;
import tv.vlive.ui.live.model.RequestPermissionResult;
import tv.vlive.ui.live.model.ScreenOrientation;
import com.naver.vapp.ui.live.tool.VEncodePreset;

import static tv.vlive.ui.live.LiveEvent.*;

/**
 * Shared state for one live broadcast screen, held as observable values so fragments can react to
 * changes. It is built by the owning LiveActivity from its LiveParams.
 */
public class LiveContext {
	private static final String TAG = "LiveContext";
	/**
	 * 9/16 = 0.5625 for portrait frames; RATIO_16_9 is its landscape counterpart, truncated to
	 * 1.77777.
	 */
	public static final float RATIO_9_16 = 0.5625F;
	public static final float RATIO_16_9 = 1.77777F;
	public static final String TUTORIAL_CLIP_ASSET_PATH = "tutorial/tutorial_clip.mov";
	public static final String TUTORIAL_CLIP_FILE_NAME = "tutorial_clip.mov";

	/**
	 * Absolute path under the app's files directory. copyTutorialClip fills it on first
	 * construction, and later constructions reuse the existing file.
	 */
	public final String tutorialClipPath;

	public final ObservableValue<String> title = ObservableValue.of("");
	public final ObservableValue<String> profileImage = ObservableValue.of("");
	/**
	 * -1 means no value has been set. LiveParams uses the same default, and getChannelSeqs relies
	 * on it.
	 */
	public final ObservableValue<Integer> videoSeq = ObservableValue.of(-1);
	public final ObservableValue<Integer> previousVideoSeq = ObservableValue.of(-1);
	public final ObservableValue<Integer> channelSeq = ObservableValue.of(-1);
	public final ObservableValue<Integer> channelPlusChannelSeq = ObservableValue.of(-1);
	public final ObservableValue<Boolean> reserved = ObservableValue.of(false);
	public final ObservableValue<Boolean> channelPlusPublic = ObservableValue.of(false);
	public final ObservableValue<RequestPermissionResult> requestPermissionResult = ObservableValue.newEmpty();
	public final ObservableValue<PPReservation> ppReservation = ObservableValue.newEmpty();
	public final ObservableValue<LiveStart> liveStart = ObservableValue.newEmpty();
	public final ObservableValue<Integer> selectedIndex = ObservableValue.of(0);
	public final ObservableValue<LiveActivityResult> liveActivityResult = ObservableValue.newEmpty();
	/**
	 * Uri.EMPTY marks "no temporary file". clearLocalMedia compares against it by reference and
	 * resets back to it.
	 */
	public final ObservableValue<Uri> localVideoUri = ObservableValue.of(Uri.EMPTY);
	public final ObservableValue<Uri> localThumbUri = ObservableValue.of(Uri.EMPTY);
	public final ObservableValue<String> shareUrl = ObservableValue.newEmpty();
	public final ObservableValue<Long> bytesSent = ObservableValue.of(0L);
	public final ObservableValue<Long> durationMillis = ObservableValue.of(0L);
	public final ObservableValue<Long> lastUpdateMillis = ObservableValue.of(0L);
	public final ObservableValue<Long> totalBytes = ObservableValue.of(0L);
	public final Map<Stick, ObservableValue<Long>> stickCounts = new HashMap<>();
	public boolean isRecording = false;
	public final ObservableValue<FrameLayout> previewView = ObservableValue.newEmpty();

    public final ObservableValue<Integer> audioVolume = ObservableValue.newEmpty();
	public final ObservableValue<Float> aspectRatio = ObservableValue.newEmpty();
	public final ObservableValue<Integer> resizeMode = ObservableValue.newEmpty();

	public final ObservableValue<EncoderQuality> encoderQuality = ObservableValue.newEmpty();
	public final ObservableValue<VEncodePreset> encodePreset = ObservableValue.newEmpty();
	public final ObservableValue<ScreenOrientation> screenOrientation = ObservableValue.of(ScreenOrientation.Portrait); //default Portrait
    public final ObservableValue<Integer> xOffset = ObservableValue.of(0);
    public final ObservableValue<Integer> yOffset = ObservableValue.of(0);

	public final ObservableValue<Boolean> isFlashAvailable = ObservableValue.newEmpty();
	public final ObservableValue<Boolean> isMirrored = ObservableValue.newEmpty();
	public final ObservableValue<Boolean> isMuted = ObservableValue.newEmpty();
	public final ObservableValue<Boolean> isAutoFocus = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> isLive = ObservableValue.of(true);
	public final ObservableValue<List<PrismFilterCategory>> filterCategories = ObservableValue.newEmpty();
	public final ObservableValue<List<PrismFilter>> maskFilters = new ObservableValue<>();
    public final ObservableValue<List<PrismFilter>> backgroundFilters = new ObservableValue<>();
    public final ObservableValue<List<PrismFilter>> colorFilters = new ObservableValue<>();
    public final ObservableValue<List<AudioFilter>> audioFilters = ObservableValue.newEmpty();
    public final ObservableValue<PrismFilter> selectedMaskFilter = ObservableValue.newEmpty();
	public final ObservableValue<PrismFilter> selectedBackgroundFilter = ObservableValue.newEmpty();
	public final ObservableValue<PrismFilter> selectedColorFilter = ObservableValue.newEmpty();
	public final ObservableValue<AudioFilter> selectedAudioFilter = ObservableValue.newEmpty();
	public final ObservableValue<PrismFilter> defaultFilter = ObservableValue.of(new PrismFilter());


	public final LiveActivity activity;

	public FieldTestLogInfo fieldTestLogInfo;

	public boolean isReady = false;

	public long startTimeMillis = 0;

	private final PublishSubject<LiveEvent> eventSubject = PublishSubject.create();

	// Events that are also written to the record log.
	private List<LiveEvent> recordedEvents = new ArrayList<>(Arrays.asList(
																SHOW_MESSAGE_BANDWIDTH,
																SHOW_MESSAGE_UNSTABLE, HIDE_MESSAGE,
																CAMERA_FRONT, CAMERA_BACK,
																ROTATE_VERTICAL, ROTATE_HORIZONTAL,
																TOGGLE_FLASH, TOGGLE_RADIO,
																TOGGLE_CHAT, SHOW_MESSAGE_EXPIRED,
																SHOW_IMAGE_CHOICE, HIDE_IMAGE_CHOICE,
																SHOW_CHAT, HIDE_CHAT,
																SHOW_OPTION, HIDE_OPTION,
																LOTTIE_BROADCAST_COUNT_START,
																LOTTIE_BROADCAST_COUNT_END
	));

	public final boolean isUser;
	public final boolean isRehearsal;
	public final boolean isHevc;
	public String thumbUrl;
	public final String channelName;
	public final List<AuthChannelWrapper> wrappers;
	public final boolean isFullHdEnabled;
	public final boolean isHdEnabled;
	public final boolean isHevcEnabled;
	public final PublishQualityPolicy normalPolicy;
	public final PublishQualityPolicy fullHighPolicy;
	public final PublishQualityPolicy highPolicy;
	public final PublishQualityPolicy hevcNormalPolicy;
	public final PublishQualityPolicy hevcHighPolicy;
	public final PublishQualityPolicy hevcFullHighPolicy;
	public String fromWhere;
	public AuthVideo authVideo;
	public final String connectionInfo;

	public final SimpleDateFormat dateFormat;

	/**
	 * Order matters here. The fields must be assigned before bindParams copies params into the
	 * observables, and eventSubject already exists, so logEvents only has to subscribe.
	 */
	LiveContext(LiveActivity activity, LiveParams params) {
		this.activity = activity;
		this.tutorialClipPath = activity.getFilesDir()
										.getAbsolutePath()+File.separator+TUTORIAL_CLIP_FILE_NAME;
		// Remote flags default to true when no value is configured.
		this.isFullHdEnabled = GpopValue.optional_publish_fullHdEnabled.getBoolean(activity, true);
		this.isHdEnabled = GpopValue.optional_publish_hdEnabled.getBoolean(activity, true);
		this.connectionInfo = ConnInfoManager.INSTANCE.getEnvironmentName();

		this.normalPolicy = GpopValue.optional_publish_policy_and_normal.get(activity,
				PublishQualityPolicy.class);
		this.fullHighPolicy = GpopValue.optional_publish_policy_and_fullHigh.get(activity,
				PublishQualityPolicy.class);
		this.highPolicy = GpopValue.optional_publish_policy_and_high.get(activity,
				PublishQualityPolicy.class);

		this.hevcNormalPolicy = GpopValue.optional_publish_policy_and_hevcNormal.get(activity,
				PublishQualityPolicy.class);
		this.hevcHighPolicy = GpopValue.optional_publish_policy_and_hevcHigh.get(activity,
				PublishQualityPolicy.class);
		this.hevcFullHighPolicy = GpopValue.optional_publish_policy_and_hevcFullHigh.get(activity,
				PublishQualityPolicy.class);
		this.isHevcEnabled = GpopValue.optional_publish_hevcEnabled.getBoolean(activity, true);

		this.isUser = params.isUser;
		this.isRehearsal = params.isRehearsal;
		this.isHevc = params.isHevc;
		this.thumbUrl = params.thumb;
		this.channelName = params.channelName;
		this.wrappers = params.wrappers;
		this.fromWhere = params.fromWhere;
		this.authVideo = params.authVideo;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		// Timestamps are formatted in a fixed GMT+9 zone rather than the device zone, with
		// Locale.US so the digits stay ASCII.
		this.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
		bindParams(params);
		loadAudioFilters();
		copyTutorialClip();
		logEvents();
	}

	/**
	 * Copies the bundled clip out of the assets so it can be opened as a plain file path. Every
	 * failure is swallowed, so construction never throws from here.
	 */
	private void copyTutorialClip() {
		File file = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try{
			file = new File(tutorialClipPath);
			// An existing file is treated as complete, and no size or content check is made.
			if (file.exists()) {
				return;
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			is = activity.getAssets().open(TUTORIAL_CLIP_ASSET_PATH);
			fos = new FileOutputStream(file);

			int read;
			byte[] bytes = new byte[1024];
			while ((read = is.read(bytes)) != -1) {
				fos.write(bytes, 0, read);
			}
		} catch(Exception e) {
			// Remove a partially copied file.
			if (file != null) {
				try {
					file.delete();
				} catch(Exception e2) {
				}
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch(Exception e) {
				}
			}
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch(Exception e) {
				}
			}
		}
	}

	private void loadAudioFilters() {
		List<AudioFilter> filters = new ArrayList<>();
		// The ids 1001 and 1002 identify the voice filters. The last argument is passed straight
		// to AudioFilter.
		filters.add(new AudioFilter(1001, "Helium",
				R.drawable.filter_source_voice_1, 170));
	    filters.add(new AudioFilter(1002, "Robot",
			    R.drawable.filter_source_voice_2, 70));
		audioFilters.setValue(filters);
    }

    private void logEvents() {
		// The subscription lives as long as the subject, and nothing ever disposes it.
		eventSubject.subscribe(e -> {
			LogManager.debug(TAG, "[EVENT]"+e.name());
		});
	}

	public void postToUi(Runnable r) {
		activity.runOnUiThread(r);
	}

	/**
	 * Deletes the temporary captured media and clears thumbUrl. File errors are ignored, and the
	 * state is reset regardless.
	 */
	public void clearLocalMedia() {

		try {
			if (this.localVideoUri.getValue() != Uri.EMPTY) {
				// The Uri's string form is used directly as a filesystem path, so this only finds
				// the file when the Uri holds a bare path.
				File file = new File(this.localVideoUri.getValue().toString());
				if (file.exists()) {
					file.delete();
				}
			}
		} catch (Exception e) {
		}

		try {
			if (this.localThumbUri.getValue() != Uri.EMPTY) {
				File file = new File(this.localThumbUri.getValue().toString());
				if (file.exists()) {
					file.delete();
				}
			}
		} catch (Exception e) {
		}

		this.thumbUrl = null;
		this.localVideoUri.getAndSet(Uri.EMPTY);
		this.localThumbUri.getAndSet(Uri.EMPTY);
	}

	public PublishSubject<LiveEvent> getEventSubject() {
		return eventSubject;
	}

	/**
	 * Builds a bitrate label plus an orientation suffix. For example, High in portrait gives
	 * "2000p", and Normal in landscape gives "1200l". When the quality or orientation is unset it
	 * falls back to "1200p". An unknown quality yields "1200p" followed by the suffix, such as
	 * "1200pp".
	 */
	public String getResolutionLabel() {
		EncoderQuality q = encoderQuality.getValue();
		ScreenOrientation o = screenOrientation.getValue();
		if (q == null || o == null) {
			return "1200p";
		}
		String ret = q == EncoderQuality.FullHigh ? "4000" : q == EncoderQuality.High ? "2000"
				: q == EncoderQuality.Normal ? "1200" : "1200p";
		ret += o.isPortrait() ? "p" : "l";
		return ret;
	}

	/**
	 * Writes the event to the record log before emitting it, so the log entry comes before any
	 * subscriber reaction.
	 */
	public void sendEvent(LiveEvent e) {
		if (recordedEvents.contains(e)) {
			RecordLog.logMessage("LiveEvent", e.name());
		}
		eventSubject.onNext(e);
	}

	public void initFieldTestLog() {
		if (!DebugSettings.isFieldTestLog()) {
			return;
		}
		this.fieldTestLogInfo = new FieldTestLogInfo(activity.getApplicationContext());
	}

	public String getChannelSeqs() {
		Integer s = channelSeq.getValue();
		Integer s2 = channelPlusChannelSeq.getValue();
		// A null channel value would throw here on unboxing. With only the second id set, the
		// result is "s2". With both set it is "s,s2", and with only the first set it is "s". When
		// neither is set it is "-1".
		if (s == -1 && s2 > -1) {
			return String.valueOf(s2);
		}
		String ret = "" + s;
		return s2 > -1 ? ret + ","+s2 : ret;
	}

	/**
	 * Throws if the categories were never loaded or if id is null. Matching ignores case, and the
	 * first match wins.
	 */
	public PrismFilterCategory findCategory(String id) {
		for(PrismFilterCategory c : filterCategories.getValue()) {
			if(id.equalsIgnoreCase(c.categoryId)) {
				return c;
			}
		}
		return null;
	}

	private void bindParams(LiveParams params) {
		this.title.setValue(params.title);
		this.videoSeq.setValue(params.videoSeq);
		this.previousVideoSeq.setValue(params.previousVideoSeq);
		this.channelSeq.setValue(params.channelSeq);
		this.channelPlusChannelSeq.setValue(params.channelplusChannelSeq);

		this.reserved.setValue(params.isReserved);
		this.channelPlusPublic.setValue(params.isChannelPlusPublic);
	}
}

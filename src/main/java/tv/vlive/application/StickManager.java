package tv.vlive.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.support.dolo.Dolo;
import com.naver.support.util.ListUtils;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.DeviceInfoUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.naver.vapp.shared.V;
import tv.vlive.model.LightStickCounter;
import tv.vlive.model.Stick;
import tv.vlive.util.Logger;

@Keep
public class StickManager extends Manager {

	private static final Logger LOG = Logger.create(StickManager.class);

	public static final int FULL_HD_VIDEO_HEIGHT = 1920;

	@Retention(RetentionPolicy.SOURCE)
	public @interface DownloadType {
	}

	private static final int TYPE_EFFECT = 1;
	private static final int TYPE_3D = 2;
	private static final int TYPE_3D_LOW = 3;

	private SharedPreferences pref;

	StickManager(Context context) {
		super(context);
		pref = context.getSharedPreferences("tv.vlive.stick", Context.MODE_PRIVATE);
	}

	public static StickManager from(Context context) {
		return VApplication.getManager(context, StickManager.class);
	}

	private static final String KEY_EFFECT_PREFIX = "effect.";

	public static String getDownloadBaseUrl() {
		return V.Config.isBeta() ? "https://beta-proxy.static.example/" : "https://static.example/";
	}

	private String makeDownloadUrl(String prefix, @DownloadType int type) {
		final String url = getDownloadBaseUrl() + "lightStick/" + prefix;
		if (type == TYPE_EFFECT) {
			return url + "_effect.zip";
		}
		if (type == TYPE_3D_LOW) {
			return url + "_3d_720.zip";
		}
		return url + "_3d.zip";
	}

	static class LikeEffectInstaller extends Dolo.ZipExtractor {
		@Override
		protected void extract(File zip, File dir, Consumer<Integer> progressCallback) throws Exception {
			// Extraction progress is scaled to 0-90 so the last tenth is left for verification;
			// for example, 50 from the extractor becomes 45.
			super.extract(zip, dir, p -> progressCallback.accept((int) (p * 0.9f)));
			// 정상적인 zip파일이 아닌 경우 예외가 나므로 inspect하여 download영역의 오염을 막는다.
			from(V.getContext()).verify(dir);
			progressCallback.accept(100);
		}
	}

	/**
	 * seq를 기준으로 폴더 구분하여 다운받는다.
	 */
	public Observable<Integer> downloadEffect(final int seq, final String prefix) {
		final File destinationDir = getEffectDownloadDir(seq);
		// An effect that already passes verify is not fetched again; subscribers get a single 100
		// followed by completion.
		if (getDownloadedEffect(seq) != null) {
			return Observable.create(emitter -> {
				if (emitter.isDisposed()) {
					return;
				}
				emitter.onNext(100);
				emitter.onComplete();
			});
		}
		// Each seq gets its own destination folder, so different sticks never overwrite each
		// other's extracted files.
		return Dolo.newDownload(makeDownloadUrl(prefix, TYPE_EFFECT))
				.setDestination(destinationDir.getPath())
				.setInstallerFactory(LikeEffectInstaller::new)
				.startAndObserve(getContext());
	}

	/**
	 * onComplete and onError may be null; progress values are only logged.
	 */
	public Disposable downloadEffect(final int seq, final String prefix,
	                                 final Action onComplete, final Consumer<Throwable> onError) {
		return downloadEffect(seq, prefix).subscribe(
				p -> LOG.verbose("stick#" + seq + ", progress=" + p),
				e -> {
					LOG.warn("stick#" + seq + ", error=" + e);
					if (onError != null) {
						onError.accept(e);
					}
				},
				() -> {
					LOG.debug("stick#" + seq + ", complete!");
					if (onComplete != null) {
						onComplete.run();
					}
				});
	}

	public File getEffectDownloadDir(int seq) {
		final File base = getEffectDownloadDir();
		if (base == null) {
			return null;
		}
		// Real builds use the bare seq as the folder name, while stage and other builds add a
		// prefix, so builds sharing a device keep their effects apart.
		return V.Config.isReal() ? new File(base, Integer.toString(seq))
				: V.Config.isStage() ? new File(base, "stage_" + Integer.toString(seq))
				: new File(base, "dev_" + Integer.toString(seq));
	}

	public File get3DViewBaseDownloadDir() {
		final File cache = getContext().getFilesDir();
		if (cache == null) {
			return null;
		}
		return new File(cache, "light_stick");
	}

	public File get3dViewDownloadDir() {
		final File files = getContext().getFilesDir();
		if (files == null) {
			return null;
		}
		return new File(files, "light_stick");
	}

	public File get3DViewDownloadDir(String prefix) {
		final File base = get3DViewBaseDownloadDir();
		if (base == null) {
			return null;
		}
		return new File(base, prefix + "_3d");
	}

	public File get3DViewDownloadFilePath(String prefix, boolean isPortrait) {
		final File base = get3DViewDownloadDir(prefix);
		if (base == null) {
			return null;
		}
		return new File(base, (isPortrait ? "on" : "off") + ".mp4");
	}

	public Dolo.Download getStick3DViewDownload(String prefix) {
		final String key = "lightstick#" + prefix;
		// Reusing the download registered under this key keeps repeated calls from starting a
		// second transfer of the same prefix.
		Dolo.Download download = Dolo.findDownloadByKey(key);
		if (download != null) {
			return download;
		}
		// Screens whose longer side exceeds 1920 pixels get the full 3D archive; all others,
		// including exactly 1920, get the 720 variant.
		return Dolo.newDownload(makeDownloadUrl(prefix, DeviceInfoUtil.getLargerScreenDimension(getContext()) > FULL_HD_VIDEO_HEIGHT ? TYPE_3D : TYPE_3D_LOW))
				.setDestinationFile(get3DViewDownloadDir(prefix))
				.setKey(key)
				.setInstallerFactory(Dolo.ZipExtractor.FACTORY)
				.start(getContext());
	}

	/**
	 * Both the portrait and landscape clips must exist; this throws if the files directory is
	 * unavailable, because the paths are then null.
	 */
	public boolean hasStick3DViewFile(String prefix) {
		final File landFile = get3DViewDownloadFilePath(prefix, false);
		final File portFile = get3DViewDownloadFilePath(prefix, true);
		return landFile.exists() && portFile.exists();
	}

	/**
	 * Returns the downloaded stick whose folder was modified most recently, or null when none has
	 * passed verify.
	 */
	public Stick getLastDownloadStick(List<Stick> sticks) {
		if (ListUtils.isEmpty(sticks)) {
			return null;
		}
		long lastDownloadTime = 0;
		Stick lastDownloadStick = null;
		for (Stick stick : sticks) {
			final File file = getDownloadedEffect(stick.stickSeq);
			if (file == null) {
				continue;
			}
			long lastModified = file.lastModified();
			if (lastDownloadTime < lastModified) {
				lastDownloadTime = lastModified;
				lastDownloadStick = stick;
			}
		}
		return lastDownloadStick;
	}

	/**
	 * Picks the item whose stick was activated most recently and is still downloaded. Items whose
	 * mapping throws are skipped, and ties keep the earlier item.
	 */
	public <T> T getActivatedStick(List<T> items, Function<T, Stick> mapper) {
		if (ListUtils.isEmpty(items) || mapper == null) {
			return null;
		}
		long maxTime = 0;
		T maxActivatedItem = null;
		for (T item : items) {
			Stick stick;
			try {
				stick = mapper.apply(item);
			} catch (Exception e) {
				continue;
			}
			// -1 means the stick was never activated or was deactivated, because setActivated
			// removes the key.
			final long activatedTime = pref.getLong(KEY_EFFECT_PREFIX + stick.stickSeq, -1);
			LOG.verbose("getActivatedStick: activatedAt=" + activatedTime + " " + LightStickCounter.get(stick, 1));
			if (activatedTime != -1 && getDownloadedEffect(stick.stickSeq) != null) {
				if (maxTime < activatedTime) {
					maxTime = activatedTime;
					maxActivatedItem = item;
				}
			}
		}
		return maxActivatedItem;
	}

	public Stick getActivatedStick(List<Stick> sticks) {
		return getActivatedStick(sticks, stick -> stick);
	}

	/**
	 * 기존 효과 다운로드 폴더를 모두 삭제한다.
	 */
	public void removeAllEffects() {
		final File dir = getEffectDownloadDir();
		if (dir != null) {
			Dolo.deleteRecursively(dir);
		}
	}

	/**
	 * True once any subfolder passes verify, whichever seq it belongs to.
	 */
	public boolean hasDownloadedEffect() {
		final File dir = getEffectDownloadDir();
		if (dir == null) {
			return false;
		}
		if (!dir.exists()) {
			return false;
		}
		if (!dir.isDirectory()) {
			return false;
		}
		// listFiles returns null if the folder cannot be read, and this loop would then throw.
		for (File item : dir.listFiles()) {
			if (item.isDirectory()) {
				try {
					verify(item);
					return true;
				} catch (Exception e) {
				}
			}
		}
		return false;
	}

	public File getEffectDownloadDir() {
		final File dir = getContext().getFilesDir();
		if (dir == null) {
			return null;
		}
		return new File(dir, "like_effect");
	}

	@Nullable
	public Pair<String[], String> getStickEffects(File path, boolean isPortrait) {
		// Looks only in the "port" or "land" subfolder. Files named special.json are returned
		// apart from the rest.
		final List<File> files = listFiles(path, isPortrait ? "port" : "land", ".json", ".JSON");
		if (files.isEmpty()) {
			return null;
		}
		final List<String> list = new ArrayList<>(files.size());
		String specialJson = null;
		for (File file : files) {
			if (file.getName().equalsIgnoreCase("special.json")) {
				specialJson = "file://" + file.getAbsolutePath();
			} else {
				list.add("file://" + file.getAbsolutePath());
			}
		}
		// A folder that holds only special.json counts as having no effects.
		if (list.isEmpty()) {
			return null;
		}
		return Pair.create(list.toArray(new String[0]), specialJson);
	}

	public List<File> listFiles(File path, String prefix, String... extensions) {
		if (path == null || prefix == null) {
			return Collections.emptyList();
		}
		final List<File> list = new ArrayList<>();
		for (File item : new File(path, prefix).listFiles()) {
			if (item.isFile()) {
				final String name = item.getName();
				// A name matching more than one extension is added once per match.
				for (String extension : extensions) {
					if (name.endsWith(extension)) {
						list.add(item);
					}
				}
			}
		}
		return list;
	}

	public File getDownloadedEffect(int seq) {
		final File file = getEffectDownloadDir(seq);
		try {
			verify(file);
			return file;
		} catch (Exception e) {
			return null;
		}
	}

	public void setActivated(int seq, boolean activated) {
		try {
			if (!activated) {
				pref.edit().remove(KEY_EFFECT_PREFIX + seq).apply();
				return;
			}
			// The stored value is the activation time, so getActivatedStick can pick the latest
			// one.
			pref.edit().putLong(KEY_EFFECT_PREFIX + seq, System.currentTimeMillis()).apply();
		} catch (Exception e) {
		}
	}

	/**
	 * A valid effect folder needs "land" and "port" folders that each hold at least one lowercase
	 * .json file, and a "button" folder with on1.png, on2.png and off.png.
	 */
	public void verify(File dir) throws Exception {
		if (dir == null || !dir.exists()) {
			throw new FileNotFoundException(dir == null ? "null" : dir.getPath());
		}
		final Set<String> contains = new HashSet<>();
		for (File item : dir.listFiles()) {
			if (!item.isDirectory()) {
				continue;
			}
			final String name = item.getName();
			switch (name) {
				case "land":
				case "port":
					if (!Arrays.stream(item.list()).anyMatch(fileName -> fileName.endsWith(".json"))) {
						throw new FileNotFoundException("Need .json");
					}
					contains.add(name);
					break;

				case "button":
					// Button file names share the set with the folder names, so a button file
					// named "land" or "port" would also satisfy that check.
					contains.addAll(Arrays.asList(item.list()));
					break;
			}
		}
		if (!contains.contains("land") || !contains.contains("port")
				|| !contains.contains("on1.png") || !contains.contains("on2.png")
				|| !contains.contains("off.png")) {
			throw new FileNotFoundException("File format error: contains=" + contains);
		}
	}
}

package com.naver.vapp.shared.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.stick.util.StickUtils;

import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.Manager;
import com.naver.vapp.shared.api.managers.ManagerHelper;
import com.naver.vapp.shared.donwloader.Dolo;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;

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

/**
 * Keeps downloaded light stick assets under the app files dir and records, per stickSeq, the time
 * a stick was last activated.
 */
@Keep
public class StickManager extends Manager {
    public static final int FULL_HD_VIDEO_HEIGHT = 1920;

    private static final Logger LOG = Logger.forClass(StickManager.class);

    private static final String KEY_EFFECT_PREFIX = "effect.";

    private SharedPreferences pref;

    public StickManager(Context context) {
        super(context);
        pref = context.getSharedPreferences("tv.vlive.stick", Context.MODE_PRIVATE);
    }

    public static StickManager from(Context context) {
        return ManagerHelper.getManager(context, StickManager.class);
    }

    public static String getDownloadBaseUrl() {
        if (V.Config.isDev()) {
            // dev, stage
            return "https://beta-proxy.s.stickhost.example/";
        } else {
            // real
            return "https://s.stickhost.example/";
        }
    }

    private String makeDownloadUrl(String productId, @DownloadType int type) {
        String base = getDownloadBaseUrl() + "lightStick/" + productId;
        if (type == TYPE_EFFECT) {
            return base + "_effect.zip";
        } else if (type == TYPE_3D_LOW) {
            return base + "_3d_720.zip";
        } else {
            return base + "_3d.zip";
        }
    }

    public File getEffectDownloadDir() {
        File dir = getContext().getFilesDir();
        if (dir == null) {
            return null;
        }

        return new File(dir, "like_effect");
    }

    public File getEffectDownloadDir(int stickSeq) {
        File dir = getEffectDownloadDir();
        if (dir == null) {
            return null;
        }
        // Real, stage and dev builds use separate folder names, so effects fetched from one server
        // never pass as another's.
        if (V.Config.isReal()) {
            return new File(dir, Integer.toString(stickSeq));
        } else if (V.Config.isStage()) {
            return new File(dir, "stage_" + Integer.toString(stickSeq));
        } else {
            return new File(dir, "dev_" + Integer.toString(stickSeq));
        }
    }

    /**
     * download dir 을 비운다.
     */
    public void removeAllEffects() {
        File dir = getEffectDownloadDir();
        if (dir != null) {
            Dolo.deleteRecursively(dir);
        }
    }

    /**
     * A valid effect dir needs "land" and "port" subfolders, each holding at least one .json, plus
     * on1.png, on2.png and off.png directly inside "button". Any other entries are ignored.
     */
    public static void verify(File dir) throws Exception {
        if (dir == null || !dir.exists()) {
            throw new FileNotFoundException(dir == null? "null" : dir.getPath());
        }
        Set<String> stringSet = new HashSet<>();
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                final String name = f.getName();
                switch (name) {
                    case "land":
                    case "port":
                        // must contain at least one json file.
                        boolean hasJson = false;
                        for (String s : f.list()) {
                            if (s.endsWith(".json")) {
                                hasJson = true;
                                break;
                            }
                        }
                        if (!hasJson) {
                            throw new FileNotFoundException("Need .json");
                        }
                        stringSet.add(name);
                        break;
                    case "button":
                        // Button file names share the set with "land" and "port", so a button file
                        // with one of those names would also satisfy the folder check.
                        stringSet.addAll(Arrays.asList(f.list()));
                        break;
                }
            }
        }

        if (!stringSet.contains("land")) {
            throw new FileNotFoundException("File format error: contains=" + stringSet);
        }
        if (!stringSet.contains("port")) {
            throw new FileNotFoundException("File format error: contains=" + stringSet);
        }
        if (!stringSet.contains("on1.png")) {
            throw new FileNotFoundException("File format error: contains=" + stringSet);
        }
        if (!stringSet.contains("on2.png")) {
            throw new FileNotFoundException("File format error: contains=" + stringSet);
        }
        if (!stringSet.contains("off.png")) {
            throw new FileNotFoundException("File format error: contains=" + stringSet);
        }
    }

    /**
     * @return null 이면 검증 오류
     */
    @Nullable
    public File getDownloadedEffect(int stickSeq) {
        final File dir = getEffectDownloadDir(stickSeq);
        try {
            verify(dir);
            return dir;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True as soon as any one stick folder passes verify.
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

        for (File effect : dir.listFiles()) {
            if (effect.isDirectory()) {
                try {
                    verify(effect);
                    return true;
                } catch (Exception ignored) {
                }
            }
        }

        return false;
    }

    /**
     * 응원봉 이펙트를 다운로드 한다.
     *
     * @param stickSeq 응원봉 인덱스
     * @param productId 제품 ID
     */
    public Observable<Integer> downloadEffect(int stickSeq, String productId) {
        // If a verified effect is already on disk, the stream emits 100 and completes without
        // touching the network; otherwise the zip is fetched, extracted and verified by
        // LikeEffectInstaller.
        return getDownloadedEffect(stickSeq) != null
                // download 이전 검사
                ? Observable.<Integer>create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onNext(100);
            emitter.onComplete();
        })
                // download from server
                : Dolo.createDownloadFromUrl(makeDownloadUrl(productId, TYPE_EFFECT))
                        .setTargetPath(getEffectDownloadDir(stickSeq).getPath())
                        .setInstallerDefaultWeight(() -> new LikeEffectInstaller())
                        .startObservable(getContext());
    }

    public Disposable downloadEffect(int stickSeq, String productId, Action onSuccess, Consumer<Throwable> onFail) {
        return downloadEffect(stickSeq, productId)
                .subscribe((percent) -> LOG.verbose("stick#" + stickSeq + ", progress=" + percent),
                        e -> {
                            LOG.warn("stick#" + stickSeq + ", error=" + e);
                            if (null != onFail) {
                                onFail.accept(e);
                            }
                        },
                        () -> {
                            LOG.info("stick#" + stickSeq + ", complete!");
                            if (null != onSuccess) {
                                onSuccess.run();
                            }
                        });

    }

    public File get3dViewDownloadDir() {
        File dir = getContext().getFilesDir();
        if (dir == null) {
            return null;
        }

        return new File(dir, "light_stick");
    }

    /**
     * @param productId 제품 ID
     */
    public Dolo.Download getStick3DViewDownload(String productId) {
        final String tag = "lightstick#" + productId;

        // A download already registered under this tag is returned as is, so repeated calls for
        // one productId share one download.
        final Dolo.Download cached = Dolo.findDownloadByTag(tag);
        if (null != cached) {
            return cached;
        }


        // Screens whose longer side is at most 1920 px get the 720 package; a 2560 px screen gets
        // the full one.
        int urlType = DeviceInfoUtil.getLongerSide(getContext()) <= FULL_HD_VIDEO_HEIGHT
                ? TYPE_3D_LOW
                : TYPE_3D;
        return Dolo.createDownloadFromUrl(makeDownloadUrl(productId, urlType))
                .setTargetFile(get3DViewDownloadDir(productId))
                .setTag(tag)
                .setInstallerDefaultWeight(Dolo.ZipExtractor.FACTORY)
                .start(getContext());
    }

    public File get3DViewBaseDownloadDir() {
        File dir = getContext().getFilesDir();
        if (dir == null) {
            return null;
        }

        return new File(dir, "light_stick");
    }

    public File get3DViewDownloadDir(String productId) {
        File dir = get3DViewBaseDownloadDir();
        if (dir == null) {
            return null;
        }

        return new File(dir, productId + "_3d" );
    }

    public File get3DViewDownloadFilePath(String productId, boolean baseColorIOn) {
        File dir = get3DViewDownloadDir(productId);
        if (dir == null) {
            return null;
        }

        String fileName = (baseColorIOn) ? "on.mp4" : "off.mp4";
        return new File(dir, fileName);
    }

    /**
     * Both on.mp4 and off.mp4 must exist; if the files dir is unavailable the path is null and
     * this throws.
     */
    public boolean hasStick3DViewFile(String productId) {
        File offFile = get3DViewDownloadFilePath(productId, false);
        File onFile = get3DViewDownloadFilePath(productId, true);

        if(offFile.exists() && onFile.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Extensions are matched case-sensitively with endsWith, so callers pass each casing they
     * accept. A file matching two extensions is added twice.
     */
    public List<File> listFiles(File stickRoot, String folder, String... extensions) {
        if (null == stickRoot || null == folder) {
            return Collections.emptyList();
        }

        List<File> ret = new ArrayList<>();

        File dir = new File(stickRoot, folder);

        for (File f : dir.listFiles()) {
            if (f.isFile()) {
                String name = f.getName();
                for (String ext : extensions) {
                    if (name.endsWith(ext)) {
                        ret.add(f);
                    }
                }
            }
        }

        return ret;
    }

    /**
     * First holds file URIs of all non-special effects, second the special.json URI or null.
     * Returns null when there are no regular effects, even if special.json exists.
     */
    @Nullable
    public Pair<String[], String> getStickEffects(File dir, boolean portrait) {
        List<File> files = listFiles(dir, portrait ? "port" : "land", ".json", ".JSON");
        if (files.isEmpty()) {
            return null;
        }

        List<String> effects = new ArrayList<>(files.size());
        String specialEffect = null;
        for (File f : files) {
            if (f.getName().equalsIgnoreCase("special.json")) {
                specialEffect = "file://" + f.getAbsolutePath();
            } else {
                effects.add("file://" + f.getAbsolutePath());
            }
        }

        if (effects.isEmpty()) {
            return null;
        }

        return Pair.create(effects.toArray(new String[0]), specialEffect);
    }

    /**
     * 여러개의 Stick 중 다운로드 된 응원봉 중 가장 나중에 선택한 응원봉을 반환.
     * @param sticks 다운로드 된 응원봉을 확인할 Stick 목록
     * @param <T> Stick 등
     * @return 다운로드 된 응원봉 중 가장 나중에 선택한 응원봉
     */
    public <T> T getActivatedStick(List<T> sticks, Function<T, Stick> f) {
        if (ListUtils.isEmptyOrNull(sticks) || null == f) {
            return null;
        }

        long maxActivatedTime = 0;
        T ret = null;

        for (T i : sticks) {
            final Stick s;

            try {
                s = f.apply(i);
            } catch (Exception ignored) {
                continue;
            }

            // -1 marks a stick never activated or deactivated via setActivated(false).
            final long activatedTime = pref.getLong(KEY_EFFECT_PREFIX + s.stickSeq, -1);

            LOG.verbose("getActivatedStick: activatedAt=" + activatedTime + " " + StickUtils.describe(s, 1));

            if (activatedTime == -1) {
                continue;
            }

            if (getDownloadedEffect(s.stickSeq) == null) {
                continue;
            }

            if (maxActivatedTime < activatedTime) {
                maxActivatedTime = activatedTime;
                ret = i;
            }
        }
        return ret;
    }

    public Stick getActivatedStick(List<Stick> sticks) {
        return getActivatedStick(sticks, s -> s);
    }

    /**
     * Stick 이 선택된 것으로 기록한다. 그리고 지금까지 선택한 스틱보다 나중에 선택된 스틱으로 기록된다.
     */
    public void setActivated(int stickSeq, boolean activated) {
        try {
            if (!activated) {
                pref.edit().remove(KEY_EFFECT_PREFIX + stickSeq).apply();
            } else {
                pref.edit().putLong(KEY_EFFECT_PREFIX + stickSeq, System.currentTimeMillis()).apply();
            }
        } catch (Exception ignored) {
            // exception 발생 할 수 있으나, 앱 죽이는 것 보담 넘기자.
        }
    }

    /**
     * 주어진 응원봉 목록 중 가장 최근에 다운로드된 응원봉을 리턴함
     */
    public Stick getLastDownloadStick(List<Stick> sticks) {
        if (ListUtils.isEmptyOrNull(sticks)) {
            return null;
        }

        long lastModified = 0;
        Stick stick = null;

        for (Stick s : sticks) {
            final File f = getDownloadedEffect(s.stickSeq);
            if (f == null) {
                continue;
            }
            final long l = f.lastModified();
            if (lastModified < l) {
                lastModified = l;
                stick = s;
            }
        }

        return stick;
    }

    private static final int TYPE_EFFECT = 1;
    private static final int TYPE_3D = 2;
    private static final int TYPE_3D_LOW = 3;

    @IntDef({TYPE_EFFECT, TYPE_3D, TYPE_3D_LOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadType {
    }

    /**
     * Extraction progress is scaled to 0..90 so that 100 is only reported after verify passes; a
     * failed verify throws and the download fails.
     */
    public static class LikeEffectInstaller extends Dolo.ZipExtractor {
        private LikeEffectInstaller() {
        }

        @Override
        public void extractZip(File src, File dst, Consumer<Integer> progress) throws Exception {
            super.extractZip(src, dst, (percent) -> progress.accept((int) (0.9f * percent)));
            verify(dst);
            progress.accept(100);
        }
    }
}

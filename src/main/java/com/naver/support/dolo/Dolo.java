package com.naver.support.dolo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.StatFs;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class Dolo {

    private static final boolean DEBUG = false;
    private static final String TAG = "Dolo";

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_POST_PROCESSING = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_CANCELED = 6;
    public static final int STATE_ERROR = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadState {
    }

    public static final int EVENT_PROGRESS = 1;
    public static final int EVENT_COMPLETE = 2;
    public static final int EVENT_ERROR = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadEvent {
    }

    private static volatile Dolo instance;
    private final CopyOnWriteArrayList<Download> downloads = new CopyOnWriteArrayList<>();

    Dolo() {
    }

    private static Dolo getInstance() {
        if (instance == null) {
            synchronized (Dolo.class) {
                if (instance == null) {
                    instance = new Dolo();
                }
            }
        }
        return instance;
    }

    public static String getStateName(int state) {
        switch (state) {
            case STATE_IDLE:
                return "STATE_IDLE";
            case STATE_PREPARING:
                return "STATE_PREPARING";
            case STATE_DOWNLOADING:
                return "STATE_DOWNLOADING";
            case STATE_PAUSED:
                return "STATE_PAUSED";
            case STATE_POST_PROCESSING:
                return "STATE_POST_PROCESSING";
            case STATE_COMPLETED:
                return "STATE_COMPLETED";
            case STATE_CANCELED:
                return "STATE_CANCELED";
            case STATE_ERROR:
                return "STATE_ERROR";
            default:
                return "STATE_UNKNOWN #" + state;
        }
    }

    /**
     * Matching uses key.equals; a download whose key was never set is skipped during this scan.
     */
    public static Download findDownloadByKey(String key) {
        for (Download download : getInstance().downloads) {
            if (download.key != null && download.key.equals(key)) {
                return download;
            }
        }
        return null;
    }

    Download getDownload(int id) {
        // Reads synchronize on Dolo.class, but add and remove elsewhere go straight to the
        // copy-on-write list.
        synchronized (Dolo.class) {
            for (Download download : downloads) {
                if (download.id == id) {
                    return download;
                }
            }
        }
        return null;
    }

    void removeDownload(int id) {
        synchronized (Dolo.class) {
            int s = downloads.size();
            for (int i=0; i<s; i++) {
                if (downloads.get(i).id == id)  {
                    downloads.remove(i);
                    return;
                }
            }
        }
    }

    public static Download newDownload(String url, Map<String, String> headers) {
        return newDownload(new Seed(url, headers));
    }

    public static Download newDownload(Uri url) {
        return newDownload(url, (Map<String, String>) null);
    }

    public static Download newDownload(Uri url, Map<String, String> headers) {
        return newDownload(new Seed(url.toString(), headers));
    }

    public static Download newDownload(Object ownerOrSeed) {
        Download download = new Download(ownerOrSeed);
        getInstance().downloads.add(download);
        return download;
    }

    public static void deleteRecursively(String target) {
        try {
            deleteRecursively(new File(target));
        } catch (Exception ignored) {
        }
    }

    public static void deleteRecursively(File target) {
        if (!target.exists()) return;
        if (target.isFile()) {
            try {
                target.delete();
            } catch (Exception ignored) {
            }
        } else if (target.isDirectory()) {
            File[] files = target.listFiles();
            // listFiles can return null, for example on an I/O error, which would throw here. The
            // String overload swallows that exception.
            for (File f : files) {
                deleteRecursively(f);
            }
            try {
                target.delete();
            } catch (Exception ignored) {
            }
        }
    }

    public static Download newDownload(String url) {
        return newDownload(url, null);
    }

    public static final class OutOfStorageException extends Exception {
        OutOfStorageException() {
            super("Out of Storage");
        }
    }

    public static class Seed {
        @NonNull public final String url;
        @NonNull public final Map<String, String> headers;

        public Seed(@NonNull String url) {
            this(url, null);
        }

        public Seed(@NonNull String url, @Nullable Map<String, String> headers) {
            this.url = url;
            // A null header map is replaced with an empty map, so headers is never null.
            this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        }
    }

    static class ProgressObserver implements Observer<Integer>, Disposable {

        private final AtomicInteger lastProgress = new AtomicInteger(0);
        private final AtomicBoolean errored = new AtomicBoolean(false);
        private final AtomicBoolean disposed = new AtomicBoolean(false);
        private final Observer<? super Integer> downstream;

        ProgressObserver(Observer<? super Integer> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(Integer progress) {
            if (isDisposed()) return;
            // Drops repeats of the last value. Reaching 100 also completes downstream, so an
            // installer that only calls onNext(100), as DefaultInstaller does, still ends the
            // stream.
            if (lastProgress.getAndSet(progress) == progress) return;
            downstream.onNext(progress);
            if (progress == 100) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            disposed.set(true);
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        @Override
        public void onComplete() {
            if (isDisposed()) return;
            // Sends a final 100 only if it was not already sent by onNext, so downstream sees 100
            // at most once before completion, apart from a later duplicate onComplete.
            if (lastProgress.getAndSet(100) != 100) {
                downstream.onNext(100);
            }
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (!isDisposed()) {
                downstream.onError(e);
            }
            // errored is set even when disposed, but nothing shown reads it.
            errored.set(true);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }
    }

    static class ProgressSubject extends Observable<Integer> {

        final PublishSubject<Integer> subject = PublishSubject.create();
        final AtomicInteger lastProgress = new AtomicInteger(0);
        final AtomicReference<Throwable> error = new AtomicReference<>();

        private void setProgress(int progress) {
            if (lastProgress.getAndSet(progress) == progress) return;
            subject.onNext(progress);
            if (progress == 100) {
                subject.onComplete();
            }
        }

        void onDownloadProgress(int progress) {
            // Every intermediate phase is capped at 99, so only onComplete can emit 100, and with
            // it the completion of the subject.
            setProgress(Math.min(progress, 99));
        }

        void onPostProcessProgress(int progress) {
            setProgress(Math.min(progress, 99));
        }

        void onInstallProgress(int progress) {
            setProgress(Math.min(progress, 99));
        }

        void onComplete() {
            setProgress(100);
        }

        void onError(Throwable t) {
            // Only the first error is forwarded; later errors are stored over it but not emitted.
            if (error.getAndSet(t) != null) {
                return;
            }
            subject.onError(t);
        }

        @Override
        protected void subscribeActual(Observer<? super Integer> observer) {
            // Late subscribers get the stored terminal state, because a PublishSubject does not
            // replay. An error takes precedence over a completed state.
            final Throwable t = this.error.get();
            if (t != null) {
                observer.onSubscribe(Disposables.disposed());
                observer.onError(t);
                return;
            }

            // A subscriber that arrives after completion still receives a single 100 followed by
            // onComplete.
            if (lastProgress.get() == 100) {
                observer.onSubscribe(Disposables.disposed());
                observer.onNext(100);
                observer.onComplete();
                return;
            }
            subject.subscribe(observer);
        }
    }

    public static final class Download {

        private static int nextId = 0;

        private final int id;
        private final Object owner;
        private final ProgressSubject progressSubject;
        private int state;
        private int readTimeout, connectTimeout;
        private int concurrency = Integer.MAX_VALUE;

        private final PublishSubject<Integer> eventSubject;
        private final CompositeDisposable disposables;
        private String key, destination;
        private boolean deleteSource, deleteTargetOnError;
        @FloatRange(from = 0.0, to = 1.0)
        private float progressWeight, postProcessWeight;

        private Function<Object, ObservableSource<Seed>> seedResolver;
        private BiFunction<Context, Object, File> fileFactory;
        private Installer.Factory installerFactory;
        private Class<? extends Service> serviceClass;
        private Throwable error;

        private boolean overwrite;

        Download(Object owner) {
            // Ids start at 1; when the counter overflows to a negative value it restarts at 1, so
            // a valid id is always positive, which is what Service.onStartCommand relies on when
            // it treats -1 or 0 as "no id".
            id = ++nextId < 0 ? nextId = 1 : nextId;
            this.owner = owner;
            state = STATE_IDLE;
            progressSubject = new ProgressSubject();
            eventSubject = PublishSubject.create();
            disposables = new CompositeDisposable();
            deleteSource = true;
            deleteTargetOnError = true;
            connectTimeout = RxDownloader.DEFAULT_CONNECT_TIMEOUT;
            readTimeout = RxDownloader.DEFAULT_READ_TIMEOUT;
        }

        private void setState(int state) {
            if (this.state != state) {
                this.state = state;
            }
        }

        private int toOverallDownloadPercent(int value) {
            normalizeWeights();
            // Download progress takes the share of 100 left after both weights. Example:
            // progressWeight 0.1, postProcessWeight 0.3 gives 100 - 10 - 30 = 60, so a raw 50 maps
            // to 30.
            return (int) ((100 - progressWeight * 100 - postProcessWeight * 100) * value / 100);
        }

        private int toOverallInstallPercent(int value) {
            normalizeWeights();
            if (postProcessWeight <= 0) return 100;
            // When postProcessWeight is zero this always reports 100. Otherwise the raw value is
            // mapped into the last postProcessWeight share of 100. Example: weight 0.3 and raw 50
            // give 85, a value on a 70..100 scale, offset past the download range.
            return (int) (100 - postProcessWeight * 100 + postProcessWeight * value);
        }

        private int getProgressWeightPercent() {
            normalizeWeights();
            return progressWeight > 0 ? (int) (progressWeight * 100) : 0;
        }

        private void normalizeWeights() {
            // Halves both weights together until their sum is at most 1, which keeps their ratio.
            // Example: 0.8 and 0.6 become 0.4 and 0.3. The loop never ends if either weight is NaN
            // or infinite.
            while (progressWeight + postProcessWeight > 1.0f) {
                progressWeight *= 0.5f;
                postProcessWeight *= 0.5f;
            }
        }

        public Download setDestination(String dest) {
            destination = dest;
            return this;
        }

        public Download setKey(String key) {
            this.key = key;
            return this;
        }

        public void pause() {
            throw new UnsupportedOperationException("NOT implemented yet");
        }

        public Download setSeedSource(@NonNull Function<Object, ObservableSource<String>> seedFactory) {
            return setSeedSource(0.0f, seedFactory);
        }

        public Download disableSourceDeletion() {
            deleteSource = false;
            return this;
        }

        private void startDownload(Context context) {
            File downloadFile;
            try {
                downloadFile = createDownloadFile(context, this);
            } catch (Exception e) {
                setState(STATE_ERROR);
                progressSubject.onError(e);
                return;
            }

            setState(STATE_PREPARING);
            final String path = downloadFile.getAbsolutePath();

            // Each resolved seed is downloaded into the same downloadFile. The merged stream
            // completes only after every seed completes, and only then does post-processing start.
            disposables.add(resolveSeeds(owner)
                    .doOnNext(s -> {
                        // With a nonzero download weight, the weight's own percentage is emitted
                        // as an early step before the bytes arrive.
                        if (progressWeight > 0) {
                            progressSubject.onInstallProgress(getProgressWeightPercent());
                        }
                    })
                    .flatMap(s -> {
                        setState(STATE_DOWNLOADING);
                        return RxDownloader.forUrl(s.url).addHeaders(s.headers)
                                .setConnectTimeout(connectTimeout).setReadTimeout(readTimeout)
                                .setFile(downloadFile)
                                .doOnNext(progress -> {
                                            onSeedProgress(progress, s.url);
                                        }
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }, concurrency)
                    .subscribe(progress -> {
                        progressSubject.onDownloadProgress(toOverallDownloadPercent(progress));
                    }, e -> {
                        setState(STATE_ERROR);
                        progressSubject.onError(e);
                    }, () -> {
                        setState(STATE_POST_PROCESSING);
                        // Post-processing is subscribed on a background scheduler. That matters
                        // because PostProcessorObservable rejects a subscription on the main
                        // thread.
                        disposables.add(postProcess(path, destination)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(progress -> {
                                    progressSubject.onPostProcessProgress(toOverallInstallPercent(progress));
                                }, e -> {
                                    setState(STATE_ERROR);
                                    progressSubject.onError(e);
                                }, () -> {
                                    setState(STATE_COMPLETED);
                                    progressSubject.onComplete();
                                }));
                    }));
        }

        public Download setDestinationFile(File destination) {
            if (destination != null) {
                return setDestination(destination.getPath());
            }
            return this;
        }

        public Download setSeedSource(@FloatRange(from = 0.0, to = 1.0) float downloadProgressWeight,
                                      @NonNull Function<Object, ObservableSource<String>> seedFactory) {
            return setSeedResolver(downloadProgressWeight, o ->
                    Observable.wrap(seedFactory.apply(o))
                            .map(Seed::new));
        }

        public void resume() {
            throw new UnsupportedOperationException("NOT implemented yet");
        }

        private void startService(Context ctx) {
            setState(STATE_PREPARING);
            final Intent intent = new Intent(ctx, serviceClass);
            intent.putExtra(Service.EXTRA_DOWNLOAD_ID, id);
            ctx.startService(intent);
        }

        public Download setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public Download setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Download setSeedResolver(@NonNull Function<Object, ObservableSource<Seed>> seedResolver) {
            return setSeedResolver(0.0f, seedResolver);
        }

        public Download disableTargetDeletion() {
            deleteTargetOnError = false;
            return this;
        }

        // Per-seed progress hook; does nothing for now.
        private void onSeedProgress(int progress, String url) {
        }

        public Download setSeedResolver(@FloatRange(from = 0.0, to = 1.0) float downloadProgressWeight,
                                        @NonNull Function<Object, ObservableSource<Seed>> seedResolver) {
            this.progressWeight = downloadProgressWeight;
            this.seedResolver = seedResolver;
            return this;
        }

        public Observable<Integer> startAndObserve(final Context context) {
            start(context);
            return progressSubject;
        }

        public Download setFileFactory(@NonNull BiFunction<Context, Object, File> factory) {
            this.fileFactory = factory;
            return this;
        }

        public Download setInstallerFactory(@NonNull Installer.Factory factory) {
            return setInstallerFactory(0.0f, factory);
        }

        public Download setInstallerFactory(@FloatRange(from = 0.0, to = 1.0) float installProgressWeight,
                                            @NonNull Installer.Factory factory) {
            this.postProcessWeight = installProgressWeight;
            this.installerFactory = factory;
            return this;
        }

        public Download setConcurrency(int concurrency) {
            // Limits how many seeds are downloaded at the same time.
            this.concurrency = concurrency;
            return this;
        }

        public Download setTimeouts(int connectTimeout, int readTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            return this;
        }

        public Download start(Context ctx) {
            if (serviceClass != null) {
                startService(ctx);
            } else {
                startDownload(ctx);
            }
            return this;
        }

        public void cancel() {
            // Disposes running download and post-processing work. The download is then dropped
            // from the registry, so getDownload can no longer find it by id.
            disposables.clear();
            setState(STATE_CANCELED);
            Dolo.getInstance().downloads.remove(this);
            eventSubject.onNext(EVENT_PROGRESS);
        }

        public Disposable subscribe(@NonNull Consumer<Integer> progress) {
            return subscribe(progress, null, null);
        }

        public Disposable subscribe(@NonNull Consumer<Integer> progress, @Nullable Consumer<? super Throwable> error) {
            return subscribe(progress, error, null);
        }

        public Disposable subscribe(@NonNull Consumer<Integer> progress, @Nullable Consumer<? super Throwable> error, @Nullable Action complete) {
            return progressSubject.subscribe(progress, t -> {
                if (error != null) {
                    error.accept(t);
                }
            }, () -> {
                if (complete != null) {
                    complete.run();
                }
            });
        }

        private File createDownloadFile(Context context, Download download) throws Exception {
            return fileFactory != null
                    ? fileFactory.apply(context, download.owner)
                    : File.createTempFile(Integer.toString(download.id) + "_" + download.owner.hashCode(), ".dolo", context.getCacheDir());
        }

        private Observable<Seed> resolveSeeds(Object owner) {
            if (seedResolver != null) {
                try {
                    return Observable.wrap(seedResolver.apply(owner));
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
            // With no resolver, the owner is used directly: a Seed as is, a String as a URL, and
            // anything else through its toString.
            if (owner instanceof Seed) {
                return Observable.just((Seed) owner);
            } else if (owner instanceof String) {
                return Observable.just(new Seed((String) owner));
            }
            return Observable.just(new Seed(owner.toString()));
        }

        private Observable<Integer> postProcess(String path, String destination) {

            final Installer.Factory factory = installerFactory != null ? installerFactory : DefaultInstaller.FACTORY;

            // destination must be set before post-processing; new File(null) throws.
            return new PostProcessorObservable(new File(path), new File(destination), factory)
                    .doOnComplete(() -> {
                        if (deleteSource) {
                            deleteRecursively(path);
                        }
                        // The download leaves the registry on success or failure, so the registry
                        // holds only downloads that are still running.
                        getInstance().downloads.remove(this);
                    })
                    .doOnError(e -> {
                        if (deleteTargetOnError) {
                            deleteRecursively(destination);
                        }
                        getInstance().downloads.remove(this);
                    });
        }
    }

    static class PostProcessorObservable extends Observable<Integer> {

        private File source, target;
        Installer.Factory factory;
        public Observer observer;

        PostProcessorObservable(File source, File target, Installer.Factory factory) {
            this.source = source;
            this.target = target;
            this.factory = factory;
        }

        @Override
        protected void subscribeActual(Observer<? super Integer> observer) {
            // Installers block while copying or extracting, so running on the main looper is
            // refused with an error instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                observer.onError(new IllegalStateException("It should not be called on the main thread."));
                return;
            }

            final Installer installer = factory.create();
            final ProgressObserver progressObserver = new ProgressObserver(observer);
            final CompositeDisposable disposable = new CompositeDisposable();
            disposable.add(installer);
            disposable.add(progressObserver);

            // The composite lets one dispose call stop both the installer and the forwarding of
            // progress.
            progressObserver.onSubscribe(disposable);

            try {
                installer.install(source, target, progressObserver);
            } catch (Exception e) {
                progressObserver.onError(e);
            }
        }
    }

    public interface Installer extends Disposable {

        void install(File src, File dst, Observer<Integer> observer);

        interface Factory {
            Installer create();
        }
    }

    public abstract static class DisposableInstaller implements Installer {

        private final AtomicBoolean disposed = new AtomicBoolean(false);

        protected void onDispose() {
        }

        @Override
        public final void dispose() {
            if (!disposed.getAndSet(true)) {
                onDispose();
            }
        }

        @Override
        public final boolean isDisposed() {
            return disposed.get();
        }
    }

    public static class DefaultInstaller extends DisposableInstaller {
        public static final Installer.Factory FACTORY = DefaultInstaller::new;

        @Override
        public void install(File src, File dst, Observer<Integer> observer) {
            try {
                // A rename is tried first. It typically fails across filesystems, and then the
                // code falls back to copying byte by byte.
                if (src.renameTo(dst)) {
                    observer.onNext(100);
                    return;
                }
            } catch (Exception ignored) {
            }

            try {
                if (!dst.exists()) {
                    dst.createNewFile();
                }
                InputStream in = new BufferedInputStream(new FileInputStream(src));
                OutputStream out = new BufferedOutputStream(new FileOutputStream(dst));
                byte[] buf = new byte[4096];
                int len;
                long size = 0, lastProgress = 0;
                final long max = src.length();
                observer.onNext(0);
                while (!isDisposed() && (len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                    size += len;
                    // Integer percentage of bytes copied. Example: 8192 of 16384 gives 50. An
                    // empty source makes max zero, and this line is only reached after a positive
                    // read.
                    final long progress = 100 * size / max;
                    if (progress != lastProgress && progress != 100) {
                        observer.onNext((int) progress);
                        lastProgress = progress;
                    }
                }
                out.close();
                in.close();
                // 100 is sent only after the streams are closed, and never after disposal, so a
                // cancelled copy never looks complete.
                if (!isDisposed()) {
                    observer.onNext(100);
                }
            } catch (IOException e) {
                observer.onError(e);
            }
        }
    }

    public static class ZipExtractor extends DisposableInstaller {

        private static final int DEFAULT_SIZE_FACTOR = 3;
        public static final Installer.Factory FACTORY = ZipExtractor::new;

        protected int sizeFactor = DEFAULT_SIZE_FACTOR;

        @Override
        public void install(File src, File dst, final Observer<Integer> observer) {
            try {
                extract(src, dst, observer::onNext);
                if (!isDisposed()) {
                    observer.onComplete();
                }
            } catch (Exception e) {
                if (!isDisposed()) {
                    observer.onError(e);
                }
            }
        }

        protected void extract(File src, File dst, Consumer<Integer> progress) throws Exception {
            // dst must be a directory or must not exist yet; an existing file is rejected.
            if (dst.exists() && dst.isFile()) {
                throw new IllegalArgumentException("'dst' should be 'directory'!");
            }

            progress.accept(0);

            if (!dst.exists()) {
                if (!dst.mkdirs()) {
                    throw new IllegalStateException("Something wrong...");
                }
            }

            final StatFs statFs = new StatFs(dst.getPath());
            final long blockSize = statFs.getBlockSizeLong();
            final long availBlocks = statFs.getAvailableBlocksLong();
            // The free-space check assumes the extracted content needs sizeFactor times the
            // archive size. Example: a 10 MB zip needs 30 MB free by default.
            final long requiredSpace = src.length() * sizeFactor;
            if (requiredSpace > blockSize * availBlocks) {
                throw new OutOfStorageException();
            }

            final ZipFile zip = new ZipFile(src);
            final byte[] buffer = new byte[4096];
            final int count = zip.size();

            int entryCount = 0;

            final Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements() && !isDisposed()) {
                ZipEntry ze = entries.nextElement();
                File file;
                if (ze.isDirectory()) {
                    file = new File(dst, ze.getName());
                    // Every entry path is checked before anything is created or written, so names
                    // containing ".." or absolute paths cannot write outside dst.
                    ensureInside(dst, file);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Progress counts entries, not bytes. Example: the 3rd of 12 entries gives 25.
                    progress.accept(++entryCount * 100 / count);
                    continue;
                }

                file = new File(dst, ze.getName());
                ensureInside(dst, file);
                file.getParentFile().mkdirs();
                OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                InputStream is = new BufferedInputStream(zip.getInputStream(ze));

                int read;
                while ((read = is.read(buffer)) > 0) {
                    os.write(buffer, 0, read);
                }

                os.close();
                progress.accept(++entryCount * 100 / count);
            }

            zip.close();
        }

        // Rejects entries whose path would escape the target directory.
        private static void ensureInside(File dir, File file) throws IOException {
            final String root = dir.getCanonicalPath();
            final String path = file.getCanonicalPath();
            // The separator suffix stops a sibling directory such as "/a/bc" from passing as
            // inside "/a/b".
            if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                throw new IOException("Invalid zip entry: " + file.getPath());
            }
        }

        final void closeQuietly(Closeable zipFile) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
    }

    public abstract static class Service extends android.app.Service {

        public static final String EXTRA_DOWNLOAD_ID = "Dolo.Service.EXTRA_DOWNLOAD_ID";

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            final int id = intent != null ? intent.getIntExtra(EXTRA_DOWNLOAD_ID, -1) : -1;
            // Only positive ids are looked up; a missing extra or a null intent gives -1.
            if (id > 0) {
                Download download = getInstance().getDownload(id);
                if (download != null) {
                    // The download runs in the service context, but the service is not stopped
                    // here when the download ends.
                    download.startDownload(this);
                }
            }
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }


    }
}

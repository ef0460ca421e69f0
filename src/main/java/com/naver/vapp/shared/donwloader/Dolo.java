package com.naver.vapp.shared.donwloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.StatFs;

import androidx.annotation.FloatRange;
import androidx.annotation.IntDef;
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

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Dolo {

	private static final String logTag = "Dolo";

	@Retention(RetentionPolicy.SOURCE)
	@IntDef({STATE_IDLE, STATE_PREPARING, STATE_DOWNLOADING, STATE_PAUSED, STATE_POST_PROCESSING, STATE_COMPLETED, STATE_CANCELED, STATE_ERROR})
	public @interface DownloadState {}
	public static final int STATE_IDLE = 0;         // Download object created
	public static final int STATE_PREPARING = 1;    // Download started
	public static final int STATE_DOWNLOADING = 2;  // Started downloading
	public static final int STATE_PAUSED = 3;       // Paused.
	public static final int STATE_POST_PROCESSING = 4;  // During post processing
	public static final int STATE_COMPLETED = 5;    // Normal completion
	public static final int STATE_CANCELED = 6;     // cancel() called
	public static final int STATE_ERROR = 7;        // onError() called

	public static String stateName(int state) {
		switch (state) {
		case STATE_IDLE: return "STATE_IDLE";
		case STATE_PREPARING: return "STATE_PREPARING";
		case STATE_DOWNLOADING: return "STATE_DOWNLOADING";
		case STATE_PAUSED: return "STATE_PAUSED";
		case STATE_POST_PROCESSING: return "STATE_POST_PROCESSING";
		case STATE_COMPLETED: return "STATE_COMPLETED";
		case STATE_CANCELED: return "STATE_CANCELED";
		case STATE_ERROR: return "STATE_ERROR";
		}
		return "STATE_UNKNOWN #" + state;
	}

	@Retention(RetentionPolicy.SOURCE)
	@IntDef({EVENT_PROGRESS, EVENT_COMPLETE, EVENT_ERROR})
	public @interface DownloadEvent {}
	public static final int EVENT_PROGRESS = 1;
	public static final int EVENT_COMPLETE = 2;
	public static final int EVENT_ERROR = 3;

	private final CopyOnWriteArrayList<Download> downloads = new CopyOnWriteArrayList<>();

  private static final boolean debugEnabled = com.naver.vapp.shared.V.Build.isDebug;
  public static boolean isDebugEnabled() { return debugEnabled; }

	@SuppressWarnings("StaticVariableMayNotBeInitialized")
	private static volatile Dolo instance;

	public static Dolo getInstance() {
		return getOrCreateInstance();
	}

	private static Dolo getOrCreateInstance() {
		Dolo i = instance;
		if (i == null) {
			synchronized (Dolo.class) {
				i = instance;
				if (i == null) {
					instance = i = new Dolo();
				}
			}
		}
		return i;
	}

	private static CopyOnWriteArrayList<Download> getDownloads(Dolo dolo) {
		return dolo.downloads;
	}

	public static void deleteRecursively(File file) {
		// Missing paths are ignored and delete failures are swallowed, so this method never
		// reports whether anything was deleted.
		if (!file.exists()) return;
		if (file.isFile()) {
			try { file.delete(); } catch (Exception e) {}
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				deleteRecursively(f);
			}
			try { file.delete(); } catch (Exception e) {}
		}
	}

	public static void deleteFile(String path) {
		try { deleteRecursively(new File(path)); } catch (Exception e) {}
	}

	public static Download addDownload(Object seed) {
		Download download = new Download(seed);
		getOrCreateInstance().downloads.add(download);
		return download;
	}

	public static Download createDownloadFromUrl(String url) {
		return Dolo.addDownload(new Seed(url));
	}

	public static Download createDownloadFromUrlWithHeaders(String url, Map<String, String> headers) {
		return Dolo.addDownload(new Seed(url, headers));
	}

	public static Download createDownloadFromUri(Uri uri) {
		return Dolo.addDownload(new Seed(uri.toString()));
	}

	public static Download createDownloadFromUriWithHeaders(Uri uri, Map<String, String> headers) {
		return Dolo.addDownload(new Seed(uri.toString(), headers));
	}

	public Download findDownloadById(int id) {
		// Lookup and removal by id lock on the class. Other readers only iterate the copy-on-write
		// list.
		synchronized (Dolo.class) {
			for (Download download : downloads) {
				if (download.id == id) return download;
			}
		}
		return null;
	}

	public void removeDownloadById(int id) {
		synchronized (Dolo.class) {
			for (int i = 0; i < downloads.size(); ++i) {
				Download download = downloads.get(i);
				if (download.id == id) {
					downloads.remove(i);
					break;
				}
			}
		}
	}

	public static Download findDownloadByTag(String tag) {
		for (Download download : Dolo.getInstance().downloads) {
			if (download.tag != null && download.tag.equals(tag)) return download;
		}
		return null;
	}

	public static final class Download {
		private static int nextId = 0;

		private final int id;

		private final Object seed;
		private String targetPath;
		private @FloatRange(from=0, to=1) float weight;
		private @FloatRange(from=0, to=1) float installWeight;
		private Installer.Factory installerFactory;
		private String tag;
		private int readTimeout;
		private int connectTimeout;

		private int state;
		private Throwable error;

		private final ProgressSubject progressSubject;
		private final PublishSubject<Integer> completionSubject;
		private final CompositeDisposable disposables;

		private Function<Object, ObservableSource<Seed>> sourceFunction;
		private BiFunction<Context, Object, File> fileProvider;

		private boolean enabled;
		private boolean deleteSourceOnComplete;
		private boolean deleteTargetOnError;

		private Class<? extends Service> serviceClass;

		public Download(Object seed) {
			// Ids start at 1 and wrap back to 1 on int overflow, so ids are always positive. The
			// Service ignores any id that is 0 or less.
			int next = nextId + 1; nextId = next;
			if (next < 0) {
				next = 1; nextId = 1;
			}
			this.id = next;
			this.seed = seed;
			this.state = STATE_IDLE;
			this.progressSubject = new ProgressSubject();
			this.completionSubject = PublishSubject.create();
			this.disposables = new CompositeDisposable();
			this.deleteSourceOnComplete = true;
			this.deleteTargetOnError = true;
			this.connectTimeout = RxDownloader.DEFAULT_CONNECT_TIMEOUT;
			this.readTimeout = RxDownloader.DEFAULT_READ_TIMEOUT;
		}

		public Download setTag(String tag) {
			this.tag = tag;
			return this;
		}

		public Download setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public Download setTargetFile(File file) {
			if (file != null) setTargetPath(file.getPath());
			return this;
		}

		public Download setTargetPath(String path) {
			targetPath = path;
			return this;
		}

		public Download setTimeouts(int connectTimeout, int readTimeout) {
			this.connectTimeout = connectTimeout;
			this.readTimeout = readTimeout;
			return this;
		}

		public Download setReadTimeout(int readTimeout) {
			this.readTimeout = readTimeout;
			return this;
		}

		public Download setConnectTimeout(int connectTimeout) {
			this.connectTimeout = connectTimeout;
			return this;
		}

		public Download setSource(@FloatRange(from=0, to=1f) float weight, @NonNull Function<Object, ObservableSource<Seed>> function) {
			sourceFunction = function;
			this.weight = weight;
			return this;
		}

		public Download setSourceDefaultWeight(@NonNull Function<Object, ObservableSource<Seed>> function) {
			return setSource(0, function);
		}

		public Download setSourceStrings(@FloatRange(from=0, to=1f) float weight, @NonNull Function<Object, ObservableSource<String>> function) {
			return setSource(weight, input -> Observable.wrap(function.apply(input)).map(Seed::new));
		}

		public Download setSourceStringsDefaultWeight(@NonNull Function<Object, ObservableSource<String>> function) {
			return setSourceStrings(0, function);
		}

		public Download setInstaller(@FloatRange(from=0, to=1f) float weight, @NonNull Installer.Factory factory) {
			installWeight = weight;
			installerFactory = factory;
			return this;
		}

		public Download setInstallerDefaultWeight(@NonNull Installer.Factory factory) {
			return setInstaller(0, factory);
		}

		public Download setFileProvider(@NonNull BiFunction<Context, Object, File> provider) {
			fileProvider = provider;
			return this;
		}

		public Download disableTargetCleanup() {
			deleteTargetOnError = false;
			return this;
		}

		public Download disableSourceCleanup() {
			deleteSourceOnComplete = false;
			return this;
		}

		public Download start(Context context) {
			// When a service class is set, the download runs through Service.onStartCommand, which
			// looks the download up by id. The download must therefore still be registered in the
			// list.
			if (serviceClass != null) {
				startService(context);
			} else {
				startDownload(context);
			}
			return this;
		}

		public Observable<Integer> startObservable(Context context) {
			start(context);
			return progressSubject;
		}

		@SuppressWarnings({"WeakerAccess", "unused"})
		public Disposable subscribe(@NonNull final Consumer<Integer> onProgress) {
			return subscribe(onProgress, null, null);
		}

		@SuppressWarnings("unused")
		public Disposable subscribe(@NonNull final Consumer<Integer> onProgress, @Nullable final Consumer<? super Throwable> onError) {
			return subscribe(onProgress, onError, null);
		}

		@SuppressWarnings("WeakerAccess")
		public Disposable subscribe(@NonNull final Consumer<Integer> onProgress, @Nullable final Consumer<? super Throwable> onError, @Nullable final Action onComplete) {
			return this.progressSubject.subscribe(onProgress, error -> {
				if (onError != null) onError.accept(error);
			}, ()-> {
				if (onComplete != null) onComplete.run();
			});
		}

		public void pause() {
			throw new UnsupportedOperationException("NOT implemented yet");
		}

		public void resume() {
			throw new UnsupportedOperationException("NOT implemented yet");
		}

		public void cancel() {
			// Pending download and post-processing subscriptions are disposed before the state
			// changes, so no late callback can overwrite the canceled state.
			disposables.clear();
			setState(STATE_CANCELED);

			// Remove download reference
			Dolo.getDownloads(Dolo.getInstance()).remove(this);

			// Completion is signalled on completionSubject, not on progressSubject. Progress
			// subscribers get no terminal event when a download is canceled.
			completionSubject.onNext(1);
		}

		private void setState(@DownloadState int newState) {
			if (this.state != newState) {
				if (isDebugEnabled()) android.util.Log.v(logTag, "state=" + stateName(newState) + " <- " + stateName(this.state));
				this.state = newState;
			}
		}

		private void startService(Context context) {
			setState(STATE_PREPARING);
			Intent intent = new Intent(context, serviceClass);
			intent.putExtra(Service.EXTRA_DOWNLOAD_ID, id);
			context.startService(intent);
		}

		private Observable<Integer> postProcess(String srcPath,
																										 String dstPath) {
			Installer.Factory factory = installerFactory;
			if (factory == null) factory = DefaultInstaller.FACTORY;

			return new PostProcessorObservable(
				new File(srcPath),
				new File(dstPath),
				factory)
					.doOnComplete(()-> cleanupSource(srcPath))
					.doOnError(e -> cleanupTarget(dstPath, e))
				;
		}

		/**
		 * The download is removed from the registry whether or not the source file is deleted.
		 */
		private void cleanupSource(final String srcPath) throws Exception {
			if (this.deleteSourceOnComplete) {
				Dolo.deleteFile(srcPath);
			}

			// Remove download reference when complete
			Dolo.getDownloads(Dolo.getInstance()).remove(this);
		}

		private void cleanupTarget(final String dstPath, Throwable ignore) throws Exception {
			if (this.deleteTargetOnError) {
				Dolo.deleteFile(dstPath);
			}

			// Remove download reference on failure
			Dolo.getDownloads(Dolo.getInstance()).remove(this);
		}

		private Observable<Seed> resolveSeeds(Object seed) {
			Function<Object, ObservableSource<Seed>> function = this.sourceFunction;
			if (function == null) {
				// Without a source function, the seed becomes a single Seed: used as is, as a URL
				// string, or through toString().
				if (seed instanceof Seed) return Observable.just((Seed)seed);
				if (seed instanceof String) return Observable.just(new Seed((String) seed));
				return Observable.just(new Seed(seed.toString()));
			}
			try {
				return Observable.wrap(function.apply(seed));
			} catch (Exception e) {
				return Observable.error(e);
			}
		}

		private int scaleDownloadProgress(int givenProgress) {
			normalizeWeights();
			// Download gets the share left after the seed weight and the install weight. With
			// weight 0.1 and installWeight 0.3, progress 50 maps to 50 * (100 - 10 - 30) / 100 =
			// 30.
			return (int)(givenProgress * (100 - (weight * 100) - (installWeight * 100)) / 100);
		}

		private int scalePostProcessProgress(int givenProgress) {
			normalizeWeights();
			if (installWeight <= 0) return 100;
			// Post-processing progress is mapped into the last installWeight share of 100. With
			// installWeight 0.3, progress 50 maps to 85. With no install weight the result is
			// always 100, which the reporter then caps at 99.
			return (int)(100 - (installWeight * 100) + installWeight * givenProgress);
		}

		private int getWeightPercent() {
			normalizeWeights();
			if (weight > 0) return (int)(weight * 100);
			return 0;
		}

		// Halves both weights until together they no longer exceed 1.
		private void normalizeWeights() {
			// Loops only while the sum is over 1. A pair such as 0.8 and 0.6 becomes 0.4 and 0.3
			// after one pass. Weights that already sum to 1 or less are left unchanged.
			while((weight + installWeight) > 1) {
				weight *= 0.5f;
				installWeight *= 0.5f;
			}
		}

		private File createTempFile(Context context, Download download) throws Exception {
			BiFunction<Context, Object, File> provider = fileProvider;
			if (provider != null) {
				return provider.apply(context, download.seed);
			}

			// The id and the seed hash are put into the name so that temp files from different
			// downloads can be told apart. createTempFile still adds its own unique suffix.
			return File.createTempFile(Integer.toString(download.id) + "_" + download.seed.hashCode(), ".dolo", context.getCacheDir());
		}

		/**
		 * A failure to create the temp file is reported as an error before any state change to
		 * PREPARING.
		 */
		private void startDownload(Context context) {
			File file;
			try {
				file = createTempFile(context, this);
			} catch (Exception e) {
				setState(STATE_ERROR);
				progressSubject.onError(e);
				return;
			}
			setState(STATE_PREPARING);
			String targetPath = file.getAbsolutePath();
			// The temp file path is captured here because the completion handler needs it as the
			// post-processing source. The field targetPath is the destination.
			this.disposables.add(
				resolveSeeds(seed)
					.doOnNext(this::onSeedResolved)
					.flatMap(seed -> downloadSeed(file, seed))
					.subscribe(this::onDownloadProgress, this::onDownloadError, ()-> onDownloadComplete(targetPath))
			);
		}

		private static void start(Download download, Context context) {
			download.startDownload(context);
		}

		private ObservableSource<Integer> downloadSeed(final File dst, Seed r) throws Exception {
			setState(STATE_DOWNLOADING);
			return RxDownloader.create(r.url)
											.addHeaders(r.headers)
											.setConnectTimeout(connectTimeout)
										  .setReadTimeout(readTimeout)
				                .setTargetFile(dst)
				                .setLogger((level, msg) -> logDebug((int) level, msg))     // Log RxDownloader Events
				                .subscribeOn(Schedulers.io())
				                .observeOn(AndroidSchedulers.mainThread())
				;
		}

		private void logDebug(int level, String msg) {
			if (isDebugEnabled()) android.util.Log.println(level, logTag, msg);
		}

		private void onDownloadError(Throwable error) throws Exception {
			setState(STATE_ERROR);
			progressSubject.onError(error);
		}

		private void onSeedResolved(Seed seed) throws Exception {
			// When the source step has a weight, its full share is reported as soon as a seed
			// resolves.
			if (weight > 0) {
				progressSubject.reportProgressPartial(getWeightPercent());
			}
		}

		private void onDownloadProgress(Integer progress) throws Exception {
			this.progressSubject.reportProgress(scaleDownloadProgress(progress));
		}

		private void onPostProcessProgress(Integer progress) throws Exception {
			progressSubject.reportProgressCapped(scalePostProcessProgress(progress));
		}

		private void onDownloadComplete(final String targetPath) throws Exception {
			setState(STATE_POST_PROCESSING);
			disposables.add(
				postProcess(targetPath, this.targetPath)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onPostProcessProgress, this::onPostProcessError, this::onPostProcessComplete)
			);
		}

		private void onPostProcessError(Throwable error) throws Exception {
			setState(STATE_ERROR);
			progressSubject.onError(error);
		}

		private void onPostProcessComplete() throws Exception {
			setState(STATE_COMPLETED);
			progressSubject.onComplete();
		}
	}

	public static abstract class Service extends android.app.Service {
		@Override public void onCreate() {
			super.onCreate();
		}
		@Override public void onDestroy() {
			super.onDestroy();
		}

		//region Commands

		/**
		 * Command to start download (Int)
		 * @see Download#start(Context)
		 */
		public static final String EXTRA_DOWNLOAD_ID = "Dolo.Service.EXTRA_DOWNLOAD_ID";

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			// An intent that is missing, or has no id, yields -1 and is ignored.
			int id = intent != null ? intent.getIntExtra(EXTRA_DOWNLOAD_ID, -1) : -1;
			if (id > 0) {
				@Nullable
				Download download = Dolo.getInstance().findDownloadById(id);
				if (download != null) {
					Download.start(download, this);
				}
			}
			return super.onStartCommand(intent, flags, startId);
		}

		//endregion Commands

		@Override public IBinder onBind(Intent intent) { return null; }
	}


	public static class Seed {
		@NonNull
		public final String url;
		@NonNull
		public final Map<String, String> headers;

		public Seed(@NonNull String url) {
			this(url, null);
		}

		public Seed(@NonNull String url, @Nullable Map<String, String> headers) {
			this.url = url;
			// A null header map becomes an empty map, so headers is never null.
			this.headers = headers != null ? headers : Collections.emptyMap();
		}
	}

	public static class ProgressSubject extends Observable<Integer> {
		public final PublishSubject<Integer> subject = PublishSubject.create();
		public final AtomicInteger lastProgress = new AtomicInteger(0);
		public final AtomicReference<Throwable> error = new AtomicReference<>();

		@Override
		public void subscribeActual(Observer<? super Integer> observer) {
			// A stored error is replayed to late subscribers, because the PublishSubject would not
			// deliver it again.
			Throwable error = this.error.get();
			if (error != null) {
				observer.onSubscribe(Disposables.disposed());
				observer.onError(error);
				return;
			}
			// A late subscriber to a finished download gets 100 and completion at once, instead of
			// waiting on a subject that already completed.
			if (this.lastProgress.get() == 100) {
				observer.onSubscribe(Disposables.disposed());
				observer.onNext(100);
				observer.onComplete();
				return;
			}
			this.subject.subscribe(observer);
		}

		private void emitProgress(int value) {
			// Repeated values are dropped, so an unchanged percentage is never emitted twice.
			// Emitting 100 also completes the subject, after which later reports go to a finished
			// subject.
			if (this.lastProgress.getAndSet(value) == value) return;
			this.subject.onNext(value);
			if (value == 100) this.subject.onComplete();
		}

		public void onComplete() {
			emitProgress(100);
		}

		public void reportProgressCapped(int value) {
			// Every report below completion is capped at 99. Only onComplete may emit 100, so
			// progress alone can never end the stream early.
			emitProgress(Math.min(value, 99));
		}

		public void reportProgress(int value) {
			emitProgress(Math.min(value, 99));
		}

		public void reportProgressPartial(int value) {
			emitProgress(Math.min(value, 99));
		}

		public void onError(Throwable error) {
			// Only the first error is kept and forwarded. Later errors are ignored, which keeps a
			// second onError from reaching a terminated subject.
			if (this.error.getAndSet(error) == null) subject.onError(error);
		}
	}

	//region Installers

	public interface Installer extends Disposable {
		void install(File src, File dst, Observer<Integer> progress);

		interface Factory {
			Installer create();
		}
	}

	public static class PostProcessorObservable extends Observable<Integer> {
		private File src;
		private File dst;
		public Installer.Factory installerFactory;
		public Observer observer;

		public PostProcessorObservable(File src,
																	 File dst,
																	 Installer.Factory factory) {
			this.src = src;
			this.dst = dst;
			this.installerFactory = factory;
		}

		@Override
		public void subscribeActual(Observer<? super Integer> downstream) {
			// Installers copy or extract files in blocking loops, so subscribing on the main
			// looper is refused with an error instead of running.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				downstream.onError(new IllegalStateException("It should not be called on the main thread."));
				return;
			}
			Installer installer = installerFactory.create();
			ProgressObserver observer = new ProgressObserver(downstream);

			// Subscribe dispose helper to downstream
			CompositeDisposable disposables = new CompositeDisposable();
			// Disposing the downstream also disposes the installer and the observer. That stops
			// copy and extract loops, and drops further progress.
			disposables.add(installer);
			disposables.add(observer);
			observer.onSubscribe(disposables);

			try {
				installer.install(this.src, this.dst, observer);
			} catch (Exception error) {
				observer.onError(error);
			}
		}
	}

	public static class ProgressObserver implements Observer<Integer>, Disposable {
		private final AtomicInteger lastProgress = new AtomicInteger(0);
		private final AtomicBoolean errored = new AtomicBoolean(false);
		private final AtomicBoolean disposed = new AtomicBoolean(false);
		private final Observer<? super Integer> downstream;

		public ProgressObserver(final Observer<? super Integer> downstream) {
			this.downstream = downstream;
		}

		@Override
		public void onSubscribe(final Disposable d) {
			downstream.onSubscribe(d);
		}

		@Override
		public void onNext(final Integer progress) {
			if (isDisposed()) return;
			// Duplicate progress values are dropped. Reaching 100 through onNext also completes
			// downstream, so installers that only send onNext(100) still finish the stream.
			if (lastProgress.getAndSet(progress) != progress) {
				downstream.onNext(progress);
				if (progress == 100) {
					downstream.onComplete();
				}
			}
		}

		@Override
		public void onError(final Throwable error) {
			// The error is marked even when it is not forwarded because the observer is already
			// disposed.
			if (!isDisposed()) downstream.onError(error);
			errored.set(true);
		}

		@Override
		public void onComplete() {
			if (isDisposed()) return;
			// Makes sure downstream sees 100 before completion when the installer completes
			// without reporting it, but does not repeat a 100 that was already sent.
			if (lastProgress.getAndSet(100) != 100) {
				downstream.onNext(100);
			}
			downstream.onComplete();
		}

		@Override
		public void dispose() {
			disposed.set(true);
		}

		@Override
		public boolean isDisposed() {
			return disposed.get();
		}
	}

	public static abstract class DisposableInstaller implements Installer {
		private final AtomicBoolean disposed = new AtomicBoolean(false);

		@Override
		public final void dispose() {
			if (!disposed.getAndSet(true)) onDisposed();
		}

		public void onDisposed() {}

		@Override
		public final boolean isDisposed() {
			return disposed.get();
		}
	}

	public static class DefaultInstaller extends DisposableInstaller {
		@SuppressWarnings("Convert2MethodRef")
		public static final Factory FACTORY = () -> new DefaultInstaller();

		@Override
		public void install(File src, File dst, Observer<Integer> progress) {
			try {
				// A rename is tried first because it moves the file without copying. If it fails
				// or throws, the code falls back to a byte copy.
				if (src.renameTo(dst)) {
					progress.onNext(100);
					return;
				}
			} catch (Exception e) { }

			try {
				if (!dst.exists()) dst.createNewFile();
				InputStream is = new BufferedInputStream(new FileInputStream(src));
				OutputStream os = new BufferedOutputStream(new FileOutputStream(dst));
				byte[] buffer = new byte[4096];
				int len;
				long total = src.length();
				long sum = 0, percentage = 0, last = 0;
				progress.onNext(0);
				while(!isDisposed() && (len = is.read(buffer)) > 0) {
					os.write(buffer, 0, len);
					sum += len;
					// Percentage is measured against the source length. With total 8192 and sum
					// 4096 it gives 50. A source of length zero would divide by zero.
					last = (sum * 100 / total);
					if (last != percentage && last != 100) {
						progress.onNext((int)last);
						percentage = last;
					}
				}
				os.close();
				is.close();
				// The loop stops short of 100, so 100 is sent only after the streams are closed.
				// The final 100 is also what completes downstream through ProgressObserver.
				if (!isDisposed()) {
					progress.onNext(100);
				}
			} catch (IOException e) {
				progress.onError(e);
			}
		}
	}

	public static class ZipExtractor extends DisposableInstaller {
		@SuppressWarnings("Convert2MethodRef")
		public static final Factory FACTORY = () -> new ZipExtractor();

		private static final int DEFAULT_SIZE_FACTOR = 3;
		public int sizeMultiplier = DEFAULT_SIZE_FACTOR;

		public final void closeQuietly(final Closeable closeable) {
			try {
				closeable.close();
			} catch (IOException ignore) {}
		}

		private static File resolveEntryFile(File dst, String name) throws IOException {
			File entryFile = new File(dst, name);
			String base = dst.getCanonicalPath();
			String path = entryFile.getCanonicalPath();
			// The separator is appended so that a sibling such as "/data/outX" does not pass as
			// being inside "/data/out".
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			// Entry names containing ".." or absolute paths that resolve outside dst are rejected
			// before any file is created.
			if (!path.equals(base) && !path.startsWith(prefix)) {
				throw new IOException("Zip entry is outside of the target directory: " + name);
			}
			return entryFile;
		}

		public void extractZip(File src, File dst, Consumer<Integer> progress) throws Exception {
			if (dst.exists() && dst.isFile()) throw new IllegalArgumentException("'dst' should be 'directory'!");

			progress.accept(0);

			if (!dst.exists() && !dst.mkdirs()) throw new IllegalStateException("Something wrong...");

			// Calculate expected file expansion memory.
			StatFs statFs = new StatFs(dst.getPath());
			// API levels below 18 only offer the int getters, so the long variants are used from
			// 18 on.
			long blockSize = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSize() : statFs.getBlockSizeLong();
			long availableBlocks = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getAvailableBlocks() : statFs.getAvailableBlocksLong();
			// The check requires free space of sizeMultiplier times the archive size. With the
			// default of 3, a 10 MB zip needs 30 MB free.
			if ((src.length() * this.sizeMultiplier) > (blockSize * availableBlocks)) {
				throw new OutOfStorageException();
			}

			ZipFile zipFile = new ZipFile(src);
			byte[] buffer = new byte[4096];
			int length;

			int total = zipFile.size();
			int extractedItems = 0;
			int percentage = 0;

			// Disposal is checked between entries only. An entry that is being written is finished
			// before the loop stops.
			for (Enumeration entries = zipFile.entries(); entries.hasMoreElements() && !isDisposed(); ) {

				ZipEntry entry = (ZipEntry) entries.nextElement();
				if (entry.isDirectory()) {
					File entryFile = resolveEntryFile(dst, entry.getName());
					if (!entryFile.exists()) entryFile.mkdirs();
					// Progress counts entries, not bytes, so one large entry and one empty entry
					// advance it by the same step.
					percentage = (++extractedItems) * 100 / total;
					progress.accept(percentage);
					continue;
				}
				File entryFile = resolveEntryFile(dst, entry.getName());
				File parent = entryFile.getParentFile();
				if (parent != null && !parent.exists()) parent.mkdirs();
				OutputStream os = new BufferedOutputStream(new FileOutputStream(entryFile));
				InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
				while ((length = is.read(buffer)) > 0) {
					os.write(buffer, 0, length);
				}

				os.close();

				percentage = (++extractedItems) * 100 / total;
				progress.accept(percentage);
			}
			zipFile.close();
		}

		@Override
		public void install(File src, File dst, Observer<Integer> progress) {
			try {
				extractZip(src, dst, progress::onNext);
				if (!isDisposed()) progress.onComplete();
			} catch (Exception e) {
				if (!isDisposed()) progress.onError(e);
			}
		}

	}

	public static final class OutOfStorageException extends Exception {
		public OutOfStorageException() {
			super("Out of Storage");
		}
	}

	//endregion Installers
}

package com.naver.vapp.feature.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.CreatePostContents;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.ServiceException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxUpload;
import com.naver.vapp.shared.feature.upload.VideoConfiguration;
import com.naver.vapp.shared.feature.upload.exception.FailedToSessionException;
import com.naver.vapp.shared.feature.upload.exception.FailedToTokenException;
import com.naver.vapp.shared.feature.upload.exception.FailedToUploadException;
import com.naver.vapp.shared.feature.upload.exception.NoFileException;
import com.naver.vapp.shared.feature.upload.exception.NoNetworkException;
import com.naver.vapp.shared.feature.upload.exception.NoThumbnailException;
import com.naver.vapp.shared.feature.upload.exception.NoVideoIdException;
import com.naver.vapp.shared.feature.upload.exception.NoVideoInfoException;
import com.naver.vapp.shared.feature.upload.exception.StatusParsingException;
import com.naver.vapp.shared.feature.upload.exception.UnexpectedException;
import com.naver.vapp.shared.feature.upload.exception.UploadCancelException;
import com.naver.vapp.shared.feature.upload.exception.UploadException;
import com.naver.vapp.shared.feature.upload.model.Session;
import com.naver.vapp.shared.feature.upload.model.SessionBody;
import com.naver.vapp.shared.feature.upload.model.Status;
import com.naver.vapp.shared.feature.upload.model.StatusVideoHeader;
import com.naver.vapp.shared.feature.upload.model.Upload;
import com.naver.vapp.shared.feature.upload.model.UploadBody;
import com.naver.vapp.shared.feature.upload.model.VideoToken;
import com.naver.vapp.shared.feature.upload.util.Attendant;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.Rx;
import com.naver.vapp.shared.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * It execute upload step, run immediately, track state, remember failed item and try again.
 */
public class UploadWorker {
    /**
     * Sent as the type argument of the post request.
     */
    private static final String VOD_TYPE = "VOD";
    /**
     * Sent as the status argument of the post request.
     */
    private static final String COMPLETE_STATUS = "COMPLETE";
    /**
     * Chosen when the encoded video's width is greater than its height.
     */
    private static final String HORIZONTAL_ORIENTATION = "HORIZONTAL";
    /**
     * Chosen when the width is at most the height, so a square video counts as vertical.
     */
    private static final String VERTICAL_ORIENTATION = "VERTICAL";

    private RxUpload uploadService;
    private String filePath;
    private Set<Integer> channelSeqs;
    private int representChannelSeq;
    private Set<Integer> fanshipBundleSeqs;
    private String title;
    private boolean channelPlusPublic;
    private String imageUrl;
    private VideoConfiguration configuration;

    /**
     * Holds the typed failure of the last run. onUploadError wraps anything that is not an
     * UploadException in an UnexpectedException before storing it.
     */
    private final ObservableValue<UploadException> uploadException = ObservableValue.createEmpty();
    /**
     * Overall progress from 0 to 100. The chunk upload fills 0 to 90 and encoding fills 90 to 100.
     */
    public final ObservableValue<Integer> progress = ObservableValue.create(0);
    /**
     * Each step publishes itself here when it starts. onStepChanged also mirrors it into Memory,
     * and the cancel checks and the resume logic depend on that copy.
     */
    public final ObservableValue<Uploader.Step> stepState = ObservableValue.create(Uploader.Step.NotYet);

    /**
     * Applied to every request except the post, in milliseconds. The default is 40000 ms, or 40 s.
     */
    private long timeoutMillis = GpopValue.optional_network_rmcuploadapi_timeout.
            getInt(VApplication.getContext(), 40000);

    private Step step;
    private Memory memory;
    private CompositeDisposable disposables;

    /**
     * Private so that create() is the only way to build a worker. Step and Memory are inner
     * classes that read this worker's fields directly.
     */
    private UploadWorker(Context context) {
        uploadService = ApiManager.from(context).getUploadService();
        step = new Step();
        memory = new Memory();
        disposables = new CompositeDisposable();
    }

    public static UploadWorker create(Context context) {
        return new UploadWorker(context);
    }

    public UploadWorker setConfiguration(VideoConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public UploadWorker setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public UploadWorker setChannelSeqs(Set<Integer> channelSeqs) {
        this.channelSeqs = channelSeqs;
        return this;
    }

    public UploadWorker setFanshipBundleSeqs(Set<Integer> fanshipBundleSeqs) {
        this.fanshipBundleSeqs = fanshipBundleSeqs;
        return this;
    }

    public UploadWorker setRepresentChannelSeq(int representChannelSeq) {
        this.representChannelSeq = representChannelSeq;
        return this;
    }

    public UploadWorker setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UploadWorker setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public UploadWorker setChannelPlusPublic(boolean channelPlusPublic) {
        this.channelPlusPublic = channelPlusPublic;
        return this;
    }

    public Uploader.Step getCurrentStep() {
        return stepState.getValue();
    }

    public int getVideoSeq() {
        return Memory.getVideoSeq(memory);
    }

    public String getDisplayTitle() {
        return Memory.getPostTitle(memory);
    }

    public void start() {
        execute();
    }

    /**
     * Runs the whole pipeline in order: network, file, token, session, upload, encoding wait, info
     * extraction, post. Any step that throws ends the chain in onUploadError.
     */
    @SuppressLint("CheckResult")
    public void execute() {
        disposables.add(
                Rx.zeroOnMainThread()
                        .doOnNext(this::checkNetwork)   // check internet connection
                        .doOnNext(this::createFile)     // create file to upload
                        .flatMap(this::fetchToken)      // request & get video token
                        .doOnNext(this::storeToken)     // store video token
                        .flatMap(token -> Step.startSession(step, token))    // request & get session, include server address and key
                        .doOnNext(this::storeSession)   // store session
                        .flatMap(this::uploadVideo)     // upload video to vlive server. upload step
                        .flatMap(this::startWaitEncoding)   // request & get encoding status. wait step
                        .doOnNext(this::extractVideoInfo)   // select stuffs to use post video
                        .flatMap(this::postVideo)       // request vlive server to post video
                        .doOnNext(this::saveVideoSeq)   // get & store video sequence
                        .subscribe(this::onUploadComplete, this::onUploadError)
        );

        // This subscription keeps Memory's lastStep and currentStep in step with stepState. The
        // cancel checks and the resume logic read only those Memory values.
        stepState.subscribe(this::onStepChanged);
    }

    /**
     * Disposing the composite stops the running chain. The Cancel state then reaches Memory
     * through onStepChanged, and the chunk loop and status poll check Memory for it on their next
     * round.
     */
    public void cancel() {
        disposables.dispose();
        stepState.setValue(Uploader.Step.Cancel);
    }

    private void checkNetwork(Integer it) throws Exception {
        Step.verifyNetwork(step);
    }

    private void createFile(Integer it) throws Exception {
        Step.prepareFile(step);
    }

    private Observable<VideoToken> fetchToken(Integer it) throws Exception {
        return Step.startTokenRequest(step);
    }

    private void storeToken(VideoToken videoToken) throws Exception {
        Memory.setVideoToken(memory, videoToken);
    }

    private void storeSession(Session session) throws Exception {
        Memory.setSession(memory, session);
    }

    private Observable<Upload> uploadVideo(Session session) throws Exception {
        return Step.startUpload(step);
    }

    private Observable<Status[]> startWaitEncoding(Upload it) throws Exception {
        return Step.startWaitEncoding(step);
    }

    private void extractVideoInfo(Status[] statuses) throws Exception {
        Step.extractVideoInfo(step, statuses);
    }

    private Observable<VApi.Response<CreatePostContents>> postVideo(Status[] statuses) throws Exception {
        return Step.startPost(step);
    }

    /**
     * The unchecked cast assumes the post response's result is a CreatePostContents.
     */
    private void saveVideoSeq(VApi.Response response) throws Exception {
        Memory.setVideoSeq(memory, ((CreatePostContents) response.result).videoSeq);
    }

    private void onUploadComplete(VApi.Response response) throws Exception {
        stepState.setValue(Uploader.Step.Complete);
    }

    /**
     * Sets the Exception step first, so onStepChanged records which step failed before the error
     * object is published.
     */
    private void onUploadError(final Throwable throwable) throws Exception {
        RecordLog.logScreenError("UploadWorker", "upload error", throwable);
        stepState.setValue(Uploader.Step.Exception);

        if (throwable instanceof UploadException) {
            uploadException.setValue((UploadException) throwable);
        } else {
            uploadException.setValue(new UnexpectedException());
        }
    }

    /**
     * On the first Exception after a real step, that step is saved as currentStep, and the next
     * execute() restarts from it.
     */
    private void onStepChanged(Uploader.Step it) throws Exception {
        if (it == Uploader.Step.Exception && Memory.getLastStep(memory) != Uploader.Step.Exception) {
            Memory.setCurrentStep(memory, Memory.getLastStep(memory));
        }

        Memory.setLastStep(memory, it);
    }

    /**
     * State shared by all steps of one worker and kept across retries. A value stored here by a
     * finished step is handed back when a later run skips that step.
     */
    public class Memory {
        private Uploader.Step currentStep = Uploader.Step.NotYet;
        private Uploader.Step lastStep = Uploader.Step.NotYet;
        private File file = null;
        private VideoToken videoToken = null;
        private Session session = null;
        private BufferedInputStream inputStream = null;
        private int bytesRead = 0;
        /**
         * Reset to 0 when an upload starts, and each request sends this value plus one. The server
         * therefore sees chunks numbered 1, 2, 3 and so on.
         */
        private int chunkIndex = 1; // Sequence number of chunk generated when uploading a file which is divided in chunks
        private String defaultTitle = null;
        private String videoKey = null;
        private String postTitle = null;
        private boolean finished = false;
        private float duration = 0;
        /**
         * Stored as an int, so it counts up to Integer.MAX_VALUE bytes.
         */
        private int uploadedBytes = 0;
        private Upload upload = null;
        private Status[] statuses = null;
        /**
         * Stays at -1 until the post response arrives.
         */
        private int videoSeq = -1;

        private Memory() {}

        public static String setPostTitle(Memory memory, String title) {
            memory.postTitle = title;
            return title;
        }

        public static Uploader.Step getCurrentStep(Memory memory) {
            return memory.currentStep;
        }

        public static Uploader.Step setCurrentStep(Memory memory, Uploader.Step currentStep) {
            memory.currentStep = currentStep;
            return currentStep;
        }

        public static File getFile(Memory memory) {
            return memory.file;
        }

        public static File setFile(Memory memory, File file) {
            memory.file = file;
            return file;
        }

        public static VideoToken getVideoToken(Memory memory) {
            return memory.videoToken;
        }

        public static VideoToken setVideoToken(Memory memory, VideoToken videoToken) {
            memory.videoToken = videoToken;
            return videoToken;
        }

        public static Session getSession(Memory memory) {
            return memory.session;
        }

        public static Session setSession(Memory memory, Session session) {
            memory.session = session;
            return session;
        }

        public static Upload getUpload(Memory memory) {
            return memory.upload;
        }

        public static Upload setUpload(Memory memory, Upload it) {
            memory.upload = it;
            return it;
        }

        public static BufferedInputStream getInputStream(Memory memory) {
            return memory.inputStream;
        }

        public static BufferedInputStream setInputStream(Memory memory,
                                                                       BufferedInputStream it) {
            memory.inputStream = it;
            return it;
        }

        public static int getBytesRead(Memory memory) {
            return memory.bytesRead;
        }

        public static int setBytesRead(Memory memory, int bytesRead) {
            memory.bytesRead = bytesRead;
            return bytesRead;
        }

        public static int getChunkIndex(Memory memory) {
            return memory.chunkIndex;
        }

        public static int setChunkIndex(Memory memory, int chunkIndex) {
            memory.chunkIndex = chunkIndex;
            return chunkIndex;
        }

        /**
         * Returns the old value, then increments.
         */
        public static int nextChunkIndex(Memory memory) {
            return memory.chunkIndex++;
        }

        public static int getUploadedBytes(Memory memory) {
            return memory.uploadedBytes;
        }

        public static int setUploadedBytes(Memory memory, int bytes) {
            memory.uploadedBytes = bytes;
            return bytes;
        }

        public static Status[] getStatuses(Memory memory) {
            return memory.statuses;
        }

        public static Status[] setStatuses(Memory memory, Status[] statuses) {
            memory.statuses = statuses;
            return statuses;
        }

        public static String getDefaultTitle(Memory memory) {
            return memory.defaultTitle;
        }

        public static String setDefaultTitle(Memory memory, String defaultTitle) {
            memory.defaultTitle = defaultTitle;
            return defaultTitle;
        }

        public static String getVideoKey(Memory memory) {
            return memory.videoKey;
        }

        public static String setVideoKey(Memory memory, String videoKey) {
            memory.videoKey = videoKey;
            return videoKey;
        }

        public static float getDuration(Memory memory) {
            return memory.duration;
        }

        public static float setDuration(Memory memory, float duration) {
            memory.duration = duration;
            return duration;
        }

        public static int getVideoSeq(Memory memory) {
            return memory.videoSeq;
        }

        public static int setVideoSeq(Memory memory, int videoSeq) {
            memory.videoSeq = videoSeq;
            return videoSeq;
        }

        public static boolean isFinished(Memory memory) {
            return memory.finished;
        }

        public static boolean setFinished(Memory memory, boolean finished) {
            memory.finished = finished;
            return finished;
        }

        public static Uploader.Step getLastStep(Memory memory) {
            return memory.lastStep;
        }

        public static Uploader.Step setLastStep(Memory memory, Uploader.Step lastStep) {
            memory.lastStep = lastStep;
            return lastStep;
        }

        public static String getPostTitle(Memory memory) {
            return memory.postTitle;
        }
    }

    public class Step {

        private Step() {
            // empty constructor for inner class
        }

        public static void verifyNetwork(Step step) throws NoNetworkException {
            step.checkNetwork();
        }

        /**
         * Runs on every execute() call with no resume skip, because connectivity can change
         * between attempts.
         */
        private void checkNetwork() throws NoNetworkException {
            stepState.setValue(Uploader.Step.CheckingNetwork);

            if (NetworkUtil.getInstance().isNetworkAvailable() != true) {
                throw new NoNetworkException();
            }
        }

        public static void prepareFile(Step step) throws NoFileException {
            step.createFile();
        }

        /**
         * Skipped only when a later step is the resume point. The file is then already set in
         * Memory.
         */
        private void createFile() throws NoFileException {
            if (Memory.getCurrentStep(memory).ordinal() > Uploader.Step.CreateFile.ordinal()) {
                return;
            }

            stepState.setValue(Uploader.Step.CreateFile);

            Memory.setFile(memory, new File(filePath));

            if (Memory.getFile(memory).exists() != true) {
                throw new NoFileException();
            }
        }

        public static Observable<VideoToken> startTokenRequest(Step step) {
            return step.obtainToken();
        }

        /**
         * On resume past this step, the token stored earlier is re-emitted and no new request is
         * sent.
         */
        private Observable<VideoToken> obtainToken() {
            if (Memory.getCurrentStep(memory).ordinal() > Uploader.Step.RequestToken.ordinal()) {
                return Observable.just(Memory.getVideoToken(memory));
            }

            stepState.setValue(Uploader.Step.RequestToken);

            return Observable.create(new ObservableOnSubscribe<VideoToken>() {
                @Override
                public void subscribe(ObservableEmitter<VideoToken> e) throws Exception {
                    requestToken(e);
                }
            });
        }

        /**
         * Any failure, including the timeout, surfaces as a FailedToTokenException. The original
         * cause is not forwarded.
         */
        private void requestToken(final ObservableEmitter<VideoToken> emitter) throws Exception {
            uploadService
                    .token()
                    .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<VideoToken>() {
                                          @Override
                                          public void accept(final VideoToken videoToken) throws Exception {
                                              RxUtil.emitNextAndCompleteIfActive(emitter, videoToken);
                                          }
                                      },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(final Throwable throwable) throws Exception {
                                    RxUtil.emitErrorIfActive(emitter, new FailedToTokenException());
                                }
                            }
                    );
        }

        public static Observable<Session> startSession(Step step, VideoToken token) {
            return step.requestSessionStep(token);
        }

        /**
         * On resume past this step, the stored session is re-emitted. A later chunk upload or
         * status poll then reuses its servers and key.
         */
        private Observable<Session> requestSessionStep(final VideoToken token) {
            if (Memory.getCurrentStep(memory).ordinal() > Uploader.Step.RequestSession.ordinal()) {
                return Observable.just(Memory.getSession(memory));
            }

            stepState.setValue(Uploader.Step.RequestSession);

            return Observable.create(new ObservableOnSubscribe<Session>() {
                @Override
                public void subscribe(ObservableEmitter<Session> emitter) throws Exception {
                    requestSession(token, emitter);
                }
            });
        }

        /**
         * The body is built from the file set by createFile, so that step must run before this
         * one.
         */
        private void requestSession(final VideoToken token, final ObservableEmitter<Session> emitter)
                throws Exception {
            SessionBody requestBody = new SessionBody(configuration, token, Memory.getFile(memory));

            uploadService.session(configuration.getSessionUrl(), requestBody)
                    .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Session>() {
                                @Override
                                public void accept(final Session session) throws Exception {
                                    RxUtil.emitNextAndCompleteIfActive(emitter, session);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(final Throwable throwable) throws Exception {
                                    RxUtil.emitErrorIfActive(emitter, new FailedToSessionException());
                                }
                            }
                    );
        }

        public static Observable<Upload> startUpload(Step step) throws NoFileException {
            return step.uploadVideo();
        }

        /**
         * Re-running this step always restarts from the beginning of the file. The stream is
         * reopened, and the read count, chunk index and uploaded bytes are reset.
         */
        private Observable<Upload> uploadVideo() throws NoFileException {
            if (Memory.getCurrentStep(memory).ordinal() > Uploader.Step.Uploading.ordinal()) {
                return Observable.just(Memory.getUpload(memory));
            }

            stepState.setValue(Uploader.Step.Uploading);

            try {
                Memory.setInputStream(memory,
                        new BufferedInputStream(new FileInputStream(Memory.getFile(memory))));
            } catch (IOException e) {
                // An unreadable file is reported the same way as a missing one.
                throw new NoFileException();
            }

            Memory.setBytesRead(memory, 0);
            Memory.setChunkIndex(memory, 0);
            Memory.setUploadedBytes(memory, 0);

            return Observable.create(new ObservableOnSubscribe<Upload>() {
                @Override
                public void subscribe(final ObservableEmitter<Upload> emitter) throws Exception {
                    uploadChunks(emitter);
                }
            });
        }

        /**
         * Each round of repeatUntil re-subscribes to a single zero and uploads one chunk. Chunks
         * therefore go out strictly one after another.
         */
        private void uploadChunks(final ObservableEmitter<Upload> emitter) throws Exception {
            Rx.zeroOnMainThread()
                    .flatMap(new Function<Integer, ObservableSource<Upload>>() {
                        @Override
                        public ObservableSource<Upload> apply(Integer it) throws Exception {
                            return uploadChunk(emitter, it);
                        }
                    })
                    .repeatUntil(new BooleanSupplier() {
                        @Override
                        public boolean getAsBoolean() throws Exception {
                            return isUploadFinished();
                        }
                    })
                    .subscribe(
                            new Consumer<Upload>() {
                                @Override
                                public void accept(Upload upload) throws Exception {
                                    onChunkUploaded(emitter, upload);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error) throws Exception {
                                    onUploadError(emitter, error);
                                }
                            }
                    );
        }

        /**
         * The input is finished when the last read reached end of stream, returning -1, or when
         * nothing is left to read.
         */
        private boolean isUploadFinished() throws Exception {
            return (Memory.getBytesRead(memory) == -1 ||
                    Memory.getInputStream(memory).available() == 0);
        }

        /**
         * Reads the next chunk from the stream and builds the multipart request for it. Each call
         * advances the stream by up to one chunk.
         */
        private ObservableSource<Upload> uploadChunk(final ObservableEmitter<Upload> emitter,
                                                     Integer it)
                throws Exception {
            // This is the only point in the upload loop where a cancel is noticed, so a cancel
            // takes effect between chunks.
            if (Memory.getLastStep(memory) == Uploader.Step.Cancel) {
                throw new UploadCancelException();
            }

            // 동영상 업로드
            int maxSize = configuration.getChunkSize();
            int available = Memory.getInputStream(memory).available();

            // The last chunk is shorter than the others. For example, with a 1048576-byte chunk
            // size and 300000 bytes left, this chunk is 300000 bytes.
            int currentChunkSize = Math.min(maxSize, available);

            byte[] bytes = new byte[currentChunkSize];
            Memory.setBytesRead(memory, Memory.getInputStream(memory).read(bytes));
            UploadBody uploadBody = new UploadBody(bytes);

            // Bytes are added to the progress total as they are written to the request.
            uploadBody.sentSize
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer it) throws Exception {
                            updateProgress(it);
                        }
                    });

            // Only the first server in the session is used.
            String server = Memory.getSession(memory).servers[0];

            if (server == null) {
                RxUtil.emitErrorIfActive(emitter, new FailedToUploadException());
            }

            String fileName = Memory.getFile(memory).getName();
            long fileSize = Memory.getFile(memory).length();
            String key = Memory.getSession(memory).getKey();
            // The stored index starts at 0, so the first request carries chunkIndex 1.
            int index = Memory.getChunkIndex(memory) + 1;
            // Sent as the nominal size, while currentChunkSize carries the real length of this
            // chunk.
            int chunkSize = configuration.getChunkSize();

            MultipartBody.Part rbIdx = Attendant.createStringPart("fileName", fileName);
            MultipartBody.Part rbSize = Attendant.createNumberPart("fileSize", fileSize);
            MultipartBody.Part rbKey = Attendant.createStringPart("key", key);
            MultipartBody.Part rbIndex = Attendant.createNumberPart("chunkIndex", index);
            MultipartBody.Part rbChunkSize = Attendant.createNumberPart("chunkSize", chunkSize);
            MultipartBody.Part rbCurrentChunkSize = Attendant.createNumberPart("currentChunkSize", currentChunkSize);
            MultipartBody.Part rbChunkUpload = Attendant.createBooleanPart("chunkUpload", true);
            MultipartBody.Part rbFile = Attendant.createBodyPart("file", Memory.getFile(memory).getName(), uploadBody);

            return uploadService.upload(
                    server,
                    rbIdx,
                    rbSize,
                    rbKey,
                    rbIndex,
                    rbChunkSize,
                    rbCurrentChunkSize,
                    rbChunkUpload,
                    rbFile
            ).timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * Maps uploaded bytes onto 0 to 90. For example, 45 MB of a 100 MB file gives 45 / 100 *
         * 90 = 40.5, truncated to 40.
         */
        private void updateProgress(Integer it) throws Exception {
            Memory.setUploadedBytes(memory, Memory.getUploadedBytes(memory) + it);

            progress.setValue((int) (((double) Memory.getUploadedBytes(memory) /
                    Memory.getFile(memory).length()) * 90));
        }

        /**
         * The index advances only after the server accepts a chunk. The last accepted response is
         * kept as the result of this step.
         */
        private void onChunkUploaded(final ObservableEmitter<Upload> emitter, 
                                     Upload upload) throws Exception {
            Memory.nextChunkIndex(memory);
            Memory.setUpload(memory, upload);

            // Uses the same end test as isUploadFinished. The outer emitter completes only on the
            // final chunk.
            if (Memory.getBytesRead(memory) == -1 ||
                    Memory.getInputStream(memory).available() == 0) {
                Memory.getInputStream(memory).close();

                RxUtil.emitNextAndCompleteIfActive(emitter, upload);
            }
        }

        /**
         * Closes the stream so that a retry can reopen the file. The cause is replaced with
         * FailedToUploadException.
         */
        private void onUploadError(final ObservableEmitter<Upload> emitter, Throwable error)
                throws Exception {
            Memory.getInputStream(memory).close();

            RxUtil.emitErrorIfActive(emitter, new FailedToUploadException());
        }

        public static Observable<Status[]> startWaitEncoding(Step step) {
            return step.waitEncoding();
        }

        /**
         * On resume past this step, the stored statuses are re-emitted without polling.
         */
        private Observable<Status[]> waitEncoding() {
            if (Memory.getCurrentStep(memory).ordinal() > Uploader.Step.WaitEncoding.ordinal()) {
                return Observable.just(Memory.getStatuses(memory));
            }

            stepState.setValue(Uploader.Step.WaitEncoding);

            return Observable.create(new ObservableOnSubscribe<Status[]>() {
                @Override
                public void subscribe(final ObservableEmitter<Status[]> emitter) throws Exception {
                    pollStatus(emitter);
                }
            });
        }

        /**
         * Polls the encoding status every 3 seconds until it is finished. Each round waits first,
         * so the first request comes 3 seconds after this step starts.
         */
        private void pollStatus(final ObservableEmitter<Status[]> emitter) throws Exception {
            Rx.zeroOnMainThread()
                    .delay(3, TimeUnit.SECONDS)
                    .flatMap(new Function<Integer, ObservableSource<Status[]>>() {
                        @Override
                        public ObservableSource<Status[]> apply(Integer it) throws Exception {
                            return fetchStatus(it);
                        }
                    })
                    .doOnNext(new Consumer<Status[]>() {
                        @Override
                        public void accept(Status[] statuses) throws Exception {
                            onStatusReceived(statuses);
                        }
                    })
                    .repeatUntil(new BooleanSupplier() {
                        @Override
                        public boolean getAsBoolean() {
                            return isEncodingDone();
                        }
                    })
                    .subscribe(new Consumer<Status[]>() {
                                   @Override
                                   public void accept(Status[] statuses) throws Exception {
                                       onStatusesReady(emitter, statuses);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       if (throwable instanceof UploadException) {
                                           RxUtil.emitErrorIfActive(emitter, throwable);
                                       } else if (throwable instanceof ServiceException) {
                                           RxUtil.emitErrorIfActive(emitter, new StatusParsingException());
                                       } else {
                                           RxUtil.emitErrorIfActive(emitter, new UnexpectedException());
                                       }
                                   }
                               }
                    );
        }

        private ObservableSource<Status[]> fetchStatus(Integer it) throws Exception {
            return uploadService.status(Memory.getSession(memory).getKey())
                    .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * Throwing here ends polling with UploadCancelException, which is passed through
         * unchanged.
         */
        private void onStatusReceived(Status[] statuses) throws Exception {
            if (Memory.getLastStep(memory) == Uploader.Step.Cancel) {
                throw new UploadCancelException();
            }

            // The fraction is truncated to an int before scaling.
            int progressP = (int) Attendant.getMaxEncodingPercentage(statuses);

            // encoding fills the last 10 percent of the progress
            progress.setValue(progressP / 10 + 90);
            // Encoding at 100% is not enough on its own. The statuses must also include thumbnails
            // before polling stops.
            Memory.setFinished(memory, (progressP == 100 && Attendant.hasThumbnails(statuses)));
        }

        private boolean isEncodingDone() {
            return Memory.isFinished(memory);
        }

        /**
         * Statuses are stored after every poll, but the step emits only once encoding is finished.
         */
        private void onStatusesReady(final ObservableEmitter<Status[]> emitter, Status[] statuses)
                throws Exception {
            Memory.setStatuses(memory, statuses);

            if (Memory.isFinished(memory)) {
                RxUtil.emitNextAndCompleteIfActive(emitter, statuses);
            }
        }

        public static void extractVideoInfo(Step step, Status[] statuses)
                throws NoThumbnailException, NoVideoIdException, NoVideoInfoException {
            step.extractInfo(statuses);
        }

        /**
         * Collects the values the post request needs from the final statuses and stores them in
         * Memory.
         */
        private void extractInfo(Status[] statuses)
                throws NoThumbnailException, NoVideoIdException, NoVideoInfoException {

            if (Memory.getCurrentStep(memory).ordinal() > Uploader.Step.ExtractVideoInfo.ordinal()) {
                return;
            }

            stepState.setValue(Uploader.Step.ExtractVideoInfo);

            // The thumbnail path is fetched only when no image URL was given. The post sends it as
            // the image in that case.
            if (TextUtils.isEmpty(getImageUrl())) {
                String thumbnailPath = Attendant.getThumbnailPath(statuses);
                Memory.setDefaultTitle(memory, thumbnailPath);
            }

            String videoId = Attendant.getVideoId2(statuses);
            Memory.setVideoKey(memory, videoId);

            StatusVideoHeader.Data data = Attendant.getVideoHeaderData(statuses);
            // postTitle receives the orientation constant, and the post sends it in that position.
            Memory.setPostTitle(memory, (data.getWidth() > data.getHeight()) ?
                    HORIZONTAL_ORIENTATION : VERTICAL_ORIENTATION);
            // The post sends this as an int, so 12.7 seconds becomes 12.
            Memory.setDuration(memory, data.getDuration());
        }

        public static Observable<VApi.Response<CreatePostContents>> startPost(Step step) {
            // start post video
            return step.post3();
        }

        /**
         * This step has no resume check, so every execute() that gets this far sends the post
         * again.
         */
        private Observable<VApi.Response<CreatePostContents>> post3() {
            stepState.setValue(Uploader.Step.Post);

            // Builds a comma-separated list in the set's iteration order. For example, {3, 7}
            // becomes "3,7", and an empty set gives "".
            StringBuilder joinedChannelSeqs = new StringBuilder();
            for (int i = 0; i < channelSeqs.size(); i++) {
                joinedChannelSeqs.append(channelSeqs.toArray()[i] + "");
                if (i < channelSeqs.size() - 1) {
                    joinedChannelSeqs.append(",");
                }
            }

            // An empty set leads to null being sent for this argument, not an empty string.
            StringBuilder joinedFanshipBundleSeqs = new StringBuilder();
            for (int i = 0; i < fanshipBundleSeqs.size(); i++) {
                joinedFanshipBundleSeqs.append(fanshipBundleSeqs.toArray()[i] + "");
                if (i < fanshipBundleSeqs.size() - 1) {
                    joinedFanshipBundleSeqs.append(",");
                }
            }

            // Convert channelSeqs, fanshipSeqs
            String representChannelSeqStr = joinedChannelSeqs.toString();
            String fanshipBundleSeqsStr = joinedFanshipBundleSeqs.toString();

            // POST 수행
            return uploadService.post(VOD_TYPE,
                    getTitle(),
                    Memory.getVideoKey(memory),
                    COMPLETE_STATUS,
                    (int) Memory.getDuration(memory),
                    TextUtils.isEmpty(getImageUrl()) ?
                            Memory.getDefaultTitle(memory) : getImageUrl(),
                    representChannelSeqStr,
                    representChannelSeq,
                    Memory.getPostTitle(memory),
                    channelPlusPublic,
                    TextUtils.isEmpty(fanshipBundleSeqsStr) ? null : fanshipBundleSeqsStr,
                    true,
                    null,
                    null
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }
}

package tv.vlive.feature.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.ServiceException;
import tv.vlive.api.service.RxUpload;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.upload.exception.FailedToSessionException;
import tv.vlive.feature.upload.exception.FailedToTokenException;
import tv.vlive.feature.upload.exception.FailedToUploadException;
import tv.vlive.feature.upload.exception.NoFileException;
import tv.vlive.feature.upload.exception.NoNetworkException;
import tv.vlive.feature.upload.exception.NoThumbnailException;
import tv.vlive.feature.upload.exception.NoVideoIdException;
import tv.vlive.feature.upload.exception.NoVideoInfoException;
import tv.vlive.feature.upload.exception.StatusParsingException;
import tv.vlive.feature.upload.exception.UnexpectedException;
import tv.vlive.feature.upload.exception.UploadCancelException;
import tv.vlive.feature.upload.exception.UploadException;
import tv.vlive.feature.upload.model.Session;
import tv.vlive.feature.upload.model.SessionBody;
import com.naver.vapp.shared.feature.upload.model.Status;
import com.naver.vapp.shared.feature.upload.model.StatusVideoHeader;
import tv.vlive.feature.upload.model.Token;
import tv.vlive.feature.upload.model.Upload;
import tv.vlive.feature.upload.model.UploadBody;
import tv.vlive.feature.upload.util.Attendant;
import tv.vlive.model.CreatePostContents;
import tv.vlive.ui.home.record.RecordLog;
import com.naver.vapp.shared.util.Rx;
import tv.vlive.util.RxUtil;

/**
 * Runs one upload as a chain of steps: network check, file, token, session, chunked upload,
 * encoding wait, video info, post. Progress is 0 to 90 for the upload and 90 to 100 for encoding.
 */
public class UploadWorker {

    private static final String VOD_TYPE = "VOD";
    private static final String COMPLETE_STATUS = "COMPLETE";
    private static final String HORIZONTAL_ORIENTATION = "HORIZONTAL";
    private static final String VERTICAL_ORIENTATION = "VERTICAL";

    private RxUpload uploadApi;
    private String filePath;
    private String customThumbnail;
    private String title;
    private Configuration configuration;
    private Step stepProcessor;
    private CompositeDisposable disposables;
    private Memory memory;
    private Set<Integer> channelSeqs;
    private Set<Integer> tagSeqs;
    private int categoryId;
    private boolean publish;
    private final ObservableValue<UploadException> uploadError = ObservableValue.newEmpty();
    /**
     * 기다릴 시간 (밀리세컨단위)
     */
    private long timeout = GpopValue.optional_network_rmcuploadapi_timeout.getInt(VApplication.getAppContext(), 40 * 1000);
    public final ObservableValue<Integer> progress = ObservableValue.of(0);
    public final ObservableValue<Uploader.Step> step = ObservableValue.of(Uploader.Step.NotYet);

    public static UploadWorker create(Context context) {
        return new UploadWorker(context);
    }

    private UploadWorker(Context context) {
        this.uploadApi = ApiManager.from(context).getUploadService();
        this.stepProcessor = new Step();
        this.memory = new Memory();
        this.disposables = new CompositeDisposable();
    }

    public UploadWorker setCustomThumbnail(String customThumbnail) {
        this.customThumbnail = customThumbnail;
        return this;
    }

    public UploadWorker setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getOrientation() {
        return memory.orientation;
    }

    public void start() {
        runPipeline();
    }

    public Uploader.Step getStep() {
        return step.getValue();
    }

    @SuppressLint("CheckResult")
    public void runPipeline() {
        // On a rerun, each step whose ordinal is below memory.previousStep returns its stored
        // result instead of calling the server again. So the stored token, session, upload and
        // statuses must still be in memory.
        disposables.add(Rx.zero()
            .doOnNext(integer -> stepProcessor.checkNetwork())
            .doOnNext(integer -> stepProcessor.createFile())
            .flatMap(integer -> stepProcessor.requestToken())
            .doOnNext(token -> memory.token = token)
            .flatMap(token -> stepProcessor.requestSession(token))
            .doOnNext(session -> memory.session = session)
            .flatMap(session -> stepProcessor.upload())
            .flatMap(upload -> stepProcessor.waitEncoding())
            .doOnNext(statuss -> stepProcessor.extractVideoInfo(statuss))
            .flatMap(statuss -> stepProcessor.post())
            .doOnNext(response -> {
                memory.videoSeq = response.result.videoSeq;
            })
            .subscribe(response -> {
                step.setValue(Uploader.Step.Complete);
            }, e -> {
                RecordLog.logError("UploadWorker", "upload error", e);
                step.setValue(Uploader.Step.Exception);
                if (e instanceof UploadException) {
                    uploadError.setValue((UploadException)e);
                } else {
                    uploadError.setValue(new UnexpectedException());
                }
            }));
        // remember the step that failed so a retry can skip the steps already done
        this.step.subscribe(step -> {
            // Only the first Exception after a real step is recorded. A second Exception in a row
            // would otherwise overwrite previousStep with Exception, and every step would then be
            // skipped.
            if ((step == Uploader.Step.Exception) && (memory.lastStep != Uploader.Step.Exception)) {
                memory.previousStep = memory.lastStep;
            }
            memory.lastStep = step;
        });
    }

    public int getVideoSeq() {
        return memory.videoSeq;
    }

    private class Step {

        private void checkNetwork() throws NoNetworkException {
            UploadWorker.this.step.setValue(Uploader.Step.CheckingNetwork);
            if (!NetworkUtil.isNetworkAvailable()) {
                throw new NoNetworkException();
            }
        }

        private void createFile() throws NoFileException {
            // Skips only when a later step had already been reached, so the step that failed is
            // always run again.
            if (memory.previousStep.ordinal() > Uploader.Step.CreateFile.ordinal()) {
                return;
            }
            UploadWorker.this.step.setValue(Uploader.Step.CreateFile);
            memory.file = new File(filePath);
            if (!memory.file.exists()) {
                throw new NoFileException();
            }
        }

        private Observable<Token> requestToken() {
            if (memory.previousStep.ordinal() > Uploader.Step.RequestToken.ordinal()) {
                return Observable.just(memory.token);
            }
            UploadWorker.this.step.setValue(Uploader.Step.RequestToken);
            return Observable.create(emitter -> {
                uploadApi.token()
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(token -> {
                        RxUtil.emitNextAndComplete(emitter, token);
                    }, e -> {
                        RxUtil.emitError(emitter, new FailedToTokenException());
                    });
            });
        }

        private Observable<Session> requestSession(Token token) {
            if (memory.previousStep.ordinal() > Uploader.Step.RequestSession.ordinal()) {
                return Observable.just(memory.session);
            }
            UploadWorker.this.step.setValue(Uploader.Step.RequestSession);
            return Observable.create(emitter -> {
                SessionBody body = new SessionBody(configuration, token, memory.file);
                uploadApi.session(configuration.getServer(), body)
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(session -> {
                        RxUtil.emitNextAndComplete(emitter, session);
                    }, e -> {
                        RxUtil.emitError(emitter, new FailedToSessionException());
                    });
            });
        }

        // uploads the file chunk by chunk until the stream is exhausted
        private Observable<Upload> upload() throws NoFileException {
            if (memory.previousStep.ordinal() > Uploader.Step.Uploading.ordinal()) {
                return Observable.just(memory.lastUpload);
            }
            UploadWorker.this.step.setValue(Uploader.Step.Uploading);
            try {
                memory.inputStream = new BufferedInputStream(new FileInputStream(memory.file));
            } catch (IOException e) {
                throw new NoFileException();
            }
            memory.bytesRead = 0;
            memory.chunkIndex = 0;
            memory.uploadedBytes = 0;
            return Observable.create(emitter -> {
                Rx.zero().flatMap(integer -> {
                    // Cancel is checked once per chunk, so a chunk already sent is not interrupted
                    // by this check.
                    if (memory.lastStep == Uploader.Step.Cancel) {
                        throw new UploadCancelException();
                    }
                    // The chunk is capped by configuration.getMaxFileSize(). For example, with a
                    // 10 MB limit and 25 MB left, the chunks are 10, 10 and 5 MB. available() is
                    // the stream's estimate of bytes that can be read without blocking, and it
                    // also ends the loop.
                    int currentChunkSize = Math.min(configuration.getMaxFileSize(), memory.inputStream.available());
                    byte[] buffer = new byte[currentChunkSize];
                    memory.bytesRead = memory.inputStream.read(buffer);
                    UploadBody body = new UploadBody(buffer);
                    body.sentSize.observeOn(AndroidSchedulers.mainThread()).subscribe(size -> {
                        memory.uploadedBytes += size;
                        // The uploaded share of the file is scaled to 90 percent. For example, 50
                        // of 100 bytes gives 45. uploadedBytes is an int, so the count wraps for
                        // files over 2 GB.
                        int percent = (int)(((double)memory.uploadedBytes) / memory.file.length() * 90.0);
                        UploadWorker.this.progress.setValue(percent);
                    });
                    // Every chunk goes to the first server returned by the session.
                    String targetServer = memory.session.servers[0];
                    // The error is sent to the emitter, but the request below still runs with a
                    // null target.
                    if (targetServer == null) {
                        RxUtil.emitError(emitter, new FailedToUploadException());
                    }
                    return uploadApi.upload(targetServer,
                        Attendant.createTextPart("fileName", memory.file.getName()),
                        Attendant.createNumberPart("fileSize", memory.file.length()),
                        Attendant.createTextPart("key", memory.session.getKey()),
                        Attendant.createNumberPart("chunkIndex", memory.chunkIndex + 1),
                        Attendant.createNumberPart("chunkSize", configuration.getMaxFileSize()),
                        Attendant.createNumberPart("currentChunkSize", currentChunkSize),
                        Attendant.createBooleanPart("chunkUpload", true),
                        Attendant.createBodyPart("file", memory.file.getName(), body))
                        .timeout(timeout, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                })
                    .repeatUntil(() -> memory.bytesRead == -1 || memory.inputStream.available() == 0)
                    .subscribe(upload -> {
                        memory.chunkIndex++;
                        memory.lastUpload = upload;
                        // Only the last chunk's response completes the step. Earlier responses are
                        // only stored.
                        if (memory.bytesRead == -1 || memory.inputStream.available() == 0) {
                            memory.inputStream.close();
                            RxUtil.emitNextAndComplete(emitter, upload);
                        }
                    }, e -> {
                        memory.inputStream.close();
                        RxUtil.emitError(emitter, new FailedToUploadException());
                    });
            });
        }

        // polls the encoding status until encoding is done and thumbnails exist
        private Observable<Status[]> waitEncoding() {
            if (memory.previousStep.ordinal() > Uploader.Step.WaitEncoding.ordinal()) {
                return Observable.just(memory.statuses);
            }
            UploadWorker.this.step.setValue(Uploader.Step.WaitEncoding);
            return Observable.create(emitter -> {
                // Each poll waits 3 seconds before asking, including the first one, and there is
                // no upper limit on the number of polls.
                Rx.zero().delay(3, TimeUnit.SECONDS)
                    .flatMap(integer -> {
                        return uploadApi.status(memory.session.getKey())
                            .timeout(UploadWorker.this.timeout, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    })
                    .doOnNext(statuss -> {
                        if (memory.lastStep == Uploader.Step.Cancel) {
                            throw new UploadCancelException();
                        }
                        int encodingPercent = (int)Attendant.getMaxEncodingPercentage(statuss);
                        // Encoding adds up to 10 points on top of 90. For example, 55 percent
                        // encoded gives 95, because the integer division of 55 by 10 is 5.
                        UploadWorker.this.progress.setValue(90 + encodingPercent / 10);
                        // Finishing needs both 100 percent encoding and thumbnails. A status at
                        // 100 percent without thumbnails keeps the polling going.
                        memory.encodingDone = encodingPercent == 100 && Attendant.hasThumbnails(statuss);
                    })
                    .repeatUntil(() -> (memory.encodingDone))
                    .subscribe(statuss -> {
                        memory.statuses = statuss;
                        if (memory.encodingDone) {
                            RxUtil.emitNextAndComplete(emitter, statuss);
                        }
                    }, e -> {
                        // Errors that are already UploadException, such as a cancel, pass through
                        // unchanged. Service errors become StatusParsingException.
                        if (e instanceof UploadException) {
                            RxUtil.emitError(emitter, e);
                        } else if (e instanceof ServiceException) {
                            RxUtil.emitError(emitter, new StatusParsingException());
                        } else {
                            RxUtil.emitError(emitter, new UnexpectedException());
                        }
                    });
            });
        }

        private void extractVideoInfo(Status[] statuss) throws NoThumbnailException, NoVideoIdException, NoVideoInfoException {
            if (memory.previousStep.ordinal() > Uploader.Step.ExtractVideoInfo.ordinal()) {
                return;
            }
            UploadWorker.this.step.setValue(Uploader.Step.ExtractVideoInfo);
            // A server thumbnail is taken only when no custom one is set. post() makes the same
            // choice when it sends the thumbnail.
            if (TextUtils.isEmpty(customThumbnail)) {
                memory.thumbnail = Attendant.getThumbnailPath(statuss);
            }
            memory.videoId = Attendant.getVideoId(statuss);
            StatusVideoHeader.Data data = Attendant.getVideoInfo(statuss);
            // A square video counts as vertical.
            memory.orientation = (data.getWidth() > data.getHeight() ? HORIZONTAL_ORIENTATION : VERTICAL_ORIENTATION);
            memory.duration = data.getDuration();
        }

        /**
         * This step has no skip check, so a retry always posts again.
         */
        private Observable<VApi.Response<CreatePostContents>> post() {
            UploadWorker.this.step.setValue(Uploader.Step.Post);
            String tagSeqs;
            StringBuilder tagSeqsBuilder = new StringBuilder();
            final int tagSeqsCount = UploadWorker.this.tagSeqs.size();
            for (int i = 0; i < tagSeqsCount; i++) {
                // toArray is called on every pass, but each pass uses the same set order, so the
                // joined string is, for example, "3,7,9". An empty set gives an empty string.
                tagSeqsBuilder.append(String.valueOf(UploadWorker.this.tagSeqs.toArray()[i]));
                if (i < tagSeqsCount - 1) {
                    tagSeqsBuilder.append(",");
                }
            }
            tagSeqs = tagSeqsBuilder.toString();
            String channelSeqs;
            StringBuilder channelSeqsBuilder = new StringBuilder();
            final int channelSeqssCount = UploadWorker.this.channelSeqs.size();
            for (int i = 0; i < channelSeqssCount; i++) {
                channelSeqsBuilder.append(String.valueOf(UploadWorker.this.channelSeqs.toArray()[i]));
                if (i < channelSeqssCount - 1) {
                    channelSeqsBuilder.append(",");
                }
            }
            channelSeqs = channelSeqsBuilder.toString();

            return uploadApi.post(VOD_TYPE,
                                  UploadWorker.this.title,
                                  memory.videoId,
                                  COMPLETE_STATUS,
                                  (int) memory.duration,
                                  TextUtils.isEmpty(customThumbnail) ? memory.thumbnail : customThumbnail,
                                  tagSeqs,
                                  categoryId,
                                  memory.orientation,
                                  publish,
                                  TextUtils.isEmpty(channelSeqs) ? null : channelSeqs,
                    true,
                                  null,
                                  null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        }
    }

    private class Memory {
        /**
         * previousStep is the step that failed last. Steps with a lower ordinal are skipped on a
         * retry.
         */
        private Uploader.Step previousStep = Uploader.Step.NotYet;
        private Uploader.Step lastStep = Uploader.Step.NotYet;
        private File file = null;
        private Token token = null;
        private Session session = null;
        private BufferedInputStream inputStream = null;
        private int bytesRead = 0;
        /**
         * This is reset to 0 before the upload begins, so the initial value of 1 is never used in
         * a request.
         */
        private int chunkIndex = 1;
        private String thumbnail = null;
        private String videoId = null;
        private String orientation = null;
        private boolean encodingDone = false;
        private float duration = 0F;
        private int uploadedBytes = 0;
        private Upload lastUpload = null;
        private Status[] statuses = null;
        /**
         * Stays -1 until a post succeeds.
         */
        private int videoSeq = -1;
    }


    public UploadWorker setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        return this;
    }

    UploadWorker setChannelSeqs(Set<Integer> channelSeqs) {
        this.channelSeqs = channelSeqs;
        return this;
    }

    public String getCustomThumbnail() {
        return customThumbnail;
    }

    public UploadWorker setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    UploadWorker setTagSeqs(Set<Integer> tagSeqs) {
        this.tagSeqs = tagSeqs;
        return this;
    }

    UploadWorker setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    UploadWorker setPublish(boolean publish) {
        this.publish = publish;
        return this;
    }

    /**
     * Disposing the disposables stops the running chain. Setting Cancel lets the upload and
     * polling loops throw UploadCancelException if they are still running. A disposed
     * CompositeDisposable disposes anything added later, so start() does nothing useful
     * afterwards.
     */
    public void cancel() {
        disposables.dispose();
        step.setValue(Uploader.Step.Cancel);
    }

}

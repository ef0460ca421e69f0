package tv.vlive.feature.upload.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.utils.VersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import tv.vlive.feature.upload.UploadWorker;
import tv.vlive.feature.upload.Uploader;

/**
 * Bound-service binder that runs one upload at a time and mirrors its steps and progress into a
 * single notification.
 */
public class UploadBinder extends Binder {

  private Uploader uploader;
  private Context context;
  /**
   * Every step, including Cancel, is re-published here on the main thread; the worker field is the
   * current one, not necessarily the one that emitted.
   */
  public final PublishSubject<Event> events = PublishSubject.create();
  private UploadWorker worker;
  private CompositeDisposable disposables;
  private int currentId;

  public static class Event {
    public final UploadWorker worker;
    Event(UploadWorker worker) {
      this.worker = worker;
    }
  }

  public UploadBinder(Context context, Uploader uploader) {
    this.context = context;
    this.uploader = uploader;
    this.disposables = new CompositeDisposable();
  }

  public void startUpload(
      String filePath,
      String title,
      String customThumbnailUrl,
      Set<Integer> channelSeqs,
      int receivers,
      boolean everyone,
      Set<Integer> blockSeqs) {
    // The notification id comes from path plus title, so re-uploading the same file under the same
    // title reuses and replaces the same notification.
    final int id = (filePath + title).hashCode();
    currentId = id;
    // A second call replaces the worker field and clears the earlier subscriptions, so only the
    // new pipeline posts notifications.
    disposables.clear();
    final UploadWorker current = uploader.createUploadWorker(
        filePath,
        title,
        customThumbnailUrl,
        channelSeqs,
        receivers,
        everyone,
        blockSeqs);
    worker = current;

    disposables.add(worker.step
        .observeOn(AndroidSchedulers.mainThread())
        .filter(step -> worker != null)
        .doOnNext(step -> events.onNext(new Event(worker)))
        .subscribe(step -> {
          Log.i("UploadBinder", step.name());
          // RequestToken resets the bar to 0%; byte progress then arrives on the progress stream.
          if (step == Uploader.Step.RequestToken) {
            showProgress(id, title, 0);
          } else if (step == Uploader.Step.WaitEncoding) {
            // no notification update while waiting for encoding
          } else if (step == Uploader.Step.Complete) {
            // Complete posts a tappable notification that opens the uploaded video.
            showCompleteNotification(id, title, current.getVideoSeq());
          } else if (step == Uploader.Step.Cancel) {
            cancelNotification(id);
            // Clearing the worker makes pause() and start() no-ops until the next startUpload.
            if (worker == current) {
              worker = null;
            }
          } else {
            showStep(id, title, step);
          }
        }));

    // Progress can still arrive after a terminal step; the guard below keeps it from overwriting
    // the final notification with an ongoing bar.
    disposables.add(worker.progress
        .observeOn(AndroidSchedulers.mainThread())
        .filter(i -> worker != null)
        .subscribe(percent -> {
          if (current.getStep() == Uploader.Step.Cancel
              || current.getStep() == Uploader.Step.Exception
              || current.getStep() == Uploader.Step.Complete) {
            return;
          }
          showProgress(id, title, percent);
        }));

    // Subscriptions are attached before the pipeline runs so the first step is not missed.
    worker.runPipeline();
  }

  /**
   * Pausing maps to cancelling the worker; start() resumes it.
   */
  public void pause() {
    if (worker == null) {
      return;
    }

    worker.cancel();
  }

  public void start() {
    if (worker == null) {
      return;
    }

    worker.start();
  }

  /**
   * The channel id given to the constructor is replaced below on Oreo and later by the channel
   * UploadService creates.
   */
  private NotificationCompat.Builder buildNotification(String title) {
    NotificationCompat.Builder builder;
    if (VersionUtil.isAtLeastOreo()) {
      builder = new NotificationCompat.Builder(context, "channel_id");
    } else {
      builder = new NotificationCompat.Builder(context);
    }
    builder.setContentTitle(title)
        .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? R.drawable.android_push_white : R.drawable.android_push)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.android_launcher))
        .setAutoCancel(false)
        .setOnlyAlertOnce(true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder.setChannelId("vlive_channel_upload");
    }
    return builder;
  }

  private void showProgress(int id, String title, int percentage) {
    NotificationCompat.Builder builder = buildNotification(title)
        .setOngoing(true)
        .setProgress(100, percentage, false)
        .setContentText(context.getString(R.string.video_upload_bar_uploading));
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(id, builder.build());
  }

  /**
   * Step notifications are not ongoing, so the user can swipe them away.
   */
  private void showStep(int id, String title, Uploader.Step step) {
    String text = (step == Uploader.Step.Complete)
        ? context.getString(R.string.video_upload_bar_done)
        : (step == Uploader.Step.Exception)
            ? context.getString(R.string.video_upload_bar_fail)
            : context.getString(R.string.video_upload_bar_uploading);
    NotificationCompat.Builder builder = buildNotification(title)
        .setOngoing(false)
        .setContentText(text);
    // These late steps show a full bar, as byte upload is done by then.
    if (step == Uploader.Step.Post || step == Uploader.Step.ExtractVideoInfo) {
      builder.setProgress(100, 100, false);
    }
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(id, builder.build());
  }

  public UploadWorker getWorker() {
    return worker;
  }

  private void showCompleteNotification(int id, String title, int videoSeq) {
    NotificationCompat.Builder builder = buildNotification(title)
        .setOngoing(false)
        .setContentText(context.getString(R.string.video_upload_bar_done));
    Intent intent = new Intent(VApplication.getAppContext(), SplashActivity.class);
    intent.setData(Uri.parse("globalv://view?videoseq=" + videoSeq + "&type=VOD"));
    // Request code 0 and only FLAG_IMMUTABLE: completed uploads share one PendingIntent slot.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    builder.setContentIntent(pendingIntent);
    builder.setAutoCancel(true);
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(id, builder.build());
  }

  /**
   * Stops the notification updates; an unfinished worker is cancelled and its notification removed.
   */
  public void release() {
    if (worker != null
        && worker.getStep() != Uploader.Step.Complete
        && worker.getStep() != Uploader.Step.Exception) {
      worker.cancel();
      cancelNotification(currentId);
    }
    disposables.dispose();
  }

  private void cancelNotification(int id) {
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
  }
}

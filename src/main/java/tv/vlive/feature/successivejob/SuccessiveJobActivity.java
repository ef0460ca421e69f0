package tv.vlive.feature.successivejob;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.utils.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * SuccessiveJob 을 수행하기 위한 Activity
 * Intent 로 전달받은 Job 큐를 차례로 수행한다.
 *
 * Job 의 성공 결과는 RxBus 의 CompleteEvent 로 전달받고, 함께 전달된 Activity 는 다음 Job 이 끝난 뒤 종료시킨다.
 * 큐가 비면 RESULT_OK, Job 이 실패하거나 CancelEvent 를 받으면 RESULT_CANCELED 를 전달하면서 종료하게 된다.
 */
public class SuccessiveJobActivity extends BaseActivity {

    /**
     * Set to null by finishWithResult; startNextJob treats null as an empty queue.
     */
    private Queue<Job> jobQueue = new LinkedList<>();
    private Job currentJob;
    private Activity completedActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_process);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        // Despite its name, this only fills jobQueue from the Intent's STARTER_QUEUE extra.
        onLogout();

        // A CompleteEvent skips ahead to the next Job and remembers the sending Activity so it can
        // be closed later.
        disposeOnDestroy(RxBus.observe(VApplication.getAppContext())
                .filter(e -> e instanceof CompleteEvent)
                .cast(CompleteEvent.class)
                .subscribe(completeEvent -> {
                    completedActivity = completeEvent.getActivity();
                    startNextJob();
                }));

        disposeOnDestroy(RxBus.observe(VApplication.getAppContext())
                .filter(e -> e instanceof CancelEvent)
                .subscribe(completeEvent -> {
                    // Cancels only when this Activity is the current or previous one, so a
                    // CancelEvent from an unrelated flow does not close it.
                    Activity activity = ActivityUtils.getPreviousActivity();
                    if (activity instanceof SuccessiveJobActivity || ActivityUtils.getCurrentActivity() instanceof SuccessiveJobActivity) {
                        finishWithResult(Activity.RESULT_CANCELED);
                    }
                }));

        // Must run after both subscriptions exist so events from the first Job are not missed.
        startNextJob();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Closes the remembered completed Activity too, so it does not stay on the stack after this
     * one finishes.
     */
    private void finishWithResult(int resultCode) {
        if (completedActivity != null) {
            completedActivity.finish();
        }
        completedActivity = null;
        jobQueue = null;
        setResult(resultCode);
        finish();
    }

    @SuppressWarnings("unchecked")
    private void onLogout() {
        // Entries that are not Job instances are skipped, and a missing extra leaves the queue
        // empty, which finishes at once with RESULT_OK.
        Serializable startJobQueue = getIntent().getSerializableExtra(JobConstant.STARTER_QUEUE);
        if (startJobQueue instanceof ArrayList) {
            ArrayList<Serializable> jobs = ((ArrayList) startJobQueue);
            for (Serializable serializableJob : jobs) {
                if (serializableJob instanceof Job) {
                    Job jobQueue = (Job) serializableJob;
                    this.jobQueue.add(jobQueue);
                }
            }
        }
    }

    private void startNextJob() {
        // An empty queue counts as success: every Job ran or was skipped.
        if (jobQueue == null || jobQueue.isEmpty()) {
            finishWithResult(Activity.RESULT_OK);
            return;
        }

        currentJob = jobQueue.poll();

        // A Job that is not required is skipped by recursing to the next one without running it.
        if (currentJob.isRequired()) {
            disposeOnDestroy(
                    currentJob
                            .execute(this)
                            .subscribe(response -> {
                                        // Success does not advance the queue here; the next Job
                                        // starts only when a CompleteEvent arrives.
                                        currentJob.onSuccess(this);
                                        if (completedActivity != null) {
                                            completedActivity.finish();
                                        }
                                    },
                                    throwable -> finishWithResult(Activity.RESULT_CANCELED)));
        } else {
            startNextJob();
        }
    }
}

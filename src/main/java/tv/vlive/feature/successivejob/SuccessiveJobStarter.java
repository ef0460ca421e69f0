package tv.vlive.feature.successivejob;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 필수 Job 목록을 SuccessiveJobActivity 로 실행시키는 클래스
 */
public class SuccessiveJobStarter {

    private Activity activity;
    private List<Job> jobs;

    public SuccessiveJobStarter(Activity activity, List<Job> jobs) {
        this.activity = activity;
        this.jobs = jobs;
    }

    /**
     * Returns false and starts nothing when no Job is required; only required Jobs are sent, in
     * their original order.
     */
    public boolean start() {
        ArrayList<Job> requiredJobList = new ArrayList<>();
        for (Job job : jobs) {
            if (job.isRequired()) {
                requiredJobList.add(job);
            }
        }
        if (requiredJobList.size() > 0) {
            Intent intent = new Intent(activity, SuccessiveJobActivity.class);
            // The ArrayList is put as a Serializable extra, so every Job in it must be
            // Serializable.
            intent.putExtra(JobConstant.STARTER_QUEUE,
                    requiredJobList);
            activity.startActivityForResult(intent,
                    JobConstant.REQUEST_CODE);
            return true;
        }
        return false;
    }

}

package tv.vlive.feature.successivejob;

/**
 * SuccessiveJobActivity 를 호출하기 위한 데이터 키값과 리퀘스트 코드 등을 모아 놓은 클래스
 */

public class JobConstant {

    /**
     * SuccessiveJobActivity 를 실행하기 위한 requestCode 값
     */
    public static final int REQUEST_CODE = 1001;


    /**
     * Intent extra key; the value is read outside SuccessiveJobActivity.
     */
    public static final String CLOSE_IN_SUCCESSIVE_JOB_ACTIVITY = "job.close_in_successive_job_activity";


    public static final String TERMS_AGREES = "job.terms_agrees";

    public static final String SKIP_AVAILABLE = "job.skip_available";


    /**
     *  실행할 Job 목록을 Intent data 로 넘겨주기 위한 키값
     */
    public static final String STARTER_QUEUE = "job.starter_queue";


    /**
     * Intent extra keys for agreement and purchase state passed between screens of the job flow.
     */
    public static final String PAID_TERMS_AGREE = "job.paid_terms_agree";


    public static final String PURCHASE_PRIVACY_AGREE_FANSHIP_AGREE = "job.purchase_privacy_agree_fanship_agree";

    public static final String PURCHASE_PRIVACY_AGREE = "job.purchase_privacy_agree";

    /**
     * Intent extra key for the coin process state.
     */
    public static final String COIN_PROCESS = "job.coin_process";

}

package com.naver.vapp.ui.successive;

/**
 * Bundle keys and the request code shared by the successive job flow.
 */
public class JobConstant {
   public static final String COIN_PROCESS = "jobCoinProcess";
   public static final String CLOSE_IN_SUCCESSIVE_JOB_ACTIVITY = "jobCloseInSuccessiveJobActivity";
   public static final String PURCHASE_PRIVACY_AGREE = "jobPurchasePrivacyAgree";
   public static final String PURCHASE_PRIVACY_AGREE_FANSHIP_AGREE = "jobPurchasePrivacyAgreeFanshipAgree";
   public static final String PAID_TERMS_AGREE = "jobPaidTermsAgree";
   public static final String SKIP_AVAILABLE = "jobSkipAvailable";
   public static final String TERMS_AGREES = "jobTermsAgrees";
   /**
    * Named in a different style from the other keys. Only the string value matters as a key, so
    * keep it unchanged.
    */
   public static final String STARTER_QUEUE = "job_starter_queue";
   public static final int REQUEST_CODE = 1001;
}

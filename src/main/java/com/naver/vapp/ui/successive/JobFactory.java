package com.naver.vapp.ui.successive;

import android.os.Bundle;

import com.naver.vapp.model.TermsAgrees;
import com.naver.vapp.ui.successive.agreement.FanshipAgreementJob;
import com.naver.vapp.ui.successive.agreement.OtherAgreementJob;
import com.naver.vapp.ui.successive.agreement.SimpleAgreementJob;
import com.naver.vapp.ui.successive.agreement.TargetAgreementJob;
import com.naver.vapp.ui.successive.common.AgreementJob;
import com.naver.vapp.ui.successive.essential.ParentAgreementJob;
import com.naver.vapp.ui.successive.requiredinfo.RequiredInformationJob;
import com.naver.vapp.ui.successive.sms.SMSAuthenticationJob;
import com.naver.vapp.ui.successive.userauth.UserAuthenticationJob;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method returns a new mutable list, and jobs run in the order they are added.
 */
public class JobFactory {
   public static List<AgreementJob> createTargetJobs(int targetDestination, Bundle bundle) {
      List<AgreementJob> jobs = new ArrayList<>();
      // Writes into the caller's bundle, so the caller's instance also carries this flag. The
      // literal equals JobConstant.CLOSE_IN_SUCCESSIVE_JOB_ACTIVITY.
      bundle.putBoolean("jobCloseInSuccessiveJobActivity", true);
      jobs.add(new TargetAgreementJob(targetDestination, bundle));
      return jobs;
   }

   public static List<AgreementJob> createSimpleJobs() {
      List<AgreementJob> jobs = new ArrayList<>();
      // Passes false for privacy agreement, unlike createSimpleUserAuthJobs, which forwards its
      // flag.
      jobs.add(new SimpleAgreementJob(false));
      return jobs;
   }

   public static List<AgreementJob> createFanshipJobs(TermsAgrees termsAgrees, boolean purchasePrivacyAgreeFanship, boolean paidTermsAgreed, boolean skipAvailable, boolean checkAll) {
      List<AgreementJob> jobs = new ArrayList<>();
      jobs.add(new FanshipAgreementJob(termsAgrees, purchasePrivacyAgreeFanship, paidTermsAgreed, skipAvailable));
      jobs.add(new RequiredInformationJob(checkAll));
      return jobs;
   }

   public static List<AgreementJob> createFanshipUserAuthJobs(TermsAgrees termsAgrees, boolean purchasePrivacyAgreeFanship, boolean paidTermsAgreed, boolean skipAvailable, boolean needUserAuthentication, boolean checkAll) {
      List<AgreementJob> jobs = new ArrayList<>();
      jobs.add(new FanshipAgreementJob(termsAgrees, purchasePrivacyAgreeFanship, paidTermsAgreed, skipAvailable));
      // needUserAuthentication is forwarded here, while the other user-auth flows always pass
      // true.
      jobs.add(new UserAuthenticationJob(needUserAuthentication));
      jobs.add(new RequiredInformationJob(checkAll));
      jobs.add(new ParentAgreementJob());
      return jobs;
   }

   public static List<AgreementJob> createOtherJobs(boolean privacyAgree, boolean checkAll) {
      List<AgreementJob> jobs = new ArrayList<>();
      jobs.add(new OtherAgreementJob(privacyAgree));
      jobs.add(new UserAuthenticationJob(true));
      jobs.add(new RequiredInformationJob(checkAll));
      jobs.add(new ParentAgreementJob());
      return jobs;
   }

   public static List<AgreementJob> createSimpleUserAuthJobs(boolean privacyAgree, boolean checkAll) {
      List<AgreementJob> jobs = new ArrayList<>();
      jobs.add(new SimpleAgreementJob(privacyAgree));
      jobs.add(new UserAuthenticationJob(true));
      jobs.add(new RequiredInformationJob(checkAll));
      jobs.add(new ParentAgreementJob());
      return jobs;
   }

   /**
    * SMS authentication stands in for user authentication in this flow, and no ParentAgreementJob
    * follows.
    */
   public static List<AgreementJob> createSmsJobs(TermsAgrees termsAgrees, boolean purchasePrivacyAgreeFanship, boolean paidTermsAgreed, boolean skipAvailable, String smsAuthenticationUrl, boolean hasPreticketing, boolean checkAll) {
      List<AgreementJob> jobs = new ArrayList<>();
      jobs.add(new FanshipAgreementJob(termsAgrees, purchasePrivacyAgreeFanship, paidTermsAgreed, skipAvailable));
      jobs.add(new SMSAuthenticationJob(smsAuthenticationUrl, hasPreticketing));
      jobs.add(new RequiredInformationJob(checkAll));
      return jobs;
   }

   public static List<AgreementJob> createOtherRequiredJobs(boolean checkAll) {
      List<AgreementJob> jobs = new ArrayList<>();
      // Privacy agreement is fixed to true in this flow.
      jobs.add(new OtherAgreementJob(true));
      jobs.add(new RequiredInformationJob(checkAll));
      return jobs;
   }

   public static List<AgreementJob> createRequiredInfoJobs(boolean checkAll) {
      List<AgreementJob> jobs = new ArrayList<>();
      jobs.add(new RequiredInformationJob(checkAll));
      return jobs;
   }
}

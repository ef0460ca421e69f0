package com.naver.vapp.ui.successive.agreement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.TermsAgrees
import java.io.Serializable

/**
 * Navigation arguments for the agreement screen; each property defaults to the value fromBundle
 * uses when its key is absent, so a missing key and a default-constructed instance agree.
 */
data class AgreementFragmentArgs(
  val jobTermsAgrees: TermsAgrees? = null,
  val jobSkipAvailable: Boolean = false,
  val jobPaidTermsAgree: Boolean = false,
  val jobPurchasePrivacyAgree: Boolean = false,
  val jobPurchasePrivacyAgreeFanshipAgree: Boolean = false,
  val jobCloseInSuccessiveJobActivity: Boolean = true,
  val jobCoinProcess: Boolean = false,
  val jobStarterQueue: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The type check picks the Bundle put method; if TermsAgrees is neither Parcelable nor
    // Serializable, the terms are silently not written at all.
    if (Parcelable::class.java.isAssignableFrom(TermsAgrees::class.java)) {
      __result.putParcelable("jobTermsAgrees", this.jobTermsAgrees as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TermsAgrees::class.java)) {
      __result.putSerializable("jobTermsAgrees", this.jobTermsAgrees as Serializable?)
    }
    __result.putBoolean("jobSkipAvailable", this.jobSkipAvailable)
    __result.putBoolean("jobPaidTermsAgree", this.jobPaidTermsAgree)
    __result.putBoolean("jobPurchasePrivacyAgree", this.jobPurchasePrivacyAgree)
    __result.putBoolean("jobPurchasePrivacyAgreeFanshipAgree", this.jobPurchasePrivacyAgreeFanshipAgree)
    __result.putBoolean("jobCloseInSuccessiveJobActivity", this.jobCloseInSuccessiveJobActivity)
    __result.putBoolean("jobCoinProcess", this.jobCoinProcess)
    // This key is snake_case unlike the others; fromBundle reads the same literal, so both must
    // change together.
    __result.putBoolean("job_starter_queue", this.jobStarterQueue)
    return __result
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgreementFragmentArgs {
      // Setting the class loader first lets the Parcelable TermsAgrees be unparcelled with app
      // classes rather than the framework loader.
      bundle.classLoader = AgreementFragmentArgs::class.java.classLoader
      val __termsAgrees : TermsAgrees?
      if (bundle.containsKey("jobTermsAgrees")) {
        // A key that is present but holds an unsupported type fails loudly here, while an absent
        // key just yields null.
        if (Parcelable::class.java.isAssignableFrom(TermsAgrees::class.java) || Serializable::class.java.isAssignableFrom(TermsAgrees::class.java)) {
          __termsAgrees = bundle.get("jobTermsAgrees") as TermsAgrees?
        } else {
          throw UnsupportedOperationException(TermsAgrees::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __termsAgrees = null
      }
      val __skipAvailable : Boolean
      if (bundle.containsKey("jobSkipAvailable")) {
        __skipAvailable = bundle.getBoolean("jobSkipAvailable")
      } else {
        __skipAvailable = false
      }
      val __paidTermsAgree : Boolean
      if (bundle.containsKey("jobPaidTermsAgree")) {
        __paidTermsAgree = bundle.getBoolean("jobPaidTermsAgree")
      } else {
        __paidTermsAgree = false
      }
      val __purchasePrivacyAgree : Boolean
      if (bundle.containsKey("jobPurchasePrivacyAgree")) {
        __purchasePrivacyAgree = bundle.getBoolean("jobPurchasePrivacyAgree")
      } else {
        __purchasePrivacyAgree = false
      }
      val __purchasePrivacyAgreeFanshipAgree : Boolean
      if (bundle.containsKey("jobPurchasePrivacyAgreeFanshipAgree")) {
        __purchasePrivacyAgreeFanshipAgree = bundle.getBoolean("jobPurchasePrivacyAgreeFanshipAgree")
      } else {
        __purchasePrivacyAgreeFanshipAgree = false
      }
      val __closeInSuccessiveJobActivity : Boolean
      if (bundle.containsKey("jobCloseInSuccessiveJobActivity")) {
        __closeInSuccessiveJobActivity = bundle.getBoolean("jobCloseInSuccessiveJobActivity")
      } else {
        // This default is true, matching the constructor default; every other flag defaults to
        // false.
        __closeInSuccessiveJobActivity = true
      }
      val __coinProcess : Boolean
      if (bundle.containsKey("jobCoinProcess")) {
        __coinProcess = bundle.getBoolean("jobCoinProcess")
      } else {
        __coinProcess = false
      }
      val __starterQueue : Boolean
      if (bundle.containsKey("job_starter_queue")) {
        __starterQueue = bundle.getBoolean("job_starter_queue")
      } else {
        __starterQueue = false
      }
      return AgreementFragmentArgs(__termsAgrees, __skipAvailable, __paidTermsAgree,
          __purchasePrivacyAgree, __purchasePrivacyAgreeFanshipAgree, __closeInSuccessiveJobActivity,
          __coinProcess, __starterQueue)
    }
  }
}

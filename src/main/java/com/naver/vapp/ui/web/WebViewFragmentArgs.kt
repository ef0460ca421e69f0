package com.naver.vapp.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the web view screen; every field is optional, and the defaults here
 * must match the defaults applied in fromBundle.
 */
data class WebViewFragmentArgs(
        val webviewUri: String? = null,
        val webviewTitle: String? = null,
    val simpleDialogText: String? = null,
    val postData: String? = null,
    val callbackUrl: String? = null,
    val showToolbar: Boolean = false,
        val jobCloseInSuccessiveJobActivity: Boolean = false,
        val handleJsAlert: Boolean = false,
        val postProcessType: Int = -1
) : NavArgs {
        /**
         * Keys are the property names; fromBundle reads the same strings, so renaming one side
         * alone silently drops that value.
         */
        fun toBundle(): Bundle {
                val result = Bundle()
                result.putString("webviewUri", this.webviewUri)
                result.putString("webviewTitle", this.webviewTitle)
                result.putString("simpleDialogText", this.simpleDialogText)
                result.putString("postData", this.postData)
                result.putString("callbackUrl", this.callbackUrl)
                result.putBoolean("showToolbar", this.showToolbar)
                result.putBoolean("jobCloseInSuccessiveJobActivity", this.jobCloseInSuccessiveJobActivity)
                result.putBoolean("handleJsAlert", this.handleJsAlert)
                // A postProcessType of -1 is the same value used when the argument is absent, so
                // the two cases cannot be told apart.
                result.putInt("postProcessType", this.postProcessType)
                return result
        }

        companion object {

                @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
                        // Set before any read so values in the bundle are unparceled with this
                        // class's loader.
                        bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
                        var webviewUri : String? = null
                        // A key that is present but null yields null, the same as an absent key.
                        if (bundle.containsKey("webviewUri")) {
                                webviewUri = bundle.getString("webviewUri")
                        }
                        var webviewTitle : String? = null
                        if (bundle.containsKey("webviewTitle")) {
                                webviewTitle = bundle.getString("webviewTitle")
                        }
                        var simpleDialogText : String? = null
                        if (bundle.containsKey("simpleDialogText")) {
                                simpleDialogText = bundle.getString("simpleDialogText")
                        }
                        var postData : String? = null
                        if (bundle.containsKey("postData")) {
                                postData = bundle.getString("postData")
                        }
                        var callbackUrl : String? = null
                        if (bundle.containsKey("callbackUrl")) {
                                callbackUrl = bundle.getString("callbackUrl")
                        }
                        // Booleans are guarded by containsKey so a missing key keeps the declared
                        // default rather than whatever getBoolean returns.
                        var showToolbar = false
                        if (bundle.containsKey("showToolbar")) {
                                showToolbar = bundle.getBoolean("showToolbar")
                        }
                        var jobCloseInSuccessiveJobActivity = false
                        if (bundle.containsKey("jobCloseInSuccessiveJobActivity")) {
                                jobCloseInSuccessiveJobActivity = bundle.getBoolean("jobCloseInSuccessiveJobActivity")
                        }
                        var handleJsAlert = false
                        if (bundle.containsKey("handleJsAlert")) {
                                handleJsAlert = bundle.getBoolean("handleJsAlert")
                        }
                        var postProcessType = -1
                        if (bundle.containsKey("postProcessType")) {
                                postProcessType = bundle.getInt("postProcessType")
                        }
                        // Positional call, so this order must follow the constructor parameter
                        // order exactly.
                        return WebViewFragmentArgs(webviewUri, webviewTitle, simpleDialogText, postData, callbackUrl, showToolbar, jobCloseInSuccessiveJobActivity, handleJsAlert, postProcessType)
                }
        }
}

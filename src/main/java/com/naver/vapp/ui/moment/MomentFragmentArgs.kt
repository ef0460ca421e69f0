package com.naver.vapp.ui.moment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the moment screen; only the mode is required, and both sequence values
 * use -1 when not given.
 */
data class MomentFragmentArgs(
    val PARAMMOMENTMODE: String,
    val PARAMMOMENTSEQ: Long = -1,
    val PARAMMOMENTCHANNELSEQ: Long = -1,
    val PARAMMOMENTCACHEDATA: String? = null,
    val PARAMMOMENTVIDEO: String? = null
) : NavArgs {

    /**
     * Keys must match fromBundle exactly; null strings are still put in, so the key exists with a
     * null value.
     */
    fun toBundle(): Bundle {
        var result = Bundle()
        result.putString("PARAM_MOMENT_MODE", this.PARAMMOMENTMODE)
        result.putLong("PARAM_MOMENT_SEQ", this.PARAMMOMENTSEQ)
        result.putLong("PARAM_MOMENT_CHANNEL_SEQ", this.PARAMMOMENTCHANNELSEQ)
        result.putString("PARAM_MOMENT_CACHE_DATA", this.PARAMMOMENTCACHEDATA)
        result.putString("PARAM_MOMENT_VIDEO", this.PARAMMOMENTVIDEO)
        return result
    }
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MomentFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its values.
            bundle.classLoader = MomentFragmentArgs::class.java.classLoader
            // A missing mode key and a null mode value both throw, with different messages.
            if (bundle.containsKey("PARAM_MOMENT_MODE")) {
                var mode: String?
                mode = bundle.getString("PARAM_MOMENT_MODE")
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"PARAM_MOMENT_MODE\" is marked as non-null but was passed a null value.")
                } else {
                    var seq: Long
                    // Checks the key rather than trusting getLong, so an absent value becomes -1
                    // and a stored 0 stays 0.
                    seq = if (bundle.containsKey("PARAM_MOMENT_SEQ")) bundle.getLong("PARAM_MOMENT_SEQ") else -1

                    var channelSeq: Long
                    channelSeq = if (bundle.containsKey("PARAM_MOMENT_CHANNEL_SEQ")) bundle.getLong("PARAM_MOMENT_CHANNEL_SEQ") else -1

                    var cacheData: String?
                    cacheData = if (bundle.containsKey("PARAM_MOMENT_CACHE_DATA")) bundle.getString("PARAM_MOMENT_CACHE_DATA") else null

                    var video: String?
                    video = if (bundle.containsKey("PARAM_MOMENT_VIDEO")) bundle.getString("PARAM_MOMENT_VIDEO") else null
                    return MomentFragmentArgs(mode, seq, channelSeq, cacheData, video)
                }
            } else {
                throw IllegalArgumentException("Required argument \"PARAM_MOMENT_MODE\" is missing and does not have an android:defaultValue");
            }
        }
    }
}

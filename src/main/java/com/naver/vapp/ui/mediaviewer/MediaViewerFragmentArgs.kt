package com.naver.vapp.ui.mediaviewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.ui.post.base.FeedPreviewArgs
import java.io.Serializable

/**
 * Bundle keys in toBundle and fromBundle must match; previews, autoPlay and channelSeq are
 * required, index defaults to -1 and goToPostId to null.
 */
data class MediaViewerFragmentArgs(
    val previews: FeedPreviewArgs,
    val index: Int = -1,
    val autoPlay: Boolean,
    val channelSeq: Int,
    val goToPostId: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared type, so it picks one put method for every instance; with
        // neither interface the call throws.
        if (Parcelable::class.java.isAssignableFrom(FeedPreviewArgs::class.java)) {
            result.putParcelable("previews", this.previews as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedPreviewArgs::class.java)) {
            result.putSerializable("previews", this.previews as Serializable)
        } else {
            throw UnsupportedOperationException(FeedPreviewArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("index", this.index)
        result.putBoolean("autoPlay", this.autoPlay)
        result.putInt("channelSeq", this.channelSeq)
        result.putString("goToPostId", this.goToPostId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaViewerFragmentArgs {
            // The class loader must be set before reading previews, or the Parcelable cannot be
            // unmarshalled into an app class.
            bundle.classLoader = MediaViewerFragmentArgs::class.java.classLoader
            val __previews : FeedPreviewArgs?
            if (bundle.containsKey("previews")) {
                if (Parcelable::class.java.isAssignableFrom(FeedPreviewArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedPreviewArgs::class.java)) {
                    // The value is read untyped and cast, so the same code handles either the
                    // Parcelable or the Serializable form written by toBundle.
                    __previews = bundle.get("previews") as FeedPreviewArgs?
                } else {
                    throw UnsupportedOperationException(FeedPreviewArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected like a missing key, since previews
                // is non-null.
                if (__previews == null) {
                    throw IllegalArgumentException(
                        "Argument \"previews\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previews\" is missing" +
                    " and does not have an android:defaultValue")
            }
            // A missing index falls back to -1, the same as the constructor default.
            val __index : Int = if (bundle.containsKey("index")) bundle.getInt("index") else -1
            val __autoPlay : Boolean
            if (bundle.containsKey("autoPlay")) {
                __autoPlay = bundle.getBoolean("autoPlay")
            } else {
                throw IllegalArgumentException("Required argument \"autoPlay\" is missing" +
                    " and does not have an android:defaultValue")
            }
            val __channelSeq : Int
            if (bundle.containsKey("channelSeq")) {
                __channelSeq = bundle.getInt("channelSeq")
            } else {
                throw IllegalArgumentException("Required argument \"channelSeq\" is missing" +
                    " and does not have an android:defaultValue")
            }
            // goToPostId stays null when its key is absent.
            return MediaViewerFragmentArgs(__previews, __index,
                __autoPlay, __channelSeq, if (bundle.containsKey("goToPostId"))
                    bundle.getString("goToPostId") else null)
        }
    }
}

package com.naver.vapp.ui.channeltab.writing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post
import java.io.Serializable

/**
 * Navigation arguments for the post writing screen; every key must be present in the bundle,
 * though each value may be null.
 */
data class WritingPostFragmentV2Args(
    val channelCode: String?,
    val channelName: String?,
    val memberId: String?,
    val writeModeEdit: String?,
    val postObj: Post?,
    val board: Board?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WritingPostFragmentV2Args {
            // Sets the class loader before reading so the Post and Board values read from the
            // bundle can be resolved to this app's classes.
            bundle.classLoader = WritingPostFragmentV2Args::class.java.classLoader
            val __channelCode : String?
            if (bundle.containsKey("channel_code")) {
                __channelCode = bundle.getString("channel_code")
            } else {
                throw IllegalArgumentException("Required argument \"channel_code\" is missing and does not have an android:defaultValue")
            }
            val __channelName : String?
            if (bundle.containsKey("channel_name")) {
                __channelName = bundle.getString("channel_name")
            } else {
                throw IllegalArgumentException("Required argument \"channel_name\" is missing and does not have an android:defaultValue")
            }
            val __memberId : String?
            if (bundle.containsKey("member_id")) {
                __memberId = bundle.getString("member_id")
            } else {
                throw IllegalArgumentException("Required argument \"member_id\" is missing and does not have an android:defaultValue")
            }
            val __writeModeEdit : String?
            if (bundle.containsKey("write_mode_edit")) {
                __writeModeEdit = bundle.getString("write_mode_edit")
            } else {
                throw IllegalArgumentException("Required argument \"write_mode_edit\" is missing and does not have an android:defaultValue")
            }
            val __postObj : Post?
            if (bundle.containsKey("post_obj")) {
                // Checked at run time on the class, not the value, so a null post still passes
                // when Post is Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                    Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    // Reads untyped and casts, so the one read works whether the value was stored
                    // as Parcelable or Serializable.
                    __postObj = bundle.get("post_obj") as Post?
                } else {
                    throw UnsupportedOperationException(Post::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_obj\" is missing and does not have an android:defaultValue")
            }
            val __board : Board?
            if (bundle.containsKey("board")) {
                if (Parcelable::class.java.isAssignableFrom(Board::class.java) ||
                    Serializable::class.java.isAssignableFrom(Board::class.java)) {
                    __board = bundle.get("board") as Board?
                } else {
                    throw UnsupportedOperationException(Board::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"board\" is missing and does not have an android:defaultValue")
            }
            return WritingPostFragmentV2Args(__channelCode, __channelName, __memberId, __writeModeEdit,
                    __postObj, __board)
        }
    }

    /**
     * Writes every key, including null values, so fromBundle on the result finds all six keys and
     * does not throw.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("channel_code", this.channelCode)
        __result.putString("channel_name", this.channelName)
        __result.putString("member_id", this.memberId)
        __result.putString("write_mode_edit", this.writeModeEdit)
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            __result.putParcelable("post_obj", this.postObj as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            __result.putSerializable("post_obj", this.postObj as Serializable?)
        } else {
            throw UnsupportedOperationException(Post::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as the post: Parcelable wins over Serializable, and a null board is still
        // written under its key.
        if (Parcelable::class.java.isAssignableFrom(Board::class.java)) {
            __result.putParcelable("board", this.board as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Board::class.java)) {
            __result.putSerializable("board", this.board as Serializable?)
        } else {
            throw UnsupportedOperationException(Board::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}

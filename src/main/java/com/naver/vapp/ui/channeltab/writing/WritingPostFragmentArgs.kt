package com.naver.vapp.ui.channeltab.writing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post
import java.io.Serializable

/**
 * Arguments for the writing screen. Every key must exist in the Bundle, though any value may be
 * null; fromBundle throws when a key is absent rather than when a value is null.
 */
data class WritingPostFragmentArgs(
        val channelCode: String?,
        val channelName: String?,
        val memberId: String?,
        val writeModeEdit: String?,
        val postObj: Post?,
        val board: Board?
) : NavArgs {
        /**
         * Keys written here must match the ones fromBundle reads, or a round trip throws
         * IllegalArgumentException.
         */
        fun toBundle(): Bundle {
                val result = Bundle()
                result.putString("channel_code", this.channelCode)
                result.putString("channel_name", this.channelName)
                result.putString("member_id", this.memberId)
                result.putString("write_mode_edit", this.writeModeEdit)
                // The storage type is picked at runtime from Post's declared type, not from the
                // instance, so a null postObj is still stored under the key and satisfies
                // containsKey on the way back.
                if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                        result.putParcelable("post_obj", this.postObj as Parcelable?)
                } else {
                        // Types that are neither Parcelable nor Serializable cannot go into a
                        // Bundle; toBundle fails fast here instead of storing nothing.
                        if (!Serializable::class.java.isAssignableFrom(Post::class.java)) {
                                throw UnsupportedOperationException("${Post::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        }
                        result.putSerializable("post_obj", this.postObj as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(Board::class.java)) {
                        result.putParcelable("board", this.board as Parcelable?)
                } else {
                        if (!Serializable::class.java.isAssignableFrom(Board::class.java)) {
                                throw UnsupportedOperationException("${Board::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        }
                        result.putSerializable("board", this.board as Serializable?)
                }

                return result
        }

        companion object {

                @JvmStatic
                fun fromBundle(bundle: Bundle): WritingPostFragmentArgs {
                        // The class loader has to be set before any read, or unparcelling Post and
                        // Board can fail when the Bundle arrives from another process.
                        bundle.classLoader = WritingPostFragmentArgs::class.java.classLoader
                        // For channel_code and the three string keys below, only key presence is
                        // checked; a null value passes through unchanged.
                        val channelCode: String?
                        if (bundle.containsKey("channel_code")) {
                                channelCode = bundle.getString("channel_code")
                        } else {
                                throw IllegalArgumentException("Required argument \"channel_code\" is missing and does not have an android:defaultValue")
                        }

                        val channelName: String?
                        if (bundle.containsKey("channel_name")) {
                                channelName = bundle.getString("channel_name")
                        } else {
                                throw IllegalArgumentException("Required argument \"channel_name\" is missing and does not have an android:defaultValue")
                        }

                        val memId: String?
                        if (bundle.containsKey("member_id")) {
                                memId = bundle.getString("member_id")
                        } else {
                                throw IllegalArgumentException("Required argument \"member_id\" is missing and does not have an android:defaultValue")
                        }

                        val editmode: String?
                        if (bundle.containsKey("write_mode_edit")) {
                                editmode = bundle.getString("write_mode_edit")
                        } else {
                                throw IllegalArgumentException("Required argument \"write_mode_edit\" is missing and does not have an android:defaultValue")
                        }

                        // The post_obj and board checks are nested, so a missing post_obj is
                        // reported before board is ever examined.
                        if (!bundle.containsKey("post_obj")) {
                                throw IllegalArgumentException("Required argument \"post_obj\" is missing and does not have an android:defaultValue")
                        } else if (!Parcelable::class.java.isAssignableFrom(Post::class.java) && !Serializable::class.java.isAssignableFrom(
                                Post::class.java
                            )
                        ) {
                                throw UnsupportedOperationException("${Post::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        } else {
                                // Each value is read back with Bundle.get rather than a typed
                                // getter, so both the Parcelable and the Serializable branches of
                                // toBundle round-trip; a stored null comes back as null.
                                val postObj = bundle.get("post_obj") as Post?
                                if (!bundle.containsKey("board")) {
                                        throw IllegalArgumentException("Required argument \"board\" is missing and does not have an android:defaultValue")
                                } else if (!Parcelable::class.java.isAssignableFrom(Board::class.java) && !Serializable::class.java.isAssignableFrom(
                                        Board::class.java
                                    )
                                ) {
                                        throw UnsupportedOperationException("${Board::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                                } else {
                                        val board = bundle.get("board") as Board?
                                        return WritingPostFragmentArgs(
                                            channelCode,
                                            channelName,
                                            memId,
                                            editmode,
                                            postObj,
                                            board
                                        )
                                }
                        }
                }
        }
}

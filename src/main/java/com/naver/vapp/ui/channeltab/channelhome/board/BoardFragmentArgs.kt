package com.naver.vapp.ui.channeltab.channelhome.board

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import java.io.Serializable

data class BoardFragmentArgs(
    val board: Board, // 보드 아이템
    val channel: ChannelInfo // 채널 정보
) : NavArgs {
    /**
     * Keys "board" and "channel" must match those read by fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs per call; if Board is neither Parcelable nor Serializable, building
        // the bundle throws instead of storing the value.
        if (Parcelable::class.java.isAssignableFrom(Board::class.java)) {
            result.putParcelable("board", this.board as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Board::class.java)) {
            result.putSerializable("board", this.board as Serializable)
        } else {
            throw UnsupportedOperationException(Board::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(ChannelInfo::class.java)) {
            result.putParcelable("channel", this.channel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelInfo::class.java)) {
            result.putSerializable("channel", this.channel as Serializable)
        } else {
            throw UnsupportedOperationException(ChannelInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoardFragmentArgs {
            // The class loader is set first so parcelled Board and ChannelInfo values can be
            // rebuilt from this bundle.
            bundle.classLoader = BoardFragmentArgs::class.java.classLoader
            if (bundle.containsKey("board")) {
                if (!Parcelable::class.java.isAssignableFrom(Board::class.java) && !Serializable::class.java.isAssignableFrom(
                        Board::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Board::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A present key holding null is rejected, so "board" is required and non-null.
                val board = bundle["board"] as Board?
                    ?: throw IllegalArgumentException("Argument \"board\" is marked as non-null but was passed a null value.")
                // "channel" is checked only after "board" succeeds, so a bundle missing both
                // reports the missing "board".
                if (bundle.containsKey("channel")) {
                    if (!Parcelable::class.java.isAssignableFrom(ChannelInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                            ChannelInfo::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            ChannelInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    } else {
                        // The same rule as "board" applies: the key must exist and its value must
                        // not be null.
                        val channel = bundle["channel"] as ChannelInfo?
                            ?: throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.")
                        return BoardFragmentArgs(board, channel)
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"board\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

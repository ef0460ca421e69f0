package com.naver.vapp.ui.channeltab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R
import com.naver.vapp.model.profile.Member
import com.naver.vapp.ui.post.FromSource
import java.io.Serializable

/**
 * Each action wraps a fixed destination id and rebuilds its argument Bundle on every read of
 * arguments, so changing a property after construction is not possible but each read returns a
 * fresh Bundle. The private constructor means only the nested classes and companion functions are
 * used.
 */
public class ChannelTabFragmentDirections private constructor() {
    public data class ActionChannelTabFragmentToChannelHomeFragment(
        public val channelCode: String = "",
        public val boardId: String? = null
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.E0

        public override fun getArguments(): Bundle {
                val result = Bundle()
                // Argument keys must match the names the receiving destination reads, since the
                // Bundle is keyed by string.
                result.putString("channelCode", this.channelCode)
                // boardId is stored even when null, so the receiver sees the key present with a
                // null value, not an absent key.
                result.putString("boardId", this.boardId)
                return result
            }
    }

    public data class ActionChannelTabFragmentToChannelAboutFragment(
        public val channelCode: String,
        public val scrollToLevel: Boolean = false
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.D0

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("channelCode", this.channelCode)
                result.putBoolean("scrollToLevel", this.scrollToLevel)
                return result
            }
    }

    public data class ActionChannelTabFragmentToChannelJoinFragment(
        public val channelCode: String,
        public val channelName: String
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.F0

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("channelCode", this.channelCode)
                result.putString("channelName", this.channelName)
                return result
            }
    }

    public data class ActionChannelTabFragmentToChatRoomListFragment(
        public val channelCode: String,
        public val channelName: String,
        public val member: Member?
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.G0

        @Throws(UnsupportedOperationException::class)
        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("channelCode", this.channelCode)
                result.putString("channelName", this.channelName)
                // Member is checked for Parcelable before Serializable, so a type implementing
                // both is stored with putParcelable. If it implements neither, reading arguments
                // throws rather than dropping the member. A null member is still stored under the
                // key, because the cast is to a nullable type.
                if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
                    result.putParcelable("member", this.member as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
                    result.putSerializable("member", this.member as Serializable?)
                } else {
                    throw UnsupportedOperationException("${Member::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public data class ActionChannelTabFragmentToPostEntryFragment(
        public val postId: String,
        public val targetCommentId: String? = null,
        public val showGoToChannel: Boolean = false,
        public val fromSource: FromSource
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.I0

        @Throws(UnsupportedOperationException::class)
        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("postId", this.postId)
                // A null targetCommentId is stored the same way, under its key with a null value.
                result.putString("targetCommentId", this.targetCommentId)
                result.putBoolean("showGoToChannel", this.showGoToChannel)
                // fromSource is non-null, so the cast is to a non-null Parcelable or Serializable.
                // If FromSource implements neither, every read of arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FromSource::class.java)) {
                    result.putParcelable("fromSource", this.fromSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
                    result.putSerializable("fromSource", this.fromSource as Serializable)
                } else {
                    throw UnsupportedOperationException("${FromSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public data class ActionChannelTabFragmentToStoreFragment(
        public val channelCode: String = "",
        public val tab: Int = 0,
        public val fromChannel: Boolean = false
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.K0

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("channelCode", this.channelCode)
                // tab defaults to 0 and channelCode to an empty string, so toStore() with no
                // arguments still yields a complete Bundle.
                result.putInt("tab", this.tab)
                result.putBoolean("fromChannel", this.fromChannel)
                return result
            }
    }

    public companion object {
        /**
         * The defaults here repeat the data class defaults. Keep both in step so that calling
         * through the companion and constructing the class directly give the same arguments.
         */
        public fun toChannelHome(channelCode: String = "", boardId: String? = null): NavDirections =
                ActionChannelTabFragmentToChannelHomeFragment(channelCode, boardId)

        public fun toChannelAbout(channelCode: String, scrollToLevel: Boolean = false):
                NavDirections = ActionChannelTabFragmentToChannelAboutFragment(channelCode,
                scrollToLevel)

        public fun toChannelJoin(channelCode: String, channelName: String): NavDirections =
                ActionChannelTabFragmentToChannelJoinFragment(channelCode, channelName)

        public fun toChatRoomList(
            channelCode: String,
            channelName: String,
            member: Member?
        ): NavDirections = ActionChannelTabFragmentToChatRoomListFragment(channelCode, channelName,
                member)

        public fun toPostEntry(
            postId: String,
            targetCommentId: String? = null,
            showGoToChannel: Boolean = false,
            fromSource: FromSource
        ): NavDirections = ActionChannelTabFragmentToPostEntryFragment(postId, targetCommentId,
                showGoToChannel, fromSource)

        public fun toStore(
            channelCode: String = "",
            tab: Int = 0,
            fromChannel: Boolean = false
        ): NavDirections = ActionChannelTabFragmentToStoreFragment(channelCode, tab, fromChannel)

        /**
         * ActionOnlyNavDirections carries no arguments, so these actions pass an empty Bundle.
         */
        public fun toActionOnlyH(): NavDirections = ActionOnlyNavDirections(R.id.H0)

        public fun toActionOnlyJ(): NavDirections = ActionOnlyNavDirections(R.id.J0)

        /**
         * These delegate to NavMainDirections, so their action ids and arguments come from there,
         * not from this class.
         */
        public fun toMain(): NavDirections = NavMainDirections.actionToLogin()

        public fun toMainAlternate(): NavDirections = NavMainDirections.actionToHome()
    }
}

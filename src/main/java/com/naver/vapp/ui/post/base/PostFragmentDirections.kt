package com.naver.vapp.ui.post.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R
import com.naver.vapp.model.profile.Member
import java.io.Serializable

class PostFragmentDirections private constructor() {
  /**
   * Arguments for the reply screen; only commentId is required, and every other field has the
   * default that toReplyFragment repeats.
   */
  data class ActionPostFragmentToReplyFragment(
    val targetReplyId: String? = null,
    val targetAuthor: Member? = null,
    val commentId: String,
    val postId: String? = null,
    val channelCode: String? = null,
    val channelName: String? = null,
    val openStandalone: Boolean = false,
    val showPostInfo: Boolean = false,
    val activateInput: Boolean = false,
    val openKeyboard: Boolean = false,
    val myMemberProfile: Member? = null,
    val fromPlayback: Boolean = false,
    val darkTheme: Boolean = false,
    val videoSeq: Long = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postFragment_to_replyFragment

    /**
     * Member is null-cast to Parcelable or Serializable; if Member is neither, both author entries
     * are silently left out of the Bundle instead of throwing.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("targetReplyId", this.targetReplyId)
      if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
        result.putParcelable("targetAuthor", this.targetAuthor as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
        result.putSerializable("targetAuthor", this.targetAuthor as Serializable?)
      }
      result.putString("commentId", this.commentId)
      result.putString("postId", this.postId)
      result.putString("channelCode", this.channelCode)
      result.putString("channelName", this.channelName)
      result.putBoolean("openStandalone", this.openStandalone)
      result.putBoolean("showPostInfo", this.showPostInfo)
      result.putBoolean("activateInput", this.activateInput)
      result.putBoolean("openKeyboard", this.openKeyboard)
      if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
        result.putParcelable("myMemberProfile", this.myMemberProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
        result.putSerializable("myMemberProfile", this.myMemberProfile as Serializable?)
      }
      result.putBoolean("fromPlayback", this.fromPlayback)
      result.putBoolean("darkTheme", this.darkTheme)
      // -1 is the value written when no video sequence is given.
      result.putLong("videoSeq", this.videoSeq)
      return result
    }
  }

  /**
   * Arguments for the star pick screen; all three strings are required and none may be null.
   */
  data class ActionPostFragmentToStarPickFragment(
    val postId: String,
    val boardName: String,
    val channelCode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postFragment_to_starPickFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      result.putString("boardName", this.boardName)
      result.putString("channelCode", this.channelCode)
      return result
    }
  }

  companion object {
    /**
     * Passes through to the shared main graph directions, so the destination is defined there and
     * not by this screen.
     */
    fun toMain(): NavDirections = NavMainDirections.mainDirections()

    /**
     * Carries no Bundle; the action id alone selects the destination.
     */
    fun actionWithoutArgs(): NavDirections = ActionOnlyNavDirections(R.id.action_postFragment_without_args)

    /**
     * Parameter order must match the constructor order, because the values are passed by position.
     */
    fun toReplyFragment(
      targetReplyId: String? = null,
      targetAuthor: Member? = null,
      commentId: String,
      postId: String? = null,
      channelCode: String? = null,
      channelName: String? = null,
      openStandalone: Boolean = false,
      showPostInfo: Boolean = false,
      activateInput: Boolean = false,
      openKeyboard: Boolean = false,
      myMemberProfile: Member? = null,
      fromPlayback: Boolean = false,
      darkTheme: Boolean = false,
      videoSeq: Long = -1
    ): NavDirections = ActionPostFragmentToReplyFragment(targetReplyId, targetAuthor,
        commentId, postId, channelCode, channelName, openStandalone, showPostInfo,
        activateInput, openKeyboard, myMemberProfile, fromPlayback, darkTheme, videoSeq)

    fun toStarPickFragment(
      postId: String,
      boardName: String,
      channelCode: String
    ): NavDirections = ActionPostFragmentToStarPickFragment(postId, boardName, channelCode)

    fun toMainAlternate(): NavDirections = NavMainDirections.alternateDirections()
  }
}

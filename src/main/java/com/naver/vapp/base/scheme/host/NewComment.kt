package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost
import kotlin.jvm.JvmStatic

@VLogin(necessary = true)
@Unused
@VSchemeHost
class NewComment {

    private var likecomment: Boolean = false

    private var postidv2: String = ""

    private var commentidv2: String = ""

    private var contenttype: String = ""

    private var parentcommentidv2: String = ""

    /**
     * Both the post id and the comment id are required. The parent comment, content type and like
     * flag are optional.
     */
    private fun isValidParameters(): Boolean {
        return postidv2.isNotEmpty() && commentidv2.isNotEmpty()
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + NewComment::class.java.simpleName)
        if (!isValidParameters()) {
            throw IllegalArgumentException(NewComment::class.java.simpleName + " invalidParameter")
        }
        // Empty optional strings become null. ContentType.valueOf throws IllegalArgumentException
        // if contenttype names no enum constant.
        NavigatorForScheme.openPostComment(homeActivity.navigator, postidv2, commentidv2, if (parentcommentidv2.isNotEmpty()) parentcommentidv2 else null, if (contenttype.isNotEmpty()) ContentType.valueOf(contenttype) else null, likecomment)
    }

    object Scheme {
        @JvmStatic
        fun build(postId: String, commentId: String, contentType: String, parentCommentId: String?, likeComment: Boolean): String {
            val scheme = StringBuilder("globalv://NewComment?postidv2=$postId&commentidv2=$commentId")
            // Null and empty parent ids are both omitted, matching how action treats an empty
            // parentcommentidv2.
            if (!parentCommentId.isNullOrEmpty()) {
                scheme.append("&parentcommentidv2=$parentCommentId")
            }
            if (contentType.isNotEmpty()) {
                // valueOf throws on an unknown name, so a bad contentType fails when the link is
                // built, not when it is opened.
                scheme.append("&contenttype=${ContentType.valueOf(contentType)}")
            }
            // The key is added only when true; when absent, the field keeps its default of false.
            if (likeComment) {
                scheme.append("&likecomment=true")
            }
            return scheme.toString()
        }
    }

}

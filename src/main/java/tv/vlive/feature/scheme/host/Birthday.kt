package tv.vlive.feature.scheme.host

import android.content.Context

import com.naver.support.util.checkMessage
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.scheme.annotation.VLogin
import tv.vlive.ui.home.HomeActivity

@VSchemeHost
@VLogin(necessary = true)
class Birthday {
    var peopleseq: Int = -1
    var imageurl: String = ""

    @VSchemeAction
    fun action(scheme: String, context: Context) {
        // checkMessage only reports the failure; the explicit return below is what stops the push
        // for the default -1.
        checkMessage(peopleseq != -1, "invalid peopleSeq: -1")
        if (peopleseq == -1) return
        // Only a HomeActivity handles the birthday push; any other activity ignores it.
        PlayerManager.runWithHomeActivity(context, scheme) {
            if (it is HomeActivity) {
                it.notifyBirthdayPush(peopleseq)
            }
        }
    }
}

package tv.vlive.ui.v2Playback

import com.naver.zentemex.player.ZenteMexException
import io.reactivex.functions.Predicate
import tv.vlive.model.Null

internal object ErrorFilter : Predicate<ZenteMexException> {
    override fun test(e: ZenteMexException): Boolean {
        // Reference comparison, so only the shared sentinel instance is dropped.
        return e !== Null.EXCEPTION
    }

}

package tv.vlive.feature.post.data

import com.peldatia.vfan.entity.Channel
import com.peldatia.vfan.entity.MyInfo
import com.peldatia.vfan.entity.board.WordsCheckParam
import com.peldatia.vfan.entity.board.WordsCheckResult
import io.reactivex.Observable
import tv.vlive.feature.channelhome.VfanCompat

/**
 * Channel data for the comment screens: the channel, the viewer's member info in it and the
 * banned-word check, read through the fan API.
 */
class ChannelRepository {

    fun getChannel(channelId: Int): Observable<Channel> = VfanCompat.getChannel2(channelId)

    fun getMyInfo(channelId: Int): Observable<MyInfo> = VfanCompat.getMyInfo2(channelId)

    fun checkCommentWords(channelId: Int, param: WordsCheckParam): Observable<WordsCheckResult> =
        VfanCompat.checkCommentWords2(channelId, param)
}

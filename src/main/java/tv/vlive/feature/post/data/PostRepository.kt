package tv.vlive.feature.post.data

import com.peldatia.vfan.entity.board.Emotion
import io.reactivex.Observable
import tv.vlive.feature.channelhome.VfanCompat

/**
 * Reactions (emotions) on posts and comments through the fan API.
 */
class PostRepository {

    fun createEmotion(contentType: String, contentId: String): Observable<Emotion> =
        VfanCompat.createEmotion2(contentType, contentId)

    fun deleteEmotion(emotionId: String): Observable<Any> = VfanCompat.deleteEmotion2(emotionId)
}

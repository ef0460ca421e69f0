package tv.vlive.feature.playback.zentemex.service

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Swallows every error it receives, so a failing stream never crashes here.
 */
object PipErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Functions.emptyConsumer<Throwable>().accept(it)
    }
}

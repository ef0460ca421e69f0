package tv.vlive.test

import androidx.test.espresso.idling.CountingIdlingResource

object EspressoIdlingResource {

    private val resourceName = "GLOBAL"

    @JvmField
    val idlingResource = CountingIdlingResource(resourceName)

    /**
     * Decrementing only when not idle keeps the counter from going below zero, so an unmatched
     * release is a no-op instead of an error.
     */
    fun release() {
        if (!idlingResource.isIdleNow) {
            idlingResource.decrement()
        }
    }

    fun acquire() {
        idlingResource.increment()
    }
}

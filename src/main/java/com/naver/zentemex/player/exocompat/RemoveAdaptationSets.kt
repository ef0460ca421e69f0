package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period

/**
 * Removes every adaptation set of the given track type from all periods of the manifest.
 */
class RemoveAdaptationSets(
    private val exclusiveTrackType: Int
) : (DashManifest) -> DashManifest {
    /**
     * Builds a new Period per index so the original manifest is left as it was; periods end up
     * with no adaptation set when all match the type.
     */
    override fun invoke(manifest: DashManifest): DashManifest {
        val count = manifest.periodCount
        val periods = ArrayList<Period>()
        for (periodIndex in 0 until count) {
            val period = manifest.getPeriod(periodIndex)
            val originalAdaptationSets = period.adaptationSets
            // Sets of any other type keep their order; a type that matches no set leaves the
            // period's list unchanged.
            val filtered = originalAdaptationSets.filter { it.type != exclusiveTrackType }
            periods.add(
                Period(
                    period.id,
                    period.startMs,
                    filtered,
                    period.eventStreams,
                    period.assetIdentifier
                )
            )
        }
        // Only the period list is swapped; other manifest fields are passed through by the copy
        // helper.
        return manifest.copy(periods = periods)
    }
}

package com.naver.vapp.ui.playback.widget

import android.util.SparseArray
import java.util.LinkedList
import java.util.Random

class EffectPack {
    private val random = Random()
    private val groupedEffects = SparseArray<List<String>>()
    private var lastGroup = Int.MIN_VALUE
    private val groupQueue = LinkedList<Int>()

    private fun nextGroup(): Int {
        // With zero or one group, group 0 is always used, even if the single group has another
        // key.
        if (groupedEffects.size() <= 1) {
            return 0
        }

        if (groupQueue.isEmpty()) {
            for (i in 0 until groupedEffects.size()) {
                groupQueue.add(groupedEffects.keyAt(i))
            }
            // Every group comes once per shuffled round before any repeats.
            groupQueue.shuffle()
        }

        val group = groupQueue.poll() ?: 0
        // Skips a group equal to the last one picked so no group comes twice in a row across round
        // boundaries.
        if (group == lastGroup) {
            return nextGroup()
        }
        lastGroup = group
        return group
    }

    fun addEffects(group: Int, effects: List<String>): EffectPack {
        // Existing lists are copied before appending, so a caller's list stored earlier is never
        // mutated.
        val mEffects = groupedEffects.get(group)?.toMutableList()
        if (mEffects != null) {
            mEffects.addAll(effects)
            groupedEffects.put(group, mEffects)
        } else {
            groupedEffects.put(group, effects)
        }
        return this
    }

    fun addEffectsArray(group: Int, vararg effects: String): EffectPack {
        return addEffects(group, listOf(*effects))
    }

    fun addDefaultEffects(effects: List<String>): EffectPack {
        return addEffects(0, effects)
    }

    fun addDefaultEffectsArray(vararg effects: String): EffectPack {
        return addEffects(0, listOf(*effects))
    }

    val allEffects: List<String>
        get() {
            return mutableListOf<String>().apply {
                for (i in 0 until groupedEffects.size()) {
                    val effects = groupedEffects.valueAt(i)
                    if (effects.isNotEmpty()) {
                        this@apply.addAll(effects)
                    }
                }
            }
        }

    fun pickRandomEffect(): String? {
        val group = nextGroup()
        val effects = groupedEffects.get(group)
        return if (effects != null) {
            // An empty list stored for a group makes nextInt(0) throw here.
            effects[random.nextInt(effects.size)]
        } else {
            null
        }
    }
}

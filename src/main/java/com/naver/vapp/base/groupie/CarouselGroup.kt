package com.naver.vapp.base.groupie

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * A group of one row, the carousel item (an item with its own horizontal adapter); callers reach
 * the item through [item].
 */
class CarouselGroup<T : Group>(val item: T) : Section(listOf(item))

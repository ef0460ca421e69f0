package com.naver.zentemex.metadata

/**
 * Keeps at most one entry per type: any older entry of the same type is replaced and the new one
 * goes last.
 */
internal fun MutableList<Metadata>.upsert(metadata: Metadata) {
    removeAll { it.type == metadata.type }
    add(metadata)
}

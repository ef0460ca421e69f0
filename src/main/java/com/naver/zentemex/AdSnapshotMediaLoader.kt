package com.naver.zentemex

/**
 * Combines the ad composite loader with snapshot loading in one type.
 */
internal interface AdSnapshotMediaLoader : AdCompositeMediaLoader, SnapshotMediaLoader

package com.naver.zentemex.videoadvertise

/**
 * Adds no members of its own; everything comes from BaseManager.
 */
interface StreamAdManager : BaseManager

package com.naver.zentemex.ui

/**
 * PrismPlayer가 사용하는 ViewGroup임을 표시하는 marker interface
 *
 */
interface PrismLayout

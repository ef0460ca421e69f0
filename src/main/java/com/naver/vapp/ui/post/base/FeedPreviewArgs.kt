package com.naver.vapp.ui.post.base

import android.os.Parcelable

import com.naver.vapp.model.vfan.post.feature.FeedPreview

import kotlinx.parcelize.Parcelize

/**
 * Wraps the preview list so it can travel as one Parcelable argument.
 */
@Parcelize
data class FeedPreviewArgs(
    val previews: List<FeedPreview>
) : Parcelable

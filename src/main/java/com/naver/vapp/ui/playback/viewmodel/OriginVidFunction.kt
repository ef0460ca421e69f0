package com.naver.vapp.ui.playback.viewmodel

import android.content.Context

import androidx.arch.core.util.Function

import com.naver.vapp.R
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.model.IVideoModel

class OriginVidFunction(private val context: Context) : Function<IVideoModel<*>, String> {
    override fun apply(model: IVideoModel<*>): String {
        // The ND suffix is added only when a Post has a last modifier and originVid is not empty.
        val originVideoId = model.originVid
        val post = model.model as? Post
        val isModified = post?.lastModifierMember != null
        // The space is always kept: "v1" unmodified gives "v1 ", and modified gives "v1 " plus the
        // ND string.
        return "$originVideoId ${if (isModified && originVideoId.isNotEmpty()) context.getString(R.string.ND) else ""}"
    }
}

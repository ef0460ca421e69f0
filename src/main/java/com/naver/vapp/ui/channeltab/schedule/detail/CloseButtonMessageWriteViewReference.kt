package com.naver.vapp.ui.channeltab.schedule.detail

import com.naver.vapp.base.widget.vfan.MessageWriteView
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to the fragment's messageWriteView; setting it fails on null and on
 * any other type.
 */
internal class CloseButtonMessageWriteViewReference(private val fragment: ScheduleDetailFragment): MutablePropertyReference0Impl(fragment, ScheduleDetailFragment::class.java, "messageWriteView", "getMessageWriteView()Lcom/naver/vapp/base/widget/vfan/MessageWriteView;", 0) {
    override fun get() = fragment.messageWriteView
    override fun set(value: Any?) {
        fragment.messageWriteView = value as MessageWriteView
    }

}

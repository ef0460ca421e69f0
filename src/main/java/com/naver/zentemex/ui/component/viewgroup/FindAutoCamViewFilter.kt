package com.naver.zentemex.ui.component.viewgroup

import android.view.ViewGroup
import com.naver.zentemex.ui.ZenteMexView

/**
 * Matches only view groups that are ZenteMexView.
 */
object FindAutoCamViewFilter : (ViewGroup) -> Boolean {
    override fun invoke(group: ViewGroup): Boolean {
        return group is ZenteMexView
    }
}

package com.naver.vapp.ui.channeltab.my.chemi.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewChemiChartBinding
import com.naver.vapp.ui.channeltab.my.chemi.ChemiData

/**
 * The chart view model is built once at construction, so every bind shows the data this item was
 * created with.
 */
class ChemiChartItem(data: ChemiData) :
    SimpleBindableItem<ViewChemiChartBinding>(
        R.layout.view_chemi_chart,
        // 142 is the data binding variable id
        bindingVariablesMap = mapOf(142 to ChemiChartViewModel(data))
    )

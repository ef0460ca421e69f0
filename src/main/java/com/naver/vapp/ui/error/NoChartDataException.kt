package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows the no-chart-data error screen.
 */
class NoChartDataException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        this.showErrorFragment(fm, errorResId, R.id.SD)
    }
}

package tv.vlive.ui.home.fanship.detail

import tv.vlive.ui.presenter.FooterPresenter
import tv.vlive.ui.viewmodel.FooterViewModel

/**
 * Footer item
 */
data class FanshipDetailItemFooter (
    var model: FooterViewModel,
    var listener: FooterPresenter.OnFooterFoldListener,
    override var viewType: FanshipDetailViewType = FanshipDetailViewType.Footer
): FanshipItem

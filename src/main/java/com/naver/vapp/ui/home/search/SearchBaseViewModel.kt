package com.naver.vapp.ui.home.search

import com.naver.vapp.shared.DisposableViewModel

/**
 * Base of the search screen view models: holds the repository that the search and result view
 * models load channels and videos through.
 */
abstract class SearchBaseViewModel(
    protected val repository: SearchRepository
) : DisposableViewModel()

package com.naver.vapp.ui.channeltab.writing.service

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.channeltab.writing.WritingRepository

/**
 * The saved state and repository are injected but not yet used in this class.
 */
class PostingViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val writingRepository: WritingRepository
) : DisposableViewModel()

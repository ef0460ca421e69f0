package com.naver.vapp.ui.channeltab.schedule.post.item

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewSchedulePostPhotoBinding
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel

/**
 * Binds the photo and view model to the layout's "photo" and "viewModel" variables, so those
 * variable names must stay in the layout.
 */
class PhotoItem(val photo: Photo, viewModel: PostScheduleViewModel) :
    SimpleBindableItem<ViewSchedulePostPhotoBinding>(
        R.layout.ei, mapOf(BR.photo to photo, BR.viewModel to viewModel)
    )

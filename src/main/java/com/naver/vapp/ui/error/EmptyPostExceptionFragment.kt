package com.naver.vapp.ui.error

import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment

/**
 * Layout only, with no arguments or logic.
 */
class EmptyPostExceptionFragment : BaseFragment(R.layout.fragment_empty_post_error)

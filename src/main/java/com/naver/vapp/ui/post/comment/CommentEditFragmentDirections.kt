package com.naver.vapp.ui.post.comment

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

class CommentEditFragmentDirections private constructor() {
  companion object {
    /**
     * Both actions delegate to the global navigation graph's actions.
     */
    fun actionOne(): NavDirections = NavMainDirections.mainDirections()

    fun actionTwo(): NavDirections = NavMainDirections.alternateDirections()
  }
}

package com.naver.vapp.ui.home.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.naver.vapp.R
import com.naver.vapp.model.common.TagModel
import java.io.Serializable

class SearchFragmentDirections private constructor() {
  data class ActionSearchFragmentToChannelListFragment(
    val selectedTag: TagModel? = null
  ) : NavDirections {
    /**
     * Both actions read the tag back under the same key strings used in getArguments.
     */
    override fun getActionId(): Int = R.id.N1

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Nullable tag: when TagModel is neither Parcelable nor Serializable, no "selectedTag" entry
      // is written and the bundle stays empty, with no error.
      if (Parcelable::class.java.isAssignableFrom(TagModel::class.java)) {
        result.putParcelable("selectedTag", this.selectedTag as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagModel::class.java)) {
        result.putSerializable("selectedTag", this.selectedTag as Serializable?)
      }
      return result
    }
  }

  data class ActionSearchFragmentToTagEndFragment(
    val tagModel: TagModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.O1

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TagModel::class.java)) {
        // Non-null cast. Unlike the nullable action above, an unsupported TagModel type throws
        // below instead of silently omitting the argument.
        result.putParcelable("tagModel", this.tagModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TagModel::class.java)) {
        result.putSerializable("tagModel", this.tagModel as Serializable)
      } else {
        throw UnsupportedOperationException(TagModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Omitting the tag navigates with no "selectedTag" argument set.
     */
    fun toChannelListFragment(selectedTag: TagModel? = null):
        NavDirections = ActionSearchFragmentToChannelListFragment(selectedTag)

    fun toTagEndFragment(tagModel: TagModel): NavDirections =
        ActionSearchFragmentToTagEndFragment(tagModel)
  }
}

package com.naver.vapp.ui.home.search.channellist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.common.TagModel
import java.io.Serializable

data class ChannelListFragmentArgs(
  val selectedTag: TagModel? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is always stored
    // as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TagModel::class.java)) {
      result.putParcelable("selectedTag", this.selectedTag as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TagModel::class.java)) {
      result.putSerializable("selectedTag", this.selectedTag as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChannelListFragmentArgs {
      // The class loader is set so the tag can be unparcelled with this app's classes.
      bundle.classLoader = ChannelListFragmentArgs::class.java.classLoader
      val __selectedTag : TagModel?
      if (bundle.containsKey("selectedTag")) {
        if (Parcelable::class.java.isAssignableFrom(TagModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TagModel::class.java)) {
          __selectedTag = bundle.get("selectedTag") as TagModel?
        } else {
          throw UnsupportedOperationException(TagModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedTag = null
      }
      return ChannelListFragmentArgs(__selectedTag)
    }
  }
}

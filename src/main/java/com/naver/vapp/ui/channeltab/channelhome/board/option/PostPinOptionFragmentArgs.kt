package com.naver.vapp.ui.channeltab.channelhome.board.option

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.vfan.post.Post
import java.io.Serializable

data class PostPinOptionFragmentArgs(
        val post: Post
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostPinOptionFragmentArgs {
            // The class loader must be set before reading, or unparcelling Post from a bundle
            // created in another process can fail with ClassNotFoundException.
            bundle.classLoader = PostPinOptionFragmentArgs::class.java.classLoader
            val __post : Post?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) || Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    __post = bundle.get("post") as Post?
                } else {
                    throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // "post" has no default, so a bundle without the key is rejected rather than
                // producing args with a missing post.
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            // A key present with a null value is rejected too, because post is non-null.
            if (__post == null) {
                throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
            }
            return PostPinOptionFragmentArgs(__post)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a Post implementing both interfaces is always written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            __result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            __result.putSerializable("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}

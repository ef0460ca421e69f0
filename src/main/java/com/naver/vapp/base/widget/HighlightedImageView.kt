package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.Converter
import com.naver.vapp.databinding.ItemHighlightedImageBinding
import kotlin.jvm.JvmOverloads

class HighlightedImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	companion object {
		const val MAX_IMAGES = 9
	}

	private val binding = ItemHighlightedImageBinding.inflate(LayoutInflater.from(context), this, true)
	private val imageViews = mutableListOf<ImageView>()
	/**
	 * Snapshot of the constraints as inflated. It is taken in init, before any alternate layout is
	 * applied, so applyLeftTopLayout can restore the original arrangement later.
	 */
	private val leftTopConstraintSet = ConstraintSet()
	private var imageCount = 0

	/**
	 * The list order is the fill order: the first image goes into imgOne and the ninth into
	 * imgNine.
	 */
	init {
		imageViews.add(binding.imgOne)
		imageViews.add(binding.imgTwo)
		imageViews.add(binding.imgThree)
		imageViews.add(binding.imgFour)
		imageViews.add(binding.imgFive)
		imageViews.add(binding.imgSix)
		imageViews.add(binding.imgSeven)
		imageViews.add(binding.imgEight)
		imageViews.add(binding.imgNine)

		leftTopConstraintSet.clone(binding.containerLayout)
	}

	@Throws(Exception::class)
	fun addImages(list: List<String>) {
		if (list.isEmpty()) {
			return
		}
		// This check runs once, before the loop, and compares the filled slots plus the new list.
		if (imageViews.size < imageCount + list.size) {
			throw Exception("over max items (only 9 images can loaded)")
		}
		// Each URL fills the next free slot, continuing from earlier calls, so imageCount grows by
		// the list size.
		list.forEachIndexed { index, _ ->
			Converter.bindImageUrlType(imageViews[imageCount], list[index], "")
			imageCount++
		}
		binding.root.requestLayout()
	}

	fun setImages(list: List<String>) {
		// Resets the fill position so slots are reused from the first one. Slots beyond the new
		// list keep the images they showed before.
		imageCount = 0
		list.forEachIndexed { index, _ ->
			Converter.bindImageUrlType(imageViews[imageCount], list[index], "")
			imageCount++
		}
		binding.root.requestLayout()
	}

	/**
	 * Restores the inflated constraints. bringToFront keeps the borders and image one drawn above
	 * their neighbours.
	 */
	fun applyLeftTopLayout() {
		leftTopConstraintSet.applyTo(binding.containerLayout)
		binding.borderHorizontalOne.bringToFront()
		binding.imgOne.bringToFront()
		binding.borderVerticalTwo.bringToFront()
	}

	/**
	 * Image three spans the right with horizontal weight 2 against image one's 1, so it takes two
	 * thirds of the width. Image two stacks under image one, and images four to six start below
	 * this block.
	 */
	fun applyAlternateLayout() {
		val constraintSet = ConstraintSet()
		constraintSet.clone(binding.containerLayout)
		constraintSet.clear(R.id.img_one)
		constraintSet.clear(R.id.img_two)
		constraintSet.clear(R.id.img_three)
		constraintSet.connect(R.id.img_one, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
		constraintSet.connect(R.id.img_one, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
		constraintSet.connect(R.id.img_one, ConstraintSet.RIGHT, R.id.img_three, ConstraintSet.LEFT)
		constraintSet.setHorizontalWeight(R.id.img_one, 1f)
		constraintSet.connect(R.id.img_two, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
		constraintSet.connect(R.id.img_two, ConstraintSet.TOP, R.id.img_one, ConstraintSet.BOTTOM)
		constraintSet.connect(R.id.img_two, ConstraintSet.RIGHT, R.id.img_three, ConstraintSet.LEFT)
		constraintSet.setHorizontalWeight(R.id.img_two, 1f)
		constraintSet.connect(R.id.img_three, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
		constraintSet.connect(R.id.img_three, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
		constraintSet.connect(R.id.img_three, ConstraintSet.LEFT, R.id.img_one, ConstraintSet.RIGHT)
		constraintSet.setHorizontalWeight(R.id.img_three, 2f)
		constraintSet.connect(R.id.img_four, ConstraintSet.TOP, R.id.img_two, ConstraintSet.BOTTOM)
		constraintSet.connect(R.id.img_five, ConstraintSet.TOP, R.id.img_three, ConstraintSet.BOTTOM)
		constraintSet.connect(R.id.img_six, ConstraintSet.TOP, R.id.img_three, ConstraintSet.BOTTOM)
		constraintSet.connect(R.id.border_horizontal_one, ConstraintSet.TOP, R.id.img_one, ConstraintSet.BOTTOM)

		constraintSet.applyTo(binding.containerLayout)
		binding.borderHorizontalOne.bringToFront()
		binding.imgThree.bringToFront()
		binding.borderVerticalOne.bringToFront()
	}

	/**
	 * For example, after 4 images this returns 5.
	 */
	fun getAvailableSpotCount(): Int {
		return 9 - imageCount
	}
}

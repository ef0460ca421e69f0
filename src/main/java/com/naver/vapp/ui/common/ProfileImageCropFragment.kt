package com.naver.vapp.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentImagecropBinding
import com.naver.vapp.shared.extension.addBackPressCallback

import io.togoto.imagezoomcrop.L
import io.togoto.imagezoomcrop.imagecrop.photoview.PhotoViewAttacher

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt

class ProfileImageCropFragment : BaseFragment(R.layout.fragment_imagecrop), View.OnClickListener {

    private lateinit var binding: FragmentImagecropBinding

    private val args: ProfileImageCropFragmentArgs by navArgs()

    private var sourceUri: Uri? = null

    private var cropRect: Rect? = null

    private var scale = 1f

    private val maxSize = 1024

    private fun loadImageUri() {
        sourceUri = Uri.parse(args.imageUri)
    }

    private fun setupListeners() {
        binding.doneButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        // Waits 300 ms so the mask and preview have been laid out; reading their sizes earlier may
        // return zero.
        binding.cropPreview.postDelayed(
            {
                setupCropPreview()
            },
            300
        )
    }

    private fun setupCropPreview() {
        val maskWidth: Float = binding.imageMask.width.toFloat()
        val maskHeight: Float = binding.imageMask.height.toFloat()
        val bitmap = loadBitmap(sourceUri!!)

        if (bitmap == null) {
            Toast.makeText(requireContext(), R.string.image_load_failed, Toast.LENGTH_SHORT).show()
            setResult()
            return
        }

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        scale = when {
            // Fits the shorter side to the mask plus one pixel so the minimum zoom always covers
            // the mask, e.g. mask height 800 and a 1600x1200 bitmap give 801/1200, about 0.6675.
            bitmapHeight <= bitmapWidth -> (1 + maskHeight) / bitmapHeight.toFloat()
            bitmapWidth < bitmapHeight -> (1 + maskWidth) / bitmapWidth.toFloat()
            else -> scale
        }

        binding.cropPreview.apply {
            // Zoom levels are 1x, 2x and 3x of the cover-the-mask scale, so the user cannot zoom
            // out below the mask.
            maximumScale = this@ProfileImageCropFragment.scale * 3
            mediumScale = this@ProfileImageCropFragment.scale * 2
            minimumScale = this@ProfileImageCropFragment.scale
            setImageBitmap(bitmap)
            this.scale = this@ProfileImageCropFragment.scale
            setImageBoundsListener(object : PhotoViewAttacher.IGetImageBounds {
                override fun getImageBounds(): Rect {
                    // Reuses the first computed band; a zero-sized rect is recomputed because it
                    // may have been built before layout finished.
                    if (cropRect != null) {
                        if (cropRect!!.width() != 0 && cropRect!!.height() != 0) {
                            return cropRect!!
                        }
                    }
                    // Full-width band, vertically centered, as tall as the mask
                    val scaledHeight = binding.cropPreview.height
                    val maskHeight = binding.imageMask.height
                    // Rounds the margin up so the band never extends past the preview, e.g.
                    // preview 1001 and mask 800 give a margin of 101.
                    val diff = Math.ceil((scaledHeight - maskHeight.toDouble()) / 2)
                    cropRect = Rect(
                        0,
                        diff.toInt(),
                        binding.cropPreview.width,
                        binding.cropPreview.height - diff.toInt()
                    )
                    return cropRect!!
                }
            })
        }
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    /**
     * Returns false without throwing on a null Uri, a missing cache or a failed write.
     */
    private fun saveCroppedImage(saveUri: Uri?): Boolean {
        if (saveUri == null) {
            return false
        }

        binding.cropPreview.buildDrawingCache()
        val source = binding.cropPreview.drawingCache ?: return false

        // Must match the centered band used for bounds, so the saved pixels are what lies under
        // the mask.
        val cropTop = (binding.cropPreview.height - binding.imageMask.height) / 2

        val bitmap: Bitmap? = Bitmap.createBitmap(
            source,
            0,
            cropTop,
            binding.imageMask.width,
            binding.imageMask.height
        )

        // The drawing cache is destroyed here through the view, so a later build starts fresh.
        binding.cropPreview.destroyDrawingCache()

        if (bitmap == null) {
            return false
        }

        try {
            // Writes via the file path, so saveUri must be a file Uri, as produced by Uri.fromFile
            // in cropAndSave.
            val outputStream = FileOutputStream(saveUri.path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            // Recycled on every path, including failures, so the cropped bitmap is never reused
            // after this method.
            bitmap.recycle()
        }

        binding.cropPreview.isDrawingCacheEnabled = false
        binding.cropPreview.destroyDrawingCache()

        return true
    }

    private fun cropAndSave() {
        // A new file is created for each attempt, so a failed save leaves an unused file behind.
        val saveUri: Uri = Uri.fromFile(ImageChooserUtil2.createImageFile())
        if (saveCroppedImage(saveUri)) {
            setResult(saveUri)
        } else {
            Toast.makeText(
                requireContext(),
                "Unable to save Image into your device.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setResult(saveUri: Uri? = null) {
        val handler = this@ProfileImageCropFragment.findNavController().previousBackStackEntry
        // An empty string signals cancel or load failure to the previous destination; a path
        // string signals success.
        handler?.savedStateHandle?.set("CROP_RESULT", saveUri?.toString() ?: "")
        this@ProfileImageCropFragment.findNavController().popBackStack()
    }

    @SuppressLint("Recycle")
    private fun loadBitmap(sourceUri: Uri): Bitmap? {
        val activity: Activity = this.requireActivity()
        val cr: ContentResolver = activity.contentResolver
        val options: BitmapFactory.Options
        try {
            var inputStream: InputStream? = cr.openInputStream(sourceUri)
            options = BitmapFactory.Options()
            // The first pass reads only the dimensions, so the stream is opened a second time for
            // the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream!!.close()
            inputStream = null

            // Power-of-two sample size that brings the larger side near maxSize
            var scale = 1
            if (options.outHeight > maxSize || options.outWidth > maxSize) {
                // Rounded power of two from log base 0.5 of maxSize over the larger side, e.g.
                // 4000 px gives 1024/4000, log2 about 1.97, rounds to 2, so inSampleSize 4 and
                // about 1000 px.
                scale = 2.0.pow(
                    (
                        ln(maxSize / max(options.outHeight, options.outWidth).toDouble()) / ln(
                            0.5
                        )
                    ).roundToInt()
                ).toInt()
            }

            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inSampleSize = scale
            inputStream = cr.openInputStream(sourceUri)
            var bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
            inputStream!!.close()

            val sourcePath = ImageChooserUtil2.getPath(requireContext(), sourceUri)
            val rotatedAngle = if (sourcePath != null) {
                readExifRotation(sourcePath)
            } else {
                0
            }

            // EXIF rotation is applied after sampling, so the rotation works on the smaller
            // bitmap.
            if (rotatedAngle != 0) {
                val oldBitmap = bitmap!!
                bitmap = rotateBitmap(oldBitmap, rotatedAngle.toFloat())
                oldBitmap.recycle()
            }

            return bitmap
        } catch (e: FileNotFoundException) {
            L.e(e)
        } catch (e: IOException) {
            L.e(e)
        }
        return null
    }

    private fun readExifRotation(filepath: String): Int {
        val exifInterface: ExifInterface? = try {
            ExifInterface(filepath)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        var rotate = 0
        if (exifInterface != null) {
            when (exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                // Flipped or transposed orientations fall through and are treated as no rotation.
                ExifInterface.ORIENTATION_UNDEFINED -> rotate = 0
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        }
        return rotate
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button -> setResult()
            R.id.done_button -> cropAndSave()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressCallback { setResult() }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Only marks that state was saved; the crop position itself is not kept.
        savedInstanceState.putBoolean("restoreState", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        loadImageUri()
        setupListeners()
    }

    companion object {
        const val TAG = "ImageCropActivity"
    }

}

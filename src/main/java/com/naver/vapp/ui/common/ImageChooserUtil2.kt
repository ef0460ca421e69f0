package com.naver.vapp.ui.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.app.ActivityManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.CacheStorageType
import com.naver.vapp.shared.util.SingleMediaScanner
import com.naver.vapp.shared.util.StorageFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Helpers to create, resize, pick, capture and publish images. Most failures are logged or ignored
 * and come back as null instead of throwing.
 */
object ImageChooserUtil2 {
    private val logTag = ImageChooserUtil2::class.java.simpleName

    private const val jpgFileSuffix = ".jpg"
    private const val jpgExtension = ".jpg"
    private const val defaultSizeThreshold = 640
    /**
     * Upper bound (16 MiB) for the copy buffer used when publishing to MediaStore.
     */
    private const val maxAllocationBytes: Long = 16 * 1024 * 1024

    @JvmStatic
    fun scanMediaFile(context: Context, uri: Uri) {
        val action = "android.intent.action.MEDIA_SCANNER_SCAN_FILE"
        val intent = Intent(action)
        intent.data = uri
        context.sendBroadcast(intent)

        val filePath = File(uri.path)
        SingleMediaScanner(context, filePath)
    }

    @JvmStatic
    fun createImageFile(): File? {
        // The name is "V_" plus a timestamp to the second. Two calls in the same second pick the
        // same name, createNewFile returns false, and the result is null.
        val fileName: String = createTimestampName() + jpgFileSuffix
        try {
            val file = File(StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.IMAGE), fileName)
            if (file.createNewFile()) {
                return file
            }
            LogManager.debug(logTag, "Failed to create new file!")
            return null
        } catch (e: Throwable) {
            LogManager.error(logTag, "Failed to call createImageFile!", e)
        }
        return null
    }


    /**
     * Starts at 16 MiB and halves while the size is above 4 KiB, returning the first size below
     * availMem (16 MiB, 8 MiB, ..., 8 KiB). Returns 0 when even 8 KiB does not fit.
     */
    private fun calculateAllocSize(context: Context): Long {
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)

        // Halve the buffer size until it fits in the available memory
        var maxAllocationSize = maxAllocationBytes
        while (maxAllocationSize > 4 * 1024) {
            if (memInfo.availMem > maxAllocationSize) {
                return maxAllocationSize
            }

            maxAllocationSize /= 2
        }

        return 0L
    }


    /**
     *
     * Convert Uri to file path
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        // Falls back to uri.path when the query throws, returns no row, or the DATA column is
        // null.
        var path: String? = null
        try {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                cursor.moveToFirst()
                path = cursor.getString(columnIndex)
            }
        } catch (e: Throwable) {
            // ignore
        }
        return path ?: uri.path
    }


    /**
     * Saves the bitmap as a JPEG temp file in the image cache directory.
     */
    private fun saveBitmapToTempFile(bitmap: Bitmap, imageQuality: Int): File {
        // createTempFile adds random digits between prefix and suffix, so names made in the same
        // second do not collide.
        val imageFile: File = File.createTempFile(
            createTimestampName(),
            jpgExtension,
            StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.IMAGE)
        )

        FileOutputStream(imageFile).use { stream ->
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                max(0, min(imageQuality, 100)),
                stream
            )
        }

        return imageFile
    }

    @JvmStatic
    fun createTimestampName(): String {
        return "V_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}"
    }

    @JvmStatic
    fun moveToGallery(context: Context, uri: Uri): Uri? {
        // From API 29 the file is copied through MediaStore; before that it is renamed into a
        // public directory.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            moveToGalleryApi29(context, uri)
        } else {
            moveToGalleryLegacy(context, uri)
        }
    }

    private fun moveToGalleryLegacy(context: Context, uri: Uri): Uri? {
        val tempFilePath: String = getPath(context, uri) ?: return null

        var returnUri: Uri? = null

        try {
            // The MIME type comes only from the URI's extension. A URI without a known image or
            // video extension gives null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val tempFile = File(tempFilePath)
            val newFile: File = if (mimeType != null && mimeType.contains("image")) {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    tempFile.name
                )
            } else if (mimeType != null && mimeType.contains("video")) {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    tempFile.name
                )
            } else {
                return null
            }

            tempFile.renameTo(newFile)

            val fileUri = Uri.fromFile(newFile)
            scanMediaFile(context, fileUri)
            returnUri = fileUri
        } catch (e: Throwable) {
            // ignore
        }
        return returnUri
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun moveToGalleryApi29(context: Context, uri: Uri): Uri? {
        val tempFilePath: String = getPath(context, uri) ?: return null

        try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val tempFile = File(tempFilePath)
            val resolver = context.contentResolver

            // IS_PENDING = 1 hides the new entry from other apps until the copy finishes and the
            // flag is reset to 0.
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, tempFile.name)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            val collection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.VOLUME_EXTERNAL_PRIMARY else "external"
            val returnUri: Uri? = if (mimeType != null && mimeType.contains("image")) {
                val imageUri = MediaStore.Images.Media.getContentUri(collection)
                resolver.insert(imageUri, values)
            } else if (mimeType != null && mimeType.contains("video")) {
                val videoUri = MediaStore.Video.Media.getContentUri(collection)
                resolver.insert(videoUri, values)
            } else {
                return null
            }

            // A null insert result throws here and is caught below, so the call returns null.
            resolver.openOutputStream(returnUri!!)?.use { os ->
                val inputStream = FileInputStream(tempFile)
                val allocSize = calculateAllocSize(context).toInt()
                if (allocSize > 0) {
                    val buffer = ByteArray(allocSize)
                    while (true) {
                        // Copies in allocSize chunks until read reports end of stream.
                        val read = inputStream.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        os.write(buffer, 0, read)
                    }
                } else {
                    LogManager.debug(logTag, "moveToGalleryMoreThan29() allocSize = 0")
                }
                inputStream.close()
                os.close()
                // The temp file is deleted only after the output stream is closed.
                tempFile.delete()
            }

            // Cleared so that the update touches IS_PENDING alone.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(returnUri, values, null, null)

            return returnUri
        } catch (e: Throwable) {
            LogManager.error(logTag, "moveToGalleryMoreThan29() error", e)
        }
        return null
    }

    /**
     * Start image editor
     */
    fun startImageEditor(fragment: Fragment, srcUri: Uri?, destUri: Uri?, requestCode: Int) {
        val intent = Intent(fragment.requireActivity(), EditImageActivity::class.java)
        intent.data = srcUri
        intent.putExtra("requestCode", requestCode)
        if (null != destUri) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri)
        }
        fragment.requireActivity().startActivityFromFragment(fragment, intent, requestCode)
    }

    /**
     * Start image picker
     */
    fun startImagePicker(fragment: Fragment, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        fragment.requireActivity().startActivityFromFragment(fragment, intent, requestCode)
    }

    /**
     * Start image capture.
     */
    fun startImageCapture(fragment: Fragment, photoFile: File, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing is started when no app can handle image capture.
        if (null != intent.resolveActivity(fragment.requireActivity().packageManager)) {
            val fileUri = Uri.fromFile(photoFile)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            } else {
                val uri: Uri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.requireContext().applicationContext.packageName + ".provider",
                        File(fileUri.path!!)
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.requireActivity().startActivityFromFragment(fragment, intent, requestCode)
        }
    }

    /**
     * The content uri of a file uri, served through the app's file provider; null when the uri has
     * no path.
     */
    @JvmStatic
    fun getContentUri(context: Context, uri: Uri): Uri? {
        val path = uri.path ?: return null
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            File(path)
        )
    }

    /**
     * Saves the image as a JPEG temp file at the default size (see resizeImageToDefault).
     */
    @JvmStatic
    fun saveImage(context: Context, uri: Uri): File? = resizeImageToDefault(context, uri)

    fun resizeImageToDefault(context: Context, imageUri: Uri): File? {
        return resizeImage(context, imageUri, defaultSizeThreshold)
    }

    fun resizeImage(context: Context, imageUri: Uri, sizeThreshold: Int): File? {
        // Full JPEG quality. Only the dimensions are reduced.
        return resizeAndCompressImage(context, imageUri, sizeThreshold, 100)
    }

    /**
     * Scales the longer side down to sizeThreshold (height when square), applies the EXIF rotation
     * and saves the result as a JPEG temp file. Smaller images keep their size.
     */
    fun resizeAndCompressImage(context: Context, imageUri: Uri, sizeThreshold: Int, imageQuality: Int): File? {
        val tempFilePath = getPath(context, imageUri) ?: return null
        val oldBitmap = BitmapFactory.decodeFile(tempFilePath) ?: return null

        var rotate = 0
        try {
            val exif = ExifInterface(tempFilePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            rotate = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Throwable) {
            // ignore
        }

        val oldWidth = oldBitmap.width
        val oldHeight = oldBitmap.height
        val newWidth: Int
        val newHeight: Int
        // Worked example: 4000x3000 with threshold 640 gives 640x480. A square image takes the
        // height branch, and fractional pixels are truncated.
        if (oldWidth > oldHeight) {
            if (sizeThreshold < oldWidth) {
                newWidth = sizeThreshold
                newHeight = (oldHeight * (sizeThreshold / oldWidth.toFloat())).toInt()
            } else {
                newWidth = oldWidth
                newHeight = oldHeight
            }
        } else {
            if (sizeThreshold < oldHeight) {
                newHeight = sizeThreshold
                newWidth = (oldWidth * (sizeThreshold / oldHeight.toFloat())).toInt()
            } else {
                newWidth = oldWidth
                newHeight = oldHeight
            }
        }
        var newBitmap = Bitmap.createScaledBitmap(oldBitmap, newWidth, newHeight, true)
        // Rotation runs after scaling, so the matrix works on the smaller bitmap. A 90 or 270
        // rotation swaps the saved width and height.
        if (rotate != 0) {
            // ratation 정리
            val matrix = Matrix()
            matrix.setRotate(rotate.toFloat(), newWidth * 0.5f, newHeight * 0.5f)
            val rotatedBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newWidth, newHeight, matrix, true)
            newBitmap.recycle()
            newBitmap = rotatedBitmap
        }
        return try {
            saveBitmapToTempFile(newBitmap, imageQuality)
        } catch (e: IOException) {
            null
        } finally {
            // Both bitmaps are recycled whether saving succeeds or not. Exceptions other than
            // IOException still propagate after this cleanup.
            oldBitmap.recycle()
            newBitmap.recycle()
        }
    }
}

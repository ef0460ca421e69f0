package com.naver.vapp.base.photopicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.naver.vapp.R
import com.naver.vapp.base.photopicker.entity.FolderData
import com.naver.vapp.base.util.permission.OnRequestPermissionListener
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.base.widget.AttachCountToolbar
import com.naver.vapp.base.widget.VfanBaseToolbar
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.post.comment.BaseToolBarActivity
import java.io.File
import kotlin.jvm.JvmField

@SuppressLint("InflateParams")
class PhotoAlbumSelectFragment : Fragment() {
    var toolbar: AttachCountToolbar? = null
    var rootView: View? = null
    lateinit var folderListAdapter: FolderViewAdapter
    var listView: ListView? = null
    var selectorActivity: BaseSeletorActivity? = null
    var searchEditText: EditText? = null
    var emptyView: View? = null
    // Step 0 is the album list itself.
    var currentStep = 0
    // 0: image albums, 1: video albums.
    var currentType = 0
    @JvmField
    var cameraEnabled = true
    var attachResId = -1
    var itemClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (view.id == R.id.btn_camera) {
                PermissionManager.requestPermissionsIfNeeded(selectorActivity!!, PermissionGroup.Camera, object : OnRequestPermissionListener {
                    override fun onRequestCompleted() {
                        // Runs only once camera permission is granted. For images, cameraEnabled
                        // routes to onCameraCaptured and otherwise to the activity's image camera.
                        // Type 1 always opens the video camera.
                        when (currentType) {
                            0 -> if (cameraEnabled) {
                                onCameraCaptured()
                            } else {
                                selectorActivity!!.openCamera()
                            }
                            1 -> selectorActivity!!.launchVideoCapture()
                        }
                    }
                })
            } else {
                // The tag is the adapter position set in bind. A folder with no images is ignored,
                // unless it has no bucketId, which is the case for the "all" entries.
                val index = view.tag as Int
                val folderData = folderListAdapter.getItem(index)
                if (folderData is FolderData) {
                    val folderName = if (folderData.imageCount > 0 || folderData.bucketId == null) {
                        folderData.folderName
                    } else {
                        return
                    }
                    selectorActivity!!.onAttachResult(currentStep, folderData.bucketId, folderName)
                }
            }
        }
    }

    private fun onCameraCaptured() {
    }

    private fun setupToolbar() {
        if (rootView != null) {
            val baseToolBarActivity = this.activity as? BaseToolBarActivity
            toolbar = baseToolBarActivity?.bindToolbarLayout(rootView?.findViewById<View>(R.id.toolbar), VfanBaseToolbar.ToolbarType.TextBack, true) as? AttachCountToolbar
            toolbar?.setLeftActionIcon(R.drawable.ic_back, object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // At step 0 the back button closes the whole selector. Deeper steps go back
                    // only when the activity allows it.
                    if (currentStep == 0) {
                        selectorActivity!!.finish()
                    } else if (selectorActivity!!.canGoBack()) {
                        selectorActivity!!.goBack()
                    }
                }
            })
            rootView!!.setClickable(true)
            when (currentType) {
                0 -> run {
                    if (cameraEnabled) {
                        toolbar?.setTitle(R.string.title_album_photo_video)
                    } else {
                        toolbar?.setTitle(R.string.title_album_photo)
                    }
                    toolbar?.setRightActionCountTextView(0)
                }
                1 -> {
                    toolbar?.setTitle(R.string.title_album_video)
                    toolbar?.setRightActionCountTextView(0)
                }
            }
        }
        toolbar?.setArrow(true)
    }

    fun loadFolders() {
        val task: FindGalleryFolderTask?
        task = when (currentType) {
            0 -> FindGalleryFolderTask()
            1 -> VideoFindGalleryFolderTask()
            else -> null
        }
        if (task == null) {
            return
        }
        task.execute(null)
    }

    fun validateActivity() {
        if (selectorActivity == null) {
        }
    }

    override fun onAttach(activity: Activity) {
        // This fragment must be hosted by a BaseSeletorActivity, or the cast throws. The reference
        // is cleared in onDetach, so the !! uses after detach will throw.
        selectorActivity = activity as BaseSeletorActivity
        super.onAttach(activity)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        rootView = layoutInflater.inflate(R.layout.fragment_photo_album_select, null)
        listView = rootView?.findViewById<View>(R.id.folder_list) as? ListView
        folderListAdapter = FolderViewAdapter(getActivity())
        listView?.setAdapter(folderListAdapter)
        // A saved state overrides anything set through setState before re-creation.
        if (bundle != null) {
            currentStep = bundle.getInt("currentStep")
            currentType = bundle.getInt("currentType")
            attachResId = bundle.getInt("attachResId")
        }
        setupToolbar()
        validateActivity()
        return rootView
    }


    override fun onDetach() {
        selectorActivity = null
        // The adapter is lateinit. This throws if onCreateView never ran.
        folderListAdapter.recycleBitmaps()
        super.onDetach()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putInt("currentStep", currentStep)
        bundle.putInt("currentType", currentType)
        bundle.putInt("attachResId", attachResId)
    }

    /**
     * Folders are reloaded on every start. Types other than 0 and 1 load nothing.
     */
    override fun onStart() {
        when (currentType) {
            0, 1 -> loadFolders()
        }
        super.onStart()
    }

    fun setState(step: Int, type: Int, attachResId: Int) {
        currentStep = step
        currentType = type
        this.attachResId = attachResId
    }

    enum class Mode {
        NEW,
        UPDATE
    }

    inner class FolderViewAdapter constructor(context: Context?) : BaseAdapter() {
        var items: ArrayList<Any>? = ArrayList<Any>()
        var inflater: LayoutInflater
        fun addItem(obj: Any) {
            items!!.add(obj)
        }

        fun clearItems() {
            items!!.clear()
        }

        /**
         * Recycles every stored thumbnail bitmap and then empties the list. After this call no
         * item still refers to a recycled bitmap.
         */
        fun recycleBitmaps() {
            for (o in items!!) {
                val bitmap = if (o is FolderData
                ) o.getThumbnail() else null
                if (bitmap != null) {
                    bitmap.recycle()
                }
            }
            items!!.clear()
        }

        fun addAllItems(list: ArrayList<Any>?) {
            if (list != null) {
                items!!.addAll(list)
            }
        }

        override fun getCount(): Int {
            return if (items != null) items!!.size else 0
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getItem(position: Int): Any? {
            return if (items != null && items!!.size > position) items!![position] else null
        }

        /**
         * A new holder is made on every call, even when convertView is reused. Views are looked up
         * again each time, and the tag is overwritten.
         */
        override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
            val viewHolder = FolderViewHolder()
            val createItemView = viewHolder.createItemView(inflater, view, position)
            createItemView.setTag(viewHolder)
            viewHolder.bind(position, getItem(position))
            return createItemView
        }

        init {
            inflater = LayoutInflater.from(context)
        }
    }

    inner class FolderViewHolder {
        var thumbnailView: ImageView? = null
        var itemView: View? = null
        var checkMark: View? = null
        var nameView: TextView? = null
        var countView: TextView? = null
        var data: Any? = null
        fun createItemView(layoutInflater: LayoutInflater, view: View?, i: Int): View {
            val inflate: View
            inflate = if (view == null) {
                layoutInflater.inflate(R.layout.item_photo_album_folder, null)
            } else {
                view
            }
            itemView = inflate
            inflate.setOnClickListener(itemClickListener)
            thumbnailView = inflate.findViewById<View>(R.id.folder_thumbnail) as ImageView
            checkMark = inflate.findViewById(R.id.folder_check)
            nameView = inflate.findViewById<View>(R.id.folder_name) as TextView
            countView = inflate.findViewById<View>(R.id.folder_count) as TextView
            countView?.setVisibility(View.VISIBLE)
            nameView?.setVisibility(View.VISIBLE)
            checkMark?.setVisibility(View.VISIBLE)
            return inflate
        }

        fun bind(i: Int, obj: Any?) {
            // The position is stored as the tag. The click listener reads it back to find the
            // FolderData.
            itemView?.setTag(i)
            data = obj
            if (obj is FolderData) {
                val build = Glide.with(requireContext()).load(obj.thumbnailUri).placeholder(R.drawable.folder_placeholder)
                        .centerCrop()
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8.dpToPxInt())))
                build.into(thumbnailView!!)
                nameView?.text = obj.folderName
                countView?.text = obj.imageCount.toString()
            }
        }

    }

    open inner class FindGalleryFolderTask : AsyncTask<Void, Void, ArrayList<FolderData>>() {
        var contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var idColumn: String = MediaStore.Images.Media._ID
        var countColumn: String = MediaStore.Images.Media._ID
        var bucketIdColumn: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) "bucket_id" else MediaStore.Images.Media.BUCKET_ID
        var bucketNameColumn: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) "bucket_display_name" else MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        var dataColumn: String = MediaStore.Images.Media.DATA
        var dateColumn: String = MediaStore.Images.Media.DATE_TAKEN
        val projection = arrayOf(
                bucketIdColumn,
                bucketNameColumn,
                dataColumn)
        val countProjection = arrayOf<String>(
                "count(" + countColumn + ")",
                idColumn,
                dataColumn)
        // Closes the selection's parenthesis so that a GROUP BY clause can follow.
        val groupByClause = "1) GROUP BY 1," + "(2"

        
        /**
         * Builds the "all photos" entry from a single aggregate row. Column 0 is the count and
         * column 2 is the data path of one row, used as the thumbnail. Any failure is swallowed,
         * so items may gain nothing.
         */
        open fun addAllFolder(items: ArrayList<FolderData>) {

            val folderData = FolderData()
            var cursor: Cursor? = null
            try {
                cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity!!.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, countProjection, GalleryUtils.buildQueryArgs(1), null)
                } else {
                    activity!!.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, countProjection, null, null, "$dateColumn desc limit 1")
                }
                // On an empty or null cursor this throws, and the catch below swallows it, so the
                // "all" entry is simply left out.
                cursor!!.moveToFirst()
                val count = cursor.getInt(0)
                folderData.setFolderName(resources.getString(R.string.all_photos))
                folderData.setImageCount(count)
                folderData.setThumbnailUri(cursor.getString(2))
                items.add(folderData)
                // When cameraEnabled is set, an "all videos" entry follows "all photos", but only
                // if it has at least one video. The second queryVideoFolder call repeats the whole
                // query, including the thumbnail decode.
                if (cameraEnabled) {
                    val folderData2: FolderData = queryVideoFolder()
                    if (folderData2.imageCount > 0) {
                        items.add(queryVideoFolder())
                    }
                }
            } catch (e: Exception) {
            } catch (e: Error) {
            } finally {
                cursor?.close()
            }
        }

        
        public override fun doInBackground(vararg params: Void): ArrayList<FolderData> {
            val items = ArrayList<FolderData>()
            // The bucket cursor is opened before addAllFolder runs, so the "all" entries are added
            // to items first. That keeps them at the top of the list, and the duplicate check
            // below runs against them too. If the resolver is null, no bucket rows are read and
            // only the addAllFolder entries come back.
            var bucketsCursor: Cursor? = null
            try {
                val contentResolver = activity?.getContentResolver()
                if (contentResolver != null) {
                    bucketsCursor = contentResolver.query(contentUri,
                            projection, null, null, "$bucketNameColumn asc")
                }
                addAllFolder(items)
                if (bucketsCursor != null) {
                    while (bucketsCursor!!.moveToNext()) {
                        val bucketId = bucketsCursor!!.getString(bucketsCursor!!.getColumnIndex(bucketIdColumn))
                        var isBucketIdDuplicated = false
                        // A bucket id that already appears in items is skipped. The cursor yields
                        // one row per media file, not per bucket, so without this check each
                        // folder would be listed once per file it holds.
                        if (!items.isEmpty()) {
                            for (folderData in items) {
                                if (folderData.bucketId == bucketId) {
                                    isBucketIdDuplicated = true
                                    break
                                }
                            }
                        }
                        if (isBucketIdDuplicated) {
                            continue
                        }
                        // fillFolderDetails returns its argument even when its query fails. Only
                        // buckets whose count came back above zero are kept.
                        var bucket: FolderData? = FolderData()
                        bucket?.setBucketId(bucketId)
                        bucket?.setFolderName(bucketsCursor!!.getString(bucketsCursor!!.getColumnIndex(bucketNameColumn)))
                        bucket = fillFolderDetails(bucket)
                        if (null != bucket && bucket?.imageCount?.let { it > 0 } == true) {
                            items.add(bucket)
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Error) {
            } finally {
                bucketsCursor?.close()
            }
            return items
        }

        
        fun queryFolders(contentResolver: ContentResolver): List<FolderData> {

            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(bucketIdColumn, bucketNameColumn, "COUNT(" + MediaStore.Images.Media._ID + ") AS image_count")
            // Closes the selection's parenthesis so that a GROUP BY clause can follow.
            val selection = "1) GROUP BY " + bucketIdColumn + ", (" + bucketNameColumn

            val folders = mutableListOf<FolderData>()

            contentResolver.query(uri, projection, selection, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val bucketIdIndex = cursor.getColumnIndexOrThrow(bucketIdColumn)
                    val bucketNameIndex = cursor.getColumnIndexOrThrow(bucketNameColumn)
                    val imageCountIndex = cursor.getColumnIndexOrThrow("image_count")

                    do {
                        val bucketId = cursor.getString(bucketIdIndex)
                        val bucketName = cursor.getString(bucketNameIndex)
                        val imageCount = cursor.getLong(imageCountIndex)

                        val folderData = FolderData()

                        folderData.setBucketId(bucketId)
                        folderData.setFolderName(bucketName)
                        folderData.setImageCount(imageCount.toInt())

                        folders.add(folderData)

                        // Get the first image of the folder for the thumbnail
                        val folderProjection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
                        // Unlike the O+ branch, the pre-O branch binds bucketId as a selection
                        // argument. The O+ branch concatenates it into the filter instead.
                        val folderSelection = "$bucketIdColumn == ?"
                        val folderSelectionArgs = arrayOf(bucketId)
                        val folderSortOrder = "$dateColumn DESC LIMIT 1"

                        val folderCursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            contentResolver.query(uri, folderProjection, GalleryUtils.buildQueryArgs(1, true, "$bucketIdColumn = " + bucketId), null)
                        } else {
                            contentResolver.query(uri, folderProjection, folderSelection, folderSelectionArgs, folderSortOrder)
                        }

                        folderCursor?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                val imagePath = cursor.getString(dataIndex)
                                // The stored value is a file path, not a content Uri. Parsing it
                                // and converting back to a string leaves the path text as it was.
                                val imageUri = Uri.parse(imagePath)
                                folderData.setThumbnailUri(imageUri.toString())
                            }
                        }

                    } while (cursor.moveToNext())
                }
            }

            return folders
        }

        
        /**
         * Returns a FolderData even on failure or when the fragment is not added. In that case
         * imageCount stays at the FolderData default, which the cameraEnabled check above compares
         * against zero.
         */
        fun queryVideoFolder(): FolderData {
            var count: Int
            val data = FolderData()
            val projection = arrayOf("count(_id)", "_id", "_data", MediaStore.Video.Media.MINI_THUMB_MAGIC)
            var cursor: Cursor? = null
            try {
                if (isAdded) {
                    val mediaId: Long
                    cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity!!.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, GalleryUtils.buildQueryArgs(1), null)
                    } else {
                        activity!!.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "$dateColumn desc limit 1")
                    }
                    cursor!!.moveToFirst()
                    count = cursor.getInt(0)
                    // The _ID of the aggregated row is passed to the video thumbnail lookup as a
                    // media id.
                    mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    data.setFolderName(resources.getString(R.string.all_videos))
                    data.setImageCount(count)
                    data.setThumbnail(MediaStore.Video.Thumbnails.getThumbnail(activity!!.getContentResolver(), mediaId, MediaStore.Video.Thumbnails.MICRO_KIND, null as BitmapFactory.Options?))
                    data.setThumbnailUri(cursor.getString(2))
                    data.setVideo(true)
                }
            } catch (e: Exception) {
            } catch (e: Error) {
            } finally {

                cursor?.close()
            }
            return data
        }

        
        /**
         * Fills count, folder path and thumbnail for one bucket. The bucket id is concatenated
         * into the selection unquoted, not bound as an argument. The same bucket is returned
         * unchanged if the fragment is not added or the query throws.
         */
        open fun fillFolderDetails(bucket: FolderData?): FolderData? {
            var cursor: Cursor? = null
            try {
                if (isAdded) {
                    cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity!!.getContentResolver().query(contentUri, countProjection, GalleryUtils.buildQueryArgs(1, true, "$bucketIdColumn = " + bucket!!.getBucketId()), null)
                    } else {
                        activity!!.getContentResolver().query(contentUri, countProjection,
                                "$bucketIdColumn = " + bucket!!.getBucketId(),
                                null,
                                "$dateColumn desc limit 1")
                    }
                    cursor!!.moveToFirst()
                    // File.parent of the data path gives the folder path. For example,
                    // "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM".
                    bucket!!.setFolderPath(File(cursor.getString(2)).parent)
                    bucket!!.setImageCount(cursor.getInt(0))
                    bucket!!.setThumbnailUri(cursor.getString(2))
                }
            } catch (e: Exception) {
            } catch (e: Error) {
            } finally {
                cursor?.close()
            }
            return bucket
        }

        /**
         * If the fragment is detached, the adapter is left alone. onDetach has already recycled
         * its bitmaps and cleared its items.
         */
        public override fun onPostExecute(arrayList: ArrayList<FolderData>) {
            if (isDetached) {
                return
            }
            folderListAdapter.clearItems()
            // The adapter holds Any items. The list is replaced wholesale on each load, never
            // merged.
            folderListAdapter.addAllItems(arrayList as ArrayList<Any>)
            folderListAdapter.notifyDataSetChanged()
            super.onPostExecute(arrayList)
        }
    }

    /**
     * Reuses the image task with video columns swapped in through init. Base property
     * initializers, including projection, countProjection and groupByClause, run before this init
     * block, so those arrays keep the image column names. The column names for images and videos
     * are the same strings.
     */
    inner class VideoFindGalleryFolderTask : FindGalleryFolderTask() {
        init {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            idColumn = MediaStore.Video.Media._ID
            countColumn = MediaStore.Video.Media._ID
            bucketIdColumn = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) "bucket_id" else MediaStore.Video.Media.BUCKET_ID
            bucketNameColumn = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) "bucket_display_name" else MediaStore.Video.Media.BUCKET_DISPLAY_NAME
            dataColumn = MediaStore.Video.Media.DATA
            dateColumn = MediaStore.Video.Media.DATE_TAKEN
        }

        /**
         * The video list starts with only the "all videos" entry, whatever the value of
         * cameraEnabled.
         */
        override fun addAllFolder(items: ArrayList<FolderData>) {
            items.add(queryVideoFolder())
        }

        override fun fillFolderDetails(bucket: FolderData?): FolderData? {
            var cursor: Cursor? = null
            try {
                if (isAdded) {
                    cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity!!.getContentResolver().query(contentUri, countProjection, GalleryUtils.buildQueryArgs(1, true, "$bucketIdColumn = " + bucket!!.getBucketId()), null)
                    } else {
                        activity!!.getContentResolver().query(contentUri, countProjection,
                                "$bucketIdColumn = " + bucket!!.getBucketId(),
                                null,
                                "$dateColumn desc limit 1")
                    }
                    cursor!!.moveToFirst()
                    // Despite its name, this value is the row's _ID, and it is used as the media
                    // id for the micro thumbnail.
                    val mini_thumb_magic = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    bucket!!.setFolderPath(File(cursor.getString(2)).parent)
                    bucket!!.setImageCount(cursor.getInt(0))
                    bucket!!.setThumbnail(MediaStore.Video.Thumbnails.getThumbnail(activity!!.getContentResolver(), mini_thumb_magic, MediaStore.Video.Thumbnails.MICRO_KIND, null as BitmapFactory.Options?))
                    bucket!!.setThumbnailUri(cursor.getString(2))
                    bucket!!.setVideo(true)
                }
            } catch (e: Exception) {
            } catch (e: Error) {
            } finally {
                cursor?.close()
            }
            return bucket
        }
    }
}

package com.peldatia.vfan.feature.photopicker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.peldatia.vfan.feature.photopicker.entity.FolderData;
import com.peldatia.vfan.feature.toolbar.AttachCountToolbar;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.peldatia.vfan.util.image.UrlImageLoader;
import com.naver.vapp.R;
import com.naver.vapp.utils.permission.OnRequestPermissionListener;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;

import java.io.File;
import java.util.ArrayList;

public class PhotoAlbumSelectFragment extends Fragment {

    BaseSeletorActivity activity;

    View rootView;
    ListView listView;
    FolderViewAdapter adapter;
    // 0: photo/video, 1: video only
    int currentStep = 0;
    int currentType = 0;
    int attachResId;
    boolean showAllItem = true;
    EditText searchEdit;
    AttachCountToolbar toolbar;
    View emptyView;

    View.OnClickListener folderClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.right_action_image_view) {
                //촬영하기 누름
                PermissionManager.checkAndRequest(activity, PermissionGroup.Camera, new OnRequestPermissionListener() {
                    @Override
                    public void onGranted() {
                        // Type 0 with showAllItem goes to takePhoto, which does nothing; only the
                        // photo-only mode delegates to the activity.
                        switch (currentType) {
                            case 0:
                                if (showAllItem) {
                                    takePhoto();
                                } else {
                                    activity.launchCamera();
                                }
                                break;
                            case 1:
                                activity.launchVideoCapture();
                                break;
                        }
                    }
                });

            } else {
                // Row frames carry their list position as the tag, set in FolderViewHolder.bind;
                // the toolbar camera button is handled above by its id instead.
                int position = (int) view.getTag();
                Object item = adapter.getItem(position);
                if (item instanceof FolderData) {
                    FolderData fd = (FolderData) item;
                    // Empty folders are not selectable; the "all" entries are also FolderData and
                    // open with a null bucket id.
                    if (fd.getImageCount() > 0) {
                        String bucketId = fd.getBucketId();
                        String folderName = fd.getFolderName();
                        activity.onAlbumChosen(currentType, bucketId, folderName);
                    }
                }
            }
        }
    };

    public PhotoAlbumSelectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a BaseSeletorActivity; any other host fails this cast on attach.
        this.activity = (BaseSeletorActivity) activity;
        super.onAttach(activity);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vfan_fragment_home_localfolderselect, null);
        listView = (ListView) rootView.findViewById(R.id.listView);
        adapter = new FolderViewAdapter(getActivity());
        listView.setAdapter(adapter);

        // Restored state overrides anything passed through setState before recreation, and must be
        // read before setupToolbar, which branches on currentType.
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getInt("currentStep");
            currentType = savedInstanceState.getInt("currentType");
            attachResId = savedInstanceState.getInt("attachResId");
        }
        setupToolbar();
        verifyActivity();

        return rootView;
    }

    @Override
    public void onDetach() {
        activity = null;
        // Thumbnails created for video folders are recycled here, so the list must not be drawn
        // again after detach.
        adapter.recycleBitmaps();
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("currentStep", currentStep);
        outState.putInt("currentType", currentType);
        outState.putInt("attachResId", attachResId);
    }

    @Override
    public void onStart() {
        // Folders are reloaded on every start so that media added while the picker was in the
        // background shows up; types outside 0 and 1 load nothing.
        if (currentType == 0 || currentType == 1) {
            loadFolders();
        }

        super.onStart();
    }

    public void setupToolbar() {
        if (rootView != null) {
            toolbar = (AttachCountToolbar) ((BaseToolBarActivity) getActivity()).initToolbarInView(rootView.findViewById(R.id.toolbar_layout), VfanBaseToolbar.ToolbarType.TextBack, true);
            toolbar.setLeftActionImage(R.drawable.vfan_ico_title_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At the first step back closes the picker; later steps return to the previous
                    // step only when the activity has one.
                    if (currentStep == 0) {
                        activity.finish();
                    } else {
                        if (activity.hasPreviousStep()) {
                            activity.popLastBackStack();
                        }
                    }
                }
            });

            rootView.setClickable(true);

            // Type 0 uses the camera icon and type 1 the video icon; both route taps to
            // folderClickListener, which decides between photo and video capture by the same type.
            switch (currentType) {
                case 0:
                    if (showAllItem) {
                        toolbar.setTitle(R.string.vfan_photopicker_select_photo_or_video);
                    } else {
                        toolbar.setTitle(R.string.vfan_photopicker_group_title);
                        toolbar.setLeftActionText(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.finish();
                            }
                        });
                    }
                    toolbar.setRightActionImage(R.drawable.vfan_ico_titlebar_g_photo, folderClickListener);
                    toolbar.setRightActionTint(ContextCompat.getColor(getActivity(), R.color.vfan_point_color), PorterDuff.Mode.SRC_ATOP);
                    toolbar.setRightActionCountTextView(0);

                    break;
                case 1:
                    toolbar.setTitle(R.string.vfan_photopicker_video_select_title);
                    toolbar.setLeftActionText(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.finish();
                        }
                    });
                    toolbar.setRightActionImage(R.drawable.vfan_ico_keypad_video, folderClickListener);
                    toolbar.setRightActionTint(ContextCompat.getColor(getActivity(), R.color.vfan_point_color), PorterDuff.Mode.SRC_ATOP);
                    toolbar.setRightActionCountTextView(0);

                    break;
            }
        }

    }


    public void loadFolders() {
        AsyncTask<Void, Void, ArrayList<FolderData>> findGalleryFolderTask = null;

        switch (currentType) {
            case 0:
                findGalleryFolderTask = new FindGalleryFolderTask();
                break;
            case 1:
                findGalleryFolderTask = new VideoFindGalleryFolderTask();
                break;
        }

        if (findGalleryFolderTask == null)
            return;

        findGalleryFolderTask.execute((Void) null);
    }


    public void verifyActivity() {
        if (activity == null) {
        }
    }

    class FindGalleryFolderTask extends AsyncTask<Void, Void, ArrayList<FolderData>> {


        protected Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        protected String idColumn = MediaStore.Images.Media._ID;
        protected String countIdColumn = MediaStore.Images.Media._ID;
        protected String bucketIdColumn = MediaStore.Images.Media.BUCKET_ID;
        protected String bucketNameColumn = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
        protected String dataColumn = MediaStore.Images.Media.DATA;
        protected String dateColumn = MediaStore.Images.ImageColumns.DATE_TAKEN;
        // select bucket
        protected final String[] folderProjection = {
            bucketIdColumn, bucketNameColumn, dataColumn
        };

        // count real image
        protected final String[] countProjection = {
            "count(" + countIdColumn + ")", idColumn, dataColumn
        };

        // select bucket
        protected final String folderSelection = "1) GROUP BY 1,(2";

        @Override
        protected void onPostExecute(ArrayList<FolderData> result) {

            // The task can outlive the fragment; when it has been detached the result is discarded
            // instead of touching the adapter.
            if (isDetached()) {
                return;
            }

            if (adapter != null) {
                adapter.clear();
                adapter.addItems((ArrayList<Object>) (ArrayList<?>) result);
                adapter.notifyDataSetChanged();
            }

            super.onPostExecute(result);
        }

        @Override
        protected ArrayList<FolderData> doInBackground(Void... params) {
            ArrayList<FolderData> result = new ArrayList<>();

            Cursor cursor = null;

            try {
                cursor = getActivity().getContentResolver().query(
                    contentUri,
                    folderProjection,
                    folderSelection,
                    null,
                    bucketNameColumn + " asc"
                );

                // The "all" entries are added before the per-bucket rows so they always sit at the
                // top of the list, ahead of the name-sorted folders.
                addAllFolders(result);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        FolderData folder = new FolderData();
                        String bucketId = cursor.getString(cursor.getColumnIndex(bucketIdColumn));
                        folder.setBucketId(bucketId);
                        String folderName = cursor.getString(cursor.getColumnIndex(bucketNameColumn));
                        folder.setFolderName(folderName);

                        // Folders whose count query fails or returns zero items are dropped from
                        // the list.
                        FolderData rhFolder = fillFolderInfo(folder);

                        if (rhFolder != null && rhFolder.getImageCount() > 0) {
                            result.add(rhFolder);
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Error e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return result;
        }

        protected void addAllFolders(ArrayList<FolderData> result) {
            FolderData fd = new FolderData();
            Cursor firstbucketCursor = null;

            try {
                firstbucketCursor = getActivity().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    countProjection,
                    null,
                    null,
                    dateColumn + " desc limit 1"
                );
                // On an empty gallery moveToFirst fails and the reads throw; the empty catch below
                // then skips the "all" entry entirely, so an empty result list is returned rather
                // than an error.
                firstbucketCursor.moveToFirst();

                int count = firstbucketCursor.getInt(0);
                fd.setFolderName(getResources().getString(R.string.vfan_photopicker_group_all));
                fd.setImageCount(count);
                String fileName = firstbucketCursor.getString(2);
                fd.setThumbnailUri(fileName);
                result.add(fd);

                // The "all videos" entry is only shown in the combined photo/video picker, and
                // only when at least one video exists.
                if (showAllItem) {
                    FolderData videoFolder = createAllVideoFolder();
                    if (videoFolder != null && videoFolder.getImageCount() > 0) {
                        // This runs the video query a second time; the instance returned above is
                        // not the one added.
                        result.add(createAllVideoFolder());
                    }
                }
            } catch (Exception e) {
            } catch (Error e) {
            } finally {
                if (firstbucketCursor != null) {
                    firstbucketCursor.close();
                }
            }
        }

        protected FolderData createAllVideoFolder() {
            FolderData videoFolder = new FolderData();
            Bitmap videoIcon = null;

            String[] countProjection = {
                "count(" + MediaStore.Video.Media._ID + ")", MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.MINI_THUMB_MAGIC
            };

            Cursor videoCountCursor = null;

            try {
                // getActivity() is null once the fragment is detached, so the query is skipped and
                // an empty folder with a zero count is returned.
                if (isAdded()) {
                    videoCountCursor = getActivity().getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        countProjection,
                        null,
                        null,
                        dateColumn + " desc limit 1"
                    );

                    videoCountCursor.moveToFirst();

                    int count = videoCountCursor.getInt(0);
                    long videoId = videoCountCursor.getLong(videoCountCursor.getColumnIndex(MediaStore.Video.Media._ID));

                    videoFolder.setFolderName(getResources().getString(R.string.vfan_photopicker_group_all_video));
                    videoFolder.setImageCount(count);
                    // A micro thumbnail is fetched as a Bitmap and owned by the folder entry; it
                    // is recycled in recycleBitmaps when the fragment detaches.
                    videoIcon = MediaStore.Video.Thumbnails.getThumbnail(getActivity().getContentResolver(), videoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                    videoFolder.setThumbnail(videoIcon);
                    videoFolder.setThumbnailUri(videoCountCursor.getString(2));
                    videoFolder.setSelected(true);
                }
            } catch (Exception e) {
            } catch (Error e) {
            } finally {
                if (videoCountCursor != null) {
                    videoCountCursor.close();
                }
            }

            return videoFolder;
        }

        protected FolderData fillFolderInfo(FolderData folder) {

            Cursor imageCountCursor = null;

            try {
                if (isAdded()) {
                    imageCountCursor = getActivity().getContentResolver().query(
                        contentUri,
                        countProjection,
                        bucketIdColumn + " = " + folder.getBucketId(),
                        null,
                        dateColumn + " desc limit 1"
                    );

                    imageCountCursor.moveToFirst();
                    String fileName = imageCountCursor.getString(2);
                    File file = new File(fileName);
                    // 폴더 패스 set
                    folder.setFolderPath(file.getParent());

                    int count = imageCountCursor.getInt(0);
                    folder.setImageCount(count);
                    folder.setThumbnailUri(imageCountCursor.getString(2));
                }

            } catch (Exception e) {
            } catch (Error e) {
            } finally {
                if (imageCountCursor != null) {
                    imageCountCursor.close();
                }
            }
            return folder;
        }

    }

    /**
     * The column fields are reassigned after super() returns, but the projection arrays and
     * selection in the parent were already built from the image column names during field
     * initialization, so they still hold image columns while contentUri now points at videos.
     */
    class VideoFindGalleryFolderTask extends FindGalleryFolderTask {
        public VideoFindGalleryFolderTask() {
            super();

            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            idColumn = MediaStore.Video.Media._ID;
            countIdColumn = MediaStore.Video.Media._ID;
            bucketIdColumn = MediaStore.Video.Media.BUCKET_ID;
            bucketNameColumn = MediaStore.Video.Media.BUCKET_DISPLAY_NAME;
            dataColumn = MediaStore.Video.Media.DATA;
            dateColumn = MediaStore.Video.VideoColumns.DATE_TAKEN;
        }

        @Override
        protected void addAllFolders(ArrayList<FolderData> result) {
            result.add(createAllVideoFolder());
        }

        @Override
        protected FolderData fillFolderInfo(FolderData folder) {
            Bitmap thumb = null;

            Cursor imageCountCursor = null;

            try {
                if (isAdded()) {
                    imageCountCursor = getActivity().getContentResolver().query(
                        contentUri,
                        countProjection,
                        bucketIdColumn + " = " + folder.getBucketId(),
                        null,
                        dateColumn + " desc limit 1"
                    );

                    imageCountCursor.moveToFirst();
                    long videoId = imageCountCursor.getLong(imageCountCursor.getColumnIndex(MediaStore.Video.Media._ID));
                    String fileName = imageCountCursor.getString(2);
                    File file = new File(fileName);
                    // 폴더 패스 set
                    folder.setFolderPath(file.getParent());

                    int count = imageCountCursor.getInt(0);
                    folder.setImageCount(count);
                    thumb = MediaStore.Video.Thumbnails.getThumbnail(getActivity().getContentResolver(), videoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                    folder.setThumbnail(thumb);
                    folder.setThumbnailUri(imageCountCursor.getString(2));
                    folder.setSelected(true);
                }
            } catch (Exception e) {
            } catch (Error e) {
            } finally {
                if (imageCountCursor != null) {
                    imageCountCursor.close();
                }
            }

            return folder;
        }
    }


    private void takePhoto() {

    }


    class FolderViewAdapter extends BaseAdapter {
        LayoutInflater inflater;
        ArrayList<Object> items = new ArrayList<>();

        FolderViewAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void addItem(Object object) {
            items.add(object);
        }

        /**
         * Bitmaps are recycled and the list cleared together, so no row can bind a recycled bitmap
         * afterwards.
         */
        public void recycleBitmaps() {
            Bitmap bmpToRecycle = null;
            for (Object data : items) {
                if (data instanceof FolderData) {
                    bmpToRecycle = ((FolderData) data).getThumbnail();

                    if (bmpToRecycle != null) {
                        bmpToRecycle.recycle();
                    }
                }
            }

            items.clear();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions past the end yield null, which bind ignores.
            if (items != null && items.size() > position) {
                return items.get(position);
            }

            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rtnView = convertView;
            FolderViewHolder holder;
            if (convertView == null) {
                holder = new FolderViewHolder();
                // A new holder always inflates a fresh row because convertView is null here;
                // recycled rows reuse the holder stored in their tag.
                rtnView = holder.createView(inflater, convertView, position);
                rtnView.setTag(holder);
            } else {
                holder = (FolderViewHolder) convertView.getTag();
            }

            holder.bind(position, getItem(position));

            return rtnView;
        }

        public void addItems(ArrayList<Object> items) {
            if (items != null) {
                this.items.addAll(items);
            }
        }

        public void clear() {
            this.items.clear();
        }
    }

    class FolderViewHolder {
        View frame;
        ImageView thumbnail;
        TextView titleView;
        TextView countView;
        View titleArea;
        Object item;


        View createView(LayoutInflater inflater, View convertView, int position) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.vfan_view_photo_album_select_list_item, null);
            }


            frame = view.findViewById(R.id.frame);

            frame.setOnClickListener(folderClickListener);

            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            titleArea = view.findViewById(R.id.title_area);
            titleView = (TextView) view.findViewById(R.id.title);
            countView = (TextView) view.findViewById(R.id.count);


            countView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleArea.setVisibility(View.VISIBLE);


            return view;
        }

        void bind(int position, Object item) {
            // The position tag is what folderClickListener reads to find the tapped item, so it is
            // reset on every bind of a recycled row.
            frame.setTag(position);

            this.item = item;

            if (item instanceof FolderData) {
                FolderData fd = (FolderData) item;
                String imageUrl = fd.getThumbnailUri();

                UrlImageLoader.getInstance().loadThumbnailWithFade(activity, imageUrl, ThumbnailType.ORIGIN, 0, thumbnail, false);

                titleView.setText(fd.getFolderName());
                countView.setText(String.valueOf(fd.getImageCount()));
            }


        }

    }

    /**
     * Must be called before the view is created for the type to affect the toolbar and the folder
     * query; 0 is photo/video and 1 is video only.
     */
    public void setState(int currentStep, int taggetType, int taggetAttachResId) {
        this.currentStep = currentStep;
        this.currentType = taggetType;
        this.attachResId = taggetAttachResId;
    }

    enum Mode {
        NEW, UPDATE
    }
}

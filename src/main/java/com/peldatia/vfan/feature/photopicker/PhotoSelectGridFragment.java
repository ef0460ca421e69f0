package com.peldatia.vfan.feature.photopicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.feature.board.write.customview.CollageViewItem;
import com.peldatia.vfan.feature.toolbar.AttachCountToolbar;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar;
import com.peldatia.vfan.util.CurrentScreen;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

public class PhotoSelectGridFragment extends Fragment {
    // type: 0 = 이미지, 1 = 동영상
    int type;
    String bucketId;
    BaseSeletorActivity selectorActivity;
    int attachGuideId;
    boolean findVideo = false;
    String title;
    private static String videoPrefix = "video://";
    private static String contentPrefix = "content://";
    Dialog dialog;
    int keySuffix;
    int currentStep = 0;
    View rootView;
    RecyclerView recyclerView;
    LocalPhotoListRecyclerViewAdapter adapter;
    int columnCount;
    boolean numbered = false;
    int selectLimit;
    Logger logger = Logger.forTag("PhotoSelectGridFragment");

    AttachCountToolbar toolbar;
    Point screenSize;
    int spacing;

    private View emptyView;

    @Override
    public void onAttach(Activity activity) {
        selectorActivity = (BaseSeletorActivity) activity;

        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager g = (GridLayoutManager) recyclerView.getLayoutManager();
            g.setSpanCount(getActivity().getResources().getInteger(R.integer.photo_select_column_num));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (type == 1) {
            rootView = inflater.inflate(R.layout.vfan_fragment_home_video_select, null);
        } else {
            rootView = inflater.inflate(R.layout.vfan_fragment_home_localfileselect, null);
        }

        setupRecyclerView();

        // The layout and RecyclerView are already set up from type before the saved values are
        // restored, so the restored type only affects later steps such as the toolbar and query.
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getInt("paramCurrentStep");
            attachGuideId = savedInstanceState.getInt("attachGuidePluralsId");
            type = savedInstanceState.getInt("paramType");
            bucketId = savedInstanceState.getString("paramBucketId");
            findVideo = savedInstanceState.getBoolean("findVideo");
            numbered = savedInstanceState.getBoolean("checkNumbering");
        }
        // setupToolbar uses selectorActivity, so it relies on onAttach having already run.
        setupToolbar();
        updateSelectionCount();
        return rootView;
    }

    /**
     * Releases the current step in the activity and closes the cursor before the references are
     * dropped; after this, updateSelectionCount and refreshToolbarCount do nothing.
     */
    @Override
    public void onDetach() {
        if (selectorActivity != null) {
            selectorActivity.reset();
        }
        if (adapter != null) {
            adapter.close();
        }
        adapter = null;
        selectorActivity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("paramCurrentStep", currentStep);
        outState.putInt("attachGuidePluralsId", attachGuideId);
        outState.putInt("paramType", type);
        outState.putString("paramBucketId", bucketId);
        outState.putBoolean("findVideo", findVideo);
        outState.putBoolean("checkNumbering", numbered);
    }

    @Override
    public void onStart() {
        // The media query runs again on every start, so returning to the screen picks up new or
        // deleted files.
        if (type == 0 || type == 1) {
            loadGalleryFolder();
        }
        super.onStart();
    }

    /**
     * Redraws the listed items, e.g. after the activity refused a pick.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateSelectionCount() {
        if (null == selectorActivity) {
            return;
        }

        toolbar.setRightActionCountTextView(selectorActivity.getSelectedTotal());
    }


    public void loadGalleryFolder() {
        FindGalleryFolderTask task = new FindGalleryFolderTask();
        task.bucketId = bucketId;
        task.findVideo = findVideo;
        task.execute((Void) null);
    }


    /**
     * 툴바 셋팅
     */
    public void setupToolbar() {
        if (null != rootView) {
            toolbar = (AttachCountToolbar) ((BaseToolBarActivity) getActivity()).initToolbarInView(rootView.findViewById(R.id.toolbar_layout), VfanBaseToolbar.ToolbarType.TextBack, true);
            if (!StringUtility.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                switch (type) {
                    case 0:
                        if (findVideo) {
                            toolbar.setTitle(R.string.vfan_photopicker_video_select_title);
                        } else {
                            toolbar.setTitle(R.string.vfan_photopicker_group_title);
                        }
                        break;
                    case 1:
                        toolbar.setTitle(R.string.vfan_photopicker_video_select_title);
                        break;
                }
            }

            toolbar.setLeftActionImage(R.drawable.vfan_ico_title_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentStep == 0) {
                        selectorActivity.finish();
                    } else {
                        if (selectorActivity.hasPreviousStep()) {
                            selectorActivity.reset();
                            selectorActivity.popLastBackStack();
                        }
                    }
                }
            });

            toolbar.setRightActionText(attachGuideId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectorActivity.onAlbumChosen(currentStep, bucketId, "");
                }
            });
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedTotal());
            rootView.setClickable(true);
        }
    }

    /**
     * RecyclerView 셋팅
     */
    public void setupRecyclerView() {
        spacing = CurrentScreen.getInstance().dpToPx(1.5f);
        columnCount = getActivity().getResources().getInteger(R.integer.photo_select_column_num);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The pool holds enough views for one full screen of rows plus 6 spare. For example with
        // width 1080, 3 columns and height 1920, rows are 360 tall, ceil(1920/360) = 6 rows, so 6
        // * 3 + 6 = 24 views.
        int itemHeight = CurrentScreen.getInstance().getScreenWidth() / columnCount;
        float pageHeight = CurrentScreen.getInstance().getScreenHeight();
        double maxPageItemCount = (Math.ceil(pageHeight / itemHeight) * columnCount) + 6;
        recycledViewPool.setMaxRecycledViews(0, (int) maxPageItemCount);

        recyclerView.setRecycledViewPool(recycledViewPool);
        // With the view cache at 0, scrolled-out views go straight to the pool sized above, so
        // they are rebound through onBindViewHolder.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setLayoutManager(new GridLayoutManager(selectorActivity, getActivity().getResources().getInteger(R.integer.photo_select_column_num)) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return super.supportsPredictiveItemAnimations();
            }
        });

        recyclerView.setViewCacheExtension(new RecyclerView.ViewCacheExtension() {
            @Override
            public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
                return null;
            }
        });
        emptyView = rootView.findViewById(R.id.empty_view);
    }

    public void refreshToolbarCount() {
        if (toolbar != null && selectorActivity != null) {
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedTotal());
        }
    }

    class FindGalleryFolderTask extends AsyncTask<Void, Void, Cursor> {
        String bucketId;
        boolean findVideo;

        @Override
        protected Cursor doInBackground(Void... params) {
            return queryMedia(bucketId, findVideo);
        }

        public Cursor queryMedia(String bucketId, boolean findVideo) {
            String imageProjection[] = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA
            };

            String videoProjection[] = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
            };

            Cursor cr = null;
            if (getActivity() != null) {
                if (getActivity().getContentResolver() != null) {
                    String clause = null;
                    String[] clauseArgs = null;
                    // Without a usable bucket id, every image or video is listed, newest modified
                    // first.
                    if (bucketId != null && bucketId.trim().length() > 0) {
                        clause = MediaStore.Images.Media.BUCKET_ID + " = ?";
                        clauseArgs = new String[]{bucketId};
                    }

                    if (findVideo) {
                        cr = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                videoProjection, clause, clauseArgs, MediaStore.Video.Media.DATE_MODIFIED + " desc");
                    } else {
                        cr = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                imageProjection, clause, clauseArgs, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                    }

                    if (cr != null) {
                        cr.moveToFirst();
                    }
                    return cr;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Cursor cr) {
            // The task can finish after the fragment has left its activity; without this check the
            // adapter and dialog calls would run with no activity.
            if (getActivity() == null) {
                return;
            }

            // For type 1 an empty but non-null cursor is still shown, so the video grid opens with
            // only the capture cell. For other types an empty result shows the not-found dialog
            // and closes the activity. moveToFirst here also resets the cursor after the query
            // moved it.
            if (cr != null && (cr.moveToFirst() || type == 1)) {
                if (adapter == null) {
                    adapter = new LocalPhotoListRecyclerViewAdapter(cr);
                    recyclerView.setAdapter(adapter);
                } else {
                    // swapCursor closes the cursor held before; close() in onDetach closes the
                    // current one.
                    adapter.swapCursor(cr);
                    if (recyclerView.getAdapter() != adapter) {
                        recyclerView.setAdapter(adapter);
                    }
                }
                super.onPostExecute(cr);
            } else {
                VDialogBuilder dialog = new VDialogBuilder(getActivity());
                dialog.setMessage(R.string.vfan_photopicker_file_not_found).setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                }).show();
            }
        }
    }

    public class CacheUrlBitmapImageViewTarget extends BitmapImageViewTarget {

        private String url;

        public CacheUrlBitmapImageViewTarget(ImageView view, String cacherUrl) {
            super(view);
            this.url = cacherUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 그리드 아이템 ViewHolder
     */
    class FolderViewHolder extends RecyclerView.ViewHolder {
        // ui components
        CollageViewItem imageItem;
        View editEffectView;
        View borderView;
        View overlayView;

        int imageSize;
        String mediaKey;
        int position;
        String path;
        String lastUrl = null;

        public FolderViewHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        private void bindUrl(String url) {
            // Load callbacks are ignored once the activity is gone or finishing, so no report
            // reaches a closing activity. lastUrl is only updated on success or error, so a load
            // that never finishes gets retried on the next bind.
            imageItem.setAdditionalTarget(new CacheUrlBitmapImageViewTarget(imageItem.getImg(), url) {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (selectorActivity == null || selectorActivity.isFinishing()) {
                        // do nothing in this case.
                    }else {
                        selectorActivity.setPhotoEnabled(getUrl(), false);
                        lastUrl = getUrl();
                    }
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (selectorActivity == null || selectorActivity.isFinishing()) {
                        // do nothing in this case.
                    } else {
                        super.onResourceReady(resource, transition);
                        selectorActivity.setPhotoEnabled(getUrl(), true);
                        lastUrl = getUrl();
                    }
                }
            });

            // The image is reloaded unless the same url was already loaded into this holder and
            // the view still has a drawable. A holder reused for a different url always reloads.
            if (lastUrl == null) {
                imageItem.setUrl(url);
            } else if (lastUrl.equals(url)) {
                if (imageItem.getImg().getDrawable() == null) {
                    imageItem.setUrl(url);
                }
            } else {
                imageItem.setUrl(url);
            }
        }

        /**
         * 뷰를 바인딩한다.
         */
        View bindViews(View v) {
            imageItem = v.findViewById(R.id.imgView);
            Button selectButton = (Button) v.findViewById(R.id.select);
            imageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the adapter position stored on the holder, despite the local name.
                    // Position 0 is the capture cell; other positions are shifted by one so the
                    // preview index matches the cursor row, e.g. position 3 opens preview index 2.
                    int type = ((FolderViewHolder) v.getTag()).position;
                    // The fragment's own type decides photo or video capture; the local variable
                    // above shadows it, hence the qualified name.
                    switch (PhotoSelectGridFragment.this.type) {
                        case 0:
                            if (type == 0) {
                                selectorActivity.launchCamera();
                            } else {
                                selectorActivity.openPhotoViewer(bucketId, "", type - 1);
                            }
                            break;
                        case 1:
                            if (type == 0) {
                                selectorActivity.launchVideoCapture();
                            } else {
                                selectorActivity.openPhotoViewer(bucketId, "", type - 1);
                            }
                            break;
                    }
                }
            });
            imageItem.setClickable(true);
            imageItem.setSelectVisible(true);
            if (!PhotoSelectGridFragment.this.numbered) {
                imageItem.setSelectButtonBackgroundImage(R.drawable.vfan_selector_btn_check_on_off_trans);
            } else {
                imageItem.setSelectButtonBackgroundImage(R.drawable.vfan_selector_btn_numbered_on_off_trans);
            }
            editEffectView = v.findViewById(R.id.editEffect);
            borderView = v.findViewById(R.id.borderEffect);
            borderView.setVisibility(imageItem.isSelected() ? View.VISIBLE : View.GONE);
            imageItem.setOnSelectButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current state is inverted to get the requested state; if the
                    // check later fails, selectPhoto or selectVideo sets it back to unselected.
                    boolean selected = !v.isSelected();
                    onSelectClicked(v, selected, borderView);
                }
            });
            return v;
        }

        /**
         * Puts the holder into capture-cell state: selection hidden, image cleared, and the photo
         * or video capture look set by the fragment's type. The tag lets the click handler read
         * the position back.
         */
        void reset() {
            position = 0;
            imageItem.setVisiblityVideoIcon(false);
            imageItem.setSelectVisible(false);
            imageItem.setUrl("");
            imageItem.setTag(this);
            switch (type) {
                case 0:
                    imageItem.setPhotoCapture(true);
                    break;
                case 1:
                    imageItem.setVideoCapture(true);
                    break;
                default:
                    break;
            }
        }

        /**
         * Every cell is square at screen width / columns minus spacing, except the last column,
         * which uses the full width share. For example with width 1080, 3 columns and 4 px
         * spacing, cells are 356 wide, the last is 360, all 356 tall.
         */
        void applyLayout(int position) {
            int screenWidth = CurrentScreen.getInstance().getScreenSize().x;
            int size = screenWidth / columnCount - spacing;

            imageItem.setImageSize(true, size, size);
            int imageWidth = size;
            if (position % columnCount == columnCount - 1) {
                imageWidth = screenWidth / columnCount;
            }
            // The layout and image are only reset when the width changes, which avoids clearing
            // the image on every rebind of the same column.
            if (imageItem != null && imageSize != imageWidth) {
                imageSize = imageWidth;
                imageItem.setImageViewLayoutParam(new FrameLayout.LayoutParams(imageWidth, size));
                imageItem.clearImage();
            }
        }

        void bindItem(final int position, final String lowres, final String path, final boolean hasGif) {
            this.position = position;
            this.path = path;

            imageItem.setSelectVisible(true);
            imageItem.setPhotoCapture(false);
            imageItem.setVideoCapture(false);

            if (findVideo) {
                bindUrl(lowres);
                imageItem.setVisiblityVideoIcon(true);
                // Only the video-only grid (type 1) shows numbered/bordered selection state for
                // videos; a video list inside the photo grid only shows selected or not.
                if (PhotoSelectGridFragment.this.type == 1) {
                    updateSelection(path);
                } else {
                    imageItem.setSelected(selectorActivity.isVideoPath(path));
                }
            } else {
                // An edited photo shows its edited file and the edit marker instead of the
                // original thumbnail; the GIF check is done only for content-style urls of
                // unedited photos.
                if (selectorActivity.isEdited(path)) {
                    // 편집된 사진은 편집본 경로로 표시
                    editEffectView.setVisibility(View.VISIBLE);
                    bindUrl(selectorActivity.getEditedPath(path));
                } else {
                    editEffectView.setVisibility(View.GONE);
                    bindUrl(lowres);
                    if (lowres.startsWith(contentPrefix)) {
                        imageItem.setGifIcon(path);
                    }
                }
                imageItem.setVisiblityVideoIcon(hasGif);
                updateSelection(path);
            }
            imageItem.setTag(this);
        }

        /**
         * getSelectedIndex counts from 1, so 0 or less means not selected. The number and border
         * only appear in numbered mode.
         */
        private void updateSelection(final String path) {
            int selectNo = selectorActivity.getSelectedIndex(path);
            imageItem.setSelected(selectNo > 0);
            // set selectNo
            if (numbered && selectNo > 0) {
                String viewText = String.valueOf(selectNo);
                imageItem.setSelectText(viewText);
                borderView.setVisibility(View.VISIBLE);
            } else {
                imageItem.setSelectText("");
                borderView.setVisibility(View.GONE);
            }
        }

        public void setSelectTag(Object o) {
            imageItem.setSelectTag(o);
        }
    }


    /**
     * 커서 기반의 어댑터
     */
    class LocalPhotoListRecyclerViewAdapter extends RecyclerView.Adapter<FolderViewHolder> {
        private Cursor cursor;

        public LocalPhotoListRecyclerViewAdapter(Cursor c) {
            cursor = c;
        }

        @Override
        public void onBindViewHolder(FolderViewHolder holder, int position) {
            Cursor cursor = getItem(position);
            holder.applyLayout(position);

            if (cursor == null) {
                bindEmpty(position, holder);
            } else {
                bindCursorItem(position, holder, cursor);
            }
        }

        public void close() {
            if (cursor != null) {
                cursor.close();
            }
        }

        /**
         * Maps an adapter position to a cursor row. For type 0 and 1, position 0 is the capture
         * cell, so position 5 reads cursor row 4, and position 0 asks for row -1, which fails and
         * returns null. A null result means "bind as the capture/empty cell", never "row missing".
         */
        public Cursor getItem(int position) {
            boolean hasMovedToCorrectPosition = false;
            if (type == 1
                    || type == 0) {
                // 첫 칸은 촬영 버튼이므로 한 칸 밀린다.
                hasMovedToCorrectPosition = cursor.moveToPosition(position - 1);
            } else {
                hasMovedToCorrectPosition = cursor.moveToPosition(position);
            }

            return hasMovedToCorrectPosition ? cursor : null;
        }

        /**
         * For type 0 and 1 the count is one more than the cursor rows to hold the leading capture
         * cell; a cursor with 0 rows still yields 1 item. This must stay in step with the offset
         * in getItem.
         */
        @Override
        public int getItemCount() {
            if (type == 1
                    || type == 0) {
                return cursor.getCount() + 1;
            } else {
                return cursor.getCount();
            }
        }

        @Override
        public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vfan_view_list_item_selectable_image, parent, false);
            return new FolderViewHolder(itemView);
        }

        /**
         * 비어 있는 아이템 바인딩
         */
        public void bindEmpty(int position, FolderViewHolder viewHolder) {
            viewHolder.reset();
        }

        public void bindCursorItem(int position, FolderViewHolder viewHolder, Cursor c) {
            if (findVideo == true) {
                int idColIdx = c.getColumnIndex(MediaStore.Video.Media._ID);
                String id = c.getString(idColIdx);                              // id

                String key = videoPrefix + id + "#" + keySuffix;

                int dataIdx = c.getColumnIndex(MediaStore.Video.Media.DATA);
                String lowres = c.getString(dataIdx);                           // file
                viewHolder.setSelectTag(lowres);

                viewHolder.bindItem(position, lowres, lowres, findVideo);

            } else {
                int dataIdx = c.getColumnIndex(MediaStore.Images.Media.DATA);
                if (dataIdx < 0) {
                    return;
                }

                String data = c.getString(dataIdx);                                 // data
                int idIdx = c.getColumnIndex(MediaStore.Images.Media._ID);
                if (idIdx < 0) {
                    return;
                }
                int id = c.getInt(idIdx);

                String key = contentPrefix + id + "#" + keySuffix;

                viewHolder.setSelectTag(data);
                viewHolder.bindItem(position, data, data, findVideo);
            }
        }

        public void swapCursor(Cursor c) {
            Cursor old = cursor;
            cursor = c;
            notifyDataSetChanged();
            if (old != null && old != c) {
                old.close();
            }
        }
    }

    /**
     * A positive result from checkPhoto keeps the selection and shows the border. Zero or a
     * negative code removes the photo again and shows a message for that code; codes not listed,
     * including 0, show the generic error.
     */
    private void selectPhoto(View v, String url, View borderView) {
        int nRet = selectorActivity.validatePhoto(url);
        String msg = "";
        if (nRet > 0) {
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedTotal());
            borderView.setVisibility(View.VISIBLE);
            return;
        } else {
            // revert
            selectorActivity.removeSelected(url);
            v.setSelected(false);
            borderView.setVisibility(View.GONE);
        }

        switch (nRet) {
            case -3:
                msg = getString(R.string.vfan_write_photoalbum_maximum_dialog_n, selectorActivity.maxCount);
                break;
            case -7:
                msg = getString(R.string.vfan_photopicker_file_not_found);
                break;
            case -10:
                msg = getString(R.string.vfan_postview_dialog_file_error);
                break;
            case -8:
                msg = getString(R.string.vfan_write_video_size_over);
                break;
            case -5:
                msg = getString(R.string.vfan_photopicker_select_max_gif_file);
                break;

            case -6:
                // The GIF size limit in the message is the fixed value 10, not read from the
                // activity.
                msg = getString(R.string.vfan_photopicker_select_oversize_gif_file, String.valueOf(10L));
                break;

            case -4:
                msg = getString(R.string.vfan_write_file_cannot_gif);
                break;
            case -2:
                msg = getString(R.string.vfan_write_photo_maximum_dialog);
                break;
            case -1:
                msg = getString(R.string.vfan_write_file_maximum_comment);
                break;
            default:
                msg = getString(R.string.vfan_common_error_unknown);
                break;
        }
        if (msg != null && msg.trim().length() > 0) {

            // Only one message dialog at a time; if one is already showing, the new message is
            // dropped while the selection revert above still happens.
            if (dialog != null && dialog.isShowing()) return;
            new VDialogBuilder(getActivity())
                    .setMessage(msg)
                    .setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Only a result of 1 can keep the video, and even then it is rejected if the activity did not
     * record it as selected or if video-only mode is on while photos are already chosen. Any
     * message means the video is removed and the cell unselected.
     */
    private void selectVideo(View v, String url, View borderView) {
        int nRet = selectorActivity.validateFile(url);
        String msg = null;
        if (nRet != 1) {
            switch (nRet) {
                case -7:
                    msg = getString(R.string.vfan_photopicker_file_not_found);
                    break;
                case -8:
                    msg = getString(R.string.vfan_write_video_size_over);
                    break;
                case -9:
                    msg = getString(R.string.vfan_photopicker_video_count_over_format);
                    break;
                case -10:
                    msg = getString(R.string.vfan_postview_dialog_file_error);
                    break;
                default:
                    msg = getString(R.string.vfan_common_error_unknown);
                    break;
            }
        } else {
            if (!selectorActivity.isVideoPath(url)) {
                msg = getString(R.string.vfan_write_video_count_over);
            } else if (selectorActivity.isVideoModeActive() && selectorActivity.getSelectedSize() > 0) {
                msg = getString(R.string.vfan_write_video_only_error);
            }
        }


        if (msg == null) {
            selectorActivity.onVideoSelected();
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedTotal());
            borderView.setVisibility(View.VISIBLE);
            return;
        } else {
            selectorActivity.clearVideoPath(url);
            v.setSelected(false);
            borderView.setVisibility(View.GONE);
            if (dialog != null && dialog.isShowing()) return;
            // Unlike selectPhoto, the dialog is stored here, so the isShowing check also blocks
            // repeat video messages.
            dialog = new VDialogBuilder(getActivity())
                    .setMessage(msg)
                    .setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * The tag set through setSelectTag is normally the file path string; a Photo tag falls back to
     * its photo number. With any other tag the url stays null and is still passed on.
     */
    private void onSelectClicked(View v, boolean selected, View borderView) {
        String url = null;
        if (v.getTag() instanceof String) {
            url = (String) v.getTag();
        } else if (v.getTag() instanceof Photo) {
            url = String.valueOf(((Photo) v.getTag()).getPhotoNo());
        }
        if (selected) {
            if (findVideo) {
                selectorActivity.setVideoPath(url);
                selectVideo(v, url, borderView);
            } else {
                // If the activity refuses to add the photo, nothing else happens: no border
                // change, no refresh and no toolbar update.
                if (!selectorActivity.addSelected(url)) return;
                selectPhoto(v, url, borderView);
            }
        } else {
            if (findVideo) {
                selectorActivity.clearVideoPath(url);
            } else {
                selectorActivity.removeSelected(url);
            }
            borderView.setVisibility(View.GONE);
        }
        // A full refresh is needed because with numbered selection, removing one item changes the
        // numbers shown on every other selected cell.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (selectorActivity.showAttachGuide) {
            toolbar.updateRightAction(selectorActivity.getSelectedTotal(), attachGuideId, R.string.vfan_common_confirm);
        } else {
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedTotal());
        }
    }

    public void setSelectionParams(int step, int baseFragmentType, int pluralsId, String folderId, int selectedCount, String title) {
        this.currentStep = step;
        this.attachGuideId = pluralsId;
        // For both types, findVideo is on whenever selectedCount is positive. Type 0 numbers
        // selections only for photos; type 1 never does. Any other type leaves type, bucket, title
        // and flags unchanged.
        switch (baseFragmentType) {
            case 1:
                this.type = baseFragmentType;
                this.bucketId = folderId;
                findVideo = selectedCount > 0;
                numbered = false;
                this.title = title;
                break;
            case 0:
                this.type = baseFragmentType;
                this.bucketId = folderId;
                findVideo = selectedCount > 0;
                numbered = !findVideo;
                this.title = title;
                break;
        }
    }

    public void setSelectionParams(int step, int baseFragmentType, int pluralsId, String folderId, int selectedCount, String title, boolean checkNumbering) {
        // The explicit numbering flag always overrides the value chosen by the other overload.
        this.setSelectionParams(step, baseFragmentType, pluralsId, folderId, selectedCount, title);
        this.numbered = checkNumbering;
    }
}

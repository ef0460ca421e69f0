package com.naver.vapp.base.photopicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.naver.vapp.R;
import com.naver.vapp.base.photopicker.entity.GridItemLoadListener;
import com.naver.vapp.base.util.permission.PermissionGroup;
import com.naver.vapp.base.util.permission.PermissionManager;
import com.naver.vapp.base.widget.AttachCountToolbar;
import com.naver.vapp.base.widget.CollageViewItem;
import com.naver.vapp.base.widget.VfanBaseToolbar;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.shared.extension.CharSequenceExKt;
import com.naver.vapp.shared.util.CurrentScreen;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.post.comment.BaseToolBarActivity;

/**
 * 로컬사진 선택용 Fragment
 */
public class PhotoSelectGridFragment extends Fragment {
    private static final float SPACING_DP = 2f;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int STEP_ALL_ALBUM = 0;
    private static String VIDEO_PREFIX = "video://";
    private static String CONTENT_PREFIX = "content://";
    public Logger logger = Logger.forTag("PhotoSelectGridFragment");
    public AttachCountToolbar toolbar;
    public BaseSeletorActivity selectorActivity;
    public boolean findVideo = false;
    public boolean checkNumbering = false;
    public LocalPhotoListRecyclerViewAdapter adapter;
    public RecyclerView recyclerView;
    public int currentStep = STEP_ALL_ALBUM;
    public String bucketId;
    public int maxSelectCount;
    public int itemSpacing;
    public int type;
    public int spanCount;
    public Point displaySize;
    public View rootView;
    private GridItemLoadListener gridItemLoadListener;
    private View headerView;
    public String titleText;
    public Dialog dialog;
    private boolean isOfficial;
    public int requestId;
    private PreviewCameraHelper cameraHelper;
    private ConstraintLayout previewContainer;

    private TextureView previewTextureView;

    /**
     * 선택이 변경되엇을때 호출되는 메소드.
     *
     * @param typeView : 체크버튼 뷰
     * @param isSelect : 체크 되었는가 아닌가.
     */
    private void onSelectionChanged(View typeView, boolean isSelect, View borderEffect) {

        String selectItem = null;
        if (typeView.getTag() instanceof String) {
            selectItem = (String) typeView.getTag();
        } else if (typeView.getTag() instanceof Photo) {
            selectItem = String.valueOf(((Photo) typeView.getTag()).getPhotoNo());
        }

        if (isSelect) {
            if (findVideo) {
                selectorActivity.tryAttachVideo(selectItem);
                showSelectionWarning(typeView, selectItem, borderEffect);
            } else {
                // When addImage refuses the item, nothing is checked, redrawn or recounted.
                if (!selectorActivity.addSelectedItem(selectItem)) {
                    return;
                }
                showSelectionError(typeView, selectItem, borderEffect);
            }
        } else {
            if (findVideo) {
                selectorActivity.clearVideoIfMatches(selectItem);
            } else {
                selectorActivity.removeSelectedItem(selectItem);
            }
            borderEffect.setVisibility(View.GONE);
        }

        // The whole grid is redrawn so the selection numbers on other cells renumber after an add
        // or remove.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (selectorActivity.useCountOrText) {
            toolbar.setRightActionCountOrText(selectorActivity.getSelectedCount(), attachPluralsId, R.string.dU);
        } else {
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedCount());
        }
    }

    /**
     * 이미지 및 동영상을 선택했을 경우 발생하는 에러를 처리하는 메소드.
     *
     * @param typeView
     * @param selectItem
     */
    private void showSelectionError(View typeView, String selectItem, View borderEffect) {
        // A positive result accepts the image; zero or negative undoes the selection and shows the
        // message mapped to that code.
        int ret = selectorActivity.checkSelectable(selectItem);
        if (ret > 0) {
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedCount());
            borderEffect.setVisibility(View.VISIBLE);
        } else {
            selectorActivity.removeSelectedItem(selectItem);
            typeView.setSelected(false);
            borderEffect.setVisibility(View.GONE);

            CharSequence message = null;
            switch (ret) {
                case -3: {
                    int maxfeedImageSelectCount = selectorActivity.maxPhotoCount;
                    message = CharSequenceExKt.setSpannableForTarget(this.getString(R.string.EX, maxfeedImageSelectCount), String.valueOf(maxfeedImageSelectCount), "#8d54e6");
                    break;
                }
                case -2:
                    message = String.format(this.getString(R.string.EX), selectorActivity.maxPhotoCount);
                    break;
                case -1:
                    message = this.getString(R.string.wX);
                    break;
                case -4:
                    message = this.getString(R.string.vX);
                    break;
                case -5:
                    message = this.getString(R.string.JV);
                    break;
                case -6:
                    message = this.getString(R.string.KV, String.valueOf(10L));
                    break;
                case -7:
                    message = this.getString(R.string.DV);
                    break;
                case -8:
                    message = this.getString(R.string.SX);
                    break;
                case -10:
                    message = this.getString(R.string.GW);
                    break;
                case -11:
                    message = String.format(this.getString(R.string.EX), 4);
                    break;
                default:
                    message = this.getString(R.string.fU);
                    break;
            }

            // A dialog is not stacked over one already showing. This builder's result is not
            // stored in dialog, so only a video warning dialog blocks it.
            if (message != null && message.toString().trim().length() > 0) {
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                new VDialogBuilder(this.getActivity())
                        .setMessageWrapper(message)
                        .setPositiveButton(R.string.dU, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        }
    }

    /**
     * 동영상 선택 결과에 따라 경고 메시지를 보여준다.
     *
     * @param typeView
     * @param selectItem
     * @param borderEffect
     */
    private void showSelectionWarning(View typeView, String selectItem, View borderEffect) {

        // Unlike images, a video was already added before checking; any non-null message removes
        // it again.
        int ret = selectorActivity.checkFile(selectItem);

        CharSequence message = null;

        switch (ret) {
            case -9: {
                // The video limit shown in the message depends on setOfficial: 10 for official, 3
                // otherwise.
                int maxVideoSelectCount = isOfficial ? 10 : 3;
                message = CharSequenceExKt.setSpannableForTarget(getResources().getString(R.string.qs, maxVideoSelectCount), String.valueOf(maxVideoSelectCount), "#8d54e6");
                break;
            }
            case -8:
                message = this.getString(R.string.SX);
                break;
            case -10:
                message = this.getString(R.string.GW);
                break;
            case -7:
                message = this.getString(R.string.DV);
                break;
            // 1 is a pass only if the video is now selected and no images are mixed in; otherwise
            // a message is set and the video is rolled back.
            case 1:
                if (!selectorActivity.isVideoAttached(selectItem)) {
                    message = this.getString(R.string.OX);
                } else {
                    if (selectorActivity.attachedVideoId != null && selectorActivity.attachedVideoId.length() != 0) { //동영상인 경우
                        if (selectorActivity.getSelectedListSize() > 0) { // 이미지가 들어가 있음
                            message = this.getString(R.string.QX);
                        }
                    }
                }
                break;
            default:
                message = this.getString(R.string.fU);
                break;

        }

        // No message means the video is kept and marked attached.
        if (message == null) {
            selectorActivity.setAttached(true);
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedCount());
            borderEffect.setVisibility(View.VISIBLE);
        } else {
            selectorActivity.clearVideoIfMatches(selectItem);
            typeView.setSelected(false);
            borderEffect.setVisibility(View.GONE);

            if (dialog != null && dialog.isShowing()) {
                return;
            }

            dialog = new VDialogBuilder(getActivity())
                    .setMessageWrapper(message)
                    .setPositiveButton(R.string.dU, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }


    private void setupViews() {
        // The preview is sized to one third of the screen width minus 2dp margin, e.g. 1080px wide
        // at 3x density gives 360 - 6 = 354px.
        int gridSize = DeviceInfoUtil.getScreenWidthPixels(requireContext()) / 3;
        int itemMargin = DimensionUtils.dpToPx(requireContext(), 2f);
        int desiredSize = gridSize - itemMargin;
        cameraHelper = new PreviewCameraHelper(getContext());
        previewTextureView = rootView.findViewById(R.id.US);
        previewContainer = rootView.findViewById(R.id.cv);

        // The preview starts only after the camera permission is granted.
        PermissionManager.requestPermissionsIfNeeded(requireActivity(), PermissionGroup.Camera, this::startCameraPreview);
        int headerSize = getResources().getDimensionPixelSize(R.dimen.Tb);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The camera preview sits above the list and follows the first grid cell: it
                // starts at headerSize and moves up by the scroll offset.
                previewContainer.setY(headerSize - recyclerView.computeVerticalScrollOffset());
            }
        });
        previewContainer.setOnClickListener(this::onCameraClick);
        ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();
        layoutParams.width = desiredSize;
        layoutParams.height = desiredSize;
        previewContainer.setLayoutParams(layoutParams);
    }

    /**
     * 첫 단계이면 화면을 종료하고, 아니면 이전 단계로 돌아간다.
     */
    private void handleBackOrFinish() {
        // Step 0 closes the whole selector; later steps go back only if a previous step exists.
        if (currentStep == STEP_ALL_ALBUM) {
            selectorActivity.finish();
        } else {
            if (selectorActivity.canGoBack()) {
                selectorActivity.clearSelection();
                selectorActivity.goBack();
            }
        }
    }

    private void onDoneClick(View v) {
        handleBackOrFinish();
    }

    private void onNextClick(View v) {
        handleBackOrFinish();
    }

    private void onSelectAllClick(View v) {
        handleBackOrFinish();
    }

    private void onTitleClick(View v) {
        handleBackOrFinish();
    }

    private void onCloseClick(View v) {
        handleBackOrFinish();
    }

    private void onUploadClick(View v) {
        selectorActivity.onAttachResult(currentStep, bucketId, "");
    }

    private void startCameraPreview() {
        cameraHelper.bindTextureView(previewTextureView);
    }

    private void onCameraClick(View view) {
        if (type == TYPE_VIDEO) {
            selectorActivity.launchVideoCapture();
        } else {
            selectorActivity.openCamera();
        }
    }

    public class FindGalleryFolderTask extends AsyncTask<Void, Void, Cursor> {
        public boolean findVideo;
        public String bucketId;
        public String addedPath;

        @Override
        public Cursor doInBackground(Void... params) {
            return queryMedia(bucketId, findVideo);
        }

        @Override
        public void onPostExecute(Cursor cursor) {


            // The task can finish after the fragment is detached; without a host activity there is
            // nothing to show results in.
            if (getActivity() == null) {
                return;
            }

            // An empty result is treated as an error only for a non-video grid filtered to a
            // bucket; an unfiltered or video grid with no rows still gets an adapter showing just
            // the camera cell.
            if (cursor == null || (!cursor.moveToFirst() && type != TYPE_VIDEO && bucketId != null)) {
                new VDialogBuilder(getActivity())
                        .setMessageWrapperRes(R.string.DV)
                        .setPositiveButton(R.string.dU, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        })
                        .show();
                return;
            }

            if (adapter == null) {
                adapter = new LocalPhotoListRecyclerViewAdapter(cursor);
                recyclerView.setAdapter(adapter);
            } else {
                // The previous cursor is closed by swapCursor; the one held at onDetach is closed
                // there.
                adapter.swapCursor(cursor);
                if (recyclerView.getAdapter() != adapter) {
                    recyclerView.setAdapter(adapter);
                }
            }

            // addedPath is reported once after the reload that followed an insert, then cleared so
            // a later reuse of this task does not report it again.
            if (gridItemLoadListener != null && addedPath != null) {
                gridItemLoadListener.onLoaded(addedPath);
                addedPath = null;
            }

            super.onPostExecute(cursor);
        }

        public Cursor queryMedia(String path, boolean isVideo) {

            String[] PROJECTION_PICTURE =
                    new String[]{
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media.DATE_MODIFIED};

            String[] PROJECTION_VIDEO =
                    new String[]{
                            MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DATE_TAKEN,
                            MediaStore.Video.Media.DATE_ADDED,
                            MediaStore.Video.Media.DATE_MODIFIED};

            if (getActivity() == null || getActivity().getContentResolver() == null) {
                return null;
            }

            String selection = null;
            String[] selectionArgs = null;
            // A null or blank bucket id means no filter, listing the whole library.
            if (path != null && path.trim().length() > 0) {
                // The Images BUCKET_ID column name is also used for the video query; both tables
                // use the same column name.
                selection = MediaStore.Images.Media.BUCKET_ID + " = ?";
                selectionArgs = new String[]{path};
            }

            // Newest first, so the most recently added media sits right after the camera cell.
            String order = MediaStore.Images.Media.DATE_ADDED + " desc";

            Cursor cursor;
            if (isVideo) {
                Uri item = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                cursor = getActivity().getContentResolver().query(item, PROJECTION_VIDEO, selection, selectionArgs, order);
            } else {
                Uri item = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                cursor = getActivity().getContentResolver().query(item, PROJECTION_PICTURE, selection, selectionArgs, order);
            }

            // The cursor is left on the first row; moveToFirst returns false for an empty result,
            // which onPostExecute checks again.
            if (cursor != null) {
                cursor.moveToFirst();
            }
            return cursor;
        }
    }

    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Integer division truncates, so a spacing not divisible by spanCount loses a pixel or
            // so per item.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column


            if (includeEdge) {
                // With edges, each column's left+right sums to spacing and the outer edges get
                // full spacing. E.g. spanCount 3, spacing 6: column 0 gets 6/2, column 1 gets 4/4,
                // column 2 gets 2/6.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, only inner gaps get spacing. E.g. spanCount 3, spacing 6: column
                // 0 gets 0/4, column 1 gets 2/2, column 2 gets 4/0, so each inner gap is 6.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top offset; later rows are separated by spacing.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public class CacheUrlBitmapImageViewTarget extends BitmapImageViewTarget {

        private String url;

        public CacheUrlBitmapImageViewTarget(ImageView view, String url) {
            super(view);
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }





    public class CameraPreviewHolder extends RecyclerView.ViewHolder {

        public CameraPreviewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public View selectBadge;

        public CollageViewItem collageItem;

        public int position;
        public String selectItem;
        public View unusedView;
        public String unusedText;
        public View borderEffect;

        public String lastUrl = null;

        public FolderViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void onItemClick(View v) {
            FolderViewHolder holder = (FolderViewHolder) v.getTag();
            onItemClickWithHolder(holder);
        }

        private void onItemClickWithHolder(FolderViewHolder holder) {
            int position = holder.position;

            if (type == TYPE_PHOTO) {
                // Position 0 opens the camera; preview indexes are shifted down by one to match
                // cursor rows, so grid position 5 previews row 4.
                if (position == 0) {
                    selectorActivity.openCamera();
                } else {
                    selectorActivity.onItemSelect(bucketId, "", position - 1);
                }
            } else if (type == TYPE_VIDEO) {
                if (position == 0) {
                    selectorActivity.launchVideoCapture();
                } else {
                    selectorActivity.onItemSelect(bucketId, "", position - 1);
                }
            }
        }

        private void onSelectButtonClick(View v) {
            boolean isSelected = !v.isSelected();
            onSelectButtonClickWithStatus(v, isSelected);
        }

        private void onSelectButtonClickWithStatus(View v, boolean isSelected) {
            onSelectionChanged(v, isSelected, borderEffect);
        }

        private void updateSelectState(String selectedID) {
            //선택영역에 있는 사진인지 아닌지 판별하여 뷰 표기를 처리한다.
            int checkNumber = selectorActivity.getSelectionIndex(selectedID); //선택 index

            collageItem.setSelected(checkNumber > 0);

            // getSelectedIndex is taken as 1-based; 0 or less means not selected. The number is
            // only shown when numbering is on.
            if (checkNumbering && checkNumber > 0) {
                int countNumber = checkNumber;
                String number = String.valueOf(countNumber);
                collageItem.setSelectText(number);
                borderEffect.setVisibility(View.VISIBLE);

            } else {
                collageItem.setSelectText("");
                borderEffect.setVisibility(View.GONE);
            }
        }

        public View initViews(View v) {
            collageItem = v.findViewById(R.id.Uq);
            collageItem.setOnClickListener(this::onItemClick);
            collageItem.setClickable(true);
            collageItem.setSelectButtonVisible(true);

            if (!checkNumbering) {
                collageItem.setSelectButtonBackgroundImage(R.drawable.hG);
            } else {
                collageItem.setSelectButtonBackgroundImage(R.drawable.oG);
            }

            selectBadge = v.findViewById(R.id.Qi);
            borderEffect = collageItem.getBorderEffect();
            borderEffect.setVisibility(collageItem.isSelected() ? View.VISIBLE : View.GONE);

            collageItem.setOnSelectButtonClickListener(this::onSelectButtonClick);
            return v;
        }

        private void loadThumbnail(String selectedID) {
            CacheUrlBitmapImageViewTarget target = new CacheUrlBitmapImageViewTarget(collageItem.getImg(), selectedID) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Glide may deliver after the activity closes; results are dropped then so no
                    // callback reaches a finishing activity.
                    if (selectorActivity == null || selectorActivity.isFinishing()) {
                        return;
                    }
                    super.onResourceReady(resource, transition);
                    selectorActivity.putLoadResult( getUrl(), true);
                    lastUrl = getUrl();

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (selectorActivity == null || selectorActivity.isFinishing()) {
                        return;
                    }
                    selectorActivity.putLoadResult( getUrl(), false);
                    lastUrl = getUrl();
                }
            };

            collageItem.setAdditionalTarget(target);

            // Reloads are skipped when the same url already produced an image, avoiding flicker on
            // rebind; an empty image forces a retry.
            if (lastUrl == null) {
                collageItem.setUrl(selectedID);
            } else if (lastUrl.equals(selectedID)) {
                // 같은 url 이면 이미지가 비어 있을 때만 다시 로드한다.
                if (collageItem.getImg().getDrawable() == null) {
                    collageItem.setUrl(selectedID);
                }
            } else {
                collageItem.setUrl(selectedID);
            }
        }

        public void bind(int position, String url, String selectedID, boolean findVideo) {
            this.position = position;
            selectItem = selectedID;

            collageItem.setSelectButtonVisible(true);

            // The fragment's findVideo decides the branch; the findVideo parameter only sets the
            // video icon in the photo branch.
            if (PhotoSelectGridFragment.this.findVideo) {
                loadThumbnail(url);

                collageItem.setVisiblityVideoIcon(true);

                if(type == TYPE_VIDEO){
                    updateSelectState(selectedID);
                } else {
                    collageItem.setSelected(selectorActivity.isVideoAttached(selectedID));
                }

            } else {
                // An edited image shows its edited file and a badge instead of the original.
                if (selectorActivity.hasEditedPhoto(selectedID)) {
                    selectBadge.setVisibility(View.VISIBLE);
                    loadThumbnail(selectorActivity.getEditedPhotoPath(selectedID));
                } else {
                    selectBadge.setVisibility(View.GONE);
                    loadThumbnail(url);
                    if (url.startsWith(CONTENT_PREFIX)) {
                        collageItem.setGifIcon(selectedID);
                    }
                }
                collageItem.setVisiblityVideoIcon(findVideo);

                updateSelectState(selectedID);
            }

            collageItem.setTag(this);
        }

        public void setSelectTag(Object object) {
            collageItem.setSelectTag(object);
        }
    }

    public class LocalPhotoListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int VIEW_TYPE_CAMERA = 1001;
        private static final int VIEW_TYPE_ITEM = 1002;

        private android.database.Cursor cursor;

        public LocalPhotoListRecyclerViewAdapter(android.database.Cursor cursor) {
            this.cursor = cursor;
        }

        public android.database.Cursor getCursorAt(int position) {
            if ((type == TYPE_VIDEO || type == TYPE_PHOTO)) {
                // For TYPE_PHOTO and TYPE_VIDEO adapter position 0 is the camera cell, so cursor
                // row = position - 1; e.g. position 1 reads row 0. Returns null when the row is
                // out of range.
                return cursor.moveToPosition(position - 1) ? cursor : null;
            } else {
                return cursor.moveToPosition(position) ? cursor : null;
            }
        }

        public void swapCursor(android.database.Cursor cursor) {
            android.database.Cursor old = this.cursor;
            this.cursor = cursor;
            notifyDataSetChanged();
            if (old != null && old != cursor) {
                old.close();
            }
        }

        public void close() {
            if (cursor != null) {
                cursor.close();
            }
        }

        @Override
        public int getItemCount() {
            if (type == TYPE_VIDEO || type == TYPE_PHOTO) {
                // One extra slot for the camera cell at position 0, so a cursor of 20 rows shows
                // 21 items.
                return cursor.getCount() + 1;
            }
            return cursor.getCount();
        }

        public void bindItem(int holderPosition, FolderViewHolder vh, android.database.Cursor cursor) {
            String url;
            String selectedID;
            if (findVideo) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                String id = cursor.getString(columnIndex);
                url = getVideoPrefix() + id + "#" + requestId;
                String videoUrl = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                selectedID = videoUrl;
                vh.setSelectTag(videoUrl);
            } else {
                // 해당 이미지 데이터를 가져옵니다.
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index < 0) {
                    return;
                }
                String photoUrl = cursor.getString(index);
                index = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                if (index < 0) {
                    return;
                }
                int id = cursor.getInt(index);

                url = getContentPrefix() + id + "#" + requestId;
                selectedID = photoUrl;
                vh.setSelectTag(photoUrl);
            }


            vh.bind(holderPosition, selectedID, selectedID, findVideo);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int holderPosition) {
            // Position 0 is the camera cell (CameraPreviewHolder) and has no cursor row to bind.
            if (holderPosition != 0) {
                android.database.Cursor cursor = getCursorAt(holderPosition);
                bindItem(holderPosition, (FolderViewHolder) viewHolder, cursor);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (VIEW_TYPE_CAMERA == viewType) {
                viewHolder = new CameraPreviewHolder(layoutInflater.inflate(R.layout.xg, parent, false));
            } else {
                viewHolder = new FolderViewHolder(layoutInflater.inflate(R.layout.Ad, parent, false));
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                // Only position 0 is the camera type; every other position is a media item,
                // regardless of type.
                return VIEW_TYPE_CAMERA;
            } else {
                return VIEW_TYPE_ITEM;
            }
        }
    }

    public static ConstraintLayout getPreviewContainer(PhotoSelectGridFragment photoSelectGridFragment) {
        return photoSelectGridFragment.previewContainer;
    }

    public static GridItemLoadListener getGridItemLoadListener(PhotoSelectGridFragment photoSelectGridFragment) {
        return photoSelectGridFragment.gridItemLoadListener;
    }

    public static String getVideoPrefix() {
        return VIDEO_PREFIX;
    }

    public static String getContentPrefix() {
        return CONTENT_PREFIX;
    }

    public static void onSelectButtonClicked(
            PhotoSelectGridFragment photoSelectGridFragment,
            View typeView,
            boolean isSelect,
            View borderEffect
    ) {
        photoSelectGridFragment.onSelectionChanged(typeView, isSelect, borderEffect);
    }

    public void setGridItemLoadListener(GridItemLoadListener gridItemLoadListener) {
        this.gridItemLoadListener = gridItemLoadListener;
    }

    public void setParams(int step, int type, int guidePluralsId, String bucketId, int mediaType, String titleText) {
        this.currentStep = step;
        this.attachPluralsId = guidePluralsId;

        // A type other than TYPE_PHOTO or TYPE_VIDEO leaves type, bucket and flags unchanged.
        switch (type) {
            case TYPE_VIDEO:
                this.type = type;
                this.bucketId = bucketId;
                // Any mediaType above 0 switches the grid to videos.
                this.findVideo = mediaType > 0;
                this.checkNumbering = false;
                this.titleText = titleText;
                break;
            case TYPE_PHOTO:
                this.type = type;
                this.bucketId = bucketId;
                this.findVideo = mediaType > 0;
                // Photo grids number their selections unless they are listing videos;
                // setParamsWithNumbering can override this afterwards.
                this.checkNumbering = !findVideo;
                this.titleText = titleText;
                break;
        }
    }

    public void setParamsWithNumbering(int step, int type, int guidePluralsId, String bucketId, int mediaType, String titleText, boolean isNumbering) {
        setParams(step, type, guidePluralsId, bucketId, mediaType, titleText);
        this.checkNumbering = isNumbering;
    }

    public void setOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public int attachPluralsId;

    public void refreshSelectionCount() {
        if (toolbar != null && selectorActivity != null) {
            toolbar.setRightActionCountTextView(selectorActivity.getSelectedCount());
        }
    }

    public void updateSelectionCount() {
        if (selectorActivity == null) {
            return;
        }
        // Unlike refreshSelectionCount, this does not check toolbar for null.
        toolbar.setRightActionCountTextView(selectorActivity.getSelectedCount());
    }

    public void loadFolders() {
        FindGalleryFolderTask task = new FindGalleryFolderTask();
        task.bucketId = bucketId;
        task.findVideo = findVideo;
        task.execute((Void) null);
    }

    public void loadFolderWithPath(String path) {
        FindGalleryFolderTask task = new FindGalleryFolderTask();
        task.addedPath = path;
        task.bucketId = bucketId;
        task.findVideo = findVideo;
        task.execute((Void) null);
    }

    public void setupToolbar() {
        if (rootView == null) return;

        final BaseToolBarActivity baseToolBarActivity = (BaseToolBarActivity) getActivity();
        //커스터마이징으로 툴바 custom
        View language_toolbar = rootView.findViewById(R.id.KY);
        toolbar = (AttachCountToolbar) baseToolBarActivity.bindToolbarLayout(
                language_toolbar,
                VfanBaseToolbar.ToolbarType.TextBack,
                true);

        //모바일사진 제목 변경
        if (StringUtils.isEmpty(titleText)) {
            switch (type) {
                case TYPE_PHOTO:
                    if (findVideo) {
                        toolbar.setLeftButton(R.string.PV, this::onNextClick);
                    } else {
                        toolbar.setLeftButton(R.string.GV, this::onSelectAllClick);
                    }
                    break;
                case TYPE_VIDEO:
                    toolbar.setLeftButton(R.string.PV, this::onDoneClick);
                    break;
            }
        } else {
            toolbar.setLeftText(titleText, this::onTitleClick);
        }

        toolbar.setLeftActionIcon(R.drawable.i4, this::onCloseClick);

        toolbar.setRightActionText(attachPluralsId, this::onUploadClick);
        toolbar.setRightActionCountTextView(selectorActivity.getSelectedCount());
        toolbar.setArrow(false);

        rootView.setClickable(true);
    }

    public void setupRecyclerView() {
        itemSpacing = CurrentScreen.getInstance().dpToPxRound(SPACING_DP);
        spanCount = getActivity().getResources().getInteger(R.integer.P);

        recyclerView = rootView.findViewById(R.id.pL);
        recyclerView.setHasFixedSize(true);

        // 한 화면에 보이는 아이템 수만큼 재사용 풀 크기를 잡는다.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Pool size is rows needed to fill the screen times columns, plus 6 spare. E.g. 1920x1080
        // with 3 columns: ceil(1920/360) = 6 rows, 18 cells + 6 = 24. Only view type 0 is set,
        // which the adapter never returns.
        pool.setMaxRecycledViews(0, (int) ((Math.ceil((float) CurrentScreen.getInstance().getScreenHeight() / (CurrentScreen.getInstance().getScreenWidth() / spanCount)) * spanCount) + 6));

        recyclerView.setRecycledViewPool(pool);

        // No off-screen view cache, so scrolled-out cells go straight to the pool and are rebound
        // on return.
        recyclerView.setItemViewCacheSize(0);

        GridLayoutManager layoutManager = new GridLayoutManager(selectorActivity, getActivity().getResources().getInteger(R.integer.P)) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return super.supportsPredictiveItemAnimations();
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setViewCacheExtension(new RecyclerView.ViewCacheExtension() {
            @Override
            public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
                return null;
            }
        });
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, DimensionUtils.dpToPx(getContext(), SPACING_DP), false));

        headerView = rootView.findViewById(R.id.Mj);
    }

    @Override
    public void onAttach(Activity activity) {
        // Assigned before super.onAttach so the activity reference exists for any callback during
        // attach; the cast fails if the host is not a BaseSeletorActivity.
        selectorActivity = (BaseSeletorActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The column count is reread from resources so a rotation can change it.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(getActivity().getResources().getInteger(R.integer.P));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without a parent, so root layout params from XML are not applied.
        rootView = inflater.inflate(R.layout.td, null);


        // Only step, type, bucket and flags are restored; titleText, isOfficial and the selection
        // live elsewhere or are lost.
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getInt("paramCurrentStep");
            attachPluralsId = savedInstanceState.getInt("attachGuidePluralsId");
            type = savedInstanceState.getInt("paramType");
            bucketId = savedInstanceState.getString("paramBucketId");
            findVideo = savedInstanceState.getBoolean("findVideo");
            checkNumbering = savedInstanceState.getBoolean("checkNumbering");
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (selectorActivity != null) {
            selectorActivity.clearSelection();
        }
        // The adapter's cursor is closed here, and the activity is dropped so late callbacks see
        // null.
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
        outState.putInt("attachGuidePluralsId", attachPluralsId);
        outState.putInt("paramType", type);
        outState.putString("paramBucketId", bucketId);
        outState.putBoolean("findVideo", findVideo);
        outState.putBoolean("checkNumbering", checkNumbering);
    }

    @Override
    public void onStart() {
        // The media query reruns on every start so the grid picks up photos taken while away.
        if (type == TYPE_PHOTO || type == TYPE_VIDEO) {
            loadFolders();
        }
        super.onStart();

        // The preview restarts on return because onStop stops it.
        if (cameraHelper != null && !cameraHelper.isPreviewing()) {
            if (previewTextureView != null) {
                cameraHelper.bindTextureView(previewTextureView);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraHelper != null) {
            cameraHelper.release();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the recycler and the toolbar must exist before the count is set and
        // before setupViews adds its scroll listener.
        setupRecyclerView();
        setupToolbar();
        updateSelectionCount();
        setupViews();
    }

}

package tv.vlive.ui.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentUploadPickBinding;
import com.naver.vapp.utils.DimenCalculator;
import com.navercorp.vlive.uisupport.utils.PatternUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.ui.model.UploadCamera;
import tv.vlive.ui.model.UploadVideo;
import tv.vlive.ui.viewmodel.UploadCameraViewModel;
import tv.vlive.ui.viewmodel.UploadVideoViewModel;
import tv.vlive.util.gson.GsonUtil;

/**
 * Lets the user pick one video from a 3-column grid (camera tile first, then videos) and opens
 * preview or prepare screens as fragments stacked on top of it; the camera preview runs only while
 * no fragment is stacked above.
 */
public class UploadPickFragment extends UploadFragment
        implements UploadVideoViewModel.OnSelectListener, FragmentManager.OnBackStackChangedListener {
    private FragmentUploadPickBinding binding;

    private UploadCameraPreview cameraPreview;

    private PresenterAdapter adapter;

    /**
     * Adapter index of the selected video, or -1 when none. Index 0 is always the camera tile, so
     * a valid selection is at least 1.
     */
    private int selectedPosition = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentUploadPickBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A fragment on the back stack has already closed the camera via onBackStackChanged, so
        // pausing only needs to close it when this screen is on top.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            cameraPreview.closeCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: with a stacked fragment showing, the preview stays closed until the
        // back stack empties.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            cameraPreview.startPreview();
        }
    }

    /**
     * Takes the text between the last '/' and the last '.', e.g. "/a/b/clip.mp4" gives "clip". A
     * path with no '.' after the last '/' gives the whole last segment.
     */
    private String extractFileName(String path) {
        int start = path.lastIndexOf('/') + 1;
        int end = path.lastIndexOf(".");
        return path.substring(start, end < start ? path.length() : end);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        cameraPreview = new UploadCameraPreview(getActivity(), binding.previewView);

        adapter = new PresenterAdapter();
        adapter.addPresenter(UploadVideoViewModel.class, this);
        adapter.addPresenter(UploadCameraViewModel.class);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Returns -1 while the view is being removed; the bottom gap is skipped then, but
                // the column math below still runs with -1.
                int position = parent.getChildAdapterPosition(view);

                if (position > -1) {
                    outRect.bottom = DimenCalculator.dpToPxCached(3.0F);
                }

                // Splits 4dp of gutter across the three columns, e.g. 2dp | 1dp+1dp | 2dp, so
                // every cell keeps the same width.
                int index = position % 3;

                if (index == 0) {
                    outRect.right = DimenCalculator.dpToPxCached(2.0F);
                } else if (index == 1) {
                    outRect.left = DimenCalculator.dpToPxCached(1.0F);
                    outRect.right = DimenCalculator.dpToPxCached(1.0F);
                } else {
                    outRect.left = DimenCalculator.dpToPxCached(2.0F);
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sum of dy over the listener's life, clamped at zero; it drifts after the adapter is
            // reset because it is never re-read from the layout.
            private int scrollY = 0;

            // Moves the camera button along with the scrolled grid
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager == null || layoutManager.getItemCount() == 0) {
                    return;
                }

                // The clamp keeps an overscroll at the top from pushing the camera button below
                // its resting place.
                scrollY += dy;
                scrollY = scrollY < 0 ? 0 : scrollY;

                binding.cameraButton.setTranslationY(-scrollY);
            }
        });

        RxView.clicks(binding.nextButton)
                .subscribe(o -> goToPrepare());

        RxView.clicks(binding.cancelButton)
                .subscribe(o -> onCancel());

        RxView.clicks(binding.cameraButton)
                .subscribe(o -> startVideoCapture());

        // The camera tile must be added before the videos so video positions start at 1 and
        // selectedPosition never points at it.
        adapter.addObject(new UploadCamera());
        adapter.addAll(uploadContext.getVideos());

        getFragmentManager().addOnBackStackChangedListener(this);
        logPrepareScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 400 is the request code passed to startActivityForResult in startVideoCapture.
        if (requestCode == 400) {
            handleVideoResult(resultCode, data);
        }
    }

    private void onCancel() {
        getActivity().onBackPressed();
    }

    @SuppressLint("CheckResult")
    private void startVideoCapture() {
        // The capture replaces the selection, so the old tile is cleared and redrawn first.
        if (selectedPosition != -1) {
            UploadVideo uploadVideo = (UploadVideo) adapter.getObject(selectedPosition);
            uploadVideo.selected = false;
            adapter.notifyItemChanged(selectedPosition);
            selectedPosition = -1;

            uploadContext.selectedVideo = null;
        }

        // The 200ms delay lets the deselect redraw run before the camera app covers the screen.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");

                    // Without a camera app to handle the intent, the click does nothing.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(intent, 400);
                    }
                });
    }

    private void handleVideoResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Only a single match is accepted; zero or several matches leave the list unchanged.
            List<UploadVideo> videos = uploadContext.findVideos(uri);
            if (videos == null || videos.size() != 1) {
                return;
            }

            // The list is rebuilt from the context so the new recording shows up, keeping the
            // camera tile at index 0.
            adapter.clear();
            adapter.addObject(new UploadCamera());
            adapter.addAll(uploadContext.getVideos());

            UploadVideo uploadVideo = videos.get(0);

            for (int i = 0; i < adapter.size(); i++) {
                if (adapter.getObject(i) instanceof UploadVideo) {
                    UploadVideo video = (UploadVideo) adapter.getObject(i);

                    if (TextUtils.equals(video.url, uploadVideo.url)) {
                        // On the fresh list selectedPosition can still hold an old index; with
                        // nothing selected this selects the new video.
                        onDeselect(video);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onSelect(UploadVideo uploadVideo) {
        // Guards against a double tap stacking two players.
        if (getFragmentManager().findFragmentById(R.id.upload_navigation) instanceof UploadPlayerFragment) {
            return;
        }

        Fragment fragment = new UploadPlayerFragment();

        Bundle args = new Bundle();
        // The video is passed as JSON because the Bundle holds only simple values; the target
        // decodes it with GsonUtil.
        args.putString("VIDEO", GsonUtil.toJson(uploadVideo));
        fragment.setArguments(args);

        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .add(R.id.upload_navigation, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDeselect(UploadVideo uploadVideo) {
        // Although named onDeselect, this toggles selection and keeps selectedPosition and
        // uploadContext.selectedVideo in step with the item's flag.
        int position = adapter.indexOf(uploadVideo);

        // Nothing selected yet
        if (selectedPosition == -1) {
            uploadVideo.selected = true;
        // Same item: toggle it
        } else if (selectedPosition == position) {
            uploadVideo.selected = !uploadVideo.selected;
        // Another item was selected: move the selection
        } else {
            UploadVideo video = (UploadVideo) adapter.getObject(selectedPosition);
            video.selected = false;

            uploadVideo.selected = true;

            // Redraws the old tile here; the new one is redrawn at the end.
            adapter.notifyItemChanged(selectedPosition);
        }

        if (uploadVideo.selected) {
            selectedPosition = position;
            uploadContext.selectedVideo = uploadVideo;
        } else {
            selectedPosition = -1;
            uploadContext.selectedVideo = null;
        }

        adapter.notifyItemChanged(position);
    }

    public void showPrepareFragment(UploadVideo uploadVideo) {
        if (getFragmentManager().findFragmentById(R.id.upload_navigation) instanceof UploadPrepareFragment) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("VIDEO", GsonUtil.toJson(uploadVideo));

        Fragment fragment = new UploadPrepareFragment();
        fragment.setArguments(args);
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .add(R.id.upload_navigation, fragment)
                .addToBackStack(null)
                .commit();

        // returnedVideo is set when the prepare screen asks to change the video; the matching tile
        // is reselected and scrolled into view, then the flag is cleared.
        if (uploadContext.returnedVideo != null) {
            for (int i = 0; i < adapter.size(); i++) {
                if (adapter.getObject(i) instanceof UploadVideo) {
                    UploadVideo video = (UploadVideo) adapter.getObject(i);

                    if (TextUtils.equals(video.url, uploadVideo.url)) {
                        // Calling onDeselect on an already selected item would toggle it off, so
                        // it is called only when not selected.
                        if (!video.selected) {
                            onDeselect(video);
                        }
                        binding.recyclerView.scrollToPosition(i);
                        break;
                    }
                }
            }
            uploadContext.returnedVideo = null;
        }
    }

    @Override
    public void onBackStackChanged() {
        // Any stacked fragment covers the preview, so the camera is released and restarted as the
        // stack fills and empties.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            cameraPreview.closeCamera();
        } else {
            cameraPreview.startPreview();
        }
    }

    private void goToPrepare() {
        if (selectedPosition == -1) {
            return;
        }

        UploadVideo uploadVideo = (UploadVideo) adapter.getObject(selectedPosition);

        // The file name, without its extension, must pass the character check before prepare
        // opens; otherwise a toast shows and the screen stays.
        if (!PatternUtils.INSTANCE.isValidCharacters(extractFileName(uploadVideo.url))) {
            Toast.makeText(getContext(), R.string.feed_upload_video_error, Toast.LENGTH_SHORT).show();
            return;
        }

        showPrepareFragment(uploadVideo);
    }

    private void logPrepareScreen() {
        final String KEY_VIDEO_UPLOAD_PREPARE = "video_upload_prepare";

        new BALog()
                .setSceneId(KEY_VIDEO_UPLOAD_PREPARE)
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier(KEY_VIDEO_UPLOAD_PREPARE)
                .send();
    }
}

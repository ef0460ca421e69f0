package tv.vlive.ui.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.vlive.model.Post;

/**
 * Lays out the images of a post, up to MAX_IMAGE of them. A single image spans the full width;
 * several are drawn as half-width squares.
 */
@Keep
public class PostImagePresenter extends ViewModelPresenter {

	public static final int MAX_IMAGE = 10;

	private final int minWidth;
	private final int maxWidth;

	/**
	 * Takes the parent's current width, so the parent must already be laid out.
	 */
	public PostImagePresenter(ViewGroup parent, Listener listener) {
		this(parent.getContext(), parent.getWidth(), listener);
	}

	/**
	 * Width math: with a 360 px width and 15 dp padding worth 45 px and 4 dp margin worth 12 px,
	 * maxWidth = 360 - 90 = 270 and minWidth = (270 - 12) / 2 = 129.
	 */
	public PostImagePresenter(Context context, int width, Listener listener) {
		super(Filter.atClass(Model.class), R.layout.view_post_image, ViewModel.class, listener);
		final int padding = DimensionUtils.dpToPx(context, 15.0F);
		final int margin = DimensionUtils.dpToPx(context, 4.0F);
		maxWidth = width - padding * 2;
		minWidth = (maxWidth - margin) / 2;
	}

	@Keep
	public interface Listener {
		void onImageClick(Post post, int position);
	}

	private static boolean isSingleImage(Object object) {
		final Model model = (Model) object;
		return ListUtils.size(model.post.imageList) == 1;
	}

	@BindingAdapter("postImage")
	public static void loadPostImage(ImageView imageView, ViewModel viewModel) {
		if (imageView == null || viewModel == null) {
			return;
		}
		final Post post = viewModel.post;
		ImageUtil.loadImageWithTransform(imageView, viewModel.imageUrl.get(), "FULL", null, null, false, imageResult -> {
			// Hides the placeholder only if the view model still holds the same post, since a
			// recycled view can finish loading an older image.
			if (imageResult && post == viewModel.post) {
				viewModel.showPlaceholder.set(false);
			}
		});
	}


	@Keep
	static class Model {
		Post post;
		int position;

		Model(Post post, int position) {
			this.post = post;
			this.position = position;
		}
	}

	/**
	 * Returns one model per image index, capped at MAX_IMAGE; a post with no images gives an empty
	 * list.
	 */
	public static List<Object> wrap(Post post) {
		if (ListUtils.isEmpty(post.imageList)) {
			return Collections.emptyList();
		}
		List<Object> models = new ArrayList<>();
		for (int i = 0; i < MAX_IMAGE && i < post.imageList.size(); i++) {
			models.add(new Model(post, i));
		}
		return models;
	}

	@Keep
	public static class ViewModel extends com.naver.support.presenteradapter.ViewModel<Model> {
		public int position;
		public Post post;
		public final ObservableField<String> imageUrl = new ObservableField<>();
		public final ObservableInt imageType = new ObservableInt(0);
		public final ObservableBoolean full = new ObservableBoolean(false);
		public final ObservableBoolean more = new ObservableBoolean(false);
		public final ObservableBoolean showPlaceholder = new ObservableBoolean(true);

		@Override
		public void onBind() {
			post = model.post;
			position = model.position;
			Post.Image image = model.post.imageList.get(model.position);
			imageUrl.set(image.thumb);
			int type = 0;
			if (image.type == Post.Image.Type.VIDEO) {
				type = R.drawable.video_play;
			} else if (!TextUtils.isEmpty(image.thumb) && image.thumb.toLowerCase().contains(".gif")) {
				type = R.drawable.post_gif;
			}
			imageType.set(type);
			// Reset on every bind so a recycled view doesn't keep the previous loaded state.
			showPlaceholder.set(true);
			full.set(isSingleImage(model));
			// The "more" overlay goes on the last shown tile only when the post has more than
			// MAX_IMAGE images.
			more.set(model.post.imageList.size() > MAX_IMAGE && model.position == MAX_IMAGE - 1);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
		super.onBindViewHolder(holder, object);
		final FrameLayout frameLayout = holder.itemView.findViewById(R.id.frame);
		int size1, size2;
		// A single image uses a 2:1 frame; e.g. 270 x 135.
		if (isSingleImage(object)) {
			size1 = maxWidth;
			size2 = maxWidth / 2;
		} else {
			size1 = size2 = minWidth;
		}
		final ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
		params.width = size1;
		params.height = size2;
		frameLayout.setLayoutParams(params);
	}

}

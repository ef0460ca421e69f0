/*
 * Binds two board photo rows through a Groupie GroupAdapter as a RecyclerView would. Each test
 * creates a view holder for the item's view type and binds position 0, then reads the view binding
 * held by the holder to check the like-count text. A one-photo BoardPhotoFlatItem must show
 * likeCountOne with getEmotionCountText(0). A three-post BoardPhotoLeftHighlightedItem must put
 * the third post's count text in likeCountThree. postWithEmotions gives each post a chosen emotion
 * count through reflection.
 */
package com.naver.vapp.ui.channeltab.channelhome.board.content.item;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.vapp.base.util.SingleLiveEvent;
import com.naver.vapp.databinding.ItemBoardPostPhotoFlatBinding;
import com.naver.vapp.databinding.ItemBoardPostPhotoLeftHighlightedBinding;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.model.vfan.post.Post;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Pair;

/**
 * The board's flat photo row: BoardPhotoItem hands itself to its binding under variable id 142, which the binding must
 * take, so a one-photo row shows its photo's like count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardPhotoFlatItemTest {

    @Test
    @SuppressWarnings("unchecked")
    public void onePhotoRowShowsItsLikeCount() {
        Application app = RuntimeEnvironment.getApplication();
        // The layouts are inflated with the application as context, which is given an AppCompat
        // theme first.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // One (Post, Photo) pair makes a one-photo row; the SingleLiveEvent passed in is not
        // observed here.
        BoardPhotoFlatItem item = new BoardPhotoFlatItem(
                Collections.singletonList(new Pair<>(new Post(), new Photo())), new SingleLiveEvent<>());
        GroupAdapter<GroupieViewHolder> adapter = new GroupAdapter<>();
        adapter.add(item);

        // The FrameLayout is only the parent for inflation, and getItemViewType(0) makes the
        // adapter pick this item's layout.
        GroupieViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        // Binding position 0 runs the item's bind code, which fills the like-count views.
        adapter.onBindViewHolder(holder, 0);

        // The viewbinding holder keeps the binding made for the item's layout, so its views can be
        // read directly.
        ItemBoardPostPhotoFlatBinding binding = ((com.xwray.groupie.viewbinding.GroupieViewHolder<ItemBoardPostPhotoFlatBinding>) holder).binding;
        assertEquals(View.VISIBLE, binding.likeCountOne.getVisibility());
        // The text must equal what the item itself formats for photo 0, so the check holds
        // whatever the count format is.
        assertEquals(item.getEmotionCountText(0), binding.likeCountOne.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void leftHighlightedRowShowsThirdPhotosLikeCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // Posts with 1, 2 and 3 emotions give each slot its own count, so a count put in the wrong
        // view would not match.
        BoardPhotoLeftHighlightedItem item = new BoardPhotoLeftHighlightedItem(Arrays.asList(
                new Pair<>(postWithEmotions(1), new Photo()), new Pair<>(postWithEmotions(2), new Photo()),
                new Pair<>(postWithEmotions(3), new Photo())), new SingleLiveEvent<>());
        GroupAdapter<GroupieViewHolder> adapter = new GroupAdapter<>();
        adapter.add(item);

        GroupieViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        ItemBoardPostPhotoLeftHighlightedBinding binding = ((com.xwray.groupie.viewbinding.GroupieViewHolder<ItemBoardPostPhotoLeftHighlightedBinding>) holder).binding;
        // Index 2 is the third post, whose count is 3.
        assertEquals(item.getEmotionCountText(2), binding.likeCountThree.getText().toString());
    }

    /**
     * Sets emotionCount through reflection; setAccessible allows writing a non-public field, and
     * setLong throws IllegalArgumentException if the field's type cannot take a long.
     */
    private static Post postWithEmotions(long count) throws Exception {
        Post post = new Post();
        Field field = Post.class.getDeclaredField("emotionCount");
        field.setAccessible(true);
        field.setLong(post, count);
        return post;
    }
}

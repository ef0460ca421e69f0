/*
 * Points the static V.context at the application while each test runs. The test builds a post with
 * content, a creation time one hour back, and a reaction record naming one author, then binds it
 * through CelebPostPresenter.ViewModel and checks the formatted reaction line. The earlier
 * V.context is captured when the test instance is created and is written back after each test.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.V;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.ObjectCreationForSubset1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import tv.vlive.model.PostV2;
import tv.vlive.ui.presenter.CelebPostPresenter;

/** A fanship post row shows who reacted to the post in its reaction line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewPostFanshipBindingImplTest {

    /**
     * This field is initialised when JUnit creates the instance, before the test body changes
     * V.context, so it holds the value that other code had left there.
     */
    private final Context previousContext = V.context;

    /** The app context is set at start by VApplication; the row's translate check reads it. */
    @After
    public void restoreAppContext() {
        V.context = previousContext;
    }

    @Test
    public void reactionLineShowsWhoLikedThePost() {
        Application app = RuntimeEnvironment.getApplication();
        V.context = app;
        Author liker = new Author();
        liker.setNickname("Mina");
        PostV2 post = new PostV2();
        post.content = "Hello";
        // 3,600,000 ms is one hour, so the post is dated an hour before the current time.
        post.createdAt = System.currentTimeMillis() - 3_600_000L;
        post.objectCreationForSubset1 = new ObjectCreationForSubset1(liker, 1, 1, Collections.singletonList("emotion"));
        CelebPostPresenter.ViewModel viewModel = new CelebPostPresenter.ViewModel();
        viewModel.context = app;
        viewModel.model = post;

        ViewPostFanshipBinding binding = ViewPostFanshipBinding.inflate(LayoutInflater.from(app));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The reaction line is found by position, as the root's second child at index 1.
        TextView reactionLine = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(1);
        // The expected text fills the vfan_feed_like format with the liker's nickname, putting
        // "Mina" in place of its placeholder.
        assertEquals(String.format(app.getString(R.string.vfan_feed_like), "Mina"), reactionLine.getText().toString());
    }
}

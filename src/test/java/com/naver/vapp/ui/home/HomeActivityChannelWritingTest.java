/*
 * Drives the post writer end to end under Robolectric's paused looper, with StartApp providing the
 * sign-in, the test server and the idling. Robolectric only records the activities and services
 * the app starts, so each test takes the recorded intent and builds the WritingActivity, and later
 * the PostingService, by hand. Results are checked through the app's own ApiManager calls to the
 * server, and each test then sets the server's data back. The listed, tap, find and findText
 * helpers look up posts and views and send touches.
 */
package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.model.board.BoardSortType;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.PostingContent;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType;
import com.naver.vapp.ui.channeltab.writing.WritingActivity;
import com.naver.vapp.ui.channeltab.writing.WritingHelper;
import com.naver.vapp.ui.channeltab.writing.WritingPostFragmentV2;
import com.naver.vapp.ui.channeltab.writing.service.PostingService;
import com.naver.vapp.ui.post.base.PostFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.List;

/**
 * Writing a post as the schedule detail's write action starts it (WritingHelper.startCreate with the channel and no
 * board), with the backend stand-in's data (stubs/data/sample.json: channel F8EC9 "Aurora", its fan board 202): the
 * board is picked in the screen's sheet, the post is refused while its body is empty, and once posted it goes through
 * PostingService to the stand-in, whose board then lists it. The post is deleted again, as the later tests count the
 * board's posts. Editing: the post link opens the signed-in user's post 3003, whose menu offers Edit (the stand-in gives
 * it MODIFY_POST); the body changed there and posted reaches the stand-in, and is set back at the end. The writer is
 * the data's signed-in user: the name runs this test after the deep-link tests, which
 * sign that user in for the rest of the process.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityChannelWritingTest {
    /**
     * Runs once for the class, before either test, so both tests share one server and its data.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void postWrittenInFanBoardIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        // Built without a link. The idle afterwards runs the startup work that the paused looper
        // has queued.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.idle(20);
        WritingHelper.INSTANCE.startCreate(home, "F8EC9", "Aurora", null);
        // The started WritingActivity is only recorded on the shadow, so it is built from that
        // intent here.
        Intent started = shadowOf(home).getNextStartedActivity();
        WritingActivity activity = Robolectric.buildActivity(WritingActivity.class, started).setup().get();
        Fragment writing = StartApp.shownInMain(activity);
        assertTrue(String.valueOf(writing), writing instanceof WritingPostFragmentV2);
        View screen = writing.requireView();
        // find gives null until R.id.ej exists as an EditText, so this polls until the writer's
        // fields are inflated.
        StartApp.idleUntil(() -> find(screen, EditText.class, R.id.ej) != null, 300);

        View boardRow = findText(screen, app.getString(R.string.push_settings_board_check));
        // A real DOWN/UP touch pair rather than performClick, and it goes to whatever view
        // findText matched by its label.
        tap(boardRow);
        StartApp.idleUntil(() -> writing.getChildFragmentManager().findFragmentByTag("VBottomSheetDialogFragment") != null, 100);
        // The sheet lives in the writing fragment's child fragment manager under this tag, and its
        // rows are in R.id.pL.
        RecyclerView boards = writing.getChildFragmentManager().findFragmentByTag("VBottomSheetDialogFragment")
                .requireView().findViewById(R.id.pL);
        // Clicks every laid-out row that shows the text, not just the first. Rows not yet bound as
        // children are never seen.
        for (int i = 0; i < boards.getChildCount(); i++) {
            if (StartApp.shows(boards.getChildAt(i), "Fan board")) {
                boards.getChildAt(i).performClick();
            }
        }
        StartApp.idle(5);
        find(screen, EditText.class, R.id.ej).setText("Hello from a fan");
        TextView submit = screen.findViewById(R.id.tv_submit);
        // The title is filled but the body is not, so submit must still be off.
        assertFalse("posted with an empty body", submit.isEnabled());

        EditText body = find(screen, EditText.class, R.id.we);
        body.requestFocus();
        body.setText("See you at the next live");
        StartApp.idle(5);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The activity finishing is the only sign here that the submit was accepted.
        StartApp.idleUntil(activity::isFinishing, 100);
        assertTrue(activity.isFinishing());

        // The upload runs in PostingService, not in the activity. The service is started by hand
        // with flags 0 and start id 1.
        Intent posting = shadowOf(app).getNextStartedService();
        assertEquals(PostingService.class.getName(), posting.getComponent().getClassName());
        Robolectric.buildService(PostingService.class, posting).create().startCommand(0, 1);
        // A one-element array lets the lambda hand out the post it finds, since a captured local
        // must be effectively final.
        Post[] listed = new Post[1];
        StartApp.idleUntil(() -> (listed[0] = listed(202, "Hello from a fan")) != null, 100);
        assertEquals("See you at the next live", listed[0].getBody());
        // Blocks until the server has deleted the post, so the board's post count is back to its
        // start before the next test.
        ApiManager.from(app).getPostApi().deletePost(listed[0].getPostId()).blockingAwait();
    }

    @Test
    public void postBodyEditedFromItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Providers are started before the sign-in, as in the deep-link tests' launch.
        StartApp.startProviders(app);
        StartApp.signIn(app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("globalv://newpost?postidv2=3003")).setPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // Polls until the main fragment is a PostFragment and its view shows the post's title.
        StartApp.idleUntil(() -> StartApp.shownInMain(home) instanceof PostFragment
                && StartApp.shows(StartApp.shownInMain(home).getView(), "Next live"), 300);
        Fragment post = StartApp.shownInMain(home);
        assertTrue(String.valueOf(post), post instanceof PostFragment);

        post.requireView().findViewById(R.id.img_more).performClick();
        // The more menu opens a sheet under the same tag and list id as the writer's board sheet.
        StartApp.idleUntil(() -> post.getChildFragmentManager().findFragmentByTag("VBottomSheetDialogFragment") != null, 100);
        RecyclerView menu = post.getChildFragmentManager().findFragmentByTag("VBottomSheetDialogFragment")
                .requireView().findViewById(R.id.pL);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Clicks each row that shows R.string.dW, whatever that string says.
            if (StartApp.shows(menu.getChildAt(i), app.getString(R.string.dW))) {
                menu.getChildAt(i).performClick();
            }
        }
        StartApp.idle(5);
        // The edit writer is also only recorded, so it is captured and built like the create case.
        Intent started = shadowOf(home).getNextStartedActivity();
        WritingActivity activity = Robolectric.buildActivity(WritingActivity.class, started).setup().get();
        View screen = StartApp.shownInMain(activity).requireView();
        StartApp.idleUntil(() -> find(screen, EditText.class, R.id.we) != null, 300);
        EditText body = find(screen, EditText.class, R.id.we);
        // The body comes filled in from post 3003 as the server holds it.
        assertEquals("Can't wait for the next live!", body.getText().toString());
        body.requestFocus();
        body.setText("See you all at the next live!");
        StartApp.idle(5);
        TextView submit = screen.findViewById(R.id.tv_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        StartApp.idleUntil(activity::isFinishing, 100);

        Intent posting = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PostingService.class, posting).create().startCommand(0, 1);
        // Polls the board until post 3003 carries the new body, which is only there once the
        // service has finished its request.
        StartApp.idleUntil(() -> "See you all at the next live!".equals(listed(202, "Next live").getBody()), 100);
        assertEquals("See you all at the next live!", listed(202, "Next live").getBody());
        // Writes back the title and body the server data had at the start, since that data
        // outlives this test.
        ApiManager.from(app).getPostApi().modifyPost("3003", "redirectToLocation", "postId", true, new PostingContent(202,
                "Next live", "Can't wait for the next live!", null, null, null, null, null, null, false, true, false))
                .blockingGet();
    }

    /** The post of the board with the title, as the board's list gives it. */
    private static Post listed(long boardId, String title) {
        // Asks board 202 for all content types sorted LATEST, with only the postId, title and body
        // fields. blockingFirst takes just the first emitted page.
        List<Post> posts = ApiManager.from(RuntimeEnvironment.getApplication()).getFanshipApi()
                .getPosts(boardId, BoardContentType.ALL.getPath(), null, null, null, null, null, null, BoardSortType.LATEST,
                        "postId,title,body", Collections.emptyMap())
                .blockingFirst().getItems();
        // Gives the first post whose title matches exactly, or null when no post in that page
        // matches.
        for (Post post : posts) {
            if (title.equals(post.getTitle())) {
                return post;
            }
        }
        return null;
    }

    private static void tap(View view) {
        // Both events carry the same time and the point (1, 1) in the view's own coordinates, so
        // the view sees a tap with no movement.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static <T extends View> T find(View view, Class<T> type, int id) {
        View found = view.findViewById(id);
        // isInstance is false for null, so a missing id or a view of another type yields null
        // instead of throwing.
        return type.isInstance(found) ? type.cast(found) : null;
    }

    /** The shown TextView with the text in the view's tree. */
    private static View findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // isShown skips views that are hidden themselves or under a hidden parent.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order: the first matching view found wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

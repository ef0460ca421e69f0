package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.widget.BottomMenuView;
import com.naver.vapp.databinding.FragmentChannelTabBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The channel's screens as a signed-in user opens them by link, with the backend stand-in's data (channel F8EC9
 * "Aurora": notice post 3002, the star's posts 3001 and 3002 on board 201, top members M1001 and M2002, chat C7001).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityChannelTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void channelScreenShowsItsHomeAndItsMenuOpensItsPages() throws Exception {
        HomeActivity home = launch("globalv://channel?channelcode=F8EC9");
        View root = home.getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.oL);
        StartApp.idleUntil(() -> StartApp.shows(rows, "Welcome to the channel") && StartApp.shows(rows, "Studio session"), 300);
        // The notice and the star's posts.
        assertTrue(StartApp.shows(rows, "Welcome to the channel"));
        assertTrue(StartApp.shows(rows, "Studio session"));

        // The about page lists the top members, with the date of their ranking.
        root.findViewById(R.id.s).performClick();
        StartApp.idleUntil(() -> StartApp.shows(root, "Sample Fan"), 200);
        assertTrue(StartApp.shows(root, "Sample Fan"));
        assertTrue(StartApp.shows(root, "2020.12.01"));
        home.onBackPressed();
        StartApp.idle(20);

        // The board item opens the board drawer, whose star board lists the star's posts.
        BottomMenuView menu = root.findViewById(R.id.channel_nav_bottom_menu_bar);
        menu.findItemViewById(R.id.channel_tab_board).performClick();
        RecyclerView boards = ((FragmentChannelTabBinding) DataBindingUtil.findBinding(menu)).rvBoardList;
        frames(root, () -> row(boards, "Fan board") != null);
        row(boards, "Aurora").performClick();
        frames(root, () -> root.findViewById(R.id.NM) != null && StartApp.shows(root.findViewById(R.id.NM), "Studio session"));
        assertTrue(StartApp.shows(root.findViewById(R.id.NM), "Studio session"));

        // The schedule item opens the channel's schedule calendar of this month, with the data's schedule of today; the
        // chat item its chat rooms.
        menu.findItemViewById(R.id.dD).performClick();
        StartApp.idleUntil(() -> StartApp.shows(root, "Fan meeting"), 200);
        assertEquals(R.id.dD, ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.RC)).getNavController()
                .getCurrentDestination().getId());
        assertTrue(StartApp.shows(root, "Fan meeting"));
        home.onBackPressed();
        StartApp.idle(20);
        menu.findItemViewById(R.id.G0).performClick();
        // The room's row: its title and the chat label after it.
        StartApp.idleUntil(() -> StartApp.shows(root, "Aurora chat Chat"), 200);
        assertTrue(StartApp.shows(root, "Aurora chat Chat"));
    }

    @Test
    public void boardLinkOpensThatBoardOfTheChannel() throws Exception {
        // Nova's star board 203, which a non-member may read.
        HomeActivity home = launch("globalv://channel?channelcode=F8DCB&boardid=203");
        View root = home.getWindow().getDecorView();
        StartApp.idleUntil(() -> root.findViewById(R.id.NM) != null && StartApp.shows(root.findViewById(R.id.NM), "Live from the stage"), 300);
        assertTrue(StartApp.shows(root.findViewById(R.id.NM), "Live from the stage"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void chatRoomListsItsMessagesAndSendsOne() throws Exception {
        HomeActivity home = launch("globalv://vtalk?channelcode=F8EC9&objectid=C7001");
        View root = home.getWindow().getDecorView();
        RecyclerView chat = root.findViewById(R.id.ib);
        StartApp.idleUntil(() -> StartApp.shows(chat, "Hello everyone!"), 300);
        assertTrue(StartApp.shows(chat, "Hello everyone!"));
        assertTrue(StartApp.shows(chat, "Hi!"));
        // The input is one row at the bottom of the room, below the messages.
        View writer = root.findViewById(R.id.chat_message_write_view);
        int[] list = new int[2];
        int[] row = new int[2];
        chat.getLocationInWindow(list);
        writer.getLocationInWindow(row);
        assertTrue(writer.getHeight() < root.getHeight() / 6);
        assertTrue(list[1] + chat.getHeight() <= row[1]);

        // A tap on the input shows the send control, disabled while the input is empty.
        EditText input = root.findViewById(R.id.edittext);
        View send = root.findViewById(R.id.sendButton);
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        StartApp.idle(5);
        assertTrue(send.isShown());
        assertFalse(send.isEnabled());
        input.setText("Hello from the test");
        StartApp.idle(5);
        assertTrue(send.isEnabled());
        send.performClick();
        try {
            // the message shows at once; its post reaches the stand-in in the background
            StartApp.idleUntil(() -> {
                try {
                    return StartApp.shows(chat, "Hello from the test") && sentCommentNo("Hello from the test") != null;
                } catch (Exception e) {
                    return false;
                }
            }, 200);
            assertTrue(StartApp.shows(chat, "Hello from the test"));
            assertTrue(sentCommentNo("Hello from the test") != null);
        } finally {
            // The stand-in keeps its data for the rest of the JVM: later tests count the room's two messages.
            String commentNo = sentCommentNo("Hello from the test");
            if (commentNo != null) {
                call("/globalV2/cbox/v2_neo_delete_json.json", "commentNo=" + commentNo);
            }
        }
    }

    /** The stand-in's number of the room's message with the text, or null. */
    private static String sentCommentNo(String text) throws Exception {
        JsonArray list = JsonParser.parseString(call("/globalV2/cbox/v2_neo_list_advanced_json.json?objectId=C7001", null))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonArray("commentList");
        for (JsonElement comment : list) {
            if (text.equals(comment.getAsJsonObject().get("contents").getAsString())) {
                return comment.getAsJsonObject().get("commentNo").getAsString();
            }
        }
        return null;
    }

    /** A request to the stand-in: a GET, or a POST of the form when there is one. */
    private static String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("vapp.server") + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Draws the screen and runs the main looper until the condition holds (the drawer slides as it is drawn). */
    private static void frames(View root, BooleanSupplier done) throws InterruptedException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            root.draw(new Canvas(bitmap));
            StartApp.idle(1);
        }
    }

    /** The list's row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static HomeActivity launch(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        StartApp.idle(60);
        return home;
    }
}

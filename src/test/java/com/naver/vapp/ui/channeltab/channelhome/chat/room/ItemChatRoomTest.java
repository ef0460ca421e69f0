/*
 * Binds one view holder to two ItemChatRoom rows in turn, recycling it between the binds as a
 * RecyclerView does when it reuses a row. It then counts the item decorations on the
 * currentMemberList inside the row. A count of one shows that binding again does not stack
 * decorations.
 */
package com.naver.vapp.ui.channeltab.channelhome.chat.room;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.naver.vapp.databinding.ItemChatRoomBinding;
import com.naver.vapp.model.channelhome.ChatInfo;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A chat room row keeps one avatar-overlap decoration however often its view is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemChatRoomTest {

    @Test
    @SuppressWarnings("unchecked")
    public void recycledRowKeepsOneDecoration() {
        Application app = RuntimeEnvironment.getApplication();
        // The row layout is inflated with the application as context, which is given an AppCompat
        // theme first.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        GroupAdapter<GroupieViewHolder> adapter = new GroupAdapter<>();
        // Two items let the holder be bound to a second position after recycling; the click lambda
        // returns Unit to fit the Kotlin function type.
        adapter.add(new ItemChatRoom(new ChatInfo(), info -> Unit.INSTANCE));
        adapter.add(new ItemChatRoom(new ChatInfo(), info -> Unit.INSTANCE));

        GroupieViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // onViewRecycled runs the item's unbind step before the holder is bound again.
        adapter.onViewRecycled(holder);
        adapter.onBindViewHolder(holder, 1);

        ItemChatRoomBinding binding = ((com.xwray.groupie.viewbinding.GroupieViewHolder<ItemChatRoomBinding>) holder).binding;
        // Two binds with one decoration left means the second bind did not add another one next to
        // the first.
        assertEquals(1, binding.currentMemberList.getItemDecorationCount());
    }
}

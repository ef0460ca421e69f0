package com.naver.vapp.ui.globaltab.more.purchased.membership;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.groupie.SimpleBindableItem;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The purchases screen's row for "no fanship subscription" (PurchasesFanshipViewModel's row for any other model), a
 * SimpleBindableItem of a data binding layout: it is created and bound in a list without throwing and shows its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchasesFanshipEmptyRowTest {

    @Test
    public void emptyRowBindsAndShowsItsText() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        GroupAdapter<GroupieViewHolder> adapter = new GroupAdapter<>();
        adapter.add(new SimpleBindableItem<ViewDataBinding>(R.layout.purchases_fanship_empty_item));

        FrameLayout parent = new FrameLayout(app);
        GroupieViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        TextView text = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
        assertEquals(app.getString(R.string.buylist_empty_description_fanship), text.getText().toString());
    }
}

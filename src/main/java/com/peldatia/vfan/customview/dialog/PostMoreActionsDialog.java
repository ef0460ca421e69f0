package com.peldatia.vfan.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;

import java.util.List;

import tv.vlive.ui.dialog.AutoDismissDialog;

/**
 * Bottom-anchored dialog listing Menu rows; menus, listener and dismissOnClick must be set before
 * show, since onCreate reads menus and each click calls the listener.
 */
public class PostMoreActionsDialog extends AutoDismissDialog {
    private PostMoreActionOnClickListener onActionClickListener;
    private List<Menu> menus;
    private final Context context;
    private boolean dismissOnClick = true;

    PostMoreActionsDialog(Context context) {
        super(context, R.style.Theme_ToastDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window's attributes wholesale, so only dim,
        // wrap-content height and bottom gravity are set; anything the theme put there is
        // overwritten.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wmlp.dimAmount = 0.4f;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wmlp);

        final ListView listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.WT);
        // Vertical padding with clipToPadding false keeps 12dp of white above and below the rows
        // while letting rows scroll through the padding area.
        listView.setPadding(0, DimenCalculator.dpToPxCached(12.0f), 0, DimenCalculator.dpToPxCached(12.0f));
        listView.setClipToPadding(false);

        // The adapter wraps the same list held in menus, so the click handler's indexOf matches
        // adapter positions as long as the list has no equal entries.
        final ListArrayAdapter listArrayAdapter = new ListArrayAdapter(context,
                R.layout.vfan_view_post_more_action,
                menus);

        listView.setAdapter(listArrayAdapter);
        setContentView(listView);
    }

    /**
     * Shared by every row; each row carries its Menu as its tag, set in getView.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only row roots that are LinearLayouts are handled; a row layout with another root
            // type would make clicks do nothing.
            if (!(v instanceof LinearLayout)) {
                return;
            }

            Menu menu = (Menu) v.getTag();
            // indexOf uses Menu's identity equality, so a Menu instance added twice reports its
            // first position.
            int position = menus.indexOf(menu);
            // Throws if no listener was set, because onActionClickListener is not null-checked.
            onActionClickListener.onMenuClick(v, menu, position);
            if (dismissOnClick) {
                dismiss();
            }
        }
    };

    public void setOnActionClickListener(PostMoreActionOnClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public static class Menu {
        private final int textResId;
        private final int iconResId;

        public Menu(int textResId, int iconResId) {
            this.textResId = textResId;
            this.iconResId = iconResId;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getTextResId() {
            return textResId;
        }
    }

    /**
     * Defaults differ from the dialog: dismissOnClick here starts false and overrides the dialog's
     * true, so clicks keep the dialog open unless the caller opts in.
     */
    public static class Builder {
        private final Context context;
        private PostMoreActionOnClickListener onActionClickListener;
        private List<Menu> menus;
        private boolean dismissOnClick;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMenus(List<Menu> menus) {
            this.menus = menus;
            return this;
        }

        public Builder setOnActionClickListener(PostMoreActionOnClickListener onActionClickListener) {
            this.onActionClickListener = onActionClickListener;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Every built dialog is cancelable by back press and by touches outside the window.
         */
        public PostMoreActionsDialog build() {
            PostMoreActionsDialog dialog = new PostMoreActionsDialog(context);
            dialog.setOnActionClickListener(onActionClickListener);
            dialog.setMenus(menus);
            dialog.setDismissOnClick(dismissOnClick);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

    /**
     * Inner class so rows can reach the dialog's context and shared itemClickListener.
     */
    class ListArrayAdapter extends ArrayAdapter<Menu> {
        public ListArrayAdapter(Context context, int resourceId, List<Menu> objects) {
            super(context, resourceId, objects);
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            // Recycled rows are reused as is; text, icon, tag and listener are all reset below so
            // no state from a previous item leaks.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.vfan_view_post_more_action, parent, false);
            }

            TextView labelTextView = (TextView) view.findViewById(R.id.vfan_list_dialog_menu_tv);
            ImageView iconImageView = (ImageView) view.findViewById(R.id.vfan_list_dialog_menu_ic);
            Menu menuItem = this.getItem(pos);

            labelTextView.setText(menuItem.getTextResId());
            iconImageView.setImageResource(menuItem.getIconResId());

            view.setTag(menuItem);
            view.setOnClickListener(itemClickListener);

            return view;
        }
    }

    public interface PostMoreActionOnClickListener {
        void onMenuClick(View item, Menu type, int position);
    }
}

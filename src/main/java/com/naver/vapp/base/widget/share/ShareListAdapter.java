package com.naver.vapp.base.widget.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;

import java.util.ArrayList;

/**
 * Shows share targets with the icon and label loaded from their ResolveInfo.
 */
public class ShareListAdapter extends BaseAdapter {
    private ArrayList<ShareAppInfo> items;
    private Context context;

    public ShareListAdapter(Context context, ArrayList<ShareAppInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated rows cache their views in a tag so recycled rows skip lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_app, parent, false);
            convertView.setTag(new ViewWrapper(convertView));
        }

        PackageManager packageManager = context.getPackageManager();
        ResolveInfo resolveInfo = items.get(position).resolveInfo;

        // Icon and label are loaded on every bind because recycled rows may show a different app.
        Drawable icon = resolveInfo.loadIcon(packageManager);
        String label = resolveInfo.loadLabel(packageManager).toString();

        ViewWrapper viewWrapper = (ViewWrapper) convertView.getTag();
        viewWrapper.icon.setImageDrawable(icon);
        viewWrapper.label.setText(label);

        return convertView;
    }

    public class ViewWrapper {
        public ImageView icon;
        public TextView label;

        public ViewWrapper(View base) {
            icon = (ImageView) base.findViewById(R.id.share_app_icon);
            label = (TextView) base.findViewById(R.id.share_app_label);
        }
    }
}

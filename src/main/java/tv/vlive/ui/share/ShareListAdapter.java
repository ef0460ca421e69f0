package tv.vlive.ui.share;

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
 * Lists the share targets with the icon and label loaded from each ResolveInfo. It uses the
 * caller's list directly and keeps no copy.
 */
class ShareListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ShareAppInfo> appInfos;

    public ShareListAdapter(Context context, ArrayList<ShareAppInfo> appInfoList) {
        super();
        this.context = context;
        this.appInfos = appInfoList;
    }

    public int getCount() {
        return appInfos.size();
    }

    public Object getItem(int position) {
        return appInfos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private class ViewWrapper {
        public ImageView icon;
        public TextView text;

        public ViewWrapper(View v) {
            icon = (ImageView) v.findViewById(R.id.ShareDialog_Listitem_icon);
            text = (TextView) v.findViewById(R.id.ShareDialog_Listitem_text);
        }
    }

    /**
     * Recycled rows reuse the ViewWrapper stored in their tag. Only new rows inflate and look up
     * views.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null) {
            vi = LayoutInflater.from(this.context).inflate(R.layout.view_sharedialog_listitem, parent, false);
            vi.setTag(new ViewWrapper(vi));
        }

        PackageManager pm = context.getPackageManager();
        ResolveInfo info = appInfos.get(position).resolveInfo;
        // Icon and label are loaded from PackageManager on every bind, with no caching.
        Drawable icon = info.loadIcon(pm);
        String label = info.loadLabel(pm).toString();

        ViewWrapper wrapper = (ViewWrapper) vi.getTag();
        wrapper.icon.setImageDrawable(icon);
        wrapper.text.setText(label);

        return vi;
    }
}

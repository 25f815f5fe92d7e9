/*
 * Works like ListAdapter1 but for a second array of drawable ids. getView reuses a convertView
 * when given one and reads its ImageView from the ViewHolder tag; otherwise it inflates raw_item1
 * and attaches a new holder.
 */
package qq.office.man.photo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ListAdapter2 extends BaseAdapter {
    int[] img_arr;
    Activity activity;
    LayoutInflater li;

    public ListAdapter2(SecondActivity secondActivity, int[] images) {
        this.img_arr = images;
        this.activity = secondActivity;
        li = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return img_arr.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final ViewHolder holder;
        if (convertView == null) {
            // This adapter also uses the raw_item1 layout, so cells from both adapters look alike
            // and any change to that layout affects both.
            vi = li.inflate(R.layout.raw_item1, null);
            holder = new ViewHolder();
            holder.img = vi.findViewById(R.id.Img);
            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }

        holder.img.setImageResource(img_arr[position]);

        return vi;
    }

    public static class ViewHolder {
        public ImageView img;
    }

}

/*
 * Feeds an array of drawable resource ids to SecondActivity's list or grid, one image cell per id.
 * getView inflates raw_item1 only when no recycled view is offered, and it caches that view's
 * ImageView in a ViewHolder tag. Scrolling therefore reuses cells and only swaps the image
 * resource.
 */
package qq.office.man.photo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ListAdapter1 extends BaseAdapter {
    int[] img_arr;
    Activity activity;
    LayoutInflater li;

    public ListAdapter1(SecondActivity secondActivity, int[] images) {
        this.img_arr = images;
        this.activity = secondActivity;
        li = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return img_arr.length;
    }

    /**
     * getItem and getItemId both return the position itself, so the image behind a tapped cell has
     * to be looked up in img_arr by index.
     */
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

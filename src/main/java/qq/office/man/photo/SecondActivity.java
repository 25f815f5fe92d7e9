/*
 * Fills two lists with the image resources in images1 and images2, and on a tap decodes the tapped
 * image and opens ForthActivity. The bitmap travels in the static Constant.forthBitmap rather than
 * in the intent, and is set before startActivity so the new screen finds it there.
 */
package qq.office.man.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Launcher: two lists of images; tapping one opens it in ForthActivity.
 */
public class SecondActivity extends Activity {

    int[] images1 = {R.drawable.photo1, R.drawable.photo2, R.drawable.photo3};
    int[] images2 = {R.drawable.photo4, R.drawable.photo5, R.drawable.photo6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);

        ListView list1 = findViewById(R.id.list1);
        list1.setAdapter(new ListAdapter1(this, images1));
        list1.setOnItemClickListener(open(images1));

        ListView list2 = findViewById(R.id.list2);
        list2.setAdapter(new ListAdapter2(this, images2));
        list2.setOnItemClickListener(open(images2));
    }

    /**
     * Each list gets a listener over the same array its adapter was given, so position indexes the
     * image that row shows; decoding runs on the main thread at every tap.
     */
    private AdapterView.OnItemClickListener open(final int[] images) {
        return new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Constant.forthBitmap = BitmapFactory.decodeResource(getResources(), images[position]);
                startActivity(new Intent(SecondActivity.this, ForthActivity.class));
            }
        };
    }
}

/*
 * Starts whatever activity the manifest names as the package's launcher and prints its class and
 * how many images each list holds. The class is loaded by name from the launch intent's component,
 * so the test follows the manifest rather than naming SecondActivity; without a launcher entry the
 * intent is null and the test fails at getComponent.
 */
package qq.office.man.photo;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher as the host does and prints its lists. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("qq.office.man.photo");
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + launcher.getName());
        for (int id : new int[]{R.id.list1, R.id.list2})
            System.out.println(((ListView) screen.findViewById(id)).getAdapter().getCount() + " images in "
                    + screen.getResources().getResourceEntryName(id));
    }
}

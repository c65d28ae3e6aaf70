/*
 * Starts MainActivity under Robolectric on a 360x640 dp xhdpi screen with native graphics and
 * waits until both fragment lists hold their adapters. It then prints the toolbar title, each tab
 * label and the chosen text columns of every list row. Finally it draws the whole window into a
 * PNG file.
 */
package tw.tn.ted.ttralarmmanager;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric plays the phone and this does the host's part. It brings MainActivity up
 * the way the launcher does, prints what the screen shows and writes it to target/screen.png.
 * It asserts nothing and is not part of the test run (mvn test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() runs the activity through create, start and resume. visible() also attaches its
        // window, so the decor view is measured and has a size to draw.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tasks = activity.findViewById(R.id.card_recycler_view);
        RecyclerView logs = activity.findViewById(R.id.card_recycler_view_alt);
        // The fragments attach their adapters from a background thread through runOnUiThread.
        while (tasks.getAdapter() != AlarmListFragment.adapter || logs.getAdapter() != AlarmListFragmentAlt.adapter) {
            // Each round gives the background thread time to post, then runs whatever it posted on
            // the main looper. The loop ends only when both lists hold the fragments' adapters.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        print("Task", tasks, R.id.time_text, R.id.cycle_text, R.id.executetype_text);
        print("Log", logs, R.id.cycle_text2);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the xhdpi qualifier gives 720x1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Prints one line per row view the list currently holds, which covers only the rows laid out
     * on screen, not every adapter item. Each column is the text of one TextView id, and the
     * columns are joined by bars.
     */
    private static void print(String name, RecyclerView list, int... textIds) {
        System.out.println(name + " rows: " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder("  " + (i + 1) + ".");
            for (int id : textIds) {
                row.append(" | ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            System.out.println(row);
        }
    }
}

/*
 * The run depends on a fixed order of steps: set up the fake network first, then launch, wait,
 * dump the text and render. Skipping a step, or moving the network setup after the launch, would
 * show a screen built without a connection.
 */
package com.zaldetec.wifi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would (README: "Start"); not a test, it asserts nothing. Launches the
 * manifest's launcher activity on the loopback Wi-Fi network, waits for the scan, prints the texts
 * on screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Gateway plus two neighbours, given as ip/mac pairs; the device itself comes from
        // TestNetwork, so a scan should find four hosts.
        TestNetwork.connect("127.0.0.1", "00:1a:11:00:00:01",
                "127.0.0.5", "f0:18:98:00:00:05",
                "127.0.0.9", "00:50:f2:00:00:09");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent's component name becomes a class through reflection, so the run
        // follows whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TextView progress = activity.findViewById(R.id.tv_progress);
        // A launcher with no progress view ends the wait on the first pass. A timeout's false
        // result is ignored, so a slow scan still gets printed and captured as it stands.
        TestNetwork.idleUntil(() -> progress == null || "100%".equals(progress.getText().toString()), 60000);
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        // The decor has no real screen here, so it is measured and laid out at exactly the
        // bitmap's 1080 by 1920 before drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws and no screenshot is written.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk with two more spaces of indent per level; a view that is not VISIBLE is
     * skipped along with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

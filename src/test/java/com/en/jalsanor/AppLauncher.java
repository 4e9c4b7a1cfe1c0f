/*
 * Starts the app as the launcher would, without being a real test. It asks the package manager for
 * the launch intent and builds the named activity through its full lifecycle with native graphics.
 * It then renders the window into a PNG under target and prints every visible, non-empty text
 * after the class name and file path. The backend server is started first, so the screen's network
 * calls have a server to reach.
 */
package com.en.jalsanor;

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
 * The start command (not a test: surefire's default names leave it out). Opens the manifest's
 * launcher activity as Android would, writes a picture of its window to target/screen.png and
 * prints the texts on screen, with the backend stand-in running. Run with:
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Backend.start();
        // The launch intent comes from the manifest's launcher entry. Its component names the
        // activity class, which is loaded and narrowed to Activity so it can be built.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
        // Runs pending main-looper work, such as posted results, before the window is captured.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which visible() above supplies; NATIVE
        // graphics mode lets the canvas draw real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(launcher.getName() + " -> " + out.getAbsolutePath());
        printTexts(window);
    }

    private static void printTexts(View view) {
        // Views that are not VISIBLE are skipped together with all their children, so only texts
        // on show are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Walks a first launch of the app through Robolectric with native graphics and saves what the
 * screens look like. start() serves the stub config directory on a free local port and points the
 * basecore.conf.url property at it before any activity exists. It then goes from the launcher to
 * its first dialog, taps agree and follows the started intent into MainActivity, passing each
 * decor view to shot(). shot() gives a view a size, lays it out, draws it into an ARGB bitmap and
 * writes that bitmap as PNG.
 */
package com.prilania.vtbbookkeeping;

import static com.prilania.vtbbookkeeping.TestSupport.follow;
import static com.prilania.vtbbookkeeping.TestSupport.grantStorage;
import static com.prilania.vtbbookkeeping.TestSupport.waitFor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prilania.vtbbookkeeping.ui.mime.launcher.LauncherActivity;
import com.prilania.vtbbookkeeping.ui.mime.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * Starts the app as Android does on a first launch, with the config server of stubs/ running:
 * LauncherActivity, the privacy dialog, agree, MainActivity. Writes target/start-dialog.png and
 * target/start-main.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, so the URL on the next line has to read the
        // bound port back from the server address.
        HttpServer server = ConfigServer.start(0, Paths.get("stubs/server/conf").toAbsolutePath());
        // Set before the launcher is built so that the app's config requests go to the local
        // server started above.
        System.setProperty("basecore.conf.url", "http://localhost:" + server.getAddress().getPort() + "/a/conf/");
        try {
            grantStorage();
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().visible().get();
            // The dialog appears only after background work, so the main looper is idled until one
            // is recorded.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("first launch shows " + dialog.getClass().getSimpleName());
            shot(dialog.getWindow().getDecorView(), "target/start-dialog.png");

            // Agreeing makes the launcher start MainActivity, and follow() builds that activity
            // from the queued intent.
            dialog.findViewById(R.id.tv_agree).performClick();
            MainActivity main = follow(launcher, MainActivity.class);
            System.out.println("agreed; now at " + main.getClass().getSimpleName()
                    + " with " + main.getSupportFragmentManager().getFragments().size() + " pages");
            shot(main.getWindow().getDecorView(), "target/start-main.png");
        } finally {
            // Runs even when an assertion fails, so the port is released for later tests in the
            // same JVM.
            server.stop(0);
        }
    }

    private static void shot(View view, String path) throws Exception {
        // A view that was never laid out reports 0, and createBitmap rejects a zero size, so a
        // phone-sized 720×1280 is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        // Exact measure and layout at that size place every child before draw(), even if the
        // window never ran a layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(path).getAbsolutePath());
    }
}

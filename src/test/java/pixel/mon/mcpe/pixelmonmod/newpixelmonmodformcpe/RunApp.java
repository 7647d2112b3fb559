package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric, its host; not a test, and the plain test run leaves it out
 * (mvn test -Dtest=RunApp). It launches Classes_start with config_url at stubs/config.json unless
 * -Dconfig_url names another, runs the main looper until the start screen has settled and saves a
 * picture of the screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /** Runs the main looper's tasks one at a time, waiting for background work, until done holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            if (looper.isIdle()) Thread.sleep(10);
            else looper.runOneTask();
        }
    }

    @Test
    public void start() throws Exception {
        if (System.getProperty("config_url") == null) {
            System.setProperty("config_url", new File("stubs/config.json").toURI().toString());
        }
        Classes_start activity = Robolectric.buildActivity(Classes_start.class).setup().get();
        View button = activity.findViewById(R.id.button_start);
        idleUntil(() -> button.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen picture: " + file.getAbsolutePath());
    }
}

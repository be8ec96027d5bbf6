// The program's start: brings up the stand-in server, opens MainActivity under Robolectric, prints the texts shown and saves target/start.png.
package com.belronor.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Run with {@code mvn test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false}. Not named
 * *Test, so the ordinary test run leaves it out. When MainActivity hands over to another screen (the
 * login, while no one is signed in), that screen is opened too and is the one shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.out.println("stand-in server: " + server.url());
        Activity shown = open(new Intent().setClassName("com.belronor", "com.belronor.ui.MainActivity"), server);
        Intent next = shadowOf(shown).getNextStartedActivity();
        for (int handovers = 0; next != null && shown.isFinishing() && handovers < 5; handovers++) {
            shown = open(next, server);
            next = shadowOf(shown).getNextStartedActivity();
        }
        System.out.println("screen: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        printTexts(decor);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent, StandInServer server) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(server);
        return activity;
    }

    /** Runs the main looper until the app has sent no request for a while and the answers have arrived. */
    private static void settle(StandInServer server) throws InterruptedException {
        int seen = -1;
        for (int i = 0, quiet = 0; i < 100 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            quiet = server.requestCount() == seen ? quiet + 1 : 0;
            seen = server.requestCount();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the texts on screen (a pager's other pages are laid out beside it, off screen). */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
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

package com.brivetix.dailyworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here: the launcher ThreeTabActivity, and a picture of
 * each of its three tabs in target/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: the media player knows the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // setupActivity runs create, start and resume, so Home is on screen.
        Activity activity = Robolectric.setupActivity(ThreeTabActivity.class);
        picture(activity, "home");
        activity.findViewById(R.id.tab_workouts).performClick();
        picture(activity, "workouts");
        activity.findViewById(R.id.tab_settings).performClick();
        picture(activity, "settings");
    }

    private static void picture(Activity activity, String name) throws Exception {
        // Runs a second of posted main-thread work so the fragment transactions and layout settle
        // before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        // Ends pressed-state animations so the picture shows the settled look.
        decor.jumpDrawablesToCurrentState();
        // The size follows the @Config qualifier: at xhdpi, 360x640 dp is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // target/ is relative to the working directory and must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/" + name + ".png");
    }
}

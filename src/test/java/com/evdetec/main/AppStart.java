package com.evdetec.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evdetec.login.activity.RegisterActivity;
import com.evdetec.main.guide.activity.GuideActivity;

import app.stub.server.BankServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README "Start"), not a test: starts the backend stand-in, then the app from its launcher
 * intent, and follows the activities that the app starts, printing each screen. On the guide it presses the
 * guide's button, on registration the skip link, as a first-time user who only looks around. Where
 * Robolectric's native graphics runs (-Drobolectric.graphicsMode=NATIVE), the last screen is also saved as
 * target/start/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void backend() throws Exception {
        System.out.println("backend stand-in: " + Screens.startBackend().apiHost());
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void start() throws Exception {
        Activity screen = Screens.launch();
        print(screen);
        Intent next;
        while ((next = Screens.nextStarted(screen)) != null) {
            screen = Screens.show(next);
            print(screen);
            if (screen instanceof GuideActivity) {
                GuideActivity guide = (GuideActivity) screen;
                guide.guidePager.setCurrentItem(guide.guideAdapter.getItemCount() - 1, false);
                Screens.idle();
                guide.findViewById(R.id.btn_enjoy).performClick();
            } else if (screen instanceof RegisterActivity) {
                ((RegisterActivity) screen).mSkipTv.performClick();
            }
            Screens.idle();
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            save(screen.getWindow().getDecorView(), new File("target/start/last-screen.png"));
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("   " + text);
        }
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen saved: " + file);
    }
}

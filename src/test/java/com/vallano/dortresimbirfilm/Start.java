package com.vallano.dortresimbirfilm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host, Robolectric, as a user's two launches of SplashScreen would, and
 * prints what each launch showed and opened. Run by `mvn -q test-compile exec:exec`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launchTwice() throws Exception {
        for (int launch = 1; launch <= 2; launch++) {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            finishCreateDBTask();
            Intent opened = shadowOf(splash).getNextStartedActivity();
            System.out.println("launch " + launch + ": layout "
                    + (splash.findViewById(R.id.load_text) != null ? "load" : "none")
                    + ", opened " + (opened == null ? "nothing" : opened.getComponent().getShortClassName())
                    + (splash.isFinishing() ? ", splash finished" : ", splash left open"));
        }
    }

    /** Waits for CreateDBTask's doInBackground, then runs its onPostExecute on the main looper. */
    static void finishCreateDBTask() throws Exception {
        FutureTask<Void> afterTask = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(afterTask);
        afterTask.get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

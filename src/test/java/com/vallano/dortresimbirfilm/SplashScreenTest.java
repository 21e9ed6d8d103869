/*
 * Drives SplashScreen under Robolectric and checks its two paths. A first launch shows the load
 * layout, seeds the database in CreateDBTask, and only then opens HomePage and finishes. A later
 * launch, finding the user row, opens HomePage at once. Both tests call finishCreateDBTask before
 * reading the database, so the task's background work on AsyncTask's serial executor and its
 * main-thread result have both run.
 */
package com.vallano.dortresimbirfilm;

import static com.vallano.dortresimbirfilm.Start.finishCreateDBTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import library.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void firstLaunchShowsLoadLayoutSeedsDatabaseThenOpensHomePage() throws Exception {
        // Hold the task's background thread so the screen can be read before seeding ends.
        CountDownLatch seeding = new CountDownLatch(1);
        // The serial executor runs one job at a time, so this blocking job, queued before the
        // activity starts, keeps CreateDBTask's background work waiting until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(new FutureTask<Void>(() -> { seeding.await(); return null; }));
        // The user row tells later launches that seeding is done, so record how many logos stand
        // when it is written: a launch cut short before the last logo must not leave it behind.
        SQLiteDatabase seen = new DatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // getWritableDatabase has already run onCreate, so the user and logo tables exist for the
        // trigger to watch; each user insert appends the logo count of that moment.
        seen.execSQL("CREATE TABLE seen(logos INTEGER)");
        seen.execSQL("CREATE TRIGGER userAdded AFTER INSERT ON user BEGIN INSERT INTO seen SELECT COUNT(*) FROM logo; END");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertEquals(splash.getColor(R.color.textbaslayalim), splash.getWindow().getStatusBarColor());
        assertSame(splash.font7, ((TextView) splash.findViewById(R.id.textView1)).getTypeface());
        assertSame(splash.font3, ((TextView) splash.findViewById(R.id.textView2)).getTypeface());
        assertSame(splash.font2, ((TextView) splash.findViewById(R.id.button1)).getTypeface());
        assertSame(splash.font6, ((TextView) splash.findViewById(R.id.load_text)).getTypeface());
        ImageView icon = splash.findViewById(R.id.imgLogo);
        assertEquals(R.drawable.bos, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Nothing has started while seeding is held, which shows that HomePage waits for the task.
        assertNull(shadowOf(splash).getNextStartedActivity());

        seeding.countDown();
        finishCreateDBTask();
        assertEquals(HomePage.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MIN over every recorded insert is 148 only if no user row was written before all 148
        // logos.
        assertEquals(148, DatabaseUtils.longForQuery(seen, "SELECT MIN(logos) FROM seen", null));
        DatabaseHandler db = new DatabaseHandler(splash);
        assertEquals(1, db.getUserCount());
        try (Cursor logos = db.getReadableDatabase().rawQuery("SELECT id, name, title FROM logo ORDER BY id", null)) {
            assertEquals(148, logos.getCount());
            logos.moveToFirst();
            assertEquals("1 kelebeginruyasi KELEBE\u011e\u0130N R\u00dcYASI", row(logos));
            logos.moveToLast();
            assertEquals("148 sokakdansi SOKAK DANSI", row(logos));
        }
    }

    @Test
    public void laterLaunchOpensHomePageAtOnceWithoutLayoutOrSeeding() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        finishCreateDBTask();

        SplashScreen later = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(HomePage.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
        assertNull(later.findViewById(R.id.load_text));
        // Running the executor and looper again lets any task the second launch queued finish, so
        // the unchanged counts of one user and 148 logos show it seeded nothing more.
        finishCreateDBTask();
        DatabaseHandler db = new DatabaseHandler(later);
        assertEquals(1, db.getUserCount());
        assertEquals(148, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "logo"));
    }

    /**
     * Joins id, name and title with single spaces so one assertion checks a whole row.
     */
    private static String row(Cursor logo) {
        return logo.getInt(0) + " " + logo.getString(1) + " " + logo.getString(2);
    }
}

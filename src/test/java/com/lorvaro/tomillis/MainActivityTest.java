/*
 * Runs Robolectric tests of MainActivity, which is built for each test from the launcher intent.
 * type fills the fields in the order day, month, year, time, home. click performs a click and then
 * runs whatever it posted to the main looper. waitFor polls for work that the screen's other
 * threads post later, and fails the test if that work never arrives.
 */
package com.lorvaro.tomillis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The launch intent comes from the package manager, so launcherOpensMainScreen checks which
     * activity the manifest makes the launcher.
     */
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.lorvaro.tomillis");
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    /**
     * The order matters: type writes its i-th value into fields[i], and passing fewer values
     * leaves the later fields untouched.
     */
    private final int[] fields = {R.id.day, R.id.month, R.id.year, R.id.encoded, R.id.home};

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    private void type(String... values) {
        for (int i = 0; i < values.length; i++) {
            view(fields[i]).setText(values[i]);
        }
    }

    private void click(int id) {
        view(id).performClick();
        // Idling runs the messages the click queued, so its effects can be seen before any
        // assertion.
        shadowOf(getMainLooper()).idle();
    }

    /** Waits a few seconds at most for a thread of the screen to post its work. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, idling the looper each round so that
        // posts from other threads get run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void launcherOpensMainScreen() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(View.VISIBLE, view(R.id.credits).getVisibility());
    }

    @Test
    public void dateGivesItsMilliseconds() {
        type("05", "03", "2024", "13:45:30");
        click(R.id.submit);
        // GregorianCalendar months start at zero, so 2 is March, and it uses the default zone, as
        // the screen does; an empty time below means midnight.
        assertEquals(new GregorianCalendar(2024, 2, 5, 13, 45, 30).getTimeInMillis() + "", text(R.id.home));
        type("5", "3", "2024", "");
        click(R.id.submit);
        assertEquals(new GregorianCalendar(2024, 2, 5).getTimeInMillis() + "", text(R.id.home));
    }

    @Test
    public void emptyFieldOrNotADateIsToldAndComputesNothing() {
        type("05", "03", "", "");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.empty_date), ShadowToast.getTextOfLatestToast());
        // Day 32 gives not_date, and home stays empty because nothing in this test has computed a
        // value yet.
        type("32", "03", "2024", "");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.not_date), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.home));
    }

    @Test
    public void nowFillsTheFieldsWithTheCurrentMoment() {
        long before = System.currentTimeMillis();
        click(R.id.now);
        long now = Long.parseLong(text(R.id.home));
        assertTrue(now >= before && now <= System.currentTimeMillis());
        // The fields hold whole seconds, so parsing them gives now rounded down; 1709646330123
        // becomes 1709646330000.
        assertEquals(now / 1000 * 1000, MainActivity.milliseconds(
                text(R.id.day) + "/" + text(R.id.month) + "/" + text(R.id.year) + " " + text(R.id.encoded)));
    }

    @Test
    public void clearEmptiesEverything() {
        type("05", "03", "2024", "13:45:30", "1");
        click(R.id.clear);
        for (int id : fields) {
            assertEquals("", text(id));
        }
    }

    @Test
    public void pickerFillsTheDateAndMonthOpensItWhileDayIsEmpty() throws InterruptedException {
        // Tapping the empty day field opens a DatePickerDialog; updateDate's month 2 shows as
        // "03", with zero padding.
        click(R.id.day);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("05/03/2024", text(R.id.day) + "/" + text(R.id.month) + "/" + text(R.id.year));
        // The month field's click listener is attached later by other work, so the test waits for
        // it.
        waitFor(() -> view(R.id.month).hasOnClickListeners());
        click(R.id.year);
        // With the date filled, tapping year opens no new dialog.
        assertSame(picker, ShadowDialog.getLatestDialog());
        type("");
        click(R.id.month);
        // Once day is cleared, tapping month opens a fresh picker.
        assertNotSame(picker, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void timeFieldKeepsDigitsInPairs() {
        click(R.id.encoded);
        // Non-digits are dropped, a colon follows each pair of digits, and digits beyond six are
        // cut.
        String[][] cases = {{"12", "12"}, {"1a23", "12:3"}, {"134530", "13:45:30"}, {"1345309", "13:45:30"}};
        for (String[] c : cases) {
            view(R.id.encoded).setText(c[0]);
            assertEquals(c[1], text(R.id.encoded));
        }
    }

    @Test
    public void creditsExplodeAndComeBack() throws InterruptedException {
        click(R.id.credits);
        assertEquals(View.INVISIBLE, view(R.id.credits).getVisibility());
        waitFor(() -> view(R.id.credits).getVisibility() == View.VISIBLE);
    }

    @Test
    public void secondBackLeavesOnlyWithinTheWait() throws InterruptedException {
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        // The exit flag clears once the wait is over, so the next back only warns again; only a
        // back right after that one finishes the activity.
        waitFor(() -> !activity.exit);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensSettingsAndButtonOpensDecoder() {
        shadowOf(activity).clickMenuItem(R.id.settings);
        // getNextStartedActivity returns the started intents one at a time in order, so each check
        // sees its own launch.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.decoder);
        assertEquals(DecoderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Drives DecoderActivity through its millis and hex fields and its decode button, then reads the
 * result text or the latest toast. decode builds one activity on first use and reuses it for the
 * rest of the test, so an earlier result stays on screen.
 */
package com.lorvaro.tomillis;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DecoderActivityTest {
    private DecoderActivity activity;

    private String decode(String millis, String hex) {
        if (activity == null) {
            // The zone is set before the activity is built so the expected strings, with their
            // +0000 offset, do not depend on the machine.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            activity = Robolectric.buildActivity(DecoderActivity.class).setup().get();
        }
        ((TextView) activity.findViewById(R.id.millis)).setText(millis);
        ((TextView) activity.findViewById(R.id.hex)).setText(hex);
        activity.findViewById(R.id.decode).performClick();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void millisAndHexGiveIso8601Lines() {
        assertEquals("1970-01-01T00:00:00.000+0000", decode("0", ""));
        // 0x18E0EDCB890 is 1709646330000, so both fields decode to the same instant, and filling
        // both gives two lines.
        assertEquals("2024-03-05T13:45:30.000+0000\n2024-03-05T13:45:30.000+0000", decode("1709646330000", "18E0EDCB890"));
        // Lowercase hex is accepted too.
        assertEquals("2024-03-05T13:45:30.000+0000", decode("", "18e0edcb890"));
    }

    @Test
    public void emptyOrNotANumberIsToldAndLeavesTheResult() {
        // Leaves a known result on screen, so each bad input below can be shown to leave it
        // unchanged.
        decode("0", "");
        for (String[] input : new String[][] {{"", ""}, {"12x", ""}, {"", "1g"}}) {
            assertEquals("1970-01-01T00:00:00.000+0000", decode(input[0], input[1]));
            // Only both fields empty gives empty_decode; any unparsable field gives not_number.
            assertEquals(activity.getString(input[0].isEmpty() && input[1].isEmpty() ? R.string.empty_decode : R.string.not_number),
                    ShadowToast.getTextOfLatestToast());
        }
    }
}

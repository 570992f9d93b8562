/*
 * Builds millisecond timestamps from a date that is typed or picked on the main screen. Day,
 * month, year and an hh:mm:ss field are joined into one string, parsed non-leniently in the
 * device's time zone, and the result is written into the home view. A "now" button fills every
 * field from the current clock instead, and a clear button empties them. Button gradients are
 * rebuilt from the shared "ToMillis" preferences on each resume. The helper threads touch no views
 * themselves and hand their work back through runOnUiThread.
 */
package com.lorvaro.tomillis;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaro.tomillis.animation.ExplosionField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import np.dcc.protect.EntryPoint;

public class MainActivity extends AppCompatActivity {
    static {
        EntryPoint.stub(0);
    }
    public SharedPreferences prefs() {
        return getSharedPreferences("ToMillis", MODE_PRIVATE);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Each start posts DayCheckRunnable, which sets the month and year tap listeners; a later
        // start replaces them with fresh ones.
        threadStart();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences p = prefs();
        int color1 = p.getInt("color1", getColor(R.color.color1));
        // With "c1" off, color2 is ignored and each button gets a single flat color.
        int color2 = p.getBoolean("c1", false) ? p.getInt("color2", getColor(R.color.color2)) : color1;
        // This is done in onResume rather than onCreate so the buttons repaint with any colors
        // saved while SettingsActivity was open.
        for (int id : new int[] {R.id.submit, R.id.now, R.id.clear, R.id.decoder}) {
            findViewById(id).setBackground(new MyGradientDrawable(color1, color2));
        }
    }
    /**
     * Second half of the press-back-twice rule: about two seconds after the first back press, it
     * clears exit on the UI thread, which ends the window for the second press.
     */
    class WaitThread extends Thread {
        private final Thread t;
        static {
            EntryPoint.stub(6);
        }
        WaitThread(Thread t) {
            this.t = t;
        }
        class WaitRunnable implements Runnable {
            static {
                EntryPoint.stub(5);
            }
            @Override
            public void run() {
                exit = false;
            }
        }
        @Override
        public void run() {
            try {
                // An interrupt only ends the wait early, so exit is cleared sooner.
                sleep(2000);
            } catch (InterruptedException ignored) {
            }
            runOnUiThread(new WaitRunnable());
        }
    }
    /**
     * Same gradient as the decoder button: the first color is on the right edge, the second on the
     * left, and the corners are rounded by 10 pixels.
     */
    final class MyGradientDrawable extends GradientDrawable
    {
        // Inner class
        static {
            EntryPoint.stub(7);
        }
        MyGradientDrawable(int color1, int color2)
        {
            // Set gradient colors
            super(Orientation.RIGHT_LEFT, new int[]
                    {
                            color1, color2
                    });
            setCornerRadius(10);
            setGradientType(GradientDrawable.LINEAR_GRADIENT);
            setGradientRadius(180);
        }
    }
    /**
     * Counts decimal characters, so 5 gives 1 and 12 gives 2; onDateSet uses this to decide on a
     * leading zero.
     */
    static int numlength(int n) {
        return String.valueOf(n).length();
    }
    /**
     * Opens a picker preset to today's date; the chosen date reaches the fields only through
     * DateSetListener.onDateSet.
     */
    public void showDateTimePicker(Context context) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DateSetListener(), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    public void Buttonss(View view) {
        startActivity(new Intent(this, DecoderActivity.class));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Does no waiting of its own; it only moves the listener setup onto the UI thread, where the
     * view calls are made.
     */
    class DayCheckThread extends Thread {
        private final Thread t;
        static {
            EntryPoint.stub(4);
        }
        DayCheckThread(Thread t) {
            this.t = t;
        }
        class DayCheckRunnable implements Runnable {
            static {
                EntryPoint.stub(27);
            }
            @Override
            public void run() {
                DayCheckClickListener listener = new DayCheckClickListener(findViewById(R.id.day));
                findViewById(R.id.month).setOnClickListener(listener);
                findViewById(R.id.year).setOnClickListener(listener);
            }

            class DayCheckClickListener implements View.OnClickListener {
                private final EditText day;
                
                static {
                    EntryPoint.stub(26);
                }

                // Click listener
                DayCheckClickListener(EditText day) {
                    this.day = day;
                }
                @Override
                public void onClick(View view) {
                    // A tap on month or year opens the picker only while day is still empty; once
                    // a day is filled, the tap does nothing more.
                    if (day.length() == 0) {
                        showDateTimePicker(MainActivity.this);
                    }
                }
            }
        }
        @Override
        public void run() {
            runOnUiThread(new DayCheckRunnable());
        }
    }
    /**
     * Waits about one second off the UI thread and then sets the credits view VISIBLE on the UI
     * thread, so the wait never blocks the screen.
     */
    class ExplosionThread extends Thread {
        private final Thread t;
        static {
            EntryPoint.stub(25);
        }
        ExplosionThread(Thread t) {
            this.t = t;
        }
        class ExplosionRunnable implements Runnable {
            static {
                EntryPoint.stub(24);
            }
            @Override
            public void run() {
                findViewById(R.id.credits).setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void run() {
            try {
                sleep(1000);
            } catch (InterruptedException ignored) {
            }
            runOnUiThread(new ExplosionRunnable());
        }
    }
    class CreditsClickListener implements View.OnClickListener {
        private final TextView credits;
        private final Context context;
        private final ExplosionField mExplosionField;
        static {
            EntryPoint.stub(23);
        }

        CreditsClickListener(TextView credits, Context context, ExplosionField mExplosionField) {
            this.credits = credits;
            this.context = context;
            this.mExplosionField = mExplosionField;
        }
        @Override
        public void onClick(View v) {
            // The explode call runs first and the VISIBLE call is scheduled a second later; each
            // tap starts a new ExplosionThread.
            mExplosionField.explode(credits);
            new ExplosionThread(Thread.currentThread()).start();
        }
    }
    public void threadStart() {
        new DayCheckThread(Thread.currentThread()).start();
    }
    public void toastThis(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView home = findViewById(R.id.home);
        EditText day = findViewById(R.id.day);
        EditText month = findViewById(R.id.month);
        EditText year = findViewById(R.id.year);
        EditText encoded = findViewById(R.id.encoded);
        TextView credits = findViewById(R.id.credits);
        findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(home, day, month, year, encoded));
        findViewById(R.id.now).setOnClickListener(new ConvertClickListener(home, day, month, year, encoded));
        findViewById(R.id.clear).setOnClickListener(new ClearClickListener(home, day, month, year, encoded));
        // The day field opens the picker on every tap, while month and year do so only when day is
        // empty.
        day.setOnClickListener(new DayClickListener(day));
        encoded.setOnClickListener(new EncodedClickListener(encoded, this));
        credits.setOnClickListener(new CreditsClickListener(credits, this, ExplosionField.attach2Window(this)));
    }
    
    class DayClickListener implements View.OnClickListener {
        private final EditText day;
        static {
            EntryPoint.stub(16);
        }

        // Click listener
        DayClickListener(EditText day) {
            this.day = day;
        }
        @Override
        public void onClick(View v) {
            showDateTimePicker(MainActivity.this);
        }
    }
    /**
     * The formatting watcher is installed on the first tap of the encoded field; the listener then
     * removes itself, so repeated taps cannot stack more watchers.
     */
    class EncodedClickListener implements View.OnClickListener {
        private final EditText encoded;
        private final Context context;
        static {
            EntryPoint.stub(18);
        }

        EncodedClickListener(EditText encoded, Context context) {
            this.encoded = encoded;
            this.context = context;
        }
        class EncodedTextWatcher implements TextWatcher {

            /**
             * Re-entry guard: s.replace below fires afterTextChanged again, and without this flag
             * the method would recurse on its own edit.
             */
            boolean editing;
            String updatedText;
            /**
             * Eight characters is exactly hh:mm:ss; below three digits no colon is inserted.
             */
            int MAX_FORMAT_LENGTH = 8;
            int MIN_FORMAT_LENGTH = 3;
            static {
                EntryPoint.stub(17);
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (editing) {
                    return;
                }
                editing = true;
                String digits = s.toString().replaceAll("\\D", "");
                // Strips every non-digit, then puts a colon after each digit pair that has another
                // digit after it: "123456" gives "12:34:56", "123" gives "12:3", and "12" stays
                // "12".
                updatedText = digits.length() < MIN_FORMAT_LENGTH ? digits : digits.replaceAll("(\\d\\d)(?=\\d)", "$1:");
                // Drops extra digits: "1234567" first becomes "12:34:56:7" and is then cut to
                // "12:34:56".
                if (updatedText.length() > MAX_FORMAT_LENGTH) {
                    updatedText = updatedText.substring(0, MAX_FORMAT_LENGTH);
                }
                s.replace(0, s.length(), updatedText);
                editing = false;
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        }
        @Override
        public void onClick(final View v) {
            encoded.addTextChangedListener(new EncodedTextWatcher());
            v.setOnClickListener(null);
        }
    }
    class SubmitClickListener implements View.OnClickListener {
        private final TextView home;
        private final EditText day;
        private final EditText month;
        private final EditText year;
        private final EditText encoded;
        static {
            EntryPoint.stub(19);
        }

        // Click listener
        SubmitClickListener(TextView home, EditText day, EditText month, EditText year, EditText encoded) {
            this.home = home;
            this.day = day;
            this.month = month;
            this.year = year;
            this.encoded = encoded;
        }
        @Override
        public void onClick(View v) {
            // All three date fields must be filled; an empty time field alone is allowed and
            // stands for midnight.
            if (day.length() == 0 || month.length() == 0 || year.length() == 0) {
                toastThis(getString(R.string.empty_date));
                return;
            }
            String time = encoded.length() == 0 ? "00:00:00" : encoded.getText().toString();
            // Example: day 05, month 03, year 2021 and no time gives "05/03/2021 00:00:00", which
            // milliseconds turns into that midnight in the device time zone.
            long ms = milliseconds(day.getText() + "/" + month.getText() + "/" + year.getText() + " " + time);
            // -1 cannot be a real result here, because the pattern has whole-second resolution and
            // every parsed time is a multiple of 1000. A partly typed time such as "12:3" fails to
            // parse and lands here.
            if (ms == -1) {
                toastThis(getString(R.string.not_date));
            } else {
                home.setText(String.valueOf(ms));
            }
        }
    }
    /**
     * With leniency off, out-of-range parts such as "31/02/2021" or hour 25 are rejected instead
     * of rolling over into the next month or day. Any ParseException becomes -1, and the string is
     * read in the default time zone.
     */
    public static long milliseconds(String date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
    class ClearClickListener implements View.OnClickListener {
        private final TextView home;
        private final EditText day;
        private final EditText month;
        private final EditText year;
        private final EditText encoded;
        static {
            EntryPoint.stub(28);
        }

        ClearClickListener(TextView home, EditText day, EditText month, EditText year, EditText encoded) {
            this.home = home;
            this.day = day;
            this.month = month;
            this.year = year;
            this.encoded = encoded;
        }
        @Override
        public void onClick(View v) {
            // If the watcher is installed, clearing encoded passes through it, and an empty string
            // comes out unchanged.
            home.setText("");
            day.setText("");
            month.setText("");
            year.setText("");
            encoded.setText("");
        }
    }
    /** True while a first back press waits for the second one. */
    boolean exit;
    @Override
    public void onBackPressed() {
        // A second press while exit is still set lets the activity close normally; WaitThread
        // clears the flag after about two seconds.
        if (exit) {
            super.onBackPressed();
            return;
        }
        exit = true;
        toastThis(getString(R.string.exit));
        new WaitThread(Thread.currentThread()).start();
    }
    class DateSetListener implements DatePickerDialog.OnDateSetListener{
        static {
            EntryPoint.stub(29);
        }
        /**
         * DatePicker months are zero-based, hence month + 1; day and month get a leading zero
         * through numlength, so 5 becomes 05, while the year is written as is.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            ((TextView) findViewById(R.id.day)).setText((numlength(day) < 2 ? "0" : "") + day);
            ((TextView) findViewById(R.id.month)).setText((numlength(month + 1) < 2 ? "0" : "") + (month + 1));
            ((TextView) findViewById(R.id.year)).setText(String.valueOf(year));
        }
    }
    class ConvertClickListener implements View.OnClickListener {
        private final TextView home;
        private final EditText day;
        private final EditText month;
        private final EditText year;
        private final EditText encoded;
        static {
            EntryPoint.stub(31);
        }

        ConvertClickListener(TextView home, EditText day, EditText month, EditText year, EditText encoded) {
            this.home = home;
            this.day = day;
            this.month = month;
            this.year = year;
            this.encoded = encoded;
        }

        class ConvertRunnable implements Runnable {
            static {
                EntryPoint.stub(30);
            }

            @Override
            public void run() {
                // One reading of the clock feeds both the fields and home, so they always show the
                // same instant.
                long now = System.currentTimeMillis();
                // The pattern joins its parts with spaces and none of the parts contains one, so
                // split yields exactly day, month, year and HH:mm:ss in that order.
                String[] moment = new SimpleDateFormat("dd MM yyyy HH:mm:ss", Locale.US).format(now).split(" ");
                day.setText(moment[0]);
                month.setText(moment[1]);
                year.setText(moment[2]);
                encoded.setText(moment[3]);
                home.setText(String.valueOf(now));
            }
        }

        @Override
        public void onClick(final View view) {
            // view.post queues the runnable on the UI thread, so it runs after the current click
            // handling returns.
            view.post(new ConvertRunnable());
        }
    }
}

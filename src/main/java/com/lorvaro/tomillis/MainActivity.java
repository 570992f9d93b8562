package com.lorvaro.tomillis;

import android.app.DatePickerDialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaro.tomillis.animation.ExplosionField;

import np.dcc.protect.EntryPoint;

/**
 * Main screen. Every listener and thread below is a non-static inner class, so each holds this
 * activity and keeps it reachable for as long as the listener or thread is.
 */
public class MainActivity extends AppCompatActivity {
    static {
        EntryPoint.stub(0);
    }
    public native SharedPreferences prefs();
    @Override
    protected native void onStart();
    @Override
    protected native void onPause();
    @Override
    protected native void onResume();
    /**
     * Stores the Thread handed to it. While this thread runs, it keeps MainActivity reachable, so
     * a long wait can outlive the screen.
     */
    class WaitThread extends Thread {
        private final Thread t;
        static {
            EntryPoint.stub(6);
        }
        WaitThread(Thread t) {
            this.t = t;
        }
        /**
         * Any view change made from this runnable must happen on the main thread.
         */
        class WaitRunnable implements Runnable {
            static {
                EntryPoint.stub(5);
            }
            @Override
            public native void run();
        }
        @Override
        public native void run();
    }
    final class MyGradientDrawable extends GradientDrawable
    {
        // Inner class
        static {
            EntryPoint.stub(7);
        }
        /**
         * Built the same way as the decoder screen's drawable: RIGHT_LEFT puts color1 on the
         * right, and the 10 corner radius is in pixels.
         */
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
    static native int numlength(int n);
    public native void showDateTimePicker(Context context);
    public native void Buttonss(View x);
    @Override
    public native boolean onOptionsItemSelected(MenuItem item);
    class DayCheckThread extends Thread {
        private final Thread t;
        static {
            EntryPoint.stub(4);
        }
        DayCheckThread(Thread t) {
            this.t = t;
        }
        /**
         * Nested inside DayCheckThread, so it reaches MainActivity through that thread. View
         * updates made here belong on the main thread.
         */
        class DayCheckRunnable implements Runnable {
            static {
                EntryPoint.stub(27);
            }
            @Override
            public native void run();

            /**
             * Holds only the day field. It reads the activity's own EditText, not a copy.
             */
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
                public native void onClick(View view);
            }
        }
        @Override
        public native void run();
    }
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
            public native void run();
        }
        @Override
        public native void run();
    }
    /**
     * The Context and explosion field are kept by reference. If the Context is an activity, that
     * activity stays reachable for as long as this listener does.
     */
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
        public native void onClick(View v);
    }
    public native void threadStart();
    public native void toastThis(String s);
    @Override
    public native boolean onCreateOptionsMenu(Menu menu);
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    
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
        public native void onClick(View v);
    }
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
             * These are instance fields, not constants. Each watcher has its own copy of the 3 and
             * 8 length bounds and its own editing flag.
             */
            boolean editing;
            String updatedText;
            int MAX_FORMAT_LENGTH = 8;
            int MIN_FORMAT_LENGTH = 3;
            static {
                EntryPoint.stub(17);
            }
            @Override
            public native void afterTextChanged(Editable s);
            @Override
            public native void beforeTextChanged(CharSequence s, int start, int before, int count);
            @Override
            public native void onTextChanged(CharSequence s, int start, int before, int count);
        }
        @Override
        public native void onClick(final View v);
    }
    /**
     * Day, month and year are all EditText, so swapping them at the call site compiles but routes
     * input to the wrong field. ClearClickListener and ConvertClickListener take the same five
     * views in the same order.
     */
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
        public native void onClick(View v);
    }
    public static native long milliseconds(String a);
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
        public native void onClick(View v);
    }
    @Override
    public native void onBackPressed();
    /**
     * DatePicker reports month zero-based: 0 is January and 11 is December. The calendar month
     * shown to people is month + 1.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener{
        static {
            EntryPoint.stub(29);
        }
        @Override
        public native void onDateSet(DatePicker view, int year, int month, int day);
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

        /**
         * Runs inside ConvertClickListener and holds it and the activity. Any view change made
         * here must run on the main thread.
         */
        class ConvertRunnable implements Runnable {
            static {
                EntryPoint.stub(30);
            }

            @Override
            public native void run();
        }

        @Override
        public native void onClick(final View view);
    }
}

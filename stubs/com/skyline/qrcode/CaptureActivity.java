// Stand-in for com.skyline.qrcode.CaptureActivity, a vendor camera-scanner screen (not served).
package com.skyline.qrcode;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

/**
 * Base of a scanner screen. There is no camera here: this class keeps the scanner's state
 * (decoding on or off, torch on or off), and whoever has decoded text hands it over with
 * {@link #handleDecode(String)}, which reaches {@link #b(String)} while decoding is on.
 */
public abstract class CaptureActivity extends AppCompatActivity {
    /** Preview surface; set by the subclass. */
    protected SurfaceView r;

    private final Handler handler = new Handler();
    private boolean decoding;
    private boolean torchOn;

    private final Runnable startDecoding = new Runnable() {
        @Override
        public void run() {
            decoding = true;
        }
    };

    /**
     * Hook of the vendor module whose meaning the callers do not show; the only subclass returns
     * false. This stand-in does not consult it.
     */
    protected boolean A() {
        return false;
    }

    /** Called when scanning stops (on pause); returns whether the subclass handled it. */
    protected boolean y() {
        return false;
    }

    /**
     * Called with decoded text; decoding stays off until {@link #a(int)}. Returns whether the
     * text was handled.
     */
    protected boolean b(String text) {
        return false;
    }

    /** Turns decoding back on after {@code delayMs} milliseconds. */
    protected void a(int delayMs) {
        handler.removeCallbacks(startDecoding);
        handler.postDelayed(startDecoding, delayMs);
    }

    /** Turns the torch on or off. */
    protected void a(boolean on) {
        torchOn = on;
    }

    /**
     * Entry point for the scanner: passes {@code text} to {@link #b(String)} when decoding is on,
     * and turns decoding off. Returns false when decoding was off.
     */
    public boolean handleDecode(String text) {
        if (!decoding) {
            return false;
        }
        decoding = false;
        b(text);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        a(0);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(startDecoding);
        decoding = false;
        torchOn = false;
        y();
        super.onPause();
    }
}

// Stand-in for com.skyline.qrcode.CaptureActivity, a vendor camera-scanner screen (not served).
package com.skyline.qrcode;

import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

/**
 * Base of a scanner screen. There is no camera here, so nothing is decoded from a preview and
 * there is no torch: the subclass's hooks are kept, and scanning stops on pause.
 */
public abstract class CaptureActivity extends AppCompatActivity {
    /** Preview surface; set by the subclass. */
    protected SurfaceView r;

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

    /** Called with decoded text. Returns whether the text was handled. */
    protected boolean b(String text) {
        return false;
    }

    /** Turns decoding back on after {@code delayMs} milliseconds; there is no camera to decode. */
    protected void a(int delayMs) {
    }

    /** Turns the torch on or off; there is no torch. */
    protected void a(boolean on) {
    }

    @Override
    protected void onPause() {
        y();
        super.onPause();
    }
}

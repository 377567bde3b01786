/*
 * Stand-in for the phone's camera (a device that cannot be had here): the frame the lens sees.
 * Whoever runs the app shows it a picture; with none, it sees a blank frame.
 */
package device;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class CameraPreview {
    private static Bitmap frame;

    private CameraPreview() {
    }

    /** Puts a picture in front of the lens. */
    public static void show(Bitmap picture) {
        frame = picture;
    }

    /** The current frame. */
    public static Bitmap frame() {
        if (frame == null) {
            Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            return blank;
        }
        return frame;
    }
}

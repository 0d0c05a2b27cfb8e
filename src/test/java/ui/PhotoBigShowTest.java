/*
 * Opens the big-image viewer on a file served by the test backend and waits until the downloaded
 * picture is decoded into its ImageView.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jallavio.huoyancha.R;
import com.privevia.biz_base.ui.PhotoBigShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Backend;

/** The big-image viewer downloads its picture to a file and shows it decoded (native graphics, as the start command runs). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBigShowTest {

    @Test
    public void showsDownloadedImage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoBigShowActivity.launch(caller, Backend.start().baseUrl() + "/files/logo_1.png");
        // Robolectric only records the intent that launch started, so the viewer is built from
        // that recorded intent.
        PhotoBigShowActivity viewer = Robolectric.buildActivity(PhotoBigShowActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ImageView image = viewer.viewPager.findViewById(R.id.imageView);
        // The download finishes asynchronously, so idleUntil keeps running looper work until the
        // drawable appears.
        assertTrue(Backend.idleUntil(() -> image.getDrawable() != null));
        // Native graphics mode decodes the real file, so the bitmap carries the image's own width
        // of 64 pixels.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}

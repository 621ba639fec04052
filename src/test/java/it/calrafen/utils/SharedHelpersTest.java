/*
 * Checks two shared UI helpers under Robolectric. A barcode bitmap from UIHelper is decoded again
 * with ZXing to prove it holds the card number. A question alert from DialogHelper is shown, its
 * button labels are compared with the app's string resources, and a tap on the positive button
 * must run the given listener and close the dialog.
 */
package it.calrafen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import it.calrafen.R;
import it.callafen.common.DialogHelper;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void loyaltyBarcodeImageReadsBackAsTheCardNumber() throws Exception {
        // The card number is drawn black on white at 600 by 200 pixels, and the decode below must
        // return all 13 digits unchanged.
        Bitmap image = UIHelper.INSTANCE.createBarcodeBitmap("0401234567890", Color.BLACK, Color.WHITE, 600, 200);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

        // The pixels are copied out as ARGB ints and binarized by HybridBinarizer.
        // MultiFormatReader without hints tries every format it supports, so the test checks the
        // content and not the symbology the helper chose.
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals("0401234567890", new MultiFormatReader().decode(read).getText());
    }

    @Test
    public void questionAlertShowsTheDefaultButtonsAndAnswers() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();

        // With nulls in place of the other arguments, the buttons must still carry the labels from
        // R.string.alert_ok_btn and R.string.cancel, and only the positive listener is set.
        AlertDialog dialog = DialogHelper.Companion.showQuestionAlert(screen, "Attenzione", "Vuoi eliminare la carta?",
                null, null, (d, w) -> confirmed.set(true), null);

        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.alert_ok_btn), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(screen.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click and the dismissal can be delivered through the main looper's queue,
        // so the looper is drained before the flag and isShowing are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed.get());
        assertFalse(dialog.isShowing());
    }
}

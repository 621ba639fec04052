/*
 * Static helpers for the UI layer: view-id generation, string cleanup and capitalisation, YouTube
 * id extraction and launch, circular reveal animations, numeric rounding and Base64 image
 * decoding. Most methods are independent and keep no state. The exceptions are the timing logger,
 * which shares a step counter and timestamp across calls and needs startLogTimeOperation before
 * logTimeOperation, and the id counter, which all callers share. Many string helpers catch their
 * own exceptions and return the input unchanged instead of failing.
 */
package it.calrafen.instore.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import it.calrafen.LaCalrafenApplication;
import it.calrafen.instore.dto.CalrafenProduct;
import it.calrafen.ui.splash.SplashActivity;
import it.mxm345.utils.Logger;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils
{
    /**
     * Next id to hand out; starts at 1 and is shared by every caller of generateViewId.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private static final String TAG_DEBUG_MILLS = "DebugMills";
    private static int mStepDebug = 0;
    /**
     * Timestamp of the last timing call; logTimeOperation measures from it and then resets it.
     */
    private static long mTimeMillsDebug = 0;

    /**
     * Lock-free: it retries until compareAndSet wins, so concurrent callers never get the same id.
     * When the counter is at 0x00FFFFFF, that value is returned and the counter wraps to 1.
     */
    public static int generateViewId()
    {
        for (;;) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Returns the text after the first '=', for example "section=42" gives "42". A '=' at index 0
     * leaves the string unchanged, and a null input is caught and returned as null.
     */
    public static String getAppSectionId(String id)
    {
        try
        {
            if (id.indexOf("=") > 0)
            {
                id = id.substring(id.indexOf("=") + 1);
            }
        } catch (Exception e)
        {
        }
        return id;
    }

    /**
     * Rimuove i tag &lt;br&gt; dalla stringa
     */
    public static String removeAllBrTags(String detail)
    {
        if (detail == null)
            return "";
        // Only these four exact lowercase spellings are removed; any other form stays in the text.
        return detail.replaceAll("<br>", "").replaceAll("<br/>", "").replaceAll("<br />", "").replaceAll("</br>", "");
    }

    /**
     * Shows the star when the product is flagged; a null product counts as not flagged, which
     * hides it.
     */
    public static void setRemindersIconIfNeeded(CalrafenProduct product, ImageView imgStar)
    {
        if (imgStar == null)
            return;

        setRemindersIconIfNeeded(product != null && product.remainder, imgStar);
    }

    public static void setRemindersIconIfNeeded(boolean flagRemainder, ImageView imgStar)
    {
        if (imgStar == null)
            return;

        // INVISIBLE rather than GONE keeps the star's space, so the row layout does not shift.
        imgStar.setVisibility(flagRemainder ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Joins the names with a " ― " separator. For ["A","B"] the loop builds "A ― B ― ", and the
     * last three characters are then trimmed to give "A ― B". An empty array gives "".
     */
    public static String collectActors(String[] actors)
    {
        StringBuilder sb = new StringBuilder();

        for (String cont : actors)
        {
            sb.append(cont).append(" ").append("\u2015").append(" ");
        }
        if (sb.length() > 0)
            sb.setLength(sb.length() - 3);

        return sb.toString();
    }

    /**
     * Measures the current text with the view's own typeface and size; padding and compound
     * drawables are not included.
     */
    public static float getWidthFromtText(TextView view){
        Paint paint = new Paint();
        Typeface typeface = view.getTypeface();
        paint.setTypeface(typeface);
        float textSize = view.getTextSize();
        paint.setTextSize(textSize);
        String text = view.getText().toString();
        return paint.measureText(text);
    }

    /**
     * Starts the splash screen from the application context, which needs FLAG_ACTIVITY_NEW_TASK,
     * then ends the process so that all static state is rebuilt.
     */
    public static void restartApp() {
        Context ctx = LaCalrafenApplication.Companion.getApp();
        Intent intent = new Intent(ctx, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LaCalrafenApplication.Companion.getApp().startActivity(intent);
        Runtime.getRuntime().exit(0);
    }

    public static String getBaseUrl(String url) throws MalformedURLException {
        URL urlObj = new URL(url);
        return urlObj.getProtocol() + "://" + urlObj.getHost();
    }

    /**
     * Returns an empty string unless the input starts with "http" and group 7 captures exactly 11
     * characters. That group is the run after a marker such as "youtu.be/", "embed/" or "watch?"
     * plus an optional "v=", and it ends at the first '#', '&' or '?'.
     */
    public static String getYoutubeVideoId(String youUrl) {
        if (youUrl != null && youUrl.trim().length() > 0 && youUrl.startsWith("http"))
        {
            String vId = "";
            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = youUrl;

            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    vId = groupIndex1;
            }
            return vId;
        }
        return "";
    }

    /**
     * Tries the YouTube app scheme first; if no activity handles it, it falls back to the web
     * watch page in a browser.
     */
    public static void launchYoutubeVideoIntent(Context ctx, String videoId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException exc) {
            Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
            ctx.startActivity(webIntent);
        }
    }

    public static void playYoutubeVideoActivity(Activity ctx, String videoId) {
    }

    /**
     * Must run before logTimeOperation; it resets the step counter to 1 and sets the reference
     * time.
     */
    public static void startLogTimeOperation() {
        mTimeMillsDebug = System.currentTimeMillis();
        mStepDebug = 1;

        Logger.info(TAG_DEBUG_MILLS + ": Start Mills Debugger");
    }

    /**
     * Logs the milliseconds since the previous timing call, the step number and whether it runs on
     * the UI thread, then advances both values. The state is static, so interleaved sequences
     * share one counter.
     */
    public static void logTimeOperation(String operationName) {
        long aux = System.currentTimeMillis() - mTimeMillsDebug;
        mTimeMillsDebug = System.currentTimeMillis();
        Logger.info(TAG_DEBUG_MILLS + ": UIThread: " + String.valueOf(isMainThread()) + " - " + String.valueOf(aux)
                + " mills - op." + String.valueOf(mStepDebug) + " - " + operationName);
        mStepDebug++;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A negative x or y means the centre of the view. The radius reaches the larger of width and
     * height from the chosen centre, and the view is made visible before start so the reveal can
     * be seen.
     */
    public static void enterReveal(final View v, int x, int y, final AnimatorListenerAdapter listener) {
        // get the center for the clipping circle
        int cx = (x < 0) ? (v.getMeasuredWidth() / 2) : x;
        int cy = (y < 0) ? (v.getMeasuredHeight() / 2) : y;

        // get the final radius for the clipping circle
        int finalRadius = Math.max(v.getWidth(), v.getHeight());

        // create the animator for this view (the start radius is zero)
        Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, finalRadius);

        if (listener != null) {
            anim.addListener(listener);
        }

        // make the view visible and start the animation
        v.setVisibility(View.VISIBLE);
        anim.start();
    }

    /**
     * Shrinks a circle of radius equal to the view width down to zero; the listener hides the view
     * only after the animation has run.
     */
    public static void exitReveal(final View v, int x, int y) {
        // get the center for the clipping circle
        int cx = (x < 0) ? (v.getMeasuredWidth() / 2) : x;
        int cy = (y < 0) ? (v.getMeasuredHeight() / 2) : y;

        // get the initial radius for the clipping circle
        int initialRadius = v.getWidth();

        // create the animation (the final radius is zero)
        Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, initialRadius, 0);

        // make the view invisible when the animation is done
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                v.setVisibility(View.INVISIBLE);
            }
        });

        // start the animation
        anim.start();
    }

    /**
     * Uppercases the first character using the default locale. An empty string makes substring
     * throw, and a null input throws too; both are caught and the input is returned as is.
     */
    public static String getCapSentence(String text) {
        try {
            return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * Same as getCapSentence, but the rest is also lowercased, so "hELLO" becomes "Hello".
     */
    public static String getForcedCapSentence(String text) {
        try {
            return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * "hello world" gives "Hello World". Splitting on single spaces means a double space yields an
     * empty word; indexing it throws, and the catch returns the whole input unchanged.
     */
    public static String getAllCapWords(String text)
    {
        try
        {
            StringBuffer res = new StringBuffer();
            String[] strArr = text.split(" ");
            for (String str : strArr)
            {
                char[] stringArray = str.trim().toCharArray();
                stringArray[0] = Character.toUpperCase(stringArray[0]);
                str = new String(stringArray);

                res.append(str).append(" ");
            }
            text = res.toString().trim();
        } catch (Exception e)
        {

        }
        return text;
    }

    @SuppressWarnings("deprecation")
    public static String removeHtmlTags(String val)
    {
        // Null and empty input both give an empty string, never null.
        if (val == null || val.length() <= 0)
            return "";


        // The two-argument fromHtml exists only from API 24; the legacy mode keeps the same output
        // as the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            return Html.fromHtml(val, Html.FROM_HTML_MODE_LEGACY).toString();
        } else
        {
            return Html.fromHtml(val).toString();
        }
    }

    /**
     * new BigDecimal(double) uses the exact binary value, so 2.675 at precision 2 gives 2.67,
     * because the stored value is just below 2.675. NaN or infinity make the constructor throw,
     * and then val is returned unrounded.
     */
    public static double roundDouble(double val, int precision)
    {
        try
        {
            BigDecimal bd = new BigDecimal(val);
            // setScale is immutable
            bd = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
            return bd.doubleValue();
        } catch (Exception e)
        {
            return val;
        }
    }

    public static String getVersionCode() {
        return String.valueOf(80909);
    }

    /**
     * With a '=' after index 0, everything after the first '=' is returned. Otherwise the text
     * after the last '/' is returned, which is the whole string when there is no '/'.
     */
    public static String extractYoutubeId(String url) throws Exception {
        if (url.indexOf("=") > 0) {
            Log.i("youtube", url.substring(url.indexOf("=")));
            return url.substring(url.indexOf("=") + 1);
        } else {
            String errore = "youtube id not found";
            try {
                return url.substring(url.lastIndexOf("/") + 1);
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(errore);
            }
        }
    }

    /**
     * Base64.decode throws on malformed input, and BitmapFactory returns null when the bytes are
     * not a decodable image.
     */
    public static Bitmap getImageFromBase64(String encodedImage) {
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

}

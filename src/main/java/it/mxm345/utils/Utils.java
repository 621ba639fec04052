/*
 * Static helpers shared by the SDK and the app, with no state apart from the HEX digit table. They
 * read the device (locale, location permission and last fixes, screen size and density), convert
 * data (JSON through Gson, Base64, hex text, dates in a fixed US locale), build server media URLs
 * and hand them to Universal Image Loader, and tint or align views. Most methods read only their
 * arguments and the context they are given, so they can be called in any order; the image methods
 * depend on ManifestReader.sServerUrl being set, since the URL is built from it at each call.
 */
package it.mxm345.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.util.LocationUtils;
import it.mxm345.core.CTXContextFragment;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ManifestReader;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the SDK (and of the app): arguments, locale and location, encodings, dates, display
 * sizes, remote images and small drawing helpers.
 */
public class Utils {

    /**
     * Lower-case digits indexed by a nibble value 0..15, so toHex emits text such as "0a" rather
     * than "0A".
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Returns the value unchanged so the check can sit inside an assignment; the message carries
     * the given name, e.g. name "client" gives "client must not be null".
     */
    public static <T> T nonNull(T value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
        return value;
    }

    public static String getLocale(Context context) {
        // Takes the first, preferred entry of the configuration's locale list; Locale.toString
        // joins language and country with an underscore, e.g. "it_IT", not the "it-IT" tag form.
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    /**
     * The best last known position of the device (GPS or network), or the client's default
     * location when there is none or no location permission.
     */
    public static LatLng getLastKnowSystemLocation(ContextClient client) {
        // Any exception from the permission check or the location service is logged and ends in
        // the same fallback as a missing fix.
        try {
            Context context = client.getContext();
            // Either permission is enough to read last known fixes; without both the code goes
            // straight to the client's default.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location best = null;
                // Only enabled providers are asked; each one's last fix, which may be null, is
                // folded into the running best through LocationUtils.pickBetterLocation, so the
                // result depends on how that helper chooses between two fixes.
                for (String provider : lm.getProviders(true)) {
                    best = LocationUtils.pickBetterLocation(best, lm.getLastKnownLocation(provider));
                }
                if (best != null) return new LatLng(best.getLatitude(), best.getLongitude());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return client.getDefaultLocation();
    }

    public static boolean isTablet() {
        // The mask keeps only the size bits of screenLayout; LARGE and XLARGE pass the >= test,
        // SMALL and NORMAL fail. It reads the system resources, so no context is needed.
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The additionalInfo2 the server sends (the user id / refresh key), the same whatever the
     * server sent for a missing value ("" for absent or JSON null).
     */
    public static String getInfo2Universal(String info2) {
        // Both a Java null and the literal text "null" map to the empty string; anything else is
        // trimmed, e.g. "  42 " becomes "42".
        if (info2 == null || "null".equals(info2)) return "";
        return info2.trim();
    }

    public static <T> T deserialize(Class<T> type, String json) {
        return deserialize(type, json, null);
    }

    /**
     * Reads the JSON text into the given class (dates with the given pattern); null for null or
     * empty text.
     */
    public static <T> T deserialize(Class<T> type, String json, String datePattern) {
        // Null or empty text returns null before Gson is built, so callers must check for null
        // rather than expect a parse error.
        if (json == null || json.isEmpty()) return null;
        // A fresh Gson per call because the date pattern can differ between calls; the
        // two-argument overload passes null and keeps Gson's default date handling.
        GsonBuilder builder = new GsonBuilder();
        if (datePattern != null) builder.setDateFormat(datePattern);
        Gson gson = builder.create();
        return gson.fromJson(json, type);
    }

    public static byte[] fromBase64(String text) {
        // DEFAULT decoding tolerates line breaks in the input, so text wrapped by another encoder
        // still decodes.
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String toBase64(byte[] bytes) {
        // NO_WRAP keeps the output on one line with no trailing newline, so it can go into a
        // header or a JSON string as is.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte 0xF3 is -13, >> 4 gives -1, and & 0xF gives 15,
            // so the pair written is "f3".
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    public static byte[] fromHex(String hex) {
        // Two characters per byte; with an odd length the last character is left out. parseInt
        // accepts either case, and a non-hex pair throws NumberFormatException.
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // The cast keeps the low eight bits, so "ff" (255) is stored as byte -1.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String getDateFormatted(long millis, String pattern) {
        // A new SimpleDateFormat each call, since instances are not thread-safe; Locale.US keeps
        // month and day names and digits the same whatever the device language. The millis are
        // shown in the default time zone.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        // Same locale rule as getDateFormatted; text that does not match the pattern throws
        // ParseException to the caller.
        return new SimpleDateFormat(pattern, Locale.US).parse(text);
    }

    public static int getDisplayHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float convertPixelsToDp(float px, Context context) {
        // densityDpi over the baseline 160 gives the scale; the float cast keeps the fraction, so
        // at 240 dpi the scale is 1.5 and 150 px becomes 100 dp, where integer division would give
        // a scale of 1 and 150 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static String getImageUrlRemote(long imageId) {
        // Built from the static server URL at each call, so a change to ManifestReader.sServerUrl
        // applies to the next image; id 42 gives that URL followed by "/private/a.media?id=42".
        return ManifestReader.sServerUrl + "/private/a.media?id=" + imageId;
    }

    /**
     * Loads the server image with this id into the view (Universal Image Loader, with the
     * session cookies).
     */
    public static void getImage(ImageView imageView, long imageId) {
        // The library loads asynchronously; the view is filled when the image arrives, not when
        // this returns.
        ImageLoader.getInstance().displayImage(getImageUrlRemote(imageId), imageView);
    }

    public static void getImage(ImageView imageView, int imageId) {
        // Widens the int id so int and long callers reach the same URL.
        getImage(imageView, (long) imageId);
    }

    public static void getImage(ImageView imageView, long imageId, int placeholderRes) {
        // Same URL as above, with the display options CTXContextFragment builds for this
        // placeholder resource.
        ImageLoader.getInstance().displayImage(getImageUrlRemote(imageId), imageView,
                CTXContextFragment.configUniversalImageLoaderForPlaceholder(imageView.getContext(), placeholderRes));
    }

    /**
     * A background of the given colour, darker while pressed.
     */
    public static Drawable makeSelector(int color) {
        float[] hsv = new float[3];
        // Goes through HSV so only brightness changes: value times 0.8 darkens by a fifth, e.g. V
        // 1.0 becomes 0.8, while hue and saturation stay.
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        StateListDrawable selector = new StateListDrawable();
        // The alpha is taken from the input and passed back separately, since the HSV array
        // carries none.
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.HSVToColor(Color.alpha(color), hsv)));
        // The empty state set matches every state and a StateListDrawable uses the first matching
        // entry, so this entry must come after the pressed one or the pressed colour would never
        // show.
        selector.addState(new int[]{}, new ColorDrawable(color));
        return selector;
    }

    public static void colorProgress(ProgressBar progressBar, int color) {
        // Each drawable is tinted only when present, since a bar may have only one of them; SRC_IN
        // keeps the drawable's shape and alpha and replaces its colour.
        if (progressBar.getIndeterminateDrawable() != null)
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        if (progressBar.getProgressDrawable() != null)
            progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Places the tile's content at the block's position (top left ... bottom right).
     */
    public static void applyTileGravity(LinearLayout layout, DashBoardBlock.TilePosition position) {
        // A null position leaves the layout's current gravity untouched.
        if (position == null) return;
        int vertical;
        int horizontal;
        switch (position) {
            case TOP_LEFT: vertical = Gravity.TOP; horizontal = Gravity.START; break;
            case TOP_CENTER: vertical = Gravity.TOP; horizontal = Gravity.CENTER_HORIZONTAL; break;
            case TOP_RIGHT: vertical = Gravity.TOP; horizontal = Gravity.END; break;
            case CENTER_LEFT: vertical = Gravity.CENTER_VERTICAL; horizontal = Gravity.START; break;
            case CENTER_RIGHT: vertical = Gravity.CENTER_VERTICAL; horizontal = Gravity.END; break;
            case BOTTOM_LEFT: vertical = Gravity.BOTTOM; horizontal = Gravity.START; break;
            case BOTTOM_CENTER: vertical = Gravity.BOTTOM; horizontal = Gravity.CENTER_HORIZONTAL; break;
            case BOTTOM_RIGHT: vertical = Gravity.BOTTOM; horizontal = Gravity.END; break;
            // Any position not listed above gets both axes centred.
            default: vertical = Gravity.CENTER_VERTICAL; horizontal = Gravity.CENTER_HORIZONTAL;
        }
        // Vertical and horizontal flags occupy separate bits, so OR-ing them gives one gravity,
        // e.g. TOP | END for TOP_RIGHT.
        layout.setGravity(vertical | horizontal);
    }

    /**
     * "Class.method:line" of the method that called the caller of this method.
     */
    public static String getStringCallerStackTrace() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 this method, 2 the caller, 3 the caller's caller
        if (trace.length < 4) return "";
        StackTraceElement e = trace[3];
        return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
    }
}

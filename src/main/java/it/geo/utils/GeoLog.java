/*
 * Logging helper with two paths. Static d, i, e and v calls forward to Android Log only while
 * loggingEnabled is set. A lazily created singleton appends timestamped lines to log.txt in the
 * app cache directory and pushes each line to registered observers on the main thread. fileLog
 * chooses between the two paths: with fileLogEnabled it writes through the singleton, and
 * otherwise it logs through d. printLog replays the file's lines to observers, and clearLog
 * empties the file by deleting and recreating it.
 */
package it.geo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

public class GeoLog {

    /**
     * Gates every output method here, including file writes; while it is false, nothing is logged
     * anywhere.
     */
    public static boolean loggingEnabled = false;

    private static boolean fileLogEnabled = false;

    // **************** per la registrazione dei messaggi su file ****************
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm:ss");
    private File logFile;
    private static GeoLog instance;
    public interface LogObserver {
        void updateLog(String time, String message);
    }
    /**
     * Raw set, so an observer registered twice is notified once, and the notification order is
     * unspecified.
     */
    private HashSet observers = new HashSet();
    private Handler handler;
    /**
     * The context is used only on the first call, to place log.txt in the cache directory; later
     * calls ignore it.
     */
    public static GeoLog getInstance(Context context) {
        if (instance == null) {
            instance = new GeoLog();
            // Bound to the main looper so that observer callbacks always run on the UI thread,
            // whichever thread logged.
            instance.handler = new Handler(Looper.getMainLooper());
            instance.logFile = new File(context.getCacheDir(), "log.txt");
            // A failed createNewFile is only printed; later writes still try to append.
            if (!instance.logFile.exists()) {
                try {
                    instance.logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return instance;
    }
    public void register(LogObserver observer) { observers.add(observer); }
    public void unregister(LogObserver observer) { observers.remove(observer); }

    /**
     * Opens the file in append mode on each call and writes "[MM/dd HH:mm:ss] TAG-message".
     * Observers receive the bracketed time plus tag, and the message, as two separate values; they
     * are notified even if the write failed.
     */
    private synchronized void writeToFile(final String tag, String message) {
        final String time = "[" + dateFormat.format(new Date()) + "] " + tag;
        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(instance.logFile, true));
            buf.write(time + "-" + message);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyObservers(time, message);
    }

    /**
     * If log.txt is already missing, nothing is created here.
     */
    public synchronized void clearLog() {
        if (instance.logFile.exists()) {
            instance.logFile.delete();
            try {
                instance.logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void printLog() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(instance.logFile));
            String record = null;
            while ((record = br.readLine()) != null) {
                // Splits at the first '-', which ends the time-and-tag header of a written line.
                // For a line with no dash, dash is -1, so the time is "" and substring(0) passes
                // the whole line as the message.
                int dash = record.indexOf("-");
                notifyObservers(dash < 0 ? "" : record.substring(0, dash), record.substring(dash + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void notifyObservers(final String time, final String message) {
        // Posted rather than run directly, so observers see entries later and on the main thread;
        // the final parameters carry the values into the Runnable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Object observer : observers) {
                    ((LogObserver) observer).updateLog(time, message);
                }
            }
        });
    }

    public static void d(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (loggingEnabled) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable tr) {
        if (loggingEnabled) {
            Log.e(tag, message, tr);
        }
    }

    public static void e(String tag, String message) {
        if (loggingEnabled) {
            Log.e(tag, message);
        }
    }

    public static void v(String tag, String message) {
        if (loggingEnabled) {
            Log.v(tag, message);
        }
    }

    /**
     * Writes through the static instance, so it does nothing on file until getInstance has run at
     * least once.
     */
    public void dFiles(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, message);
            if (instance != null) {
                instance.writeToFile(tag, message);
            }
        }
    }

    /**
     * The context is needed only for the file path, where it may create the singleton on first
     * use.
     */
    public static void fileLog(Context context, String tag, String message) {
        if (loggingEnabled) {
            if (fileLogEnabled) {
                GeoLog.getInstance(context).dFiles(tag, message);
            } else {
                d(tag, message);
            }
        }
    }
}

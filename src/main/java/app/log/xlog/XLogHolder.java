package app.log.xlog;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import timber.log.Timber;

/**
 * Writes the log lines XLog's settings ask for: to the console, and once started, to the log
 * file.
 */
public class XLogHolder extends Timber.Tree {

    public static final XLogHolder instance = new XLogHolder();

    public File file;

    /**
     * Opens the log file; lines logged before this go to the console only.
     */
    public void start(Application application) {
        LogConfig config = XLog.config;
        if (config == null || !config.writeToFile) {
            return;
        }
        File dir = TextUtils.isEmpty(config.directory) ? application.getFilesDir() : new File(config.directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, config.fileName + ".log");
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        LogConfig config = XLog.config;
        if (config == null || priority < config.level) {
            return;
        }
        String name = tag == null ? "XLog" : tag;
        if (config.printToConsole) {
            Log.println(priority, name, message);
        }
        if (file != null) {
            String line = config.formatter == null ? message : config.formatter.format(priority, name, message);
            synchronized (this) {
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(line);
                    writer.write('\n');
                } catch (IOException e) {
                    Log.w("XLog", "log file not written", e);
                }
            }
        }
    }
}

package app.log.xlog;

/**
 * Settings of the app log: where lines go and from which level on.
 */
public class LogConfig {
    public LogFormatter formatter;
    public boolean printToConsole;
    public boolean writeToFile;
    /** Folder of the log file; empty means the app's files folder. */
    public String directory;
    public String fileName;
    public int mode;
    /** Lowest android.util.Log priority logged. */
    public int level;
}

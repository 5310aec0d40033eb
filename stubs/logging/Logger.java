// Stand-in for the shrunk logger holder: kind 7 keeps in tag the class whose name tags the log lines.
package logging;

public class Logger {
    public Object tag;

    public Logger(int kind, boolean unused) {
    }
}

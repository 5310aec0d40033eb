// Stand-in for a library's settings object, handed to the service it configures.
package settings;

public class Settings {
}

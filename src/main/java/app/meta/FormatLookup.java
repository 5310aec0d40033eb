package app.meta;

/** The companion object of app.search.Format. */
public final class FormatLookup {
}

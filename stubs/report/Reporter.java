// Stand-in for a library's report callback, held by the holder of a tag.
package report;

public interface Reporter {
}

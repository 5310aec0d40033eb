// Stand-in for Play services BaseGmsClient.ConnectionProgressReportCallbacks (shrunk name).
package m4;

/**
 * No methods; the Play services callback declares onReportServiceBinding.
 */
public interface b {
}

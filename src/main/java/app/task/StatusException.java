/*
 * Checked exception that wraps a Status. Its message is y, then ": ", then z, with an empty string
 * used when z is null.
 */
package app.task;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
  public final Status status;

  public StatusException(Status status) {
    super(status.y + ": " + (status.z == null ? "" : status.z));
    this.status = status;
  }
}

/*
 * Lists the seven states a download can report, including UNKNOWN.
 */
package unnamed;

public enum DownloadState {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}

/*
 * Receives coded events carrying two strings, and progress as two long values.
 */
package unnamed;

public interface StatusListener {
    void onEvent(int i, String str, String str2);

    void onProgress(long j, long j2);
}

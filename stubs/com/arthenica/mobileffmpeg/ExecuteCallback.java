// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback (mobile-ffmpeg is not served):
// hears the end of an asynchronous ffmpeg run, on the main thread, with its return code
// (0 success, 255 cancelled, anything else failed).
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}

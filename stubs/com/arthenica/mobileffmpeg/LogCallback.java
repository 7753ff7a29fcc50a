// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.LogCallback (mobile-ffmpeg is not served):
// the receiver of each log line of a running ffmpeg, as the app's screens implement it.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}

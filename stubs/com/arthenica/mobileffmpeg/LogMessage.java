// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.LogMessage (mobile-ffmpeg is not served):
// one log line of a running ffmpeg; the app reads its text (e.g. "... time=00:01:30.50 ...").
package com.arthenica.mobileffmpeg;

public class LogMessage {
    public final String message;

    public LogMessage(String message) {
        this.message = message;
    }

    public String getText() {
        return message;
    }
}

// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (mobile-ffmpeg is not served),
// with the two members the app uses: the log callback field `a`, which hears each output line of
// a running ffmpeg, and `b()`, called before each run, which turns the redirection of ffmpeg's
// output to that callback on and forgets the last run's return code.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    public static volatile LogCallback a;
    static volatile boolean redirection;
    static volatile int lastReturnCode;

    public static void b() {
        redirection = true;
        lastReturnCode = 0;
    }

    public static int getLastReturnCode() {
        return lastReturnCode;
    }

    static void log(String line) {
        LogCallback callback = a;
        if (redirection && callback != null) {
            try {
                callback.apply(new LogMessage(line));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}

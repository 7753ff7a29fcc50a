// Stand-in for Play Billing's internal helper com.google.android.gms.internal.play_billing.zzb
// (billing is not served): its logging calls and the reading of a billing response code from a
// result intent, with only the members that the app's copies of billing code call.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class zzb {
    /** The outcome read from a result intent: a is the billing response code. */
    public static final class Result {
        public final int a;
        public final String b;

        Result(int responseCode, String debugMessage) {
            this.a = responseCode;
            this.b = debugMessage;
        }
    }

    /**
     * Reads RESPONSE_CODE and DEBUG_MESSAGE from the intent's extras. A missing intent gives
     * 6 (ERROR); a missing or unreadable code gives 0 (OK) as billing does when the extra is absent.
     */
    public static Result zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new Result(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new Result(0, "");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = 0;
        if (code instanceof Integer) {
            responseCode = (Integer) code;
        } else if (code instanceof Long) {
            responseCode = (int) (long) (Long) code;
        } else if (code != null) {
            zzk(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
            responseCode = 6;
        }
        String debugMessage = extras.getString("DEBUG_MESSAGE", "");
        return new Result(responseCode, debugMessage);
    }

    /** Logs a warning under the given tag. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning with its cause under the given tag. */
    public static void zzl(String tag, String message, Throwable th) {
        Log.w(tag, message, th);
    }
}

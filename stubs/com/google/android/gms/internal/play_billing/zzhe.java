// Stand-in for Play Billing's internal log entry proto com.google.android.gms.internal.play_billing.zzhe
// (billing is not served): the client description and one event or status; zzy() starts a builder,
// zzc() gives the bytes that the data transport sends.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class zzhe {
    final zzgu clientInfo;
    final zzga event;
    final zzge status;

    zzhe(zzgu clientInfo, zzga event, zzge status) {
        this.clientInfo = clientInfo;
        this.event = event;
        this.status = status;
    }

    public static zzhd zzy() {
        return new zzhd();
    }

    public byte[] zzc() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "client=" + clientInfo + (event != null ? ", event=" + event : "") + (status != null ? ", status=" + status : "");
    }
}

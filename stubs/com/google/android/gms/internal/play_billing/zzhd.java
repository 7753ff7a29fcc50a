// Stand-in for the builder of Play Billing's internal log entry proto
// com.google.android.gms.internal.play_billing.zzhd (billing is not served): zzn sets the client
// description, zzl the event, zzm the status, zzf builds the entry.
package com.google.android.gms.internal.play_billing;

public final class zzhd {
    private zzgu clientInfo;
    private zzga event;
    private zzge status;

    public zzhd zzn(zzgu clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public zzhd zzl(zzga event) {
        this.event = event;
        return this;
    }

    public zzhd zzm(zzge status) {
        this.status = status;
        return this;
    }

    public zzhe zzf() {
        return new zzhe(clientInfo, event, status);
    }
}

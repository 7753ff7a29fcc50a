// Stand-in for Play Billing's internal log proto com.google.android.gms.internal.play_billing.zzgu
// (billing is not served): the description of the billing client that every log entry carries. The app's billing logger only passes it on.
package com.google.android.gms.internal.play_billing;

public final class zzgu {
    public final String description;

    public zzgu(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

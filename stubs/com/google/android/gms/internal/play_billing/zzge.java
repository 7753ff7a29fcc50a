// Stand-in for Play Billing's internal log proto com.google.android.gms.internal.play_billing.zzge
// (billing is not served): a status of the billing client that is logged (a successful call). The app's billing logger only passes it on.
package com.google.android.gms.internal.play_billing;

public final class zzge {
    public final String description;

    public zzge(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

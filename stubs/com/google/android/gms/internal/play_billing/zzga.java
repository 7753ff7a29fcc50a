// Stand-in for Play Billing's internal log proto com.google.android.gms.internal.play_billing.zzga
// (billing is not served): an event of the billing client that is logged (a failed call). The app's billing logger only passes it on.
package com.google.android.gms.internal.play_billing;

public final class zzga {
    public final String description;

    public zzga(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

// Stand-in for Play Billing's com.android.billingclient.api.ProductDetails (billing is not served); members
// are added only as callers need them.
package com.android.billingclient.api;

public final class ProductDetails {
}

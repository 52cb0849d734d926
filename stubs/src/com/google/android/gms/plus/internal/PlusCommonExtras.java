package com.google.android.gms.plus.internal;

/**
 * Stand-in for Google Play services (not served by any registry here): extras of a Plus session.
 */
public final class PlusCommonExtras {
}

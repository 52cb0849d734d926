package com.google.android.gms.games;

/**
 * Stand-in for Google Play services (not served by any registry here): the games options.
 */
public final class h {
}

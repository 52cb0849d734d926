package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served by any registry here): a connected Api client.
 */
public interface g {
}

package com.google.android.gms.common.api;

import android.os.Bundle;

/**
 * Stand-in for Google Play services (not served by any registry here): connection callbacks.
 */
public interface p {
  void a(Bundle connectionHint);
}

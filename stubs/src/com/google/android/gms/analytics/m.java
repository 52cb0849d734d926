package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics (not served by any registry here): builds an event hit.
 */
public final class m {
  private final Map<String, String> fields = new HashMap<String, String>();

  public m() {
    fields.put("&t", "event");
  }

  public final m a(String category) {
    return a("&ec", category);
  }

  public final m b(String action) {
    return a("&ea", action);
  }

  public final m a(String key, String value) {
    fields.put(key, value);
    return this;
  }

  /** A custom dimension. */
  public final m a(int index, String value) {
    return a("&cd" + index, value);
  }

  /** A custom metric. */
  public final m a(int index, float value) {
    return a("&cm" + index, Float.toString(value));
  }

  public final Map<String, String> a() {
    return new HashMap<String, String>(fields);
  }
}

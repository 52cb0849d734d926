/*
 * Builds the Plus API client: optional f options, the account from the client settings and the
 * app's package name form a PlusSession, which goes with the context, looper, settings and
 * callbacks into the Plus client g.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.c.ac;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;

final class e
  extends com.google.android.gms.common.api.f
{
  @Override
  public final int a()
  {
    return 2;
  }
  
  @Override
  public final com.google.android.gms.common.api.g a(Context context, Looper looper, u settings, Object optionsObject, p callbacks, q failedListener)
  {
    f options = (f)optionsObject;
    // Null options fall back to a default f, so options.b below is always read from an object.
    if (options == null) {
      options = new f((byte)0);
    }
    String accountName = settings.a().name;
    // Passing a zero-length array lets toArray allocate one of the right size.
    String[] optionStrings = (String[])options.b.toArray(new String[0]);
    // The package name fills two slots, and the second string array is always empty.
    PlusSession session = new PlusSession(accountName, ac.a(settings.c), optionStrings, new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras());
    return new com.google.android.gms.plus.internal.g(context, looper, settings, session, callbacks, failedListener);
  }
}

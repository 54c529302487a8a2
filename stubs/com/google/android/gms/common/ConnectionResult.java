// Stand-in for the failure result of Google's old Play services client; the stand-in client
// never fails, so nothing makes one.
package com.google.android.gms.common;

public class ConnectionResult {
}

// Stand-in for Fabric, the crash reporting host, which no registry here serves: there is no crash
// service here, so starting it does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}

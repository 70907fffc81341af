/*
 * Reports memory figures in whole megabytes: free device RAM from ActivityManager and the room
 * still free in this app's Java heap.
 */
package com.garvezo.android.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;

public class SystemUtils {

    public static int getAvailableRam(Context context) {
        MemoryInfo mi = new MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // 1048576 is 1024 × 1024 bytes, and integer division truncates, so 1.9 MB of free RAM
        // reports as 1.
        return (int) (mi.availMem / 1048576L);
    }

    public static MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        MemoryInfo mi = new MemoryInfo();
        am.getMemoryInfo(mi);

        return mi;
    }

    public static long getAvailableHeapSizeInMB() {
        final Runtime runtime = Runtime.getRuntime();
        final long usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        final long maxHeapSizeInMB = runtime.maxMemory() / 1048576L;
        // The heap still obtainable is the maximum heap minus what is in use; with a 256 MB
        // maximum and 100 MB used, this returns 156.
        final long availHeapSizeInMB = maxHeapSizeInMB - usedMemInMB;
        return availHeapSizeInMB;
    }
}

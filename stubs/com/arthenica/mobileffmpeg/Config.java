// Stand-in for mobile-ffmpeg's native FFmpeg (not served here, and no JVM package extracts video frames): every run reports failure.
package com.arthenica.mobileffmpeg;

import android.util.Log;
import java.util.Arrays;

public class Config {
    /** Returns FFmpeg's exit code; 1 here, as no FFmpeg runs. */
    public static int nativeFFmpegExecute(String[] arguments) {
        Log.w("mobile-ffmpeg", "FFmpeg is not available; not run: " + Arrays.toString(arguments));
        return 1;
    }
}

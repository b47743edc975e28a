/*
 * Gives Java callers a static close helper that delegates to FileUtil.INSTANCE.closeAll.
 */
package com.zenranor.inc.sticker.util;

import java.io.Closeable;

import app.image.FileUtil;

/** Stream helpers; closing hands on to FileUtil. */
public final class IoUtils {

    /** Closes the stream if it is not null, ignoring errors. */
    public static void closeQuietly(Closeable closeable) {
        FileUtil.INSTANCE.closeAll(closeable);
    }
}

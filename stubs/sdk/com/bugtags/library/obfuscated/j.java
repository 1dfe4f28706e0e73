/*
 * Stand-in for com.bugtags.library.obfuscated.j of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: stream helpers.
 */
package com.bugtags.library.obfuscated;

import java.io.Closeable;
import java.io.IOException;

public class j {

    private j() {
    }

    /** Closes c, ignoring null and any IOException. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}

/*
 * Stand-in for com.bugtags.library.obfuscated.n of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: the SDK's debug log; writes nothing.
 */
package com.bugtags.library.obfuscated;

public class n {

    private n() {
    }

    public static void d(String tag, String message) {
    }
}

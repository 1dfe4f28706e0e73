/*
 * Stand-in for com.bugtags.library.obfuscated.ci of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: told of each record a store adds, with the record's JSON.
 */
package com.bugtags.library.obfuscated;

public interface ci {

    void a(ch store, String json);
}

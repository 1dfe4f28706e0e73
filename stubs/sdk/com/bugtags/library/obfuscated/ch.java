/*
 * Stand-in for com.bugtags.library.obfuscated.ch of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: a store of records of one type (TransactionStore is type 5).
 */
package com.bugtags.library.obfuscated;

public interface ch {

    int type();
}

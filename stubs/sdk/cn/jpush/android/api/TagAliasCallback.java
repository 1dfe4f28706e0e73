/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush SDK, which is not on the build
 * path: the answer to setting an alias.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}

/*
 * Stand-in for io.bugtags.agent.AgentConfiguration of the Bugtags SDK, which is not on the build path:
 * the agent's settings as TransactionStore reads them, with the SDK's defaults (no URL filter, 20
 * transactions kept).
 */
package io.bugtags.agent;

public class AgentConfiguration {

    public String getUrlFilter() {
        return null;
    }

    public int getMaxTransactionCount() {
        return 20;
    }
}

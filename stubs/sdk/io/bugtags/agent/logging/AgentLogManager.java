/*
 * Stand-in for io.bugtags.agent.logging.AgentLogManager of the Bugtags SDK, which is not on the build
 * path. The agent log it gives writes nothing.
 */
package io.bugtags.agent.logging;

public class AgentLogManager {

    private static final AgentLog NO_LOG = new AgentLog() {
        @Override
        public void debug(String message) {
        }
    };

    private AgentLogManager() {
    }

    public static AgentLog getAgentLog() {
        return NO_LOG;
    }
}

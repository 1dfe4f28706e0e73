/*
 * Stand-in for io.bugtags.agent.logging.AgentLog of the Bugtags SDK, which is not on the build path:
 * the agent's log, as the io/bugtags files call it.
 */
package io.bugtags.agent.logging;

public interface AgentLog {

    void debug(String message);
}

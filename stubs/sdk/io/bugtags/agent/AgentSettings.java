/*
 * Stand-in for io.bugtags.agent.AgentSettings of the Bugtags SDK, which is not on the build path:
 * the regular expression of the content types whose response bodies are captured.
 */
package io.bugtags.agent;

public class AgentSettings {

    private AgentSettings() {
    }

    public static String getCapturePattern() {
        return "json|text|xml";
    }
}

package com.welvilio.agent.util.task;

/**
 * The task run when the JVM exits: uploads what the agent still holds.
 */
public interface SharedPrefsHolder {

    Object uploadJvmExitInfo();
}

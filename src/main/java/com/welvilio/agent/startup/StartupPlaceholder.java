/*
 * An empty package-private class with no members.
 */
package com.welvilio.agent.startup;

final class StartupPlaceholder {
}

/*
 * An empty package-private class with no members.
 */
package com.welvilio.agent.thread;

final class ThreadPlaceholder {

}

package com.welvilio.agent.thread;

import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.core.ServiceConfig;
import com.welvilio.agent.log.AgentLog;

/**
 * A service of the agent that the core starts and stops; its state changes go to the agent's log.
 */
public abstract class BaseService {

    protected final ServiceConfig config;
    protected final CoreManager coreManager;

    protected BaseService(ServiceConfig config) {
        this.config = config;
        this.coreManager = null;
    }

    protected BaseService(CoreManager coreManager) {
        this.config = null;
        this.coreManager = coreManager;
    }

    public abstract boolean start();

    public abstract boolean stop();

    /**
     * Called once the core has set the service up.
     */
    public void onInitialized() {
    }

    protected final void changeState(String name, int state) {
        AgentLog.getInstance().debug("service %s state %s", name, ServiceState.name(state));
    }

    protected final void logStatus(String name, Status status) {
        AgentLog.getInstance().debug("service %s status %s", name, status);
    }

    /**
     * Steps of a start or stop.
     */
    public static final class ServiceState {

        public static final int START_BEGIN = 0;
        public static final int START_END = 1;
        public static final int START_SUCCESS = 2;
        public static final int STOP_BEGIN = 3;
        public static final int STOP_END = 4;

        private static final String[] NAMES = {"START_BEGIN", "START_END", "START_SUCCESS", "STOP_BEGIN", "STOP_END"};

        private ServiceState() {
        }

        public static int[] values() {
            return new int[]{START_BEGIN, START_END, START_SUCCESS, STOP_BEGIN, STOP_END};
        }

        static String name(int state) {
            return state >= 0 && state < NAMES.length ? NAMES[state] : String.valueOf(state);
        }
    }

    /**
     * Outcomes of a start or stop.
     */
    public enum Status {
        STARTING,
        STARTED,
        START_FAILED,
        STOPPING,
        STOPPED
    }
}

/*
 * Builds a table of fixed branch numbers 1 to 5, one slot for each of five
 * BaseService.ServiceState constants. A slot is filled only if its constant resolves when the
 * class loads; a NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
 */
package com.welvilio.agent.thread;

/**
 * 服务状态到分支序号的映射
 */
final class StateOrdinalMap {

    static final int[] ordinalMap;

    static {
        BaseService.ServiceState.values();
        ordinalMap = new int[5];
        try {
            int startBegin = BaseService.ServiceState.START_BEGIN;
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            int startEnd = BaseService.ServiceState.START_END;
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            int startSuccess = BaseService.ServiceState.START_SUCCESS;
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            int stopBegin = BaseService.ServiceState.STOP_BEGIN;
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            int stopEnd = BaseService.ServiceState.STOP_END;
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

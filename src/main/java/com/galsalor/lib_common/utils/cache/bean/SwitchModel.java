package com.galsalor.lib_common.utils.cache.bean;

import java.io.Serializable;

/**
 * One function switch from the server: whether it is on ("1") and its description (also used for
 * delay values in ms).
 */
public class SwitchModel implements Serializable {

    private String functionSwitch;
    private String switchDesc;

    public String getFunctionSwitch() {
        return functionSwitch;
    }

    public String getSwitchDesc() {
        return switchDesc;
    }

    /**
     * Setters: the server reply is parsed into this class with fastjson, which fills through them.
     */
    public void setFunctionSwitch(String functionSwitch) {
        this.functionSwitch = functionSwitch;
    }

    public void setSwitchDesc(String switchDesc) {
        this.switchDesc = switchDesc;
    }
}

// Stand-in for the MLVB live-room demo's MLVBCommonDef: shared constants of the room calls.
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

public class MLVBCommonDef {

    /** How setCustomInfo changes a room's custom field. */
    public enum CustomFieldOp {
        SET, INC, DEC
    }
}

// Stand-in for the push SDK's ITagManager: holds the result type of the tag calls.
package com.umeng.message.common.inter;

public interface ITagManager {

    /** The outcome of a tag call, as text. */
    class Result {
        public String msg;

        public Result(String msg) {
            this.msg = msg;
        }
    }
}

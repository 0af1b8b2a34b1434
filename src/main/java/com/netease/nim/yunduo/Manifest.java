/*
 * Holds custom permission names as string constants in a nested permission class, so code can
 * refer to them by field instead of retyping the strings. Nothing in this file is created or run;
 * it holds only constants.
 */
package com.netease.nim.yunduo;

public final class Manifest
{
	public static final class permission
	{
		public static final java.lang.String C2D_MESSAGE = "com.kunyuan.jmg.permission.C2D_MESSAGE";

		public static final java.lang.String MESSAGE = "com.kunyuan.jmg.push.permission.MESSAGE";

		public static final java.lang.String MIPUSH_RECEIVE = "com.kunyuan.jmg.permission.MIPUSH_RECEIVE";

		public static final java.lang.String PROCESS_PUSH_MSG = "com.kunyuan.jmg.permission.PROCESS_PUSH_MSG";

		public static final java.lang.String PUSH_PROVIDER = "com.kunyuan.jmg.permission.PUSH_PROVIDER";

		public static final java.lang.String PUSH_WRITE_PROVIDER = "com.kunyuan.jmg.permission.PUSH_WRITE_PROVIDER";
		public static final java.lang.String RECEIVE_MSG = "com.kunyuan.jmg.permission.RECEIVE_MSG";
	}
}

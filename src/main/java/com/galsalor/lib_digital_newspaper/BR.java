/*
 * Data-binding property ids: 0 for all properties, 1 for testBean.
 */
package com.galsalor.lib_digital_newspaper;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}

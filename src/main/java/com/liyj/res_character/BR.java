/*
 * Binding variable ids: _all is 0 and testBean is 1.
 */
package com.liyj.res_character;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}

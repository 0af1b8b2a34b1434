/*
 * Integer ids for bindable names; 0 stands for all properties.
 */
package com.galsalor.lib_character;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}

/*
 * Integer ids for bindable properties, matched to names in DataBinderMapperImpl.
 */
package it.calrafen;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int card = 2;

  public static final int type = 3;

  public static final int viewmodel = 4;
}

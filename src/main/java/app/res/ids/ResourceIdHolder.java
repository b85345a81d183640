/*
 * Exposes one fixed integer resource identifier as a compile-time constant.
 */
package app.res.ids;

public final class ResourceIdHolder {
  public static final int resourceId = 2132017386;
}

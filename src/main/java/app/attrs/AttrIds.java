/*
 * Holds one public static array, themeAttrs, of five integer constants.
 */
package app.attrs;

public final class AttrIds {
  public static final int[] themeAttrs = new int[] {
      0x7F0402AF,
      0x7F0402BE,
      0x7F04032A,
      0x7F040330,
      0x7F040332
  };
}

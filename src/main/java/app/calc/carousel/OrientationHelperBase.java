/*
 * Abstract base for helpers that report edge positions on a layout axis, holding a bit mask of
 * flags and a type code. isSelected tests bit 1 of the flags. toString shows the flags as four
 * characters when type is 1 and falls back to Object's form otherwise.
 */
package app.calc.carousel;

public abstract class OrientationHelperBase {
  public final int type;
  public int flags;

  public OrientationHelperBase() {
    // Leaves flags at 0, so isSelected() is false.
    this.type = 2;
  }

  public boolean isSelected() {
    return hasFlag(1);
  }

  public abstract int getEnd();
  public abstract int getStart();
  public abstract int getPaddedEnd();
  public abstract int getPaddedStart();
  public abstract int getChildSize();

  public boolean hasFlag(int flag) {
    // Every bit of flag must be set: with flags 3, hasFlag(1) is true and hasFlag(4) is false,
    // while hasFlag(0) is always true.
    return (this.flags & flag) == flag;
  }

  public OrientationHelperBase(int flags, int type) {
    this.type = type;
    this.flags = flags;
  }

  @Override
  public String toString() {
    switch (this.type) {
    case 1:
    return unpackChars(this.flags);
    default:
    return super.toString();
    }
  }

  // Reads the four bytes of the value as characters, highest byte first
  public static String unpackChars(int bits) {
    char c1 = (char)(bits >> 24 & 255);
    String vals = "" + c1 + "" + ((char)(bits >> 16 & 255)) + "" + ((char)(bits >> 8 & 255)) + "" + ((char)(bits & 255));
    return vals;
  }
}

/*
 * Holds a mutable x and y float pair; both constructors leave them at zero.
 */
package app.calc.carousel;

public final class FloatPoint {
    public float x;
    public float y;

    public FloatPoint() {
    }

    public FloatPoint(int i) {
    }
}

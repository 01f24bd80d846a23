// Stand-in for Material's KeylineState.Keyline: a keyline the debug decoration draws; nothing reads its members.
package app.calc.carousel;

public final class KeylineItem {
}

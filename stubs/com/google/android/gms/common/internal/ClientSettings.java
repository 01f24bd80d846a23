// Stand-in for Play services' ClientSettings: nothing is read from it here.
package f1;

public class o_2 {
}

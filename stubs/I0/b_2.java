// Stand-in for the consent SDK's FormError: an error code and message.
package I0;

public class b_2 {
    public final int a;
    public final String b;

    public b_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

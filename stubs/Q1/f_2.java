// Stand-in for the Tasks library's TaskCompletionSource: its task is completed by whoever holds the source.
package Q1;

public class f_2 {
    public final m_2 a = new m_2();
}

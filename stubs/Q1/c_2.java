// Stand-in for the Tasks library's OnCompleteListener (obfuscated as Q1.c_2).
package Q1;

public interface c_2 {
    void f(m_2 task);
}

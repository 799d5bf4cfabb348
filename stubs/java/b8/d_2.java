/** Stand-in for the GMS OnCompleteListener (shortened build). */
package b8;

public interface d_2 {
    void j(i_2 task);
}

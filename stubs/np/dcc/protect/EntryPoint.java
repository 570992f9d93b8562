/*
 * Stand-in for the protector's runtime (outside code, not part of the project). The real stub(int)
 * bound each class's native method bodies from a native library; those bodies are Java now, so
 * there is nothing to bind.
 */
package np.dcc.protect;

public class EntryPoint {
    public static void stub(int n) {
    }
}

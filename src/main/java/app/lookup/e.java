/*
 * A node of a graph with its out-edges (c_6) and in-edges (T_6).
 */
package app.lookup;

import java.util.ArrayList;
import java.util.List;

public class e {
    final List out = new ArrayList();
    final List in = new ArrayList();

    public t c_6() {
        return new t(out);
    }

    public t T_6() {
        return new t(in);
    }
}

// Stand-in for the game's window and log: every line the game shows or does is printed here.
package standin;

import java.util.ArrayList;
import java.util.List;

public class Out {
    public static final List<String> LINES = new ArrayList<>();

    /** Synchronized: the mod's mixins may tick blocks from threads of their own. */
    public static synchronized void line(String line) {
        LINES.add(line);
        System.out.println(line);
    }
}

// Stand-in for the app's backend, written for this project: content actions.
package stubserver;

import java.util.Map;

/** home page, articles, topics, theory, doctors, search, recognition, charity. */
public class ContentActions {

    public static void register(Map<String, Action> m) {
    }
}

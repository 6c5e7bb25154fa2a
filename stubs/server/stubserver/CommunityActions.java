// Stand-in for the app's backend, written for this project: community actions.
package stubserver;

import java.util.Map;

/** chat groups, conversations, the circle of friends. */
public class CommunityActions {

    public static void register(Map<String, Action> m) {
    }
}

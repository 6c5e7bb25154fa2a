// Stand-in for the app's backend, written for this project: the personal centre actions.
package stubserver;

import java.util.Map;

/** profile, points, wallet, referrals. */
public class PersonalActions {

    public static void register(Map<String, Action> m) {
    }
}

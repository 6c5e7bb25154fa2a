// Stand-in for the app's backend, written for this project: shop actions.
package stubserver;

import java.util.Map;

/** products, cart, orders, payment, flash sales, addresses. */
public class ShopActions {

    public static void register(Map<String, Action> m) {
    }
}

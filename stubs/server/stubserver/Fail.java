// Stand-in for the app's backend, written for this project: a refused request.
package stubserver;

/** Answered as {"msgcode":"0","msg":message}. */
public class Fail extends Exception {
    public Fail(String msg) {
        super(msg);
    }
}

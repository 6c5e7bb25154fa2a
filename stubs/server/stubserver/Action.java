// Stand-in for the app's backend, written for this project: one server action.
package stubserver;

import com.google.gson.JsonElement;

/** Answers the envelope's data (msgcode 1, msg = req.msg), or throws Fail for msgcode 0. */
public interface Action {
    JsonElement handle(Req req) throws Fail;
}

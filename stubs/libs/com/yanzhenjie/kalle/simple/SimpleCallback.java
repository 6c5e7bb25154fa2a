// Stand-in for Kalle's simple.SimpleCallback (com.yanzhenjie.kalle). Called on the main looper:
// onStart, then onResponse or onException, then onEnd. S is read from the subclass's type argument.
package com.yanzhenjie.kalle.simple;

public abstract class SimpleCallback<S> {

    public void onStart() {
    }

    public abstract void onResponse(SimpleResponse<S, String> response);

    public void onException(Exception e) {
    }

    public void onEnd() {
    }
}

// Stand-in for Kalle's ResponseBody (com.yanzhenjie.kalle).
package com.yanzhenjie.kalle;

import java.io.IOException;

public interface ResponseBody {
    String string() throws IOException;
}

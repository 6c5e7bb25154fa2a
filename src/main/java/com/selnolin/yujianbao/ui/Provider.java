/*
 * Subclasses FileProvider without changing any of its behaviour.
 */
package com.selnolin.yujianbao.ui;

import android.support.v4.content.FileProvider;

public class Provider extends FileProvider {
    public   Provider() {
        super();
    }
}

package com.selnolin.yujianbao.ui.bean;

/**
 * Declared as HomeFragment's tab list type; nothing fills it.
 */
public class TabTypeNameBean {
}

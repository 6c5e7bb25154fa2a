// Stand-in for RongCloud IMLib's MessageContent (2.x API), written from the app's calls.
package io.rong.imlib.model;

public abstract class MessageContent {
}

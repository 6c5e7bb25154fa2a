// Stand-in for RongCloud IMLib's Message (2.x API), written from the app's calls.
package io.rong.imlib.model;

public class Message {
    private final MessageContent content;

    public Message(MessageContent content) {
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }
}

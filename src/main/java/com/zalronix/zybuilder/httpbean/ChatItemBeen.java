/*
 * Holds one chat entry's type, name and message, all set by the constructor. It has no setters,
 * but its package-private fields can still be changed by code in this package.
 */
package com.zalronix.zybuilder.httpbean;

public class ChatItemBeen {
    String chatName;
    String chatMessage;
    int chatType;

    public ChatItemBeen(int chatType, String chatName, String chatMessage) {
        this.chatName = chatName;
        this.chatMessage = chatMessage;
        this.chatType = chatType;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public String getChatName() {
        return chatName;
    }

    public int getChatType() {
        return chatType;
    }
}

package com.braretro.msgstream.event;

/**
 * EventBus event: A user logged in.
 */
public class MessageType {
}

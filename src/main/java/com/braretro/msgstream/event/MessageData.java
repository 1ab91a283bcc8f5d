package com.braretro.msgstream.event;

/**
 * EventBus event: The user logged out.
 */
public class MessageData {
}

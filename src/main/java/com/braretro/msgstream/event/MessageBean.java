package com.braretro.msgstream.event;

/**
 * EventBus event: A package was installed.
 */
public class MessageBean {
}

package com.braretro.msgstream.event;

/**
 * EventBus event: A download finished.
 */
public class MessageBody {
}

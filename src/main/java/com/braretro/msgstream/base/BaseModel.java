package com.braretro.msgstream.base;

import java.io.Serializable;

/**
 * Base of the beans, so that they travel in a Bundle.
 */
public class BaseModel implements Serializable {
}

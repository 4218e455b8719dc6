/*
 * The library's enum has more values than WORM.
 */
package com.rd.animation.type;

/**
 * Stand-in for the page indicator library's animation type, which no registry here serves: only
 * the value StartActivity names. The stand-in view draws no animation.
 */
public enum AnimationType {
    WORM
}

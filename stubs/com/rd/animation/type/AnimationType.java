// Stand-in for com.rd.animation.type.AnimationType (pageindicatorview, not served here): how the
// selected dot changes; the stand-in view draws every type the same way.
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}

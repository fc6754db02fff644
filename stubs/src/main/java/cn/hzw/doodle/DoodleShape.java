// Stand-in for Doodle's DoodleShape (cn.hzw.doodle, JitPack only): the called shape only.
package cn.hzw.doodle;

public enum DoodleShape {
    /** A free line that follows the finger. */
    HAND_WRITE
}

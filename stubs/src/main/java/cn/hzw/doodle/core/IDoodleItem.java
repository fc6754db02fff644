// Stand-in for Doodle's IDoodleItem (cn.hzw.doodle, JitPack only): one thing drawn on the board (here a stroke).
package cn.hzw.doodle.core;

public interface IDoodleItem {
}

// Stand-in for Doodle's IDoodle (cn.hzw.doodle, JitPack only): the doodle board as pens and listeners see it.
package cn.hzw.doodle.core;

public interface IDoodle {
    /** One dp of the screen in picture pixels. */
    float getUnitSize();

    /** The width of the next stroke in picture pixels. */
    float getSize();

    void setSize(float size);
}

// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, JitPack only): a tab title told when its page becomes or stops being the current one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * There is no onLeave or onEnter here, which the library's title interface also has.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}

// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, JitPack only): a view drawn with the titles to mark the current page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}

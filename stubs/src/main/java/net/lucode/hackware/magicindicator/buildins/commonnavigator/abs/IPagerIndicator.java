// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, JitPack only): the type of the adapter's page marker (this stand-in draws none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Empty here; the library's indicator also hears page scrolls and title positions.
 */
public interface IPagerIndicator {
}

// Stand-in for the MagicIndicator tab strip, which no registry serves: an indicator under the
// titles. The stand-in draws none.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}

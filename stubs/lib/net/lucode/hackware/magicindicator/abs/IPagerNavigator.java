// Stand-in for the MagicIndicator tab strip, which no registry serves: what a MagicIndicator
// shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}

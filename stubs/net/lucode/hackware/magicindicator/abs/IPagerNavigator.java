// Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator drives as the pager moves.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Rebuilds the titles and indicator from the adapter. */
    void notifyDataSetChanged();
}

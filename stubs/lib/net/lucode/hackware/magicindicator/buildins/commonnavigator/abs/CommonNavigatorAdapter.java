// Stand-in for the MagicIndicator tab strip, which no registry serves: supplies the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The stand-in draws no indicator; the selected title shows the selection.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}

// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api): what a header creator may set on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Header background and accent colors, given as color resource ids. */
    RefreshLayout setPrimaryColorsId(int... colorResIds);
}

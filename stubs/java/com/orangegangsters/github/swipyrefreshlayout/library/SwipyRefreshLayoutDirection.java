/** Stand-in for SwipyRefreshLayout's SwipyRefreshLayoutDirection: the side a refresh was pulled from. */
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    /**
     * Only BOTTOM; the library also has TOP and BOTH.
     */
    BOTTOM
}

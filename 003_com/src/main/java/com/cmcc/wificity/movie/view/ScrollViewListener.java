/*
 * Interface with no methods, used as the listener type that MovieScrollView stores.
 */
package com.cmcc.wificity.movie.view;

public interface ScrollViewListener
{
}

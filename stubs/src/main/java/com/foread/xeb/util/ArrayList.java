// Stand-in for the XEB e-paper format library: the list type its block table comes in.
package com.foread.xeb.util;

public class ArrayList extends java.util.ArrayList<Object> {
}

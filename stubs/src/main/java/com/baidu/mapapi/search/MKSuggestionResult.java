// Stand-in for the Baidu map and location SDK: place-name suggestions.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}

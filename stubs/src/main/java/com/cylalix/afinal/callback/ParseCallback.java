// Stand-in for the afinal HTTP library: request listener under the name ParseCallback.
package com.cylalix.afinal.callback;

public interface ParseCallback<T> extends com.cylalix.afinal.a.d<T> {
}

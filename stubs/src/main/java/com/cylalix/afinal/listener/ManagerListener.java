// Stand-in for the afinal HTTP library: request listener under the name ManagerListener.
package com.cylalix.afinal.listener;

public interface ManagerListener<T> extends com.cylalix.afinal.a.d<T> {
}

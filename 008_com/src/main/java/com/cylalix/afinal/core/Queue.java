/*
 * Declares a queue contract over Collection, pairing add/offer, remove/poll and element/peek.
 */
package com.cylalix.afinal.core;

import java.util.Collection;

public interface Queue<E> extends Collection<E> {

    public boolean add(E object);

    public boolean offer(E o);

    public E remove();

    public E poll();

    public E element();

    public E peek();
}

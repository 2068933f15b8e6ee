package com.zentezo.xxt.module;

/**
 * A role of the account, as the shared data store keeps them.
 */
public class JypbRole {
}

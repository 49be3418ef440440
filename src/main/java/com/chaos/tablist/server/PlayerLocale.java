/*
 * Exposes a language string through one method.
 */
package com.chaos.tablist.server;

public interface PlayerLocale {
    public String chaostablist$language();
}

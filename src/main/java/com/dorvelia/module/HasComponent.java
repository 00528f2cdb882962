/*
 * Lets an owner expose its dependency component of type C to other code.
 */
package com.dorvelia.module;

public interface HasComponent<C> {
    C getComponent();
}

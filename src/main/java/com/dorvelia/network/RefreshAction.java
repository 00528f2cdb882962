/*
 * Plain mutable pair of a favorite flag and a list position.
 */
package com.dorvelia.network;

public class RefreshAction {
    public boolean isFavorite;
    public int position;

    public RefreshAction(boolean isFavorite, int position) {
        this.isFavorite = isFavorite;
        this.position = position;
    }
}

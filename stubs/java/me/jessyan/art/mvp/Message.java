// Stand-in for MVPArt's Message.
package me.jessyan.art.mvp;

/**
 * This stub has no fields, whereas MVPArt's Message carries what, arg and obj values and a target
 * IView, much like Android's Message.
 */
public final class Message {
}

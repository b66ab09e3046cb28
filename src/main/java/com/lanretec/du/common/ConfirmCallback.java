/*
 * A listener pair; implementers must write both methods, since neither has a default.
 */
package com.lanretec.du.common;

/**
 * Told when a pull past the top (confirm) or the bottom (cancel) edge is released.
 */
public interface ConfirmCallback {

    void onConfirm();

    void onCancel();
}

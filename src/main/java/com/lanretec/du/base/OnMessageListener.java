/*
 * Defines a callback that takes one message string; BaseActivity.showError forwards errors to it.
 */
package com.lanretec.du.base;

public interface OnMessageListener {
    //接收传过来的message
    void onMessage(String message);
}

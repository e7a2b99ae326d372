/*
 * Callback for a restart request, implemented by MainActivity.
 */
package com.telmetro.dadpat.host.listener;

public interface RestartListener {
    void onRestart();
}

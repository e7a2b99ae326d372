/*
 * Answers of a confirm prompt; MainActivity implements it for the trash prompt.
 */
package com.telmetro.dadpat.host.listener;

public interface PromptListener {
    void onCancel();

    void onConfirm();
}

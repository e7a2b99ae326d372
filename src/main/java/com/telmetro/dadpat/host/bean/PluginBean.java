/*
 * One plug-in entry from plugin/list, filled in by Gson; index names its folder under the app's
 * files directory.
 */
package com.telmetro.dadpat.host.bean;

import android.content.Context;

import java.io.File;

public class PluginBean {

    private int index;
    private String name;
    private String url;
    /**
     * transient keeps Gson from reading or writing this field, so it stays false until a bind sets
     * it.
     */
    private transient boolean install;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** Whether its zip is unpacked on this device; PluginAdapter sets it when binding. */
    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    /** Where its zip is unpacked. */
    public File getDir(Context context) {
        return new File(context.getFilesDir(), "plugin/" + index);
    }
}

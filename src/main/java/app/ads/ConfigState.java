/*
 * Mutable holder of seven public fields with defaults. The copy constructor copies each field one
 * by one, so the copy shares the same VideoOptions reference as the original.
 */
package app.ads;

import com.google.android.gms.ads.VideoOptions;

public final class ConfigState{
    public boolean enabled = false;
    public int position = -1;
    public int offset = 0;
    public boolean locked = false;
    public int level = 1;
    public VideoOptions source;
    public boolean pending = false;
    public ConfigState(){}
    public ConfigState(ConfigState copy){
        this.enabled = copy.enabled;
        this.position = copy.position;
        this.offset = copy.offset;
        this.locked = copy.locked;
        this.level = copy.level;
        this.source = copy.source;
        this.pending = copy.pending;
    }
}

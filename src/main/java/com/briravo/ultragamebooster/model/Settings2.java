package com.briravo.ultragamebooster.model;

/**
 * Mutable holder for an enabled flag and a count, which start at false and zero until set.
 */
public class Settings2 {
    private boolean enabled;
    private int count;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Meets the Citizens Storage contract without persisting anything: every getKey call returns a new
 * empty MemoryDataKey, load always reports success, and save does nothing.
 */
package com.obnotec.mapsetup;

import net.citizensnpcs.api.util.DataKey;
import net.citizensnpcs.api.util.MemoryDataKey;
import net.citizensnpcs.api.util.Storage;

public class NullStorage implements Storage{
    @Override
    public DataKey getKey(String s) {
        return new MemoryDataKey();
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public void save() {

    }
}

// Stands in for Citizens' MemoryDataKey: a DataKey held in memory.
package net.citizensnpcs.api.util;

public class MemoryDataKey extends DataKey {
}
